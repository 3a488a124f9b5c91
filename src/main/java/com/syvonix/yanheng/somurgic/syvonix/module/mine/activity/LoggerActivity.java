/*
 * Shows the user's collector list, loaded through APIManager.getSampleList, with pull-to-refresh,
 * an EventBus reload trigger and a QR-scan entry. onCreate checks connectivity once. When
 * connected, it binds the normal layout, registers for events, fills a LoggerAdapter and sets up
 * the refresh gesture; when offline, it shows a network-error layout whose retry button restarts
 * the activity. The three load paths share the adapter and the empty-state layout: a 200 reply
 * with data fills the list and hides the placeholder, a 200 reply without data shows the
 * placeholder, and errors only show a toast. Scanning needs the camera and asks for permission
 * when the camera is unavailable.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.LoggerAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.ParentListView;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：采集器（Logger）
 */
public class LoggerActivity extends BaseActivity {
    private static final String TAG = "LoggerActivity";
    /**
     * ButterKnife.bind in onCreate fills these four fields only on the connected path. On the
     * network-error layout they stay null.
     */
    @BindView(R.id.activity_Logger_back)
    AppCompatImageView activityLoggerBack;
    @BindView(R.id.activity_Logger_ListView)
    ParentListView activityLoggerListView;
    @BindView(R.id.activity_Logger_No_RelativeLayout)
    RelativeLayout activityLoggerNoRelativeLayout;
    @BindView(R.id.activity_voucher_LoggerRefreshLayout)
    SwipeRefreshLayout activityVoucherLoggerRefreshLayout;
    /**
     * 登陆信息
     */
    private LoginInfo loginInfo;
    /**
     * Created in onCreate. The refresh paths clear it and refill it, while the first load only
     * appends to it while it is still empty.
     */
    private LoggerAdapter loggerAdapter;
    /**
     * Request code passed to AndPermission with the camera permission request.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connectivity is checked only here. The layout chosen decides which views exist for the
        // rest of this activity's life.
        if (NetworkState.isNetworkConnected(this)) {
            setContentView(R.layout.activity_logger);
            StatusBarUtils.setFullAndTranslucent(this);
            ButterKnife.bind(this);
            // The activity must be registered before the 3000 reload event can reach
            // onMessageEvent.
            EventBus.getDefault().register(this);
            ActivityManager.addActivity(this);
            // getSerializableExtra returns null when the starting intent carries no loginInfo
            // extra.
            loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
            loggerAdapter = new LoggerAdapter(this);
            activityLoggerListView.setAdapter(loggerAdapter);
            // The list is not cleared first, because the adapter was just created empty. The
            // member id constant is passed as the request parameter.
            APIManager.getApiManagerInstance().getSampleList(new Observer<SampleList>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull SampleList mInspectionVoucher) {
                    // Any status other than 200 leaves both the list and the placeholder as they
                    // are.
                    if (mInspectionVoucher.getStatus() == 200) {
                        // A null or empty data list counts as no collectors, so the placeholder
                        // layout is shown instead of the list.
                        if (mInspectionVoucher.getData() != null && mInspectionVoucher.getData().size() > 0) {
                            loggerAdapter.add(mInspectionVoucher.getData());
                            activityLoggerNoRelativeLayout.setVisibility(View.GONE);
                        } else {
                            activityLoggerNoRelativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Failures are logged and an error message is displayed.
                    e.printStackTrace();
                    Toast.makeText(LoggerActivity.this, "数据加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
            // 刷新控件只在正常布局中存在
            initLoggerRefreshLayout();

        } else {
            // Offline branch: only this layout is set, and neither ButterKnife binding nor
            // EventBus registration happens here.
            setContentView(R.layout.network_err_layout);
            AppCompatTextView mFragmentNewWorkTitle = (AppCompatTextView) findViewById(R.id.fragment_newWork_Title);
            AppCompatTextView mFragmentBaseNetWorkError = (AppCompatTextView) findViewById(R.id.fragment_base_NetWorkError);
            AppCompatButton mFragmentBaseRefresh = (AppCompatButton) findViewById(R.id.fragment_base_Refresh);
            mFragmentNewWorkTitle.setText("我的采集器");
            // Html.fromHtml renders the font tag, so the network-settings phrase is coloured
            // within the message.
            mFragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            // Tapping the message opens NetErrorPromptActivity.
            mFragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(LoggerActivity.this, NetErrorPromptActivity.class);
                    startActivity(mIntent);
                }
            });
            mFragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the tap when FastClickUtils.isNotFastClick returns false, so a burst
                    // of taps does not start several copies of the activity.
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    // If still offline, the tap does nothing. If online, a fresh LoggerActivity
                    // takes the connected branch of onCreate and this instance finishes, so only
                    // one copy stays on the stack.
                    if (NetworkState.isNetworkConnected(LoggerActivity.this)) {
                        Intent mIntent = new Intent(LoggerActivity.this, LoggerActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Handles the back arrow and the scan row. The binding class already wraps both in
     * DebouncingOnClickListener, and the fast-click check below adds a second guard.
     */
    @OnClick({R.id.activity_Logger_back, R.id.activity_logger_to_scan_rl})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_Logger_back:
                finish();
                break;

            case R.id.activity_logger_to_scan_rl: {  // 使用ZXing
                // When CommonUtil.isCameraCanUse returns false, a toast asks for the camera
                // permission and the permission request starts. The scanner does not open in that
                // case, so the user must tap again after granting it.
                if (CommonUtil.isCameraCanUse()) {
                    Intent intent = new Intent(LoggerActivity.this, ScanQRCodeActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(LoggerActivity.this, "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                    requestPermissions();
                }
            }
            break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter and views. Priority 1 runs it before
     * subscribers to this event type that keep EventBus's default priority of 0. Only message 3000
     * triggers a reload; any other value is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        if (event.getEventBusMsg() == 3000) {  //刷新数据
            // The list is replaced only by a 200 reply, so a failed request keeps it.
            APIManager.getApiManagerInstance().getSampleList(new Observer<SampleList>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull SampleList mInspectionVoucher) {
                    if (mInspectionVoucher.getStatus() == 200) {
                        // Clearing before adding replaces the list instead of appending a second
                        // copy of the same collectors.
                        loggerAdapter.clear();
                        if (mInspectionVoucher.getData() != null && mInspectionVoucher.getData().size() > 0) {
                            loggerAdapter.add(mInspectionVoucher.getData());
                            activityLoggerNoRelativeLayout.setVisibility(View.GONE);
                        } else {
                            activityLoggerNoRelativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    Toast.makeText(LoggerActivity.this, "数据加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        }

    }


    /**
     * 请求摄像头权限。
     */
    private void requestPermissions() {
        // The request itself uses the application context, but the rationale dialog below needs
        // the activity because a dialog must be attached to a window.
        AndPermission.with(this.getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(LoggerActivity.this, rationale)
                                .show();
                    }
                })
                .callback(this)
                .start();
    }

    /**
     * 初始化采集器下拉刷新
     */
    private void initLoggerRefreshLayout() {
        // The spinner settles 300 px from the top and is not scaled on the way.
        activityVoucherLoggerRefreshLayout.setProgressViewEndTarget(false, 300);
        activityVoucherLoggerRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        activityVoucherLoggerRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 1000 ms whatever the request is doing. For example,
                // a reply that arrives at 2500 ms still updates the list, but the spinner has
                // already been hidden since 1000 ms.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling the one-shot Timer lets its background thread end.
                        timer.cancel();
                        if (activityVoucherLoggerRefreshLayout.isRefreshing()) {
                            // The TimerTask runs on the Timer's own thread, so setRefreshing is
                            // posted to the view's UI thread.
                            activityVoucherLoggerRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    activityVoucherLoggerRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                }, 1000);
                // The list is replaced only by a 200 reply, so a failed request keeps it.
                APIManager.getApiManagerInstance().getSampleList(new Observer<SampleList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SampleList mInspectionVoucher) {
                        if (mInspectionVoucher.getStatus() == 200) {
                            loggerAdapter.clear();
                            if (mInspectionVoucher.getData() != null && mInspectionVoucher.getData().size() > 0) {
                                loggerAdapter.add(mInspectionVoucher.getData());
                                activityLoggerNoRelativeLayout.setVisibility(View.GONE);
                            } else {
                                activityLoggerNoRelativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(LoggerActivity.this, "数据加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, CommonIntgerParameter.USER_MEMBER_ID);
            }
        });
        // Takes the spinner arrow colour from the refresh colour resource.
        activityVoucherLoggerRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh));
        activityVoucherLoggerRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // A pull of 30 px is enough to start a refresh.
        activityVoucherLoggerRefreshLayout.setDistanceToTriggerSync(30);

    }
}
