/*
 * Shows a paged list of red packets for the member in CommonIntgerParameter.USER_MEMBER_ID,
 * loading each page through APIManager.getPacketList into RedPacketAdapter below a header view.
 * Paging state lives in the static CommonIntgerParameter.PAGE_NUMBER, which other screens can also
 * see. Pull-to-refresh resets it to 1 after a two-second delay, reaching the bottom adds one, a
 * failed load steps it back, and leaving the screen resets it to 1. isLoading and isLastPage
 * decide whether a bottom load may start. The scroll position is saved on every scroll-state
 * change and restored after any page past the first arrives.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketListResponse;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.RedPacketAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.adaptetr.OnRcvScrollListener;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包列表页面
 */
public class RedPacketListActivity extends BaseActivity {

    private String TAG = "RedPacketListActivity";

    @BindView(R.id.red_packet_return_ll)
    LinearLayoutCompat redPacketReturnLl;
    @BindView(R.id.red_packet_refresh_srl)
    SwipeRefreshLayout redPacketRefreshSrl;
    @BindView(R.id.red_packet_list_rv)
    RecyclerView redPacketListRv;

    private LinearLayoutManager mLayoutManager;
    private RedPacketAdapter mRedPacketAdapter;
    private Timer mRefreshTimer;
    /**
     * Holds only the rows of the latest request: it is cleared before each bottom load and on
     * refresh, filled in onNext, then handed to addDatas, so the adapter receives just the new
     * page each time.
     */
    private List<PacketListResponse.DataBean.ListBean> list = new ArrayList<>();


    /**
     * Set from the size of the latest page; while true, onBottom does nothing.
     */
    private boolean isLastPage = false;
    /**
     * Only onBottom sets this to true, and onNext or onError clear it, so the first load and
     * refresh loads never block a bottom load.
     */
    private boolean isLoading = false;
    private int total;
    /**
     * Adapter position and pixel top of the first visible child, written by getPositionAndOffset
     * and read by scrollToPosition.
     */
    private int lastPosition;
    private int lastOffset;
    private int lastVisibleItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_layout);

        StatusBarUtils.setFullAndTranslucent(this);

        //友盟初始化
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(this);

        // Binding has to come before the lines below that use redPacketListRv and
        // redPacketRefreshSrl.
        ButterKnife.bind(this);

        //注册eventbus
        EventBus.getDefault().register(this);

        // Restores the member id saved in onSaveInstanceState, so the request after the activity
        // is recreated asks for the same member.
        if (savedInstanceState != null) {
            CommonIntgerParameter.USER_MEMBER_ID = savedInstanceState.getInt("USER_MEMBER_ID");
        }

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        redPacketListRv.setLayoutManager(mLayoutManager);
        redPacketListRv.setItemAnimator(new DefaultItemAnimator());
        mRedPacketAdapter = new RedPacketAdapter(this);
        redPacketListRv.setAdapter(mRedPacketAdapter);

        getPacketList();

        setHeader(redPacketListRv);

        //设置下拉刷新监听
        redPacketRefreshSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels any pending delayed reload so repeated pulls leave only the latest one
                // scheduled.
                if (mRefreshTimer != null) {
                    mRefreshTimer.cancel();
                }
                mRefreshTimer = new Timer();
                mRefreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, and reloads only if the spinner is still
                        // showing; post moves the work onto the UI thread, where the adapter and
                        // views may be touched.
                        if (redPacketRefreshSrl.isRefreshing()) {
                            redPacketRefreshSrl.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Resets to page 1 and empties both the buffer and the
                                    // adapter, so the first page replaces the old rows instead of
                                    // being appended; the spinner is hidden as soon as the request
                                    // is sent, not when it returns.
                                    CommonIntgerParameter.PAGE_NUMBER = 1;
                                    list.clear();
                                    mRedPacketAdapter.clearDatas();
                                    getPacketList();
                                    redPacketRefreshSrl.setRefreshing(false);
                                }
                            });

                        }
                    }
                }, 2000);

            }
        });

        redPacketListRv.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Saves the top position at every scroll-state change, so the value restored later
                // matches where the user was when the bottom was reached.
                if (view.getLayoutManager() != null) {
                    getPositionAndOffset();  //保存RecyclerView当前的位置
                }
            }

            @Override
            public void onBottom() {
                super.onBottom();
                // For example, if the last page came back shorter than PAGE_SIZE, isLastPage is
                // true and no further page is asked for; a load that is still in flight also
                // blocks this.
                if (isLastPage || isLoading) {
                    return;
                }
                isLoading = true;
                CommonIntgerParameter.PAGE_NUMBER = CommonIntgerParameter.PAGE_NUMBER + 1;
                list.clear();
                getPacketList();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the member id across recreation; onCreate reads it back.
        outState.putInt("USER_MEMBER_ID", CommonIntgerParameter.USER_MEMBER_ID);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出页面，将加载的参数初始化
        CommonIntgerParameter.PAGE_NUMBER = 1;
        // Stops a pending refresh callback from running after the activity is gone.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加头部View
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(this).inflate(R.layout.item_header_red_packet, view, false);
        mRedPacketAdapter.setHeaderView(header);
    }

    /**
     * Only the return view has a case below; a click on either numeric id passes through the
     * switch and does nothing.
     */
    @OnClick({R.id.red_packet_return_ll, 2131690282, 2131690281})
    public void onViewClicked(View view) {
        // Ignores clicks that FastClickUtils reports as too quick.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.red_packet_return_ll:
                CommonIntgerParameter.PAGE_NUMBER = 1;
                finish();
                break;
        }
    }

    /**
     * 返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down of Back, and resets the page the same way the return button
        // does before finishing; the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CommonIntgerParameter.PAGE_NUMBER = 1;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getPacketList() {
        // Member id, page number and page size are read when the request is built, so PAGE_NUMBER
        // must already be changed before this call.
        APIManager.getApiManagerInstance().getPacketList(new Observer<PacketListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PacketListResponse packetListResponse) {
                // Cleared before the status check, so a non-200 response also frees onBottom for
                // another try.
                isLoading = false;
                Log.d(TAG, "onNext: " + packetListResponse.getStatus());
                if (packetListResponse.getStatus() == 200) {
                    total = packetListResponse.getData().getTotal();
                    list.addAll(packetListResponse.getData().getList());
                    mRedPacketAdapter.addDatas(list);
                    // A page shorter than PAGE_SIZE marks the end. For example, with a size of 10,
                    // a page of 7 rows sets isLastPage and a page of 10 rows leaves more to load.
                    if (packetListResponse.getData().getList().size() < CommonIntgerParameter.PAGE_SIZE) {
                        mRedPacketAdapter.setLastPage(true);
                        isLastPage = true;
                    } else {
                        mRedPacketAdapter.setLastPage(false);
                        isLastPage = false;
                    }
                    // Pages after the first are appended, so the list is scrolled back to the
                    // position saved at the last scroll-state change.
                    if (CommonIntgerParameter.PAGE_NUMBER != 1) {
                        //跳转到原来的位置
                        scrollToPosition();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                Log.d(TAG, "onError: ----->" + e.toString());
                // Undoes the increment from onBottom, so the next bottom reach retries the same
                // page; page 3 failing drops it back to 2, and the next attempt asks for 3 again.
                // It never goes below 1.
                if (CommonIntgerParameter.PAGE_NUMBER > 1) {
                    CommonIntgerParameter.PAGE_NUMBER = CommonIntgerParameter.PAGE_NUMBER - 1;
                }

            }

            @Override
            public void onComplete() {

            }
        }, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID),CommonIntgerParameter.PAGE_NUMBER, CommonIntgerParameter.PAGE_SIZE);
    }

    //各大平台页面事件接收器eventBus
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)  //MainThread
    public void onMessageEvent(EventBusTypeObject eventBusTypeObject) {
        // Only the two codes below are handled; each triggers one analytics event, and any other
        // code is ignored.
        switch (eventBusTypeObject.getEventBusMsg()) {
            case 9011:
                //赠送红包
                UmengEventUtils.give_red_packet_button(this);
                break;
            case 9010:
                //拆红包
                UmengEventUtils.take_detail_red_packet(this);
                break;
        }
    }

    /**
     * 获取RecyclerView滚动位置
     */
    private void getPositionAndOffset() {
        // getChildAt(0) is the topmost attached child, and its getTop is negative when the child
        // is partly scrolled off; with no children, the saved values stay as they were.
        LinearLayoutManager layoutManager = (LinearLayoutManager) redPacketListRv.getLayoutManager();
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
     * RecyclerView滚动至上次位置的方法
     */
    private void scrollToPosition() {
        // scrollToPositionWithOffset puts the saved item back at the same pixel offset from the
        // top.
        if (redPacketListRv.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) redPacketListRv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }
}
