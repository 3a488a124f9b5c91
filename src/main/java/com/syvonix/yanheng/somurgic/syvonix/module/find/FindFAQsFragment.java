/*
 * Shows a paged, sortable list of questions in a pull-to-refresh RecyclerView and lets logged-in
 * users open the ask page. Becoming visible, pull-to-refresh, a sort choice and reaching the list
 * bottom each set currentPage and call getQuestionsList. That method requests pageNum items of
 * that page in sortType order and rebuilds the adapter from the accumulated questionList. For
 * later pages it restores the position saved by getPositionAndOffset, and isLoading and isLastPage
 * gate the bottom-of-list trigger.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BaseFAQBean;
import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.FindFAQsListAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.findevent.ShowMyQuestionRemindEvent;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.InputFAQsWebviewActivity;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered in initData as the adapter's listener for both the tip click and the sort-header
 * click, so the adapter reports those taps here.
 */
public class FindFAQsFragment extends BaseFragment implements FindFAQsListAdapter.FindFaqsClick, FindFAQsListAdapter.SorttypeClick {
    private static final String TAG = "FindFAQsFragment";
    @BindView(R.id.faqs_swiperefreshlayout_find_faqs)
    SwipeRefreshLayout faqsSwipeRefreshLayout;
    @BindView(R.id.faqs_list_find_faqs)
    RecyclerView faqsListview;
    @BindView(R.id.ask_swiperefreshlayout_find_faqs)
    LinearLayout askBtnView;
    @BindView(R.id.sorttype_layout_find_faqs)
    LinearLayout sorttypeView;
    @BindView(R.id.hotsort_layout_find_faqs)
    LinearLayout hotsortView;
    @BindView(R.id.countsort_layout_find_faqs)
    LinearLayout countSortView;
    @BindView(R.id.timesort_layout_find_faqs)
    LinearLayout timesortView;
    @BindView(R.id.cancelsort_layout_find_faqs)
    LinearLayout cancelsortView;
    @BindView(R.id.cover_layout_find_faqs)
    LinearLayout coverView;
    /**
     * Stays null until onCreateView runs, which lets setUserVisibleHint skip loading before the
     * views are bound.
     */
    private View view;
    private FindFAQsListAdapter mFindFAQsListAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Accumulates every page loaded since the last page-1 request; the adapter is handed this
     * whole list each time, not just the newest page.
     */
    private List<FindFAQSBean.Question> questionList;

    /**
     * These values are sent as the sort parameter and are also the case labels in onSorttypeClick,
     * which needs them to be compile-time constants.
     */
    private final String HOT_SORT = "hot";
    private final String TIME_SORT = "time";
    private final String COUNT_SORT = "num";


    /**
     * One-based page index sent with each request; onBottom increments it, and a failed request
     * steps it back so the same page is asked for again.
     */
    private int currentPage = 1;
    private int pageNum = 20;
    /**
     * isLastPage is set when a response brings fewer than pageNum questions; isLoading is true
     * from request start until onNext or onError, so onBottom does not start overlapping requests.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;

    /**
     * Adapter position and pixel top of the first visible child, captured on scroll-state changes
     * and used to restore the view after a later page rebuilds the adapter.
     */
    private int lastOffset;
    private int lastPosition;
    /**
     * Only a starting value: initData replaces it from memberRole before the first request.
     */
    private String sortType = TIME_SORT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_faqs, container, false);
        ButterKnife.bind(this, view);
        // initData already sends the first request, whose callback uses faqsListview, so it must
        // come after ButterKnife.bind.
        initData();
        initView();
        initSwipeRefreshLayout();
        // The ask button is shown only when the host activity's static DISCOVER_ENTER_SHOW flag is
        // set at the moment the view is created.
        if (SyvonixActivity.DISCOVER_ENTER_SHOW) {
            askBtnView.setVisibility(View.VISIBLE);
        } else {
            askBtnView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible it reloads from page 1; before onCreateView, view is
        // null and no request is made.
        if (isVisibleToUser && view != null) {
            currentPage = 1;
            getQuestionsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // Guarded because EventBus throws when the same subscriber is registered twice, which a
        // repeated onCreateView on this instance would otherwise do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        currentPage = 1;
        mFindFAQsListAdapter = new FindFAQsListAdapter(SyvonixActivity.syvonixActivity);
        mLoadingDialog = new LoadingDialog(SyvonixActivity.syvonixActivity);
        questionList = new ArrayList<>();
        mFindFAQsListAdapter.setOnFindFaqsClick(this);
        mFindFAQsListAdapter.setOnSorttypeClick(this);

        // Any positive role defaults to the answer-count sort and others to time order; for
        // example memberRole 2 sends "num" and memberRole 0 sends "time".
        if (SyvonixActivity.memberRole > 0) {
            sortType = COUNT_SORT;
        } else {
            sortType = TIME_SORT;
        }
        mFindFAQsListAdapter.setSortType(sortType);

        getQuestionsList();

    }

    private void initView() {
        faqsListview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Does nothing while a request is in flight or after the last page; otherwise it
                // moves on one page, e.g. from page 2 to page 3.
                if (isLastPage || isLoading) {
                    return;
                }
                currentPage++;
                getQuestionsList();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each scroll-state change records the top row and its offset so scrollToPosition
                // can return there after the next page resets the adapter.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });

    }

    /**
     * Runs on the main thread because it touches the adapter; it sets the shared IF_SHOW_MYQUES
     * flag and redraws only adapter position 0.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMyQuestionRemindEvent syvonixActivityEvent) {
        CommonIntgerParameter.IF_SHOW_MYQUES = true;
        mFindFAQsListAdapter.notifyItemChanged(0);
    }


    private void initSwipeRefreshLayout() {
        faqsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reports the pull-to-refresh event before reloading; a JSON error here is only
                // printed, so the refresh still goes ahead.
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("事件", "下拉刷新");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ZhugeUtils.FAQCount(jsonObj, "【页面】问答页");
                currentPage = 1;
                getQuestionsList();
                faqsSwipeRefreshLayout.setRefreshing(false); //处理相关逻辑后关闭刷新
            }
        });
    }


    private void getQuestionsList() {
        isLoading = true;
        // An empty token is sent when there is no login info, so logged-out users still get the
        // list.
        String token = "";
        if (getLoginInfo() != null && getLoginInfo().getData() != null) {
            token = getLoginInfo().getData().getToken();
        }
        APIManager.getApiManagerInstance().getFindFAQsList(new Observer<FindFAQSBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull FindFAQSBean findFAQSBean) {
                isLoading = false;
                // Only status 200 counts as success; any other status shows the server message as
                // a toast.
                if (findFAQSBean.getStatus() == 200) {
                    // Carousel and navigation data reach the adapter only when the banner image
                    // string is non-empty.
                    if (!TextUtils.isEmpty(findFAQSBean.getData().getBanner().getImg())) {
                        mFindFAQsListAdapter.addBannerUrl(findFAQSBean.getData().getCarousel());
                        mFindFAQsListAdapter.addNavigation(findFAQSBean.getData().getNavigation());
                    }
                    // A new layout manager is installed on every response, so scrollToPosition
                    // reads the current one from the RecyclerView rather than keeping its own.
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    faqsListview.setLayoutManager(manager);
                    // Page 1 means a fresh start (first load, refresh, sort change or becoming
                    // visible), so earlier pages are dropped and the tip flag is taken from this
                    // response.
                    if (currentPage == 1) {
                        questionList.clear();
                        mFindFAQsListAdapter.clear();
                        mFindFAQsListAdapter.setShow_tip(findFAQSBean.getData().isShow_tip());
                    }

                    // Assume the last page unless this response is full: 20 or more questions
                    // means more may follow, while e.g. 7 questions ends paging.
                    isLastPage = true; // 判断是否为最后一页
                    if (findFAQSBean.getData().getQuestions() != null) {
                        if (findFAQSBean.getData().getQuestions().size() > 0) {
                            if (findFAQSBean.getData().getQuestions().size() >= pageNum) {
                                isLastPage = false;
                            }
                            // Appends this page, then resets the adapter and gives it the whole
                            // list, so after page 3 it holds up to 60 questions.
                            questionList.addAll(findFAQSBean.getData().getQuestions());
                            faqsListview.setAdapter(mFindFAQsListAdapter);
                            mFindFAQsListAdapter.clear();
                            mFindFAQsListAdapter.setLastPage(isLastPage);
                            mFindFAQsListAdapter.setQuestionList(questionList);
                            // The new layout manager and adapter start at the top, so for later
                            // pages the saved position is restored; page 1 stays at the top.
                            if (currentPage != 1) {
                                scrollToPosition();
                            }
                        } else {
                            // A page with no questions, or a null list, ends paging and leaves
                            // questionList as it was.
                            mFindFAQsListAdapter.setLastPage(true);
                            faqsListview.setAdapter(mFindFAQsListAdapter);
                            mFindFAQsListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mFindFAQsListAdapter.setLastPage(true);
                        faqsListview.setAdapter(mFindFAQsListAdapter);
                        mFindFAQsListAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(getActivity(), findFAQSBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Steps the page back so the next bottom reach asks for the same page again;
                    // page 1 never drops below 1.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    // With nothing loaded yet, the adapter is still attached and marked last page
                    // so the list has an adapter to draw.
                    if (questionList == null || questionList.size() == 0) {
                        mFindFAQsListAdapter.setLastPage(true);
                        faqsListview.setAdapter(mFindFAQsListAdapter);
                        mFindFAQsListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A network or parse failure clears isLoading and steps back the page as a non-200
                // status does, and also marks the adapter as last page even when data is already
                // shown.
                isLoading = false;
                if (currentPage > 1) {
                    currentPage--;
                }
                e.printStackTrace();
                mFindFAQsListAdapter.setLastPage(true);
                if (questionList == null || questionList.size() == 0) {
                    faqsListview.setAdapter(mFindFAQsListAdapter);
                }
                mFindFAQsListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {

            }
        }, token, currentPage, pageNum, sortType);

    }


    @Override
    public void onFindfaqsClick() {
        CancelDialog cancelDialog = new CancelDialog(SyvonixActivity.syvonixActivity);
        cancelDialog.setLeftBtnVisibility(false);
        cancelDialog.setTitleText("为什么看不到我的提问？");
        cancelDialog.setContentText("• 示例健康专业答主将在三个工作日内为你进行专业解答\r\n\r\n• 回答将展示在“我的-我的问答”板块中，请近期关注消息提醒" +
                "\r\n\r\n• 示例健康编辑人员将选取优质问答在发现页的问答板块内展示，优质问答可能会被重新编辑");
        cancelDialog.setRightBtnText("我知道了");
        cancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
            @Override
            public void onRightBtnClcik() {
                redPop();
            }
        });
        cancelDialog.show();
    }

    @Override
    public void onSorttypeClick() {
        coverView.setVisibility(View.VISIBLE);
        sorttypeView.setVisibility(View.VISIBLE);
        // The count-sort option appears only for memberRole 1 or 2.
        if (SyvonixActivity.memberRole == 1 || SyvonixActivity.memberRole == 2) {
            countSortView.setVisibility(View.VISIBLE);
        } else {
            countSortView.setVisibility(View.GONE);
        }
        // Gives the option matching sortType the light highlight and sets the other two to white;
        // any other value leaves the colors unchanged.
        switch (sortType) {
            case HOT_SORT:
                hotsortView.setBackgroundColor(Color.rgb(240,247,255));
                timesortView.setBackgroundColor(Color.rgb(255,255,255));
                countSortView.setBackgroundColor(Color.rgb(255,255,255));

                break;
            case TIME_SORT:
                timesortView.setBackgroundColor(Color.rgb(240,247,255));
                hotsortView.setBackgroundColor(Color.rgb(255,255,255));
                countSortView.setBackgroundColor(Color.rgb(255,255,255));
                break;
            case COUNT_SORT:
                countSortView.setBackgroundColor(Color.rgb(240,247,255));
                hotsortView.setBackgroundColor(Color.rgb(255,255,255));
                timesortView.setBackgroundColor(Color.rgb(255,255,255));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ask_swiperefreshlayout_find_faqs, R.id.countsort_layout_find_faqs, R.id.timesort_layout_find_faqs, R.id.hotsort_layout_find_faqs, R.id.cancelsort_layout_find_faqs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_swiperefreshlayout_find_faqs:
                // A member id of 0 is treated as logged out and opens the login screen instead of
                // the ask page.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                } else {
                    ZhugeUtils.count("发现-问答-提问");
                    InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(SyvonixActivity.syvonixActivity, "https://faq.example/app/askPage.html");
                }
                break;

            // Each sort choice closes the panel and cover, records the new sort, redraws adapter
            // item 0 and reloads from page 1, so results in the old order are dropped.
            case R.id.countsort_layout_find_faqs:
                sorttypeView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                sortType = COUNT_SORT;
                mFindFAQsListAdapter.setSortType(sortType);
                mFindFAQsListAdapter.notifyItemChanged(0);
                currentPage = 1;
                getQuestionsList();
                break;
            case R.id.timesort_layout_find_faqs:
                sorttypeView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                sortType = TIME_SORT;
                mFindFAQsListAdapter.setSortType(sortType);
                mFindFAQsListAdapter.notifyItemChanged(0);
                currentPage = 1;
                getQuestionsList();
                break;
            case R.id.hotsort_layout_find_faqs:
                sorttypeView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                sortType = HOT_SORT;
                currentPage = 1;
                mFindFAQsListAdapter.setSortType(sortType);
                mFindFAQsListAdapter.notifyItemChanged(0);
                getQuestionsList();
                break;
            // Cancel only hides the panel and cover; sort and data are left as they were.
            case R.id.cancelsort_layout_find_faqs:
                sorttypeView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the subscription that initData registered.
        EventBus.getDefault().unregister(this);
    }

    private void getPositionAndOffset() {
        // The first attached child is the topmost row on screen, and its getTop is negative when
        // it is partly scrolled off, e.g. -35 when its top 35 pixels are hidden.
        LinearLayoutManager layoutManager = (LinearLayoutManager) faqsListview.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让列表滑动到指定位置
    private void scrollToPosition() {
        // Places item lastPosition so its top sits lastOffset pixels from the list top; with no
        // scroll recorded both are 0, which is the first item at the top.
        if (faqsListview.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) faqsListview.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    public interface OnActivityResultCallBack {
        void onActivityResult(int requestCode);
    }

    /**
     * Tells the server the tip was seen; only status 200 turns the tip off and redraws item 0, and
     * errors are ignored so the tip stays. The token is read from getLoginInfo().getData() without
     * a null check, so login info must exist when this runs.
     */
    private void redPop() {
        APIManager.getApiManagerInstance().redPop(new Observer<BaseFAQBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseFAQBean baseFAQBean) {
                if (baseFAQBean.getStatus() == 200) {
                    mFindFAQsListAdapter.setShow_tip(false);
                    mFindFAQsListAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, getLoginInfo().getData().getToken());
    }
}
