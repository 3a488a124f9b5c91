/*
 * Builds the home screen and keeps it filled from several asynchronous API requests whose
 * observers write into the recycler adapter, the unread badge and the top tip view. onCreateView
 * binds views, registers on EventBus and starts the first loads, or returns a network-error layout
 * when offline. getTips resets the static page counter in CommonIntgerParameter to 1, and each
 * scroll to the bottom raises it before loadMoreArticle, which lowers it again on failure. Login
 * changes arrive as EventBus events that rerun auto-login and getTips. onResume and
 * onHiddenChanged refresh the badge and consume the isFresh flag.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.api.bean.HomePageResponse;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.MessageCount;
import com.syvonix.yanheng.somurgic.api.bean.MoreArticleResponse;
import com.syvonix.yanheng.somurgic.api.bean.QuestionEntry;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.home.adapter.HomePageRecommendAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.home.view.HomeSharedView;
import com.syvonix.yanheng.somurgic.syvonix.service.ShowSignHomeEvent;
import com.syvonix.yanheng.somurgic.ui.home.HomeEventDialog;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeEventBean;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.receiver.NetworkReceiver;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.AuthorityDialog;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 */

public class HomePageFragment extends BaseFragment {

    private static final String TAG = "HomePageFragment";

    /**
     * Holds the instance handed out by getInstance, so list and flag fields below persist for as
     * long as that same object is reused.
     */
    private static HomePageFragment mHomePageFragment;
    /**
     * Read in onHiddenChanged: when true, showing the fragment triggers the adapter calendar's
     * daily sign-in call.
     */
    public static boolean IS_READY_SIGN = false; //是否签到，默认为false

    private Boolean isShowDialog = true;
    /**
     * List handed to the adapter with setRecommendBeanList. In the logged-in report-out path it
     * starts with one empty ArticlesBean ahead of the fetched articles; other paths hold the
     * articles alone.
     */
    private List<HomePageBean.ArticlesBean> recommendBeanList = new ArrayList<>();
    /**
     * Counts every article loaded so far across getTips and loadMoreArticle; its size modulo 10
     * decides whether the adapter treats the list as finished.
     */
    private List<HomePageBean.ArticlesBean> articleBeanList = new ArrayList<>(); //文章列表+答疑栏
    private List<HomePageBean.UnlikeReasionsBean> unlikeReasionsBeanList = new ArrayList<>();
    private boolean isLastPage = false;
    /**
     * Set before getTips by pull-to-refresh or a consumed isFresh; getTips clears articleBeanList
     * when it is set, then resets it, but only in the logged-in branch.
     */
    private boolean isRefresh = false;
    private boolean isfirst = true;
    /**
     * Copied from each logged-in getTips response; onBottom loads further pages only while it is
     * true.
     */
    private boolean isMyReportIsOut = false;   //判断是否显示答疑页
    /**
     * Consumed once: the next onResume or visible onHiddenChanged resets it to false and reloads
     * the tips.
     */
    private boolean isFresh = false;
    /**
     * Holds the views of the network-error layout; binding goes through the generated ViewBinding
     * class for this holder.
     */
    static class NetErrorViewHolder {
        @BindView(R.id.fragment_newWork_Title)
        AppCompatTextView fragmentNewWorkTitle;
        @BindView(R.id.fragment_base_Refresh)
        AppCompatButton fragmentBaseRefresh;
        @BindView(R.id.fragment_base_NetWorkError)
        AppCompatTextView fragmentBaseNetWorkError;

        NetErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.fragment_gene_Title)
    AppCompatTextView fragmentGeneTitle;
    @BindView(R.id.fragmentHomePage_recommend_srl)
    SwipeRefreshLayout fragmentHomePageRecommendSrl;
    /**
     * Unread message badge, hidden at zero and capped at "99+" by getMessageCount.
     */
    @BindView(R.id.fragment_gene_messagenumber)
    AppCompatTextView messagenumberTv;


    //分享数据
    @BindView(R.id.home_shared_view)
    HomeSharedView home_shared_view;

    /**
     * The host activity must implement OnActivityResultCallBack; any other activity makes attach
     * fail with a ClassCastException naming it. The stored callback is what the error layout's
     * refresh button calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            resultCallBack = (OnActivityResultCallBack) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnActivityResultCallBack");
        }
    }

    /**
     * 进行界面刷新
     * @param fresh
     */
    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    @BindView(R.id.fragmentHomePage_recommend_rv)
    RecyclerView fragmentHomePageRecommentRv;

    private HomePageRecommendAdapter mHomePageRecommendAdapter;

    /**
     * Assigned in onAttach; used only by the refresh button of the offline layout.
     */
    private OnActivityResultCallBack resultCallBack;
    private LinearLayoutManager layoutManager;
    private int lastVisibleItemPosition;
    /**
     * phone, password, des and member_id are read from shared preferences in loginInfo(); only
     * member_id decides whether auto-login is requested.
     */
    private String phone;
    private String password;
    private String member_id;
    private String des;
    /**
     * Replaced with BaseFragment's stored login info after a successful auto-login.
     */
    private LoginInfo loginInfo;
    /**
     * Obtained in onCreateView; loginInfo() reads from it, so login events must not arrive before
     * the view is created. Registration on EventBus happens after this line.
     */
    private SharedPreferences sharedPreferences;
    private CancelDialog mCancelDialog;


    /**
     * 使用单例模式
     *
     * @return 首页界面实例
     */
    public static HomePageFragment getInstance() {
        // Created lazily on the first call; every later call returns the same object.
        if (mHomePageFragment == null) {
            mHomePageFragment = new HomePageFragment();
        }

        return mHomePageFragment;
    }

    @RequiresApi(api = 23)
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must precede the adapter and listener setup below, which use the bound fields.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if an already registered
        // object registers again, so a second onCreateView depends on that pairing.
        EventBus.getDefault().register(this);
        sharedPreferences = App.getApp().getSharedPreferences();

        // Starts the badge request now; the badge is filled when the response arrives.
        getMessageCount();

        // The push tag is the member id as text, so a user with id 42 gets the tag "42" and a
        // guest, whose id is 0, gets "0".
        Set<String> alias = new HashSet<>();
        alias.add(String.valueOf(CommonIntgerParameter.USER_MEMBER_ID));
        // Any exception from tag setup is only logged, so view creation carries on if push setup
        // fails.
        try {
            JPushInterface.setTags(getActivity(), alias, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.d(TAG, "set tag result is" + i);
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "set tag result is error jiguang" + e);
        }


        NetworkReceiver networkReceiver = new NetworkReceiver();
        // The listener only shows the numeric network state as a toast and logs it.
        networkReceiver.setOnNetworkReceiverListener(new NetworkReceiver.OnNetworkReceiverListener() {
            @Override
            public void onNetworkReceiverListener(int netWorkState) {
                Toast.makeText(HomePageFragment.this.getActivity(),""+ netWorkState,Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onNetworkReceiverListener: "+netWorkState);
            }
        });


        layoutManager = new LinearLayoutManager(getContext());

        mHomePageRecommendAdapter = new HomePageRecommendAdapter(getActivity());

        // The adapter receives the share view so its rows can drive the shared-content view bound
        // from this layout.
        mHomePageRecommendAdapter.setHomeShareView(home_shared_view);

        fragmentHomePageRecommentRv.setLayoutManager(layoutManager);
        fragmentHomePageRecommentRv.setAdapter(mHomePageRecommendAdapter);
        isfirst = true;

        // When online, the content and top tip requests start. When offline, the error layout
        // replaces the returned view.
        if (NetworkState.isNetworkConnected(getActivity())) {
            getTips();
            isShowTopTips();
            fragmentHomePageRecommentRv.scrollTo(0,0);
        } else {
            // From here the returned view is the error layout. The fields bound at the top still
            // refer to the first layout, including the ones the refresh and scroll listeners below
            // attach to.
            view = inflater.inflate(R.layout.network_err_layout, container, false);
            NetErrorViewHolder holder = new NetErrorViewHolder(view);

            holder.fragmentNewWorkTitle.setText("水母基因");
            holder.fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            holder.fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps in quick succession return here without opening another
                    // activity; the same guard protects the refresh button.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(HomePageFragment.this.getActivity(), NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            holder.fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // Hands control to the host activity with result code 0; what the host does
                    // with it is up to its implementation.
                    resultCallBack.onActivityResult(0);
                }
            });
        }

        // Pull-to-refresh sets isRefresh so getTips clears the article list. The spinner stops and
        // the adapter redraws its current data at once, before the asynchronous response arrives.
        fragmentHomePageRecommendSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ZhugeUtils.count("首页-消息中心—来源-下拉刷新");
                isRefresh = true;
                getTips();
                fragmentHomePageRecommendSrl.setRefreshing(false);
                mHomePageRecommendAdapter.notifyDataSetChanged();
            }
        });

        // On reaching the bottom the authority dialog is shown every time. The next page loads
        // only when the report is out. For example, after getTips the counter is 1, so the first
        // bottom hit requests page 2.
        fragmentHomePageRecommentRv.setOnScrollListener(new OnRcvScrollListener() {

            @Override
            public void onBottom() {
                super.onBottom();
                AuthorityDialog.showAuthorityDialog(getActivity());
                if (isMyReportIsOut) {
                    CommonIntgerParameter.PAGE_NUMBER++;
                    loadMoreArticle(CommonIntgerParameter.PAGE_NUMBER);
                    mHomePageRecommendAdapter.notifyDataSetChanged();
                }
            }
        });
        // Runs last, after the layout and listeners are set up, so any event dialog opens over a
        // ready screen.
        initDialog();
        return view;
    }

    /**
     * Guests, whose member id is 0, skip the request. A logged-in user sees the event dialog only
     * when the status is 200 and data is present. Errors are ignored.
     */
    private void initDialog() {
        if (CommonIntgerParameter.USER_MEMBER_ID != 0){
            APIManager.getApiManagerInstance().getHomeEvent(new Observer<BaseBean<HomeEventBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean<HomeEventBean> value) {
                    if (value.getStatus() == 200) {
                        if (value.getData() != null) {
                            new HomeEventDialog.builder(getActivity()).create(value.getData()).show();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            },CommonIntgerParameter.USER_MEMBER_ID);
        }
    }

    @OnClick(R.id.btn_heal_question)
    public void intentToHealQuestion() {
        Intent healIntent = new Intent(getContext(), WebviewXieYiActivity.class);
        healIntent.putExtra("title", "填写问卷");
        healIntent.putExtra("url", "https://survey.example:8500//2017/app15/html/indexQue.html");

        startActivity(healIntent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == true) {
            return;
        } else {
            getMessageCount();
            if (isFresh) {
                isFresh = false;
                isRefresh = true;
                getTips();
                fragmentHomePageRecommendSrl.setRefreshing(false);
                mHomePageRecommendAdapter.notifyDataSetChanged();
            }
            mHomePageRecommendAdapter.getChatMessage();
            if (IS_READY_SIGN) {
                mHomePageRecommendAdapter.getCalendarHolderUtils().qindaoEveryDay();
            }
        }
        isShowTopTips();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(CommonIntgerParameter.USER_MEMBER_ID ==0){
            LogUtil.e("devlog", Boolean.valueOf(CommonIntgerParameter.ISSHOWLC));
            initBottomView(CommonIntgerParameter.ISSHOWLC);
        }else{
            initBottomView(false);
        }

        getMessageCount();
        isShowTopTips();
        if (isFresh) {
            isFresh = false;
            isRefresh = true;
            getTips();
            fragmentHomePageRecommendSrl.setRefreshing(false);
            mHomePageRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads without setting isRefresh. articleBeanList is still replaced when a report-out
     * response carries articles, because that branch clears it anyway.
     */
    public void setRefresh() {
        getTips();
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onCreateView so a recreated view can register again.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host activity; the offline refresh button is the only caller here and
     * passes 0.
     */
    public interface OnActivityResultCallBack {
        void onActivityResult(int resultCode);
    }

    /**
     * Not annotated for binding, so it is null unless assigned elsewhere. While non-null, either
     * argument to initBottomView leaves it GONE.
     */
    RelativeLayout LC_bottom_view;
    private void initBottomView(boolean isShow) {
         if (LC_bottom_view == null) {
             return;
         }
         if(!isShow){
             LC_bottom_view.setVisibility(View.GONE);
         }else {
             LC_bottom_view.setVisibility(View.GONE);
         }
    }

    /**
     * page is the number this request was made for. The rollback runs only while the shared
     * counter still equals it, so a reset by getTips in the meantime is not undone. Example: page
     * 3 fails while the counter is 3, so the counter becomes 2. If getTips already set it to 1, it
     * stays 1.
     */
    public void loadMoreArticle(final int page) {
        APIManager.getApiManagerInstance().loadMoreArticle(new Observer<MoreArticleResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MoreArticleResponse moreArticleResponse) {
                if (moreArticleResponse.getStatus() == 200) { //获取数据成功
                    // A null or empty page marks the end of the list for the adapter, and no
                    // counter rollback happens.
                    if (moreArticleResponse.getData() == null || moreArticleResponse.getData().size() == 0) { //判断数据集合是否为空
                        isLastPage = true;//已经到达最后一页
                        mHomePageRecommendAdapter.setLastPage(true);
                        mHomePageRecommendAdapter.notifyDataSetChanged();
                    } else {
                        articleBeanList.addAll(moreArticleResponse.getData());
                        mHomePageRecommendAdapter.addItem(moreArticleResponse.getData());
                        mHomePageRecommendAdapter.notifyItemRemoved(mHomePageRecommendAdapter.getItemCount());
                        // The end is judged by the total count and a fixed 10. For example, 20
                        // loaded articles leave paging open, while 23 close it.
                        mHomePageRecommendAdapter.setLastPage((articleBeanList.size()) % 10 == 0 ? false : true);
                    }
                } else if (CommonIntgerParameter.PAGE_NUMBER == page) {
                    CommonIntgerParameter.PAGE_NUMBER--;
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: " + e.toString());
                if (CommonIntgerParameter.PAGE_NUMBER == page) {
                    CommonIntgerParameter.PAGE_NUMBER--;
                }
            }

            @Override
            public void onComplete() {

            }
        }, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), page, CommonIntgerParameter.PAGE_SIZE);

    }

    /**
     * Loads the first page of home content and rebuilds the adapter's state from it. Which fields
     * are set depends on login state and on whether the report is out. Only status 200 changes
     * anything, and the shared page counter is reset to 1.
     */
    public void getTips() {
        APIManager.getApiManagerInstance().getTips(new Observer<HomePageResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull HomePageResponse homePageResponse) {
                if (homePageResponse.getStatus() == 200) { //获取数据成功
                    if (CommonIntgerParameter.USER_MEMBER_ID != 0) { //是用户且已经登录
                        if (isRefresh) {
                            // A refresh drops previously paged articles so the count-based
                            // last-page rule starts again from this response.
                            articleBeanList.clear();
                        }
                        mHomePageRecommendAdapter.setLoginInfo(getLoginInfo());
                        mHomePageRecommendAdapter.setMemberOrderCount(homePageResponse.getData().getMemberOrderCount());
                        mHomePageRecommendAdapter.setProduct_id(homePageResponse.getData().getProduct_id());
                        isRefresh = false;
                        // This response is page 1, so the next onBottom requests page 2.
                        CommonIntgerParameter.PAGE_NUMBER = 1;
                        recommendBeanList.clear();
                        // The logged-in list begins with one empty ArticlesBean ahead of any
                        // articles; the not-out branch below clears it again.
                        recommendBeanList.add(new HomePageBean.ArticlesBean());
                        isMyReportIsOut = homePageResponse.getData().isMyReportIsOut();
                        if (homePageResponse.getData().isMyReportIsOut() == true) {  //判断是否课显示答疑页和文章列表，true为可以显示二者
                            if (homePageResponse.getData().getArticles().size() > 0) { //可以显示二者，文章列表数据有值
                                articleBeanList.clear();
                                articleBeanList.addAll(homePageResponse.getData().getArticles());
                                recommendBeanList.addAll(homePageResponse.getData().getArticles());
                                long yourmilliseconds = System.currentTimeMillis();
                                // Picks the first question whose window contains the current time,
                                // start <= now <= end. For example, start 1000, end 5000 and now
                                // 3000 match, so the loop stops there. With no match the adapter
                                // keeps its previous question.
                                if (homePageResponse.getData().getSyvonixQuestion() != null &&
                                        homePageResponse.getData().getSyvonixQuestion().size() > 0) {
                                    for (int k = 0; k < homePageResponse.getData().getSyvonixQuestion().size(); k++) {
                                        if ((homePageResponse.getData().getSyvonixQuestion().get(k).getStartTime() - yourmilliseconds) <= 0 &&
                                                (homePageResponse.getData().getSyvonixQuestion().get(k).getEndTime() - yourmilliseconds) >= 0) {
                                            mHomePageRecommendAdapter.setSyvonixQuestionBean(homePageResponse.getData().getSyvonixQuestion().get(k));
                                            break;
                                        }
                                    }
                                }
                                mHomePageRecommendAdapter.setSampleBeanList(homePageResponse.getData().getSampleList());
                                mHomePageRecommendAdapter.setMyReportIsOut(homePageResponse.getData().isMyReportIsOut());
                                mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(homePageResponse.getData().getTip()) ? "" : homePageResponse.getData().getTip());
                                mHomePageRecommendAdapter.setOrderCount(homePageResponse.getData().getOrderCount());
                                mHomePageRecommendAdapter.setUnlikeReasionsBeanList(unlikeReasionsBeanList);
                                // Same rule as in loadMoreArticle: a first page of exactly 10
                                // keeps paging open, and 7 closes it.
                                mHomePageRecommendAdapter.setLastPage((articleBeanList.size()) % 10 == 0 ? false : true);

                            } else { //没有文章列表数据，数据为空
                                // With no articles the list is final; this branch leaves
                                // articleBeanList and the reason list untouched.
                                isLastPage = true;//已经到达最后一页
                                mHomePageRecommendAdapter.setLastPage(true);
                                long yourmilliseconds = System.currentTimeMillis();
                                if (homePageResponse.getData().getSyvonixQuestion() != null && homePageResponse.getData().getSyvonixQuestion().size() > 0) {
                                    for (int k = 0; k < homePageResponse.getData().getSyvonixQuestion().size(); k++) {
                                        if ((homePageResponse.getData().getSyvonixQuestion().get(k).getStartTime() - yourmilliseconds) <= 0 &&
                                                (homePageResponse.getData().getSyvonixQuestion().get(k).getEndTime() - yourmilliseconds) >= 0) {
                                            mHomePageRecommendAdapter.setSyvonixQuestionBean(homePageResponse.getData().getSyvonixQuestion().get(k));
                                            break;
                                        }
                                    }
                                }
                                mHomePageRecommendAdapter.setSampleBeanList(homePageResponse.getData().getSampleList());
                                mHomePageRecommendAdapter.setMyReportIsOut(homePageResponse.getData().isMyReportIsOut());
                                mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(homePageResponse.getData().getTip()) ? "" : homePageResponse.getData().getTip());
                                mHomePageRecommendAdapter.setOrderCount(homePageResponse.getData().getOrderCount());
                            }
                        } else { //不显示二者
                            // Not out: paging is closed, and the list is replaced by the articles
                            // alone, without the leading empty entry.
                            isLastPage = true;//已经到达最后一页
                            mHomePageRecommendAdapter.setLastPage(true);
                            long yourmilliseconds = System.currentTimeMillis();
                            if (homePageResponse.getData().getSyvonixQuestion() != null && homePageResponse.getData().getSyvonixQuestion().size() > 0) {
                                for (int k = 0; k < homePageResponse.getData().getSyvonixQuestion().size(); k++) {
                                    if ((homePageResponse.getData().getSyvonixQuestion().get(k).getStartTime() - yourmilliseconds) <= 0 &&
                                            (homePageResponse.getData().getSyvonixQuestion().get(k).getEndTime() - yourmilliseconds) >= 0) {
                                        mHomePageRecommendAdapter.setSyvonixQuestionBean(homePageResponse.getData().getSyvonixQuestion().get(k));
                                        break;
                                    }
                                }
                            }
                            recommendBeanList.clear();
                            recommendBeanList.addAll(homePageResponse.getData().getArticles());
                            mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                            mHomePageRecommendAdapter.setSampleBeanList(homePageResponse.getData().getSampleList());
                            mHomePageRecommendAdapter.setMyReportIsOut(homePageResponse.getData().isMyReportIsOut());
                            mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(homePageResponse.getData().getTip()) ? "" : homePageResponse.getData().getTip());
                            mHomePageRecommendAdapter.setOrderCount(homePageResponse.getData().getOrderCount());
                        }
                    } else { //游客身份
                        // Guests get the articles alone, with paging closed and the report treated
                        // as not out, whatever the response says.
                        isLastPage = true;
                        recommendBeanList.clear();
                        recommendBeanList.addAll(homePageResponse.getData().getArticles());
                        mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                        mHomePageRecommendAdapter.setSampleBeanList(homePageResponse.getData().getSampleList());
                        mHomePageRecommendAdapter.setMyReportIsOut(false);
                        mHomePageRecommendAdapter.setLastPage(true);
                    }
                    // Any exception while reading the sample name, such as from a missing sample,
                    // is swallowed and the adapter keeps its previous name.
                    try {
                        mHomePageRecommendAdapter.setName(homePageResponse.getData().getSample().getName());
                    } catch (Exception e) {

                    }
                    // Runs for every status-200 path, so the adapter ends with the list built
                    // above.
                    mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the adapter shows only the single empty entry, with paging closed and
                // an empty name.
                Log.d(TAG, "onError: ----->" + e.toString());
                isLastPage = true;
                recommendBeanList.clear();
                recommendBeanList.add(new HomePageBean.ArticlesBean());
                mHomePageRecommendAdapter.setMyReportIsOut(false);
                mHomePageRecommendAdapter.setLastPage(true);
                mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                mHomePageRecommendAdapter.setName("");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: ----->");
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, TalkingDataAppCpa.getDeviceId(getActivity()));
    }

    @BindView(R.id.tv_tips)
    TextView mTvTopTips;

    /**
     * 根据问卷状态显示首页顶部提示（Y 时隐藏）
     */
    public void isShowTopTips() {
        // Guests make no request. A status other than 200, or null data, leaves the tip's
        // visibility as it was.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            APIManager.getApiManagerInstance().getTopHealthTips(new Observer<QuestionEntry>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(QuestionEntry responseBody) {
                    if (responseBody.getStatus() == 200) {
                        if (responseBody.getData() != null) {
                            if (responseBody.getData().getQuestion().equals("Y")) {
                                mTvTopTips.setVisibility(View.GONE);
                            } else {
                                mTvTopTips.setVisibility(View.VISIBLE);
                            }
                        }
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

    /**
     * Auto-login from stored preferences. An empty stored member_id sends no request. On status
     * 200 it updates BaseFragment's login info, the static user fields, UserUtils and this
     * fragment's own copy.
     */
    private void loginInfo() {
        phone = sharedPreferences.getString("phone", "");
        password = sharedPreferences.getString("password", "");
        des = sharedPreferences.getString("des", "");
        member_id = sharedPreferences.getString("member_id", "");
        LogUtil.e("devlog", member_id + "---" + phone);
        if (TextUtils.isEmpty(member_id)) {
            return;
        } else {
            APIManager.getApiManagerInstance().getAutoLoginInfo(new Observer<LoginInfo>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull LoginInfo loginInfo) {
                    if (loginInfo.getStatus() == 200) {
                        // 每次登陆后更新本地保存LoginInfo对象
                        BaseFragment.setLoginInfo(loginInfo);
                        CommonIntgerParameter.USER_MEMBER_ID = loginInfo.getData().getMember_id() == 0 ? 0 : loginInfo.getData().getMember_id();
                        CommonIntgerParameter.USER_MEMBER_NAME = loginInfo.getData().getName();
                        CommonIntgerParameter.USER_MEMBER_HURL = loginInfo.getData().getIcon();
                        CommonIntgerParameter.USER_MEMBER_SEX = loginInfo.getData().getSex();
                        UserUtils.updateUserInfo(loginInfo);
                        // Read back from BaseFragment after setLoginInfo, so the field holds
                        // whatever BaseFragment now stores.
                        HomePageFragment.this.loginInfo = BaseFragment.getLoginInfo();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            }, member_id);
        }

    }



    /**
     * Codes 3000 and 10000 both rerun auto-login and then getTips; other codes are ignored. Both
     * requests are asynchronous, so getTips uses the member id held at call time, which may
     * predate the auto-login response.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject type) {
        switch (type.getEventBusMsg()) {
            case 3000:
                loginInfo();
                getTips();
                break;
            case 10000:
                loginInfo();
                getTips();
                break;
            default:
                break;
        }
    }

    /**
     * The count is requested even for guests, with member id 0. For example, 0 hides the badge, 7
     * shows "7" and 150 shows "99+". Errors only print the stack trace.
     */
    private void getMessageCount() {
        APIManager.getApiManagerInstance().getMessageCount(new Observer<MessageCount>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MessageCount messageCount) {
                if (messageCount.getStatus() == 200) {
                    if (messageCount.getData() == 0) {
                        messagenumberTv.setVisibility(View.GONE);
                    } else {
                        messagenumberTv.setVisibility(View.VISIBLE);
                    }
                    if (messageCount.getData() > 99) {
                        messagenumberTv.setText("99+");
                    } else {
                        messagenumberTv.setText(messageCount.getData() + "");
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Receives ShowSignHomeEvent on the main thread and does nothing with it.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onSiginSuccess(ShowSignHomeEvent event) {
    }

}
