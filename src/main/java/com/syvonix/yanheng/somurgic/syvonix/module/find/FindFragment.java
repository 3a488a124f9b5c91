/*
 * Hosts the discovery tab as a ViewPager with one FindArticleFragment page, handed out through a
 * lazily built static instance. onCreateView inflates and binds the layout, then builds the pager
 * and loads the app's shared preferences. When a member id is already set in
 * CommonIntgerParameter, it requests a home event and shows it in a HomeEventDialog. EventBus
 * messages 3000 and 10000 read the stored member id from those preferences and re-run the auto
 * login, which rewrites the global member fields. Showing the fragment again asks the article page
 * to check for new articles.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.GeneTreePagerAdapter;
import com.syvonix.yanheng.somurgic.ui.home.HomeEventDialog;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeEventBean;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类作用：本类用于 发现首页
 */

public class FindFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FindFragment";
    private View view;
    private Unbinder unbinder;

    /**
     * Shared instance returned by getInstance; clear() drops it so the next getInstance call
     * builds a fresh fragment.
     */
    private static FindFragment mFindFragment;
    /**
     * Pages handed to the pager adapter; initFragment empties it first, so recreating the view
     * does not add a second article page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page selected when the pager is built; nothing in this class changes it, so the pager opens
     * on page 0.
     */
    private int index = 0;
    private FindArticleFragment mFindArticleFragment;
    private FindFAQsFragment mFindFAQsFragment;
    private GeneTreePagerAdapter adapter;
    @BindView(R.id.viewpager_find)
    ViewPager viewpagerFind;
    /**
     * Assigned in initFragment and read by loginInfo, so the login events only work after
     * onCreateView has run.
     */
    private SharedPreferences sharedPreferences;//登录信息
    private String phone;
    private String password;
    private String des;
    private String member_id;

    /**
     * Returns the same object on every call until clear() resets the static field.
     */
    public static FindFragment getInstance() {
        if (mFindFragment == null) {
            mFindFragment = new FindFragment();
        }
        return mFindFragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        // Must run before initFragment, which uses the viewpagerFind field bound here.
        setConvertView(inflater, container);
        initFragment();
        LogUtils.e("onCreateView>FindFragment>");
        return view;
    }

    private void setConvertView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Builds the single-page pager, picks up the preferences used by loginInfo, and then triggers
     * the home event request.
     */
    private void initFragment() {
        if (fragments.size() > 0) {
            fragments.clear();
        }
        mFindArticleFragment = new FindArticleFragment();
        fragments.add(mFindArticleFragment);
        // The child fragment manager makes the article page belong to this fragment rather than to
        // the activity.
        adapter = new GeneTreePagerAdapter(getChildFragmentManager(), fragments);
        viewpagerFind.setAdapter(adapter);
        viewpagerFind.setCurrentItem(index);
        sharedPreferences = App.getApp().getSharedPreferences();
        initDialog();
    }

    private void initDialog() {
        // A member id of 0 means nobody is logged in, so no request is made and no dialog can
        // appear.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            APIManager.getApiManagerInstance().getHomeEvent(new Observer<BaseBean<HomeEventBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<HomeEventBean> homeEventBeanBaseBean) {
                    // The dialog is shown only for status 200 with non-null data; other responses
                    // and errors are dropped silently.
                    if (homeEventBeanBaseBean.getStatus() == 200 && homeEventBeanBaseBean.getData()!=null) {
                        HomeEventDialog.builder builder = new HomeEventDialog.builder(getActivity());
                        builder.create(homeEventBeanBaseBean.getData()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        }
    }

    @Subscribe(sticky = false, priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject eventBusTypeObject) {
        // Both codes trigger the same re-login; 10000 is the last case, so the absence of a break
        // after it has no effect.
        switch (eventBusTypeObject.getEventBusMsg()) {
            case 3000:
                loginInfo();
                break;
            case 10000:
                loginInfo();
        }
    }

    /**
     * Reads the stored credentials, using an empty string for missing keys, and re-runs the auto
     * login with the stored member_id as its argument.
     */
    private void loginInfo() {
        phone = sharedPreferences.getString("phone", "");
        password = sharedPreferences.getString("password", "");
        des = sharedPreferences.getString("des", "");
        member_id = sharedPreferences.getString("member_id", "");
        LogUtil.e("ljc", member_id+"---"+phone);
                // An empty member_id means nothing is stored, so no request is sent and the
                // globals stay unchanged.
                if (!TextUtils.isEmpty(member_id)) {
                    APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull LoginInfo loginInfo) {
                            // On status 200 the login is stored in BaseFragment, and the member
                            // id, name, icon and sex are copied into the CommonIntgerParameter
                            // globals that other screens read.
                            if (loginInfo.getStatus() == 200) {
                                BaseFragment.setLoginInfo(loginInfo);
                                CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id() == 0 ? 0 : loginInfo.getData().getMember_id();
                                CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();
                                CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();
                                CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();
                                UserUtils.updateUserInfo(loginInfo);
                               // Passes the test config's name, id and product id from the
                               // response to App.upDateGroup.
                               App.upDateGroup(loginInfo.getData().getTestConfig().getTestName(),loginInfo.getData().getTestConfig().getId(),loginInfo.getData().getTestConfig().getProduct_id());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Failures are only logged; the previous login state stays in place.
                            Log.d(TAG, "onError: ----->" + e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    }, member_id);

                }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible. This relies on initFragment having
        // created mFindArticleFragment; before its views exist (the pager not laid out yet) its
        // onCreateView asks itself.
        if (hidden == false && mFindArticleFragment.getView() != null) {
            mFindArticleFragment.isHasnewArticle();
        }

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; clearing it and view lets a later
        // onCreateView bind a fresh layout.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    /**
     * Used to discard the shared instance, for example so a new one is created on the next
     * getInstance.
     */
    public static void clear() {
        mFindFragment = null;
    }


    public void refshData() {
    }

}
