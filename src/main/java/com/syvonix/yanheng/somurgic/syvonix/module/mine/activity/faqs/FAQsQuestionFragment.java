/*
 * Shows the signed-in user's own FAQ questions in a paged list with pull-to-refresh and load-more
 * on scroll. onCreateView binds the views, creates the adapter, dialog and backing list, then
 * wires the scroll, ask-button and refresh listeners. Becoming visible, resuming, pulling down and
 * reaching the bottom all set currentPage and call getQuestionsList. Each response is merged into
 * questionList and handed to the adapter, while isLoading and isLastPage decide whether another
 * bottom event may request a page. Request subscriptions collect in mDisposables and are cleared
 * when the view is destroyed.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsQuestion;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.FAQsQuestionListAdapter;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FAQsQuestionFragment extends Fragment {
    private static final String TAG = "FAQsAnswerFragment";
    private List<MyFAQsQuestion.DataBean> questionList;


    private View view;

    @BindView(R.id.swiperefreshlayout_fragement_question)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_fragement_question)
    RecyclerView listview;

    @BindView(R.id.ask_swiperefreshlayout_find_faqs)
    LinearLayout askBtnView;

    private FAQsQuestionListAdapter mFAQsQuestionListAdapter;

    /**
     * 1-based page to request next; reset to 1 for a fresh load and rolled back by one when a
     * later page fails.
     */
    private int currentPage = 1;
    private int pageNum = 20;
    /**
     * Set true on every successful response and set false again only when a full page of pageNum
     * items arrives.
     */
    private boolean isLastPage = false;
    /**
     * Set only by onBottom and cleared by any response or error, so a second bottom event cannot
     * request another page while one is pending.
     */
    private boolean isLoading = false;
    private LoadingDialog mLoadingDialog;
    /**
     * lastPosition and lastOffset hold the adapter position and top pixel offset of the first
     * visible row; they are captured on scroll state changes and used to restore the view after a
     * later page is loaded.
     */
    private int lastPosition;
    private int lastOffset;
    /**
     * Collects each request subscription so that onDestroyView can cancel responses still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public interface OnActivityResultCallBack {
        void onActivityResult(int requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myfaqs_question, container, false);
        // Binding must happen before initView and initSwipeRefreshLayout, which attach listeners
        // to the bound fields.
        ButterKnife.bind(this, view);
        // initData creates the adapter, dialog and list that onResume checks, so onResume's reload
        // runs from the first resume onward.
        initData();
        initView();
        initSwipeRefreshLayout();
        // The ask button's visibility is read from the static flag once, when the view is created.
        if (SyvonixActivity.UCENTER_ENTER_SHOW) {
            askBtnView.setVisibility(View.VISIBLE);
        } else {
            askBtnView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 显示和隐藏的时候，刷新
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload from page 1; hiding does nothing.
        if (hidden) return;
        currentPage = 1;
        getQuestionsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These fields are set in initData and never cleared, so after onCreateView this reload
        // runs on every resume.
        if (mFAQsQuestionListAdapter != null && mLoadingDialog != null && questionList != null) {
            currentPage = 1;
            getQuestionsList();
        }
    }


    private void initData() {
        mFAQsQuestionListAdapter = new FAQsQuestionListAdapter(getActivity());
        mLoadingDialog = new LoadingDialog(getActivity());
        questionList = new ArrayList<>();
    }


    private void initView() {
        listview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Stops duplicate requests while one is pending and stops paging once a short page
                // has arrived.
                if (isLastPage || isLoading) return;
                isLoading = true;
                currentPage++;
                getQuestionsList();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // Records the top row each time scrolling changes state, so the saved position
                    // is where the user stopped before the next page loads.
                    getPositionAndOffset();

                }
            }

        });

        askBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of 0 counts as not logged in and opens the login screen instead of
                // the ask page.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SyvonixLoginActivity.class);
                    startActivity(intent);
                }else{
                    InputFAQsWebviewActivity.actionInputFAQsWebviewActivity(getActivity(), "https://yw.example/faq_app/app/askPage.html");
                }
            }
        });
    }

    /**
     * 添加setOnRefreshListener()方法监听下拉，刷新你的数据。
     */
    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getQuestionsList();
                // The spinner is hidden as soon as the request starts, not when its response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 我的问题列表
     */
    private void getQuestionsList() {
        // Keeps the page this request is for, because a pull-to-refresh can change currentPage
        // before the response arrives; the handlers below compare against this copy.
        final int requestPage = currentPage;

        APIManager.getApiManagerInstance().getMyFAQQuestions(new Observer<MyFAQsQuestion>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(@NonNull MyFAQsQuestion myFAQsQuestion) {
                isLoading = false;
                // isLoading is cleared before this check so that paging is not left blocked when
                // the fragment has detached.
                if (getActivity() == null) return;

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//第一个参数上下文，第二个参数是布局方式，第三个参数布尔值如果为true则翻转布局
                // A new layout manager here and setAdapter below both reset the list to its top on
                // every response; later pages restore the saved row through scrollToPosition.
                listview.setLayoutManager(layoutManager);
                if (myFAQsQuestion.getStatus() == 200) {
                    //判断当前页是否为第一页，如果是，就清空列表数据
                    if (requestPage == 1) {
                        questionList.clear();
                        mFAQsQuestionListAdapter.clear();
                    }
                    //默认为最后一页
                    isLastPage = true;


                    if (myFAQsQuestion.getData() != null && myFAQsQuestion.getData().size() > 0) {
                        // With pageNum 20, a reply of 20 items keeps paging open while 7 items
                        // marks the last page; a full final page needs one more, empty reply to
                        // end paging.
                        if (myFAQsQuestion.getData().size() >= pageNum) {
                            //数据不少于pageNum条，则不是最后一页
                            isLastPage = false;
                        }
                        // questionList accumulates across pages; the adapter is cleared and then
                        // given the whole list, so it mirrors questionList.
                        questionList.addAll(myFAQsQuestion.getData());
                        listview.setAdapter(mFAQsQuestionListAdapter);

                        mFAQsQuestionListAdapter.clear();
                        mFAQsQuestionListAdapter.setLastPage(isLastPage);

                        mFAQsQuestionListAdapter.setQuestionList(questionList);

                        // Page 1 stays at the top; only appended pages jump back to the row the
                        // user was reading.
                        if (requestPage != 1) scrollToPosition();
                    } else {
                        // Empty or missing data ends paging; page 1 drops the old rows, later
                        // pages keep the rows already shown.
                        mFAQsQuestionListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsQuestionListAdapter);
                        if (requestPage == 1) {
                            mFAQsQuestionListAdapter.clear();
                        } else {
                            mFAQsQuestionListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), myFAQsQuestion.getMessage(), Toast.LENGTH_SHORT).show();
                    // If page 3 failed while currentPage is still 3, it falls back to 2 so the
                    // next bottom event asks for page 3 again; if a refresh has already set it to
                    // 1, it is left alone.
                    if (requestPage > 1 && currentPage == requestPage) currentPage--;
                    // With nothing loaded, the adapter is still attached and marked as the last
                    // page so that no further page is requested from it.
                    if (questionList == null || questionList.size() == 0) {
                        mFAQsQuestionListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsQuestionListAdapter);
                        mFAQsQuestionListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                isLoading = false;
                e.printStackTrace();
                // Same page rollback as for a non-200 status, so a failed page can be requested
                // again.
                if (requestPage > 1 && currentPage == requestPage) currentPage--;
                //当请求失败且列表没有数据时，显示空列表
                if (questionList == null || questionList.size() == 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);//第一个参数上下文，第二个参数是布局方式，第三个参数布尔值如果为true则翻转布局
                    listview.setLayoutManager(layoutManager);
                    mFAQsQuestionListAdapter.setLastPage(true);
                    listview.setAdapter(mFAQsQuestionListAdapter);
                    mFAQsQuestionListAdapter.notifyDataSetChanged();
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
        // clear disposes the pending requests but leaves the container usable, so requests made
        // after the view is recreated can still be added.
        mDisposables.clear();
    }

    /**
     * 获取列表视图的偏移位置
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listview.getLayoutManager();

        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {

            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();

            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * 让列表显示到偏移位置
     */
    private void scrollToPosition() {
        // Restores the row and pixel offset saved by getPositionAndOffset, so a row that was
        // partly scrolled off comes back partly hidden.
        if (listview.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) listview.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }


}
