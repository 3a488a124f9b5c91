/*
 * Shows a paged list fetched with the login token. Each resume or pull-to-refresh requests page 1.
 * Reaching the list bottom requests the next page, unless the last page was already seen or a
 * request is still running. Replies accumulate in questionList, which is then copied whole into
 * the adapter. Pages after the first restore the scroll position saved by the scroll listener,
 * because each reply installs a fresh layout manager and adapter. A failed request rolls
 * currentPage back, so the same page is asked for again.
 */
package com.syvonix.yanheng.somurgic.ui.mystar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页
 */
public class MystartActivity extends CommenTitleActivity {

    /**
     * Filled by ButterKnife.bind in initViewAndata; null before that call.
     */
    @BindView(R.id.swiperefreshlayout_fragement_mystart)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_mystart)
    RecyclerView listview;

    private static final String TAG = "FAQsAttentionFragment";

    private Context mContext;

    private LoadingDialog mLoadingDialog;
    private MystartListAdapter mMystartListAdapter;
    private View view;
    /**
     * Page to request next. It is 1-based, reset to 1 on resume and refresh, and moved back by one
     * when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each request. It is also the threshold for more data: a reply with fewer
     * rows than this marks the list as ended.
     */
    private int pageNum = 20;


    /**
     * Saved by getPositionAndOffset on each scroll state change. Used by scrollToPosition to
     * return to the same row after a later page loads.
     */
    private int lastOffset;
    private int lastPosition;

    /**
     * Set by each successful reply; while true, onBottom requests nothing.
     */
    private boolean isLastPage = false;

    /**
     * True from the start of a request until onNext, onError or onComplete runs. It keeps onBottom
     * from starting a second request.
     */
    private boolean isLoading = false;

    /**
     * All rows loaded so far across pages. The adapter gets a copy of the whole list after each
     * page.
     */
    private List<MystartEntry.DataBean> questionList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mystart;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The first request starts only in onResume, which follows onCreate, so the adapter and
        // both lists exist before any reply arrives.
        initData();
        initViewAndata();
        ZhugeUtils.count("【页面】我的-我的收藏页");
    }


    public void initViewAndata() {
        // Must run before the listeners below are attached, since it assigns swipeRefreshLayout
        // and listview.
        ButterKnife.bind(this);
        setTitle("我的收藏");
        initSwipeRefreshLayout();
        initView();
    }

    private void initData() {
        mMystartListAdapter = new MystartListAdapter(mContext);
        mLoadingDialog = new LoadingDialog(mContext);
        questionList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from the first page.
        currentPage = 1;
        getMystartist();

    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getMystartist();
                // Hides the spinner right after the request is started; the reply is handled later
                // by the observer in getMystartist.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Requests page currentPage of size pageNum with the login token and updates the list from the
     * observer callbacks. Example with pageNum 20: a page-1 reply of 20 rows drops old rows, keeps
     * isLastPage false and shows the loading footer. A following page-2 reply of 7 rows appends
     * them, sets isLastPage true and scrolls back to the saved row.
     */
    private void getMystartist() {
        isLoading = true;
        APIManager.getApiManagerInstance().getMyStartlist(new Observer<MystartEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MystartEntry mystartEntry) {
                isLoading = false;
                // A new layout manager is set on every reply, which resets the scroll position;
                // scrollToPosition below puts it back for later pages.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                listview.setLayoutManager(layoutManager);
                if (mystartEntry.getStatus() == 200) {
                    // Page 1 replaces everything, so rows from an earlier load are dropped before
                    // the new ones are added.
                    if (currentPage == 1) {
                        questionList.clear();
                        mMystartListAdapter.clear();
                    }
                    // Treated as the last page until a full page proves otherwise.
                    isLastPage = true;
                    if (mystartEntry.getData() != null) {
                        if (mystartEntry.getData().size() > 0) {
                            if (mystartEntry.getData().size() >= pageNum) {
                                isLastPage = false;
                            }
                            questionList.addAll(mystartEntry.getData());
                            listview.setAdapter(mMystartListAdapter);
                            // The adapter's own list is emptied and refilled with every row in
                            // questionList, because setQuestionList appends.
                            mMystartListAdapter.clear();

                            mMystartListAdapter.setLastPage(isLastPage);
                            mMystartListAdapter.setQuestionList(questionList);
                            if (currentPage != 1) {
                                scrollToPosition();
                            }
                        } else {
                            // An empty page ends paging. On page 1 the adapter is emptied so it
                            // shows its empty-state row.
                            mMystartListAdapter.setLastPage(true);
                            listview.setAdapter(mMystartListAdapter);
                            if (currentPage == 1) {
                                mMystartListAdapter.clear();
                            } else {
                                mMystartListAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        mMystartListAdapter.setLastPage(true);
                        listview.setAdapter(mMystartListAdapter);
                        if (currentPage == 1) {
                            mMystartListAdapter.clear();
                        } else {
                            mMystartListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failed later page moves the counter back, so the next bottom scroll asks
                    // for the same page again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    // The list is reset to show the empty-state row only when nothing is loaded
                    // yet; rows already shown stay as they are.
                    if (questionList == null || questionList.size() == 0) {
                        mMystartListAdapter.setLastPage(true);
                        listview.setAdapter(mMystartListAdapter);
                        if (currentPage == 1) {
                            mMystartListAdapter.notifyDataSetChanged();
                        } else {
                            mMystartListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                isLoading = false;
                if (currentPage > 1) {
                    currentPage--;
                }
                if (questionList == null || questionList.size() == 0) {
                    // The layout manager is otherwise set only in onNext, so an error on the first
                    // request would leave the list without one.
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    listview.setLayoutManager(layoutManager);
                    mMystartListAdapter.setLastPage(true);
                    listview.setAdapter(mMystartListAdapter);
                    if (currentPage == 1) {
                        mMystartListAdapter.notifyDataSetChanged();
                    } else {
                        mMystartListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete() {
                isLoading = false;
            }
        }, BaseFragment.getLoginInfo().getData().getToken(), currentPage,pageNum);
    }



    private void initView() {
        // Next-page loading: each onBottom call advances currentPage and requests it, but only
        // when not on the last page and no request is running.
        listview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (isLastPage || isLoading) return;
                currentPage++;
                getMystartist();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the top row on every scroll state change, so a later page can restore
                // it.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }

            }
        });


    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listview.getLayoutManager();

        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no attached child, as in an empty list, the previously saved values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {
        // lastPosition starts at 0, so with no recorded scroll this goes to the first row with
        // offset 0.
        if (listview.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) listview.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

}
