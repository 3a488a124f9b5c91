/*
 * Shows a scrolling feed of recommended articles for the current member, with pull-to-refresh and
 * paging at the bottom. After a 100 ms delay, initView builds the adapter and listeners, then
 * fires getTips and getFindArticaleSampleList, whose callbacks fill the shared
 * HomePageRecommendAdapter. getTips decides from the login state and from whether a report is out
 * which lists, flags and footer state the adapter gets; only the report case turns on paging
 * through loadMoreArticle. The page counter lives in the static CommonIntgerParameter.PAGE_NUMBER:
 * getTips resets it to 1, onBottom advances it and loadMoreArticle may roll it back.
 */
package com.syvonix.yanheng.somurgic.syvonix.module;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.api.bean.HomePageResponse;
import com.syvonix.yanheng.somurgic.api.bean.MoreArticleResponse;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.home.HomePageFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.home.adapter.HomePageRecommendAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.home.view.HomeSharedView;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindHomeArticleActivity extends CommenTitleActivity implements HomePageFragment.OnActivityResultCallBack {
    private static final String TAG = "HomePageFragment";
    @BindView(R.id.fragmentHomePage_recommend_rv)
    RecyclerView fragmentHomePageRecommentRv;
    @BindView(R.id.fragmentHomePage_recommend_srl)
    SwipeRefreshLayout fragmentHomePageRecommendSrl;
    @BindView(R.id.home_shared_view)
    HomeSharedView home_shared_view;
    private LinearLayoutManager layoutManager;
    private HomePageRecommendAdapter mHomePageRecommendAdapter;

    /**
     * This is the list handed to the adapter for display; in the logged-in report case it starts
     * with an empty placeholder item, followed by the articles.
     */
    private List<HomePageBean.ArticlesBean> recommendBeanList = new ArrayList<>();//首页数据list
    /**
     * Holds only real articles loaded so far; its size drives the multiple-of-10 check that
     * decides whether the footer shows the end of the list.
     */
    private List<HomePageBean.ArticlesBean> articleBeanList = new ArrayList<>();//推荐数据list
    private List<HomePageBean.UnlikeReasionsBean> unlikeReasionsBeanList = new ArrayList<>();//不喜欢原因

    private boolean isLastPage = false;//是否是最后一页
    private boolean isRefresh = false;//是否是刷新状态
    /**
     * Copied from each successful logged-in getTips response; onBottom loads further pages only
     * while it is true.
     */
    private boolean isMyReportIsOut = false;//是否出报告;

    /**
     * Holds the most recent instance so finishFindHomeArticleActivity can close it from elsewhere.
     * It is cleared when that instance is destroyed.
     */
    private static FindHomeArticleActivity findHomeArticleActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView because the dialog check, the layout manager and the adapter created
        // there all use mContext.
        mContext = this;
        // Binding must happen before initView, which reads the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this);
        initView();
        findHomeArticleActivity = this;
    }

    /**
     * 关闭FindHomeArticleActivity
     */
    public static void finishFindHomeArticleActivity() {
        // Does nothing when no instance is alive, for example before the first onCreate or after
        // onDestroy has cleared the reference.
        if (null != findHomeArticleActivity) {
            findHomeArticleActivity.finish();
        }
    }

    public void initView() {
        if (SyvonixUtils.isNotificationEnabled(mContext)) {
            SyvonixUtils.showDialogNotice(mContext,
                    "打开消息通知，获取更多福利和资讯",
                    "生命教练button");
        }
        setTitle(  "生命教练服务");
        // mHomePageRecommendAdapter stays null until this runnable runs 100 ms later. The two
        // requests are started only at its end because their callbacks write to the adapter.
        fragmentHomePageRecommentRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentHomePageRecommendSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ZhugeUtils.count("首页-消息中心—来源-下拉刷新");
                        // Makes the next logged-in getTips response clear articleBeanList before
                        // reloading, so the last-page count starts from zero again; getTips sets
                        // the flag back to false.
                        isRefresh = true;
                        getTips();
                        mHomePageRecommendAdapter.notifyDataSetChanged();
                    }
                });
                layoutManager = new LinearLayoutManager(mContext);
                mHomePageRecommendAdapter = new HomePageRecommendAdapter(mContext);
                mHomePageRecommendAdapter.setHomeShareView(home_shared_view);
                fragmentHomePageRecommentRv.setLayoutManager(layoutManager);
                fragmentHomePageRecommentRv.setAdapter(mHomePageRecommendAdapter);
                fragmentHomePageRecommentRv.setOnScrollListener(new OnRcvScrollListener() {
                    @Override
                    public void onBottom() {
                        super.onBottom();
                        // Pages are fetched only when the last getTips reported a report;
                        // otherwise the feed is a single fixed page.
                        if (isMyReportIsOut) {
                            // The shared counter is raised before the request is sent. After
                            // getTips has set it to 1, the first bottom reach asks for page 2.
                            CommonIntgerParameter.PAGE_NUMBER++;
                            loadMoreArticle(CommonIntgerParameter.PAGE_NUMBER);
                            mHomePageRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
                getTips();
                getFindArticaleSampleList();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so destroying an
        // older instance does not drop a newer one.
        if (findHomeArticleActivity == this) {
            findHomeArticleActivity = null;
        }
    }


    /**
     * 加载更多文章
     *
     * @param page 页数
     */
    public void loadMoreArticle(final int page) {
        // Responses with a status other than 200, and errors, step the page number back so the
        // same page is requested again.
        APIManager.getApiManagerInstance().loadMoreArticle(new Observer<MoreArticleResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull MoreArticleResponse moreArticleResponse) {
                if (moreArticleResponse.getStatus() == 200) {
                    // A null or empty page means there is nothing more to load; the adapter is
                    // told to show its end-of-list footer.
                    if (moreArticleResponse.getData() == null || moreArticleResponse.getData().size() == 0) {//已经到了最后一页
                        isLastPage = true;
                        mHomePageRecommendAdapter.setLastPage(isLastPage);//设置最后一页，界面底部显示信息
                        mHomePageRecommendAdapter.notifyDataSetChanged();
                    } else {
                        // New articles go into articleBeanList for counting and into the adapter
                        // for display.
                        articleBeanList.addAll(moreArticleResponse.getData());//集合添加数据
                        mHomePageRecommendAdapter.addItem(moreArticleResponse.getData());//首页recyclerView加载更多数据
                        mHomePageRecommendAdapter.notifyItemRemoved(mHomePageRecommendAdapter.getItemCount());
                        // A count that is a multiple of 10 leaves room for more pages; any
                        // remainder marks the end. Example: 20 loaded gives 20 % 10 == 0, not
                        // last; a short page bringing it to 27 makes it last.
                        mHomePageRecommendAdapter.setLastPage(articleBeanList.size() % 10 == 0 ? false : true);
                    }
                } else if (CommonIntgerParameter.PAGE_NUMBER == page) {
                    CommonIntgerParameter.PAGE_NUMBER = page - 1;
                }
            }


            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: " + e.toString());
                // Same guarded rollback as for a non-200 status.
                if (CommonIntgerParameter.PAGE_NUMBER == page) {
                    CommonIntgerParameter.PAGE_NUMBER = page - 1;
                }
            }

            @Override
            public void onComplete() {

            }
        }, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), page, CommonIntgerParameter.PAGE_SIZE);
    }

    /**
     * 获取findttitle 生命教练名称
     */
    private void getFindArticaleSampleList() {
        APIManager.getApiManagerInstance().getFindArticaleSampleList(new Observer<FindArticaleSampleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FindArticaleSampleBean findArticaleSampleBean) {
                // Only the first sample's name is used. A missing or empty sample list throws
                // inside the try, which leaves the adapter's name unchanged. getTips also calls
                // setName, so whichever response arrives last decides the name shown.
                if (findArticaleSampleBean.getState() == 200) {
                    try {
                        mHomePageRecommendAdapter.setName(findArticaleSampleBean.getMemberSampleList().get(0).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);


    }

    /**
     * 获取首页的所有数据
     */
    public void getTips() {
        APIManager.getApiManagerInstance().getTips(new Observer<HomePageResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull HomePageResponse recommendResponse) {
                // The refresh spinner is stopped on every response, whatever its status.
                fragmentHomePageRecommendSrl.setRefreshing(false);
                if (recommendResponse.getStatus() == 200) {
                    if (CommonIntgerParameter.USER_MEMBER_ID != 0) {//已经登陆过
                        if (isRefresh) {
                            articleBeanList.clear();
                        }
                        mHomePageRecommendAdapter.setLoginInfo(BaseFragment.getLoginInfo());//登陆状态

                        mHomePageRecommendAdapter.setMemberOrderCount(recommendResponse.getData().getMemberOrderCount());//给Adapter注入orderCount
                        mHomePageRecommendAdapter.setProduct_id(recommendResponse.getData().getProduct_id());//给Adapter注入product_id
                        // The flag and the page counter are reset only on this logged-in 200 path.
                        isRefresh = false;
                        CommonIntgerParameter.PAGE_NUMBER = 1;
                        recommendBeanList.clear();

                        // An empty item at position 0 is added here. It stays at the head of the
                        // list in the report branch, but the no-report branch clears the list
                        // again and drops it.
                        recommendBeanList.add(new HomePageBean.ArticlesBean());//添加一个空item

                        // Saved for onBottom, which pages only while this is true.
                        isMyReportIsOut = recommendResponse.getData().isMyReportIsOut();

                        if (!recommendResponse.getData().isMyReportIsOut()) {//没有报告
                            isLastPage = true;
                            mHomePageRecommendAdapter.setLastPage(true);


                            long time = System.currentTimeMillis();//获取当前时间
                            if (recommendResponse.getData().getSyvonixQuestion() != null && recommendResponse.getData().getSyvonixQuestion().size() > 0) {
                                for (int i = 0; i < recommendResponse.getData().getSyvonixQuestion().size(); i++) {
                                    // Picks the first question whose time window contains the
                                    // current time, with both ends inclusive. Example: start 1000,
                                    // end 2000 and now 1500 give -500 <= 0 and 500 >= 0, so it is
                                    // chosen; at 2001 it is not. If none matches,
                                    // setSyvonixQuestionBean is not called.
                                    if (recommendResponse.getData().getSyvonixQuestion().get(i).getStartTime() - time <= 0 && recommendResponse.getData().getSyvonixQuestion().get(i).getEndTime() - time >= 0) {

                                        mHomePageRecommendAdapter.setSyvonixQuestionBean(recommendResponse.getData().getSyvonixQuestion().get(i));
                                        break;
                                    }
                                }
                            }


                            // Drops the placeholder added above, so without a report the list
                            // holds only the returned articles.
                            recommendBeanList.clear();
                            recommendBeanList.addAll(recommendResponse.getData().getArticles());
                            mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                            mHomePageRecommendAdapter.setSampleBeanList(recommendResponse.getData().getSampleList());
                            mHomePageRecommendAdapter.setMyReportIsOut(recommendResponse.getData().isMyReportIsOut());
                            // A null or empty tip is passed on as an empty string.
                            mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(recommendResponse.getData().getTip()) ? "" : recommendResponse.getData().getTip());
                            mHomePageRecommendAdapter.setOrderCount(recommendResponse.getData().getOrderCount());

                        } else {//有报告
                            if (recommendResponse.getData().getArticles().size() > 0) {//注入首页数据
                                // Replaced rather than appended, so the count for the last-page
                                // check restarts with the first page.
                                articleBeanList.clear();
                                articleBeanList.addAll(recommendResponse.getData().getArticles());
                                recommendBeanList.addAll(recommendResponse.getData().getArticles());
                                long time = System.currentTimeMillis();//获取当前时间
                                if (recommendResponse.getData().getSyvonixQuestion() != null && recommendResponse.getData().getSyvonixQuestion().size() > 0) {
                                    for (int i = 0; i < recommendResponse.getData().getSyvonixQuestion().size(); i++) {
                                        if (recommendResponse.getData().getSyvonixQuestion().get(i).getStartTime() - time <= 0 && recommendResponse.getData().getSyvonixQuestion().get(i).getEndTime() - time >= 0) {

                                            mHomePageRecommendAdapter.setSyvonixQuestionBean(recommendResponse.getData().getSyvonixQuestion().get(i));
                                            break;
                                        }
                                    }
                                }
                                mHomePageRecommendAdapter.setSampleBeanList(recommendResponse.getData().getSampleList());
                                mHomePageRecommendAdapter.setMyReportIsOut(recommendResponse.getData().isMyReportIsOut());
                                mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(recommendResponse.getData().getTip()) ? "" : recommendResponse.getData().getTip());
                                mHomePageRecommendAdapter.setOrderCount(recommendResponse.getData().getOrderCount());
                                mHomePageRecommendAdapter.setUnlikeReasionsBeanList(unlikeReasionsBeanList);
                                // Same multiple-of-10 rule as in loadMoreArticle, applied to the
                                // first page: 10 articles allow paging, 7 mark the end.
                                mHomePageRecommendAdapter.setLastPage(articleBeanList.size() % 10 == 0 ? false : true);
                            } else {//注入首页数据
                                // With a report but no articles, the list keeps only the
                                // placeholder and the footer shows the end.
                                isLastPage = true;//已经到最后一页
                                mHomePageRecommendAdapter.setLastPage(true);

                                long time = System.currentTimeMillis();//获取当前时间
                                if (recommendResponse.getData().getSyvonixQuestion() != null && recommendResponse.getData().getSyvonixQuestion().size() > 0) {
                                    for (int i = 0; i < recommendResponse.getData().getSyvonixQuestion().size(); i++) {
                                        if (recommendResponse.getData().getSyvonixQuestion().get(i).getStartTime() - time <= 0 && recommendResponse.getData().getSyvonixQuestion().get(i).getEndTime() - time >= 0) {

                                            mHomePageRecommendAdapter.setSyvonixQuestionBean(recommendResponse.getData().getSyvonixQuestion().get(i));
                                            break;
                                        }
                                    }
                                }

                                mHomePageRecommendAdapter.setSampleBeanList(recommendResponse.getData().getSampleList());
                                mHomePageRecommendAdapter.setMyReportIsOut(recommendResponse.getData().isMyReportIsOut());
                                mHomePageRecommendAdapter.setSyvonixTip(TextUtils.isEmpty(recommendResponse.getData().getTip()) ? "" : recommendResponse.getData().getTip());
                                mHomePageRecommendAdapter.setOrderCount(recommendResponse.getData().getOrderCount());
                            }
                        }
                    } else {//未登录，加载首页推荐文章
                        // When logged out, the returned articles replace the list with no
                        // placeholder, the footer shows the end, and the report flag passed to the
                        // adapter is forced to false.
                        isLastPage = true;
                        recommendBeanList.clear();
                        recommendBeanList.addAll(recommendResponse.getData().getArticles());
                        mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                        mHomePageRecommendAdapter.setSampleBeanList(recommendResponse.getData().getSampleList());
                        mHomePageRecommendAdapter.setMyReportIsOut(false);
                        mHomePageRecommendAdapter.setLastPage(true);
                    }
                    // Throws if the sample or the data is missing; the exception is ignored so
                    // that the list update below still runs.
                    try {
                        mHomePageRecommendAdapter.setName(recommendResponse.getData().getSample().getName());
                    } catch (Exception e) {
                    }

                    // Hands over the final list for every branch above. In both report branches
                    // this is the only setRecommendBeanList call.
                    mHomePageRecommendAdapter.setRecommendBeanList(recommendBeanList);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                fragmentHomePageRecommendSrl.setRefreshing(false);
                // On a failed request the feed falls back to a single placeholder item, with the
                // report flag passed to the adapter set to false, the footer showing the end and
                // the name cleared.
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
        }, CommonIntgerParameter.USER_MEMBER_ID, TalkingDataAppCpa.getDeviceId(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * "去发现看看" in the feed: this screen closes back to the discovery feed it was opened from.
     */
    @Override
    public void onActivityResult(int resultCode) {
        finish();
    }

}
