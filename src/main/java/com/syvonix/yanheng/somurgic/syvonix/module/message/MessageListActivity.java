/*
 * Shows the user's messages as a paged list in a RecyclerView and lets the user mark them all as
 * read. getMessageList fetches one page at a time through APIManager and works out the next page
 * from each response. Reaching the bottom of the list loads that next page, and pull-to-refresh
 * starts again from page 1. noReadNum comes from each response and drops through the adapter's
 * readMessage callback; it sets the opacity of the "read all" text and decides whether its
 * confirmation dialog opens. While a list request is running, mListDisposable is non-null, which
 * keeps a second load from starting.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.MessageList;
import com.syvonix.yanheng.somurgic.api.bean.MessageReadAll;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Classname MessageListActivity
 * @Description 消息列表
 */

public class MessageListActivity extends BaseActivity implements MessageListAdapter.RefreshMessageListView {
    @BindView(R.id.back_imageview_messagelist)
    AppCompatImageView backImg;
    @BindView(R.id.messages_listview_messagelist)
    RecyclerView messageslv;
    @BindView(R.id.messages_swiperefreshlayout_messagelist)
    SwipeRefreshLayout messagesswiperefreshlayout;
    @BindView(R.id.readall_textview_messagelist)
    AppCompatTextView readallTv;
    private LoadingDialog mLoadingDialog;
    private MessageListAdapter mMessageListAdapter;
    private List<MessageList.Details> mMessageList;
    /**
     * 1-based page sent with the next list request; reset to 1 by pull-to-refresh.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageNum = 10;
    private boolean isReadAllUsable = false;
    /**
     * Taken from each non-empty response; once true, scrolling to the bottom no longer requests
     * pages.
     */
    private boolean isLastPage = false;
    /**
     * lastOffset and lastPosition hold the top pixel offset and adapter position of the first
     * visible child. They are captured on every scroll-state change and used to restore the scroll
     * position after a later page is appended.
     */
    private int lastOffset;
    private int lastPosition;
    /**
     * Set in onSubscribe and cleared in onError, onComplete or on refresh, so a non-null value
     * means a list request is in flight.
     */
    private Disposable mListDisposable;
    private Disposable mReadAllDisposable;
    /**
     * Unread count reported by the server; the adapter lowers it through readMessage and
     * readAllMessage sets it to 0.
     */
    private int noReadNum = 0;
    /**
     * Static handle to the live instance, set in onCreate and cleared on back, on the back image
     * and in onDestroy.
     */
    public static MessageListActivity mMessageListActivity;

    /**
     * Logs a page-view event with the source under the property "来源", then starts this activity.
     * If the JSON put fails, the stack trace is printed and the event is still logged.
     */
    public static void actionMessageListActivity(Context mContext, String sourse) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("来源", sourse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.countBuy(properties, "【页面】消息中心");
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, MessageListActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        ButterKnife.bind(this);
        mMessageListActivity = this;
        // initData builds the adapter and fires the first page request before the scroll and
        // refresh listeners are attached.
        initData();
        initView();
        initSwipeRefreshLayout();
    }

    private void initView() {

        messageslv.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Skips the load when no pages remain or a request is already running, so repeated
                // bottom events cannot fetch the same page twice.
                if (isLastPage == true || mListDisposable != null) {
                    return;
                }
                getMessageList();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is installed only after the first successful response, so
                // earlier scroll events skip the position capture.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }


    private void initData() {
        mMessageListAdapter = new MessageListAdapter(this);
        mMessageListAdapter.setRefreshMessageListView(this);
        mLoadingDialog = new LoadingDialog(this);
        mMessageList = new ArrayList<>();
        getMessageList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the read-all opacity: fully opaque while unread messages remain, faded to 0.3
        // otherwise.
        if (noReadNum > 0) {
            readallTv.setAlpha(1.0f);
        } else {
            readallTv.setAlpha(0.3f);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the static handle before finishing; the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mMessageListActivity = null;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.back_imageview_messagelist, R.id.readall_textview_messagelist})
    public void onViewClicked(View view) {
        // Ignores taps that follow too quickly after the previous one.
        if (FastClickUtils.isNotFastClick() == false) return;

        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_messagelist:
                mMessageListActivity = null;
                finish();
                break;
            case R.id.readall_textview_messagelist:
                ZhugeUtils.count(ZhugeUtils.messagePre + "-文字链全部设为已读-计数");
                // The confirmation dialog opens only when unread messages exist; otherwise the tap
                // just logs the count event. readAllMessage runs only after the right button is
                // pressed.
                if (noReadNum > 0) {
                    CancelNoTitleDialog mNoTitleDialog = new CancelNoTitleDialog(this);
                    mNoTitleDialog.setContentTextCenter();
                    mNoTitleDialog.setRightBtnClickListener(new CancelNoTitleDialog.onRightBtnClcikListener() {
                        @Override
                        public void onRightBtnClcik() {
                            ZhugeUtils.count("消息中心-全部设为已读");
                            readAllMessage();
                        }
                    });
                    mNoTitleDialog.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * @param
     * @return void
     * @Description 下拉刷新
     */
    private void initSwipeRefreshLayout() {
        messagesswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disposes any in-flight load so the bottom-load guard cannot block the refresh
                // and the old request cannot append stale results. The spinner is hidden right
                // away, without waiting for the response.
                currentPage = 1;
                if (mListDisposable != null) {
                    mListDisposable.dispose();
                    mListDisposable = null;
                }
                getMessageList();
                messagesswiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * @param
     * @return void
     * @Description 获取列表信息
     */
    private void getMessageList() {
        APIManager.getApiManagerInstance().getMessageList(new Observer<MessageList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mListDisposable = d;
            }

            @Override
            public void onNext(@NonNull MessageList mResult) {
                if (mResult.getStatus() == 200) {
                    // A new LinearLayoutManager is installed on every successful response.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MessageListActivity.this, LinearLayoutManager.VERTICAL, false);
                    messageslv.setLayoutManager(mLinearLayoutManager);
                    noReadNum = mResult.getData().getNum();
                    // The first page replaces everything, so both the accumulated list and the
                    // adapter are emptied.
                    if (mResult.getData().getPage().isFirstPage() == true) {
                        mMessageList.clear();
                        mMessageListAdapter.clear();
                    }
                    if (mResult.getData().getPage().getList() != null && mResult.getData().getPage().getList().size() > 0) {
                        // Example: a response for page 2 sets currentPage to 3, so the next bottom
                        // load asks for page 3.
                        currentPage = mResult.getData().getPage().getPageNum() + 1;
                        isLastPage = mResult.getData().getPage().isLastPage();
                        mMessageList.addAll(mResult.getData().getPage().getList());
                        messageslv.setAdapter(mMessageListAdapter);
                        mMessageListAdapter.setLastPage(mResult.getData().getPage().isLastPage());
                        // The adapter gets only this page's items, while mMessageList keeps every
                        // loaded item for readAllMessage.
                        mMessageListAdapter.setMessageList(mResult.getData().getPage().getList());
                        chcekRedAllUsable();
                        // Setting the adapter again at the earlier line resets the scroll, so
                        // later pages jump back to the saved position; the first page stays at the
                        // top.
                        if (!mResult.getData().getPage().isFirstPage()) {
                            scrollToPosition();
                        }
                    } else {
                        // An empty or missing list tells the adapter there is nothing more and
                        // redraws it; isLastPage and currentPage stay unchanged.
                        mMessageListAdapter.setLastPage(true);
                        messageslv.setAdapter(mMessageListAdapter);
                        mMessageListAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(MessageListActivity.this, "获取信息失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // Clearing the handle lets the next bottom load or refresh go ahead after a
                // failure.
                mListDisposable = null;
                mLoadingDialog.dismiss();
                Toast.makeText(MessageListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mListDisposable = null;
                mLoadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, currentPage, pageNum);
    }

    /**
     * @param
     * @return void
     * @Description 全部设为已读
     */
    private void readAllMessage() {
        // On status 200, marks every loaded message as read, sets the count to 0, then clears the
        // adapter and refills it with the whole accumulated list so every row shows as read. The
        // read-all text then fades to 0.3.
        APIManager.getApiManagerInstance().redAllMessage(new Observer<MessageReadAll>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mReadAllDisposable = d;
            }

            @Override
            public void onNext(@NonNull MessageReadAll messageReadAll) {
                if (messageReadAll.getStatus() == 200) {
                    for (int i = 0; i < mMessageList.size(); i++) {
                        mMessageList.get(i).setIs_read(1);
                    }
                    noReadNum = 0;
                    messageslv.setAdapter(mMessageListAdapter);
                    mMessageListAdapter.clear();
                    mMessageListAdapter.setMessageList(mMessageList);
                    readallTv.setAlpha(0.3f);
                    isReadAllUsable = false;
                } else {
                    Toast.makeText(MessageListActivity.this, "操作失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Toast.makeText(MessageListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * @param
     * @return void
     * @Description 检查全部设为已读是否可用
     */
    private void chcekRedAllUsable() {
        // Opaque only when at least one message is loaded and noReadNum is above 0; an empty list
        // always fades the text to 0.3.
        isReadAllUsable = false;
        if (mMessageList == null || mMessageList.size() == 0) {
            readallTv.setAlpha(0.3f);
        } else {
            if (noReadNum > 0) {
                readallTv.setAlpha(1.0f);
            } else {
                readallTv.setAlpha(0.3f);
            }
        }
    }

    @Override
    public void setBtnUsable(boolean isUsable) {
        isReadAllUsable = isUsable;
        if (isReadAllUsable) {
            readallTv.setAlpha(1.0f);
        } else {
            readallTv.setAlpha(0.3f);
        }
    }


    @Override
    public void readMessage() {
        // Called once per message the user reads. Example: 2 unread becomes 1 and the text stays
        // opaque; 1 becomes 0 and it fades to 0.3.
        noReadNum--;
        if (noReadNum > 0) {
            readallTv.setAlpha(1.0f);
        } else {
            readallTv.setAlpha(0.3f);
        }
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageslv.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // Child 0 is the topmost laid-out row; its top is negative when it is partly scrolled off,
        // which lets scrollToPositionWithOffset restore the exact pixel position.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {
        // lastPosition starts at 0, so without any scroll this returns to the first row.
        if (messageslv.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) messageslv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes both subscriptions so late responses cannot touch the views of a destroyed
        // activity.
        if (mListDisposable != null) {
            mListDisposable.dispose();
            mListDisposable = null;
        }
        if (mReadAllDisposable != null) {
            mReadAllDisposable.dispose();
            mReadAllDisposable = null;
        }
        mMessageListActivity = null;
    }
}
