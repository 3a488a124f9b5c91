/*
 * Shows the signed-in member's followed FAQ questions as a paged, pull-to-refresh list.
 * onCreateView always binds the views, creates the adapter, loading dialog and backing list, then
 * wires scrolling and refresh, and the first load comes from onResume. getQuestionsList sends page
 * currentPage of pageNum items with the login token and captures that page number. Its callbacks
 * use the captured page to ignore stale replies or roll back a failed page. Each subscription is
 * kept in a CompositeDisposable that onDestroyView clears, so requests still pending when the view
 * goes away are disposed.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAttention;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.FAQsAttentionListAdapter;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FAQsAttentionFragment extends Fragment {

    private static final String TAG = "FAQsAttentionFragment";

    @BindView(R.id.swiperefreshlayout_fragement_attention)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_fragement_attention)
    RecyclerView listview;

    private FAQsAttentionListAdapter mFAQsAttentionListAdapter;
    private LoadingDialog mLoadingDialog;
    private List<MyFAQsAttention.DataBean> questionList;

    private View view;
    private int currentPage = 1;
    private int pageNum = 20;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private int lastOffset;
    private int lastPosition;
    /**
     * Collects each request's Disposable from onSubscribe; clear() disposes them but leaves the
     * container usable for the next view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_myfaqs_attention, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initSwipeRefreshLayout();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Has no null check, relying on initData having run in onCreateView, so showing the
        // fragment again reloads page 1.
        if (hidden) {//隐藏，界面不可见
            return;
        } else {//可见
            currentPage = 1;
            getQuestionsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against running before onCreateView has built the adapter and list.
        if (mFAQsAttentionListAdapter == null || mLoadingDialog == null || questionList == null) {
            return;
        }
        currentPage = 1;
        getQuestionsList();
    }

    private void initData() {
        mFAQsAttentionListAdapter = new FAQsAttentionListAdapter(getActivity());
        mLoadingDialog = new LoadingDialog(getActivity());
        questionList = new ArrayList<MyFAQsAttention.DataBean>();
    }

    private void initView() {
        listview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (isLastPage || isLoading) {
                    return;
                }
                isLoading = true;
                currentPage++;
                getQuestionsList();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) { //记录第一个可见item的位置和偏移
                    getPositionAndOffset();
                }
            }
        });
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getQuestionsList();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getQuestionsList() {
        // A snapshot of the requested page; the callbacks compare it with currentPage, which may
        // have moved by the time the reply arrives.
        final int page = currentPage;
        APIManager.getApiManagerInstance().getMyFAQAttentions(new Observer<MyFAQsAttention>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(@NonNull MyFAQsAttention myFAQsAttention) {
                isLoading = false;
                // A reply for a page beyond the current one is stale: for example, page 3 was
                // requested, then a pull-to-refresh reset currentPage to 1, so that reply is
                // ignored.
                if (page > currentPage) {
                    return;
                }
                LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                listview.setLayoutManager(ms);
                if (myFAQsAttention.getStatus() == 200) {
                    //刷新页面
                    if (page == 1) {
                        questionList.clear();
                        mFAQsAttentionListAdapter.clear();
                    }
                    isLastPage = true;
                    // Here the reply's data is itself the list of rows; fewer than pageNum rows
                    // marks the end.
                    if (myFAQsAttention.getData() != null && myFAQsAttention.getData().size() > 0) {
                        if (myFAQsAttention.getData().size() >= pageNum) {
                            isLastPage = false;
                        }
                        questionList.addAll(myFAQsAttention.getData());
                        listview.setAdapter(mFAQsAttentionListAdapter);

                        // The adapter is refilled from the full accumulated list each time.
                        mFAQsAttentionListAdapter.clear();
                        mFAQsAttentionListAdapter.setLastPage(isLastPage);
                        mFAQsAttentionListAdapter.setQuestionList(questionList);

                        if (currentPage != 1) {
                            scrollToPosition();
                        }

                    } else {
                        mFAQsAttentionListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsAttentionListAdapter);
                        if (currentPage == 1) {
                            mFAQsAttentionListAdapter.clear();
                        } else {
                            mFAQsAttentionListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Rolls back only the page that onBottom advanced, and only if no newer
                    // request has moved currentPage since; for example, if page 2 fails while
                    // currentPage is 2, it returns to 1.
                    if (page > 1 && currentPage == page) {
                        currentPage--;
                    }
                    if (questionList == null || questionList.size() == 0) {
                        mFAQsAttentionListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsAttentionListAdapter);
                        mFAQsAttentionListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                isLoading = false;
                e.printStackTrace();
                // Same rollback rule as for a failed status.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                // With nothing loaded yet, an empty list marked as last page is shown.
                if (questionList == null || questionList.size() == 0) {
                    LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    listview.setLayoutManager(ms);
                    mFAQsAttentionListAdapter.setLastPage(true);
                    listview.setAdapter(mFAQsAttentionListAdapter);
                    mFAQsAttentionListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {

            }
        }, BaseFragment.getLoginInfo().getData().getToken(), currentPage, pageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any requests still pending for this view.
        mDisposables.clear();
    }

    /**
     * Captures the first attached child's top offset and adapter position, keeping the old values
     * when no child is attached.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listview.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        //获取与该view的顶部的偏移量
        if (topView != null) {
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Restores the saved row and pixel offset after the layout manager has been replaced.
     */
    private void scrollToPosition() {
        if (listview.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) listview.getLayoutManager();
            layoutManager1.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    public interface OnActivityResultCallBack {//定义一个接口
        void onActivityResult(int requestCode);
    }
}
