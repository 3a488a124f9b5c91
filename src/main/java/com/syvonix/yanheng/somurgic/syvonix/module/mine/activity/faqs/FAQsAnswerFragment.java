/*
 * Shows the signed-in member's answered FAQ questions as a paged list, or, when
 * MyFAQsActivity.memberRole is neither 1 nor 2, a no-permission panel whose tappable text opens
 * AuthWebviewActivity. onCreateView binds the views and wires the scroll and hint handlers. For
 * permitted roles it then creates the adapter, dialog and backing list and hooks up
 * pull-to-refresh. Every load goes through getQuestionsList, which requests page currentPage of
 * pageNum items with the login token and merges the reply into questionList before handing the
 * whole list to the adapter. Resume, re-show and pull-to-refresh reload page 1, reaching the
 * bottom asks for the next page, and the scroll listener saves the top row so a paged load can
 * restore it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAnswer;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.FAQsAnswerListAdapter;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FAQsAnswerFragment extends Fragment {

    private static final String TAG = "FAQsAnswerFragment";

    @BindView(R.id.swiperefreshlayout_fragement_answer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_fragement_answer)
    RecyclerView listview;
    @BindView(R.id.no_permission_my_faqs)
    AppCompatTextView noPermissionTv;
    @BindView(R.id.no_permission_view_my_faqs)
    LinearLayout noPermissionview;
    @BindView(R.id.hint_title_layout_find_faqs)
    LinearLayout hintTitleLayout;
    @BindView(R.id.hint_textview_find_faqs)
    AppCompatTextView hintTv;
    @BindView(R.id.hint_layout_find_faqs)
    LinearLayout hintLayout;
    @BindView(R.id.hint_imageview_find_faqs)
    AppCompatImageView hintImg;

    /**
     * These three are created only in initData, so they stay null for members without answer
     * rights; onResume and onHiddenChanged test them to skip loading in that case.
     */
    private FAQsAnswerListAdapter mFAQsAnswerListAdapter;
    private LoadingDialog mLoadingDialog;
    private List<MyFAQsAnswer.DataBean> questionList;

    private View view;
    /**
     * The 1-based page sent with the next request; pageNum is both the page size sent to the API
     * and the threshold for deciding whether more pages exist.
     */
    private int currentPage = 1;
    private int pageNum = 20;
    /**
     * isLastPage stops onBottom from paging further; isLoading blocks a second next-page request
     * until onNext or onError clears it.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * The pixel top and adapter position of the first visible row, captured on scroll-state
     * changes and applied by scrollToPosition after paged loads.
     */
    private int lastOffset;
    private int lastPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_myfaqs_answer, container, false);//每次都需要加载
        ButterKnife.bind(this, view);
        // initView needs only the bound views, so it runs before the role check.
        initView();

        if (MyFAQsActivity.memberRole != 1 && MyFAQsActivity.memberRole != 2) {
            noPermissionview.setVisibility(View.VISIBLE);
            String color = "很抱歉，目前只有水母基因认证专业答主 才有回答权限，去认证 >";
            // The span is placed by finding the phrase with indexOf in an identical copy of the
            // sentence and adding the phrase's length, so both copies must stay the same; if the
            // phrase were absent, indexOf gives -1 and setSpan would throw.
            int indexStart1 = color.indexOf("去认证 >");
            int indexEnd1 = indexStart1 + "去认证 >".length();
            SpannableStringBuilder builder = new SpannableStringBuilder("很抱歉，目前只有水母基因认证专业答主 才有回答权限，去认证 >");
            // Colors the phrase RGB(17, 130, 240); EXCLUSIVE_EXCLUSIVE keeps the span from growing
            // when text is inserted at its edges.
            builder.setSpan(new ForegroundColorSpan(Color.rgb(17, 130, 240)), indexStart1, indexEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noPermissionTv.setText(builder);
            noPermissionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the authentication web page with a fixed link and page title.
                    AuthWebviewActivity.actionAuthWebviewActivity(getActivity(), "http://faqs.example:8089/article/74ffcd43c9305975405bfdcbfddf2a62?id=74ffcd43c9305975405bfdcbfddf2a62&sample_sn=&member_id=&hierarchy=first", "【招募令】：水母问答社区开启作者招募啦！福利多得数不过来");
                }
            });

        } else {
            // The adapter and list must exist before pull-to-refresh can trigger a load; no fetch
            // starts here, because the first one comes from onResume, which runs after
            // onCreateView.
            initData();
            initSwipeRefreshLayout();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A non-null questionList means initData ran, so only members with answer rights reload
        // page 1 each time the fragment is shown again.
        if (hidden) {//隐藏，界面不可见
            return;
        } else if (questionList != null) {//可见且已初始化
            currentPage = 1;
            getQuestionsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading when initData never ran, which is the no-permission case.
        if (mFAQsAnswerListAdapter == null || mLoadingDialog == null || questionList == null) {
            return;
        }
        // Restarts from page 1 so that resuming replaces the rows rather than appending to them.
        currentPage = 1;
        getQuestionsList();
    }

    private void initData() {
        mFAQsAnswerListAdapter = new FAQsAnswerListAdapter(getActivity());
        mLoadingDialog = new LoadingDialog(getActivity());
        questionList = new ArrayList<MyFAQsAnswer.DataBean>();
    }

    private void initView() {
        listview.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Prevents a duplicate page request while one is in flight, and stops paging once
                // a short page has been received.
                if (isLastPage || isLoading) {
                    return;
                }
                isLoading = true;
                // The page is bumped before the call because getQuestionsList reads currentPage
                // when it builds the request; onError steps it back if the request fails.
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

        hintTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the hint body and swaps the arrow icon to match.
                if (hintLayout.getVisibility() == View.GONE) {
                    hintLayout.setVisibility(View.VISIBLE);
                    hintImg.setImageResource(R.drawable.xiala);
                } else {
                    hintLayout.setVisibility(View.GONE);
                    hintImg.setImageResource(R.drawable.up);
                }
            }
        });
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is a page-1 reload; setRefreshing(false) runs right after the request
                // starts, not when it finishes, so the spinner hides at once.
                currentPage = 1;
                getQuestionsList();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * In onNext a status of 200 counts as success: a page-1 reply clears the list first, the new
     * rows are appended, and a page with fewer than pageNum rows, or none, marks the end. With
     * pageNum 20, a reply of 20 rows keeps paging on, while 7 rows sets isLastPage.
     */
    private void getQuestionsList() {
        APIManager.getApiManagerInstance().getMyFAQAnswers(new Observer<MyFAQsAnswer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MyFAQsAnswer myFAQsAnswer) {
                isLoading = false;
                // A fresh vertical LinearLayoutManager is installed on every reply, which resets
                // the scroll; that is why later pages call scrollToPosition with the saved row and
                // offset.
                LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                listview.setLayoutManager(ms);
                if (myFAQsAnswer.getStatus() == 200) {
                    //刷新页面
                    if (currentPage == 1) {
                        // Page 1 replaces everything, so both the backing list and the adapter are
                        // emptied before appending.
                        questionList.clear();
                        mFAQsAnswerListAdapter.clear();
                    }
                    // Assumes end of data unless this reply is a full page.
                    isLastPage = true;
                    if (myFAQsAnswer.getData().getQuestions() != null && myFAQsAnswer.getData().getQuestions().size() > 0) {
                        if (myFAQsAnswer.getData().getQuestions().size() >= pageNum) {
                            isLastPage = false;
                        }
                        questionList.addAll(myFAQsAnswer.getData().getQuestions());

                        // The adapter is cleared and then given the whole accumulated
                        // questionList, not only the new rows, so its contents match questionList.
                        listview.setAdapter(mFAQsAnswerListAdapter);
                        mFAQsAnswerListAdapter.clear();
                        mFAQsAnswerListAdapter.setLastPage(isLastPage);
                        mFAQsAnswerListAdapter.setQuestionList(questionList);
                        // Only paged loads restore the saved position; page 1 starts at the top.
                        if (currentPage != 1) {
                            scrollToPosition();
                        }

                    } else {
                        // An empty page marks end of data; on page 1 the adapter is emptied,
                        // otherwise the rows already shown are redrawn and the position is
                        // restored.
                        mFAQsAnswerListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsAnswerListAdapter);
                        if (currentPage == 1) {
                            mFAQsAnswerListAdapter.clear();
                        } else {
                            mFAQsAnswerListAdapter.notifyDataSetChanged();
                            scrollToPosition();
                        }
                    }
                } else {
                    // For a non-200 status, an empty last-page list is rendered if nothing is
                    // shown yet; otherwise the existing rows stay and only the scroll position is
                    // restored.
                    if (questionList == null || questionList.size() == 0) {
                        mFAQsAnswerListAdapter.setLastPage(true);
                        listview.setAdapter(mFAQsAnswerListAdapter);
                        mFAQsAnswerListAdapter.notifyDataSetChanged();
                    } else {
                        scrollToPosition();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                isLoading = false;
                // Rolls back the page number that onBottom advanced, so the next time the bottom
                // is reached the same page is retried; page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                // When nothing has loaded yet, an empty list marked as last page is shown.
                if (questionList == null || questionList.size() == 0) {
                    LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    listview.setLayoutManager(ms);
                    mFAQsAnswerListAdapter.setLastPage(true);
                    listview.setAdapter(mFAQsAnswerListAdapter);
                    mFAQsAnswerListAdapter.notifyDataSetChanged();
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
    }

    /**
     * Reads the first attached child's top edge in pixels (negative when partly scrolled off) and
     * its adapter position; if no child is attached, the previous values are kept.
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
     * Places the saved row at the saved offset; for example, position 18 with offset -40 puts row
     * 18 starting 40 px above the list's top edge.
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
