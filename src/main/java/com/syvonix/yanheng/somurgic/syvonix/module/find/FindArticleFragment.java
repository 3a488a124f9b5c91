/*
 * Shows the discovery article feed. When the network is up at view creation, it builds a
 * RecyclerView with FindArticaleAdapter and sends three APIManager requests: new-article flags,
 * banner and activity data, and the article list. Each request adds its Disposable to
 * mDisposables, so onDestroyView can cancel it. When offline, it hides the list and shows an error
 * text and a refresh button. Pull-to-refresh repeats the three requests, a ShowBinnerEvent reloads
 * the banner, and onResume may reload the list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.FindHomeArticleActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.FindArticaleAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.HasNewArtEnty;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.AuthorityDialog;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:发现的文章
 */
public class FindArticleFragment extends BaseFragment {
    private static final String TAG = "FindArticleFragment";

    @BindView(R.id.fragment_base_NetWorkError)
    AppCompatTextView fragmentBaseNetWorkError;


    @BindView(R.id.fragment_find_article_rv)
    RecyclerView fragmentFindArticleRv;
    @BindView(R.id.fragment_find_article_srl)
    SwipeRefreshLayout fragmentFindArticleSrl;
    @BindView(R.id.fragment_newWork_Title)
    AppCompatTextView fragmentNewWorkTitle;

    @BindView(R.id.fragment_base_NetWorkError_iv)
    AppCompatImageView fragmentBaseNetWorkErrorIv;


    @BindView(R.id.fragment_base_Refresh)
    AppCompatButton fragmentBaseRefresh;
    @BindView(R.id.tv_new_red)
    AppCompatTextView tv_new_red;//是否有更新红点
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;//是否有学习服务
    @BindView(R.id.articleTabTv)
    TextView articleTabTv;

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;//根布局

    /**
     * Created only in the online branch of onCreateView, so it stays null when the view was built
     * offline; onMessageRedEvent and onResume check for that.
     */
    private FindArticaleAdapter mFindArticaleAdapter;

    /**
     * Host activity cast in onAttach; the offline refresh button calls it with request code 1.
     */
    private HomePageFragment.OnActivityResultCallBack resultCallBack;

    private LinearLayoutManager mLinearLayoutManager;
    //最后一个可见的item的位置
    private int lastVisibleItemPosition;
    /**
     * Banner images from the last successful banner response; replaced on each response after the
     * previous list is cleared.
     */
    private List<FindBinnerEntry.DataBean.ImgsBean> mBinnerList;

    /**
     * Set true in onCreateView and cleared by the next onResume; onResume reloads the article
     * list only while this is false.
     */
    private boolean isFirst = false;

    /**
     * Holds every request subscription made here; cleared, not disposed, in onDestroyView, so it
     * can take new subscriptions if the view is created again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Running scroll offset, kept negative as the list moves down because each onScrolled
     * subtracts dy.
     */
    private int totalDy = 0;


    /**
     * Article rows handed to the adapter; index 0 is always an empty placeholder bean, and server
     * articles follow from index 1.
     */
    private List<FindAricaleBean.FindPageListBean> findPageListBeans = new ArrayList<>();

    public static interface OnActivityResultCallBack {
        //activity回调fragment
        void onActivityResult(int requestCode);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            //获取接口对象
            resultCallBack = (HomePageFragment.OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implementOnActivityResultCallBack");
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRedEvent(ShowBinnerEvent showBinnerEvent) {
        // Without an adapter (view built offline), there is nothing to refresh.
        if (mFindArticaleAdapter == null) return;
        getBinnerList();
        // Row 0 is re-bound immediately, before the banner request returns; the response itself
        // later calls notifyDataSetChanged.
        mFindArticaleAdapter.notifyItemChanged(0);
        LogUtil.e("onMessageRedEvent>>showBinnerEvent");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_article, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus rejects a second register of the same
        // subscriber, so the pairing must stay balanced across view re-creation.
        EventBus.getDefault().register(this);
        // Makes the onResume that follows this creation skip its reload, since the list was just
        // requested below.
        isFirst = true;
        if (!NetworkState.isNetworkConnected(getActivity())) {
            fragmentFindArticleSrl.setVisibility(View.GONE);
            fragmentNewWorkTitle.setText("发现");
            fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            // This replaces the listener the view binding set for this button during
            // ButterKnife.bind. Offline, the button therefore calls the host callback instead of
            // onViewClicked.
            fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) return;
                    resultCallBack.onActivityResult(1);
                }
            });
        } else {
            fragmentFindArticleSrl.setVisibility(View.VISIBLE);

            mFindArticaleAdapter = new FindArticaleAdapter(getActivity());
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            fragmentFindArticleRv.setLayoutManager(mLinearLayoutManager);
            fragmentFindArticleRv.setAdapter(mFindArticaleAdapter);

            // The three requests run in parallel, and their responses may arrive in any order.
            isHasnewArticle();

            getBinnerList();

            getFindArticaleList();

            initRefresh();
            initOnClick();
        }
        return view;
    }


    private void initRefresh() {
        fragmentFindArticleSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fires the same three requests as the online path of
                // onCreateView.
                AuthorityDialog.showAuthorityDialog(getActivity());
                getBinnerList();
                getFindArticaleList();
                isHasnewArticle();
                // The spinner is hidden at once, without waiting for the requests to answer.
                fragmentFindArticleSrl.setRefreshing(false);
            }
        });
        fragmentFindArticleRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with the last row visible, that row is re-bound.
                    // Example: with 11 items and lastVisibleItemPosition 10, item 10 is notified.
                    if (lastVisibleItemPosition + 1 == mFindArticaleAdapter.getItemCount()) {
                        mFindArticaleAdapter.notifyItemChanged(mFindArticaleAdapter.getItemCount() - 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down gives positive dy, so totalDy drops. Example: three scrolls of 50
                // px take it from 0 to -150.
                totalDy = totalDy - dy;
                float scale = -(float) totalDy / 125;
                float h = (scale > 1) ? 1 : scale;
                LogUtils.d("totalDy>>" + totalDy + "scale>>" + h);
                // Past 125 px of downward scroll, articleTabTv becomes fully opaque; otherwise it
                // is invisible. Example: -150 shows it, and -100 hides it.
                if (totalDy < -125) {
                    articleTabTv.setAlpha(1f);
                } else {
                    articleTabTv.setAlpha(0f);
                }
                // Stored for onScrollStateChanged, which reads it when scrolling goes idle.
                lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initOnClick() {
        mFindArticaleAdapter.setOnItemClickListener(new FindArticaleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FindAricaleBean.FindPageListBean bean) {
                if (!FastClickUtils.isNotFastClick()) return;
                // Builds the analytics payload from the clicked bean; a failure in put is only
                // printed, and navigation still happens.
                JSONObject object = new JSONObject();
                try {
                    object.put("发表时间", bean.getCreate_time());
                    object.put("文章标题", bean.getTitle());
                    object.put("文章ID", bean.getId());
                    object.put("文章类型", bean.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ZhugeUtils.countBuy(object, "发现-文章点击");
                UmengEventUtils.find_recommendclick(getContext());
                // Opens the article detail web page with the bean's URL, title and id.
                Intent intent = new Intent(getContext(), ArticaleDetailWebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("url", bean.getFinalUrl());
                intent.putExtra("headText", bean.getTitle());
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    private void getFindArticaleList() {
        // Counts a page view on every list load, including refreshes and onResume reloads.
        ZhugeUtils.count("【页面】发现");
        APIManager.getApiManagerInstance().getFindArticaleList(new Observer<FindAricaleBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(@NonNull FindAricaleBean findAricaleBean) {
                // Only state 200 changes the UI; other states and errors leave the current list as
                // it is.
                if (findAricaleBean.getState() == 200) {
                    if (findAricaleBean.getFindPageList().size() > 0) {
                        fragmentFindArticleSrl.setVisibility(View.VISIBLE);
                        // The list is rebuilt in place with the placeholder first, so the adapter
                        // sees the articles starting at index 1.
                        findPageListBeans.clear();
                        findPageListBeans.add(new FindAricaleBean.FindPageListBean());
                        findPageListBeans.addAll(findAricaleBean.getFindPageList());
                        mFindArticaleAdapter.setMessageBeanList(findPageListBeans);
                        mFindArticaleAdapter.setmLoginInfo(getLoginInfo());
                    } else {
                        // An empty article list hides the whole swipe-refresh area.
                        fragmentFindArticleSrl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ---->" + e.toString());
            }

            @Override
            public void onComplete() {

            }

        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 获取Binner图及发现活动列表
     */
    public void getBinnerList() {
        // If USER_PAY_TYPE is not a valid integer, it is reset to "0", so the parseInt passed to
        // the request below cannot throw. Example: "abc" becomes "0" and is sent as 0.
        try {
            Integer.parseInt(CommonIntgerParameter.USER_PAY_TYPE);
        } catch (Exception e) {
            CommonIntgerParameter.USER_PAY_TYPE = "0";
        }
        APIManager.getApiManagerInstance().getFindArticaleBinnerList(new Observer<FindBinnerEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(FindBinnerEntry findBinnerEntry) {
                // On status 200, the banner images, the whole entry and its apply list go to the
                // adapter, and then every row is re-bound; other statuses show a toast.
                if (findBinnerEntry.getStatus() == 200) {
                    LogUtil.e("findAricaleBean>>11");
                    if (mBinnerList != null) {
                        mBinnerList.clear();
                    }
                    mBinnerList = findBinnerEntry.getData().getImgs();
                    mFindArticaleAdapter.addBannerUrl(mBinnerList);
                    mFindArticaleAdapter.setFindBinnerEntry(findBinnerEntry);
                    mFindArticaleAdapter.setFaqList(findBinnerEntry.getData().getApply());
                    mFindArticaleAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getContext(), "服务器异常");
                }
            }

            // Errors are ignored; the adapter keeps its previous banner data.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, Integer.parseInt(CommonIntgerParameter.USER_PAY_TYPE));
    }

    @OnClick({R.id.fragment_base_NetWorkError, R.id.fragment_base_Refresh})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last accepted tap are dropped.
        if (!FastClickUtils.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.fragment_base_NetWorkError:
                Intent intent = new Intent(getActivity(), NetErrorPromptActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_base_Refresh:
                // Asks an EventBus subscriber elsewhere to handle this event type with value 1.
                EventBus.getDefault().post(new EventBusTypeObject<Integer>(8000, 1));
                break;
        }
    }

    public void isHasnewArticle() {
        APIManager.getApiManagerInstance().getHasNewArticleUpdate(new Observer<HasNewArtEnty>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(HasNewArtEnty findBinnerEntry) {
                if (findBinnerEntry.getStatus() == 200) {
                    // Each flag is compared with "Y" as the receiver, so a null or any other value
                    // hides the view instead of throwing.
                    if ("Y".equals(findBinnerEntry.getData().getDisplayPic())) {
                        rl_right.setVisibility(View.VISIBLE);
                    } else {
                        rl_right.setVisibility(View.GONE);
                    }

                    if ("Y".equals(findBinnerEntry.getData().getHasNews())) {
                        tv_new_red.setVisibility(View.VISIBLE);
                    } else {
                        tv_new_red.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(getContext(), "服务器异常");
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list only when isFirst is false, the list exists and isIsRefresh() returns true.
        if (!isFirst && mFindArticaleAdapter != null && isIsRefresh()) {
            getFindArticaleList();
        }
        isFirst = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
        } else {
            // Rechecks the new-article flags each time the fragment is shown again.
            isHasnewArticle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests, so their callbacks no longer touch views after the view is
        // gone.
        mDisposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.right_article)
    public void intentArticleActivity() {
        // The red dot is hidden locally at once; the server flag is read again only on the next
        // isHasnewArticle call.
        tv_new_red.setVisibility(View.GONE);
        ZhugeUtils.count("发现-进入生命教练服务");
        startActivity(new Intent(getActivity(), FindHomeArticleActivity.class));
    }

}
