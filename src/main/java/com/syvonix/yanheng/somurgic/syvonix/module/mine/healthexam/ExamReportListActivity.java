/*
 * Shows the member's health exam reports in a pull-to-refresh RecyclerView and lets the user start
 * adding a new report. onCreate binds the views and registers with EventBus. It then calls
 * initData, which creates the adapter and the loading dialog and fires getReportList. The response
 * callback installs the layout manager and adapter, and replaces both mReportList and the
 * adapter's own copy. A pull-down refresh and EventBus message 2301 both run getReportList again.
 * Each request's Disposable goes into mDisposables, which onDestroy clears while it also
 * unregisters and dismisses the dialog.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HealthExamReportList;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体检报告列表
 */
public class ExamReportListActivity extends BaseActivity {

    /**
     * ButterKnife fills these four views during ButterKnife.bind in onCreate; they are null before
     * that call.
     */
    @BindView(R.id.back_imageview_examreportlist)
    AppCompatImageView backImg;
    @BindView(R.id.reports_listview_examreportlist)
    RecyclerView reportlv;
    @BindView(R.id.reports_swiperefreshlayout_examreportlist)
    SwipeRefreshLayout reportswiperefreshlayout;
    @BindView(R.id.add_button_examreportlist)
    AppCompatButton addBtn;
    private ExamReportListAdapter mExamReportListAdapter;
    /**
     * Activity-side copy of the last non-empty response; each successful load clears and refills
     * it rather than appending.
     */
    private List<HealthExamReportList.Details> mReportList;
    private LoadingDialog mLoadingDialog;
    /**
     * Collects the Disposable of every list request so onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private int currentPage = 1;
    private int pageNum = 10;
    private boolean isReadAllUsable = false;
    /**
     * Adapter position and pixel top of the first laid-out row, refreshed by getPositionAndOffset
     * whenever the scroll state changes.
     */
    private int lastPosition;
    private int lastOffset;
    private boolean isLastPage = false;

    /**
     * Starts this screen from any Context with an explicit Intent; the screen reads no extras.
     */
    public static void actionExamReportListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ExamReportListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examreportlist);
        // Binding must come before initData, since the request it starts touches reportlv from its
        // callback; the register here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initSwipeRefreshLayout();
    }
    private void initView() {
        //设置滑动监听
        reportlv.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // reportlv only gets a layout manager once the first response arrives, so a scroll
                // before that has nothing to query.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }
    private void initData() {
        mExamReportListAdapter = new ExamReportListAdapter(ExamReportListActivity.this);
        // Created before getReportList below, because that call shows the dialog straight away.
        mLoadingDialog = new LoadingDialog(ExamReportListActivity.this);
        mReportList = new ArrayList<>();
        getReportList();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes any request still in flight, so its Observer gets no further events after the
        // screen is gone.
        mDisposables.clear();
        mLoadingDialog.dismiss();
    }

    //实现Android应用程序的KeyEvent消息捕捉：
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Finishes on the key's ACTION_DOWN; the event is still passed on to super afterwards.
            case KeyEvent.KEYCODE_BACK:
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN://点击
                        this.finish();
                        break;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick({R.id.back_imageview_examreportlist,R.id.add_button_examreportlist})
    public void onViewClicked(View view) {
        //快速点击判断
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_examreportlist:
                finish();
                break;
            case R.id.add_button_examreportlist:
                // Only navigates; when message 2301 later arrives over EventBus, onMessageEvent
                // reloads this list.
                InputExamBaseInfoActivity.actionInputExamBaseInfoActivity(ExamReportListActivity.this);
                break;
            default:
                break;
        }
    }

    private void initSwipeRefreshLayout() {
        reportswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page counter and requests the whole list again; the swipe spinner is
                // hidden at once and the loading dialog shows progress instead.
                currentPage = 1;
                getReportList();
                reportswiperefreshlayout.setRefreshing(false);
            }
        });
    }
    /**
     * Requests the list for CommonIntgerParameter.USER_MEMBER_ID and shows the loading dialog
     * until onComplete or onError dismisses it.
     */
    private void getReportList() {
        mLoadingDialog.show();
        APIManager.getApiManagerInstance().getHealthReportList(new Observer<HealthExamReportList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);

            }

            @Override
            public void onNext(@NonNull HealthExamReportList list) {
                // For status 200 with a non-empty list, the rows are replaced wholesale. For
                // example, 3 rows on screen and a reply of 5 leave exactly 5, because mReportList
                // and the adapter are both cleared before the addAll calls.
                if(list.getStatus() == 200){
                    if(list.getData().getList() != null && list.getData().getList().size() > 0){
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ExamReportListActivity.this, LinearLayoutManager.VERTICAL, false);
                        reportlv.setLayoutManager(layoutManager);
                        mReportList.clear();
                        mReportList.addAll(list.getData().getList());
                        reportlv.setAdapter(mExamReportListAdapter);
                        // setReportList appends, so without this clear every reload would repeat
                        // the old rows.
                        mExamReportListAdapter.clear();
                        mExamReportListAdapter.setReportList(mReportList);
                    }else if(mReportList.size()==0){
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ExamReportListActivity.this, LinearLayoutManager.VERTICAL, false);
                        reportlv.setLayoutManager(layoutManager);
                        reportlv.setAdapter(mExamReportListAdapter);
                        mExamReportListAdapter.setReportList(mReportList);
                    }

                }else{
                    // Any status other than 200 only gets a toast; onComplete still closes the
                    // dialog.
                    Toast.makeText(ExamReportListActivity.this, "获取信息失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // onError ends the stream without onComplete, so the dialog must also be dismissed
                // here.
                e.printStackTrace();
                mLoadingDialog.dismiss();
                Toast.makeText(ExamReportListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    //获取第一行Item的偏移量和Position。
    private void getPositionAndOffset() {
        // The cast relies on the LinearLayoutManager set in onNext, which the caller has checked
        // is non-null. Child 0 may be partly scrolled off, so its top can be negative.
        LinearLayoutManager layoutManager = (LinearLayoutManager) reportlv.getLayoutManager();
        View view = layoutManager.getChildAt(0);
        if (view != null) {
            lastOffset = view.getTop();
            lastPosition = layoutManager.getPosition(view);
        }
    }

    //调用layoutManager的scrollToPositionWithOffset方法来还原位置。
    private void scrollToPosition() {
        if (reportlv.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) reportlv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        // Delivered on the main thread with priority 1; any other message code is ignored.
        if (event.getEventBusMsg() == 2301) {
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            currentPage = 1;
            getReportList();
        }
    }
}
