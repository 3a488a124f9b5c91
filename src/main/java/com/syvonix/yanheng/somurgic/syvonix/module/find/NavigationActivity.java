/*
 * Shows a paged list of navigation entries requested for the integer "id" from the launching
 * intent, titled with its "title" extra. onCreate first runs initData, which builds the adapter
 * and fires the request for page 1, and only then binds views and installs the pull-to-refresh and
 * scroll listeners. Every response goes through the observer in getMystartist. That observer
 * shares currentPage, isLoading, isLastPage and questionList with the listeners: reaching the
 * bottom asks for the next page, and a refresh restarts at page 1. Subscriptions are collected in
 * mDisposables so onDestroy can dispose of any request still running.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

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
import com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.NavigationAdapter;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.NavigationEntry;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends CommenTitleActivity  {

  private static final String TAG = "FAQsAttentionFragment";

  private Context mContext;
  private View view;
  private NavigationAdapter mMystartListAdapter;
  private LoadingDialog mLoadingDialog;
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  

  /**
   * Page counter starts at 1 and the page size is 20; isLastPage and isLoading gate onBottom so no
   * request is sent past the end or while one is pending.
   */
  private int currentPage = 1;
  private int pageNum = 20;
  private boolean isLastPage = false;
  private boolean isLoading = false;
  private List<NavigationEntry.DataBean> questionList;
  @BindView(R.id.list_mystart)
  RecyclerView listview;
  @BindView(R.id.swiperefreshlayout_fragement_mystart)
  SwipeRefreshLayout swipeRefreshLayout;
  

  /**
   * Scroll state captured by getPositionAndOffset and replayed by scrollToPosition after a later
   * page rebuilds the list.
   */
  private int lastOffset;
  private int lastPosition;
private int id;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    initData();
    initViewAndata();
    
    
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_navigation;
  }

  @Override
  protected void onDestroy() {
    mDisposables.dispose();
    super.onDestroy();
  }

  public void initViewAndata() {
    ButterKnife.bind(this);
     getIntent().getStringExtra("title");
    setTitle(getIntent().getStringExtra("title"));
    initSwipeRefreshLayout();
    initView();
  }

  

  /**
   * 初始化控件
   */
  private void initView() {
    
    listview.setOnScrollListener(new OnRcvScrollListener() {

      @Override
      public void onBottom() {
        super.onBottom();
        // isLoading is cleared again in onNext and onError, so at most one bottom-triggered
        // request runs at a time. currentPage is advanced first because the request reads it when
        // it is built.
        if (isLastPage || isLoading) {
          return;
        }
        isLoading = true;
        currentPage++;
        getMystartist();
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getLayoutManager() != null) {
          getPositionAndOffset();//获取当前列表的偏移值与位置值
        }

      }
    });
  }

  private void getPositionAndOffset() {
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) listview.getLayoutManager();
    //获取可视的第一个view
    View topView = layoutManager.getChildAt(0);
    // getChildAt(0) is the first attached child, so its top is negative when that row is partly
    // scrolled off. Its top and adapter position are later fed to scrollToPositionWithOffset.
    if (topView != null) {
      //获取与该view的顶部的偏移量
      lastOffset = topView.getTop();
      //得到该View的数组位置
      lastPosition = layoutManager.getPosition(topView);
    }
  }

  /**
   * 初始数据
   */
  private void initData() {
      id = getIntent().getIntExtra("id", -1);
    mMystartListAdapter = new NavigationAdapter(mContext);
    mLoadingDialog = new LoadingDialog(mContext);
    questionList = new ArrayList<>();
    getMystartist();
  }

  private void initSwipeRefreshLayout() {
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Refresh resets to page 1 so onNext clears the old rows; the spinner is hidden as soon as
        // the request starts, not when data arrives.
        currentPage = 1;
        getMystartist();
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * 导航列表网络请求
   */
  private void getMystartist() {
    APIManager.getApiManagerInstance().getNavigationList(new Observer<NavigationEntry>() {
      @Override
      public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
        mDisposables.add(d);
      }

      @Override
      public void onNext(@io.reactivex.annotations.NonNull NavigationEntry navigationEntry) {
        isLoading = false;
        // A new LinearLayoutManager is installed on every response, which puts the list back at
        // the top; that is why pages after the first call scrollToPosition.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
            LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(layoutManager);
        

        if (navigationEntry.getStatus() == 200) {
          if (currentPage == 1) {
            questionList.clear();
            mMystartListAdapter.clear();
          }
          // Treat this as the last page unless a full page came back: with pageNum 20, a response
          // of 20 items keeps paging on, while 7 items stops it.
          isLastPage = true;

          if (navigationEntry.getData() != null && navigationEntry.getData().size() > 0) {

            if (navigationEntry.getData().size() >= pageNum) {
              isLastPage = false;
            }
            // The new page is appended to questionList, and the adapter is cleared and then given
            // the whole list, so it always holds everything loaded so far.
            questionList.addAll(navigationEntry.getData());
            listview.setAdapter(mMystartListAdapter);
            mMystartListAdapter.clear();
            mMystartListAdapter.setLastPage(isLastPage);
            mMystartListAdapter.setQuestionList(questionList);

            if (currentPage != 1) {
              scrollToPosition();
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
          // On a non-200 status, rows already shown are kept; only an empty list is switched to
          // its last-page state.
          if (questionList == null || questionList.size() == 0) {
            mMystartListAdapter.setLastPage(true);
            listview.setAdapter(mMystartListAdapter);
            mMystartListAdapter.notifyDataSetChanged();
          }
        }
      }

      @Override
      public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        isLoading = false;
        e.printStackTrace();
        // Rolls back the page that failed: if page 3 fails, currentPage returns to 2, so the next
        // onBottom asks for page 3 again. Page 1 is never lowered.
        if (currentPage > 1) {
          currentPage--;
        }
        if (questionList == null || questionList.size() == 0) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
              LinearLayoutManager.VERTICAL, false);
          listview.setLayoutManager(layoutManager);
          mMystartListAdapter.setLastPage(true);
          listview.setAdapter(mMystartListAdapter);
          mMystartListAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onComplete() {

      }
    }, id, currentPage,pageNum);
  }

  
  private void scrollToPosition() {
    // lastPosition defaults to 0, so before any scroll event this jumps to the first row with
    // offset 0.
    if (listview.getLayoutManager() != null && (lastPosition >= 0)) {
      ((LinearLayoutManager) listview.getLayoutManager()).scrollToPositionWithOffset(lastPosition,
          lastOffset);
    }
  }
}
