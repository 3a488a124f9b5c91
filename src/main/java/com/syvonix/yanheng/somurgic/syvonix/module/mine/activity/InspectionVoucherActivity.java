/*
 * Shows the user's coupons. The API returns them as a DES-encrypted string, which is decrypted,
 * parsed by Gson into ObtainCoupon items and split into usable coupons (datas) and expired-or-used
 * ones (overduesData), and only the usable list goes to VoucherAdapter. The same fetch, decrypt
 * and split runs at start, on swipe-to-refresh, and after a coupon code is exchanged successfully.
 * Without a connection at creation, onCreate wires only the retry and settings links of the error
 * layout. A code can be typed or scanned with ScanQRCodeActivity, which first needs camera
 * permission through AndPermission when the camera cannot be used.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.ExchangeCoupon;
import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.VoucherAdapter;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InspectionVoucherActivity extends CommenTitleActivity {

    /**
     * Empty-state label, shown whenever no usable coupon remains after a split;
     * isActivityVoucherNoVisiable lets other code read its visibility.
     */
    @BindView(R.id.activity_voucher_No)
    AppCompatTextView activityVoucherNo;
    /**
     * Network error text, made visible only when the first list request fails; a later successful
     * refresh or post-exchange reload hides it again.
     */
    @BindView(R.id.activity_voucher_NetWorkError)
    AppCompatTextView activityVoucherNetWorkError;
    @BindView(R.id.activity_voucher_Refresh)
    AppCompatButton activityVoucherRefresh;
    /**
     * Container made visible when a load yields no coupons or the first load fails.
     */
    @BindView(R.id.activity_voucher_RelativeLayout)
    RelativeLayout activityVoucherRelativeLayout;
    @BindView(R.id.activity_voucher_ListView)
    ListViewCompat activityVoucherListView;
    @BindView(R.id.activity_voucher_inputCode)
    AppCompatEditText activityVoucherInputCode;
    @BindView(R.id.activity_voucher_code)
    AppCompatImageView activityVoucherCode;
    @BindView(R.id.activity_voucher_exchange)
    AppCompatButton activityVoucherExchange;

    /**
     * Created once in onCreate and given the activity; each reload passes it the usable list only.
     */
    private VoucherAdapter adapter;

    /**
     * Request code used each time the scanner is opened; onActivityResult does not compare against
     * it and checks only the result code.
     */
    private final int REQUEST_CODE = 1002;
    /**
     * Result code expected from the scanner when it carries a scan; inside this class the name
     * hides Activity.RESULT_OK (-1), so onActivityResult compares against 161.
     */
    private final int RESULT_OK = 161;
    /**
     * Created only in the connected branch of onCreate; getIsUpgradeSample needs it to exist.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from the "loginInfo" extra; when it is null, pressing the exchange button does nothing.
     */
    private LoginInfo loginInfo;
    /**
     * Sent as the last argument of every coupon-list request.
     */
    private int productId = CommonIntgerParameter.USER_TYPE_PRODUCT_ID;

    /**
     * Last flag received from the upgrade-sample request; it keeps its previous value when that
     * request fails.
     */
    private boolean isHave = false;

    private static final String TAG = "InspectionVoucherActivi";
    @BindView(R.id.activity_voucher_SwipeRefreshLayout)
    SwipeRefreshLayout activityVoucherSwipeRefreshLayout;

    /**
     * Cleared and refilled on each split with the coupons whose isExpriry is "1" or whose use_flag
     * is 1.
     */
    private ArrayList<ObtainCoupon> overduesData = new ArrayList<>();//过期的和已使用的数据
    private ArrayList<ObtainCoupon> coachsData = new ArrayList<>();
    private ArrayList<ObtainCoupon> tzData = new ArrayList<>();
    private ArrayList<ObtainCoupon> usedData = new ArrayList<>();
    /**
     * Starts each split as the full decoded list and loses every expired or used coupon, so what
     * remains is what the adapter shows.
     */
    private ArrayList<ObtainCoupon> datas = new ArrayList<>();//可使用的优惠券

    /**
     * getLayoutId makes the same connectivity check and returns the matching layout, so each
     * branch here touches only views of the layout that check picks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的优惠券");
        if (NetworkState.isNetworkConnected(this)) {
            // Binding must come first: every @BindView field used below stays null until this
            // call.
            ButterKnife.bind(this);
            ActivityManager.addActivity(this);
            loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
            if (adapter == null) {
                adapter = new VoucherAdapter(this);
            }
            adapter.setActivity(this);
            activityVoucherListView.setAdapter(adapter);
            initSwipeRefreshLayout();

            loadingDialog = new LoadingDialog(InspectionVoucherActivity.this);

            // Initial load. The parsing runs only when the status is 200 and the data is non-null;
            // any other response leaves the screen as laid out.
            APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull CouponList couponList) {
                    if (couponList.getStatus() == 200) {
                        String data = couponList.getData();
                        if (data != null) {
                            try {
                                //解密
                                String decrypt = DesUtil.decrypt(data, "COUPON_DES_KEY_PLACEHOLDER");
                                Log.i(TAG, decrypt);
                                Type type = new TypeToken<List<ObtainCoupon>>() {
                                }.getType();
                                List<ObtainCoupon> couponList1 = new Gson().fromJson(decrypt, type);
                                // Both lists are cleared before filling, so a reload replaces the
                                // old split instead of appending to it.
                                datas.clear();
                                overduesData.clear();
                                // datas begins with every coupon and the loop removes each
                                // non-usable one, using ObtainCoupon equality. Example: A with
                                // isExpriry "1", B with use_flag 1 and C with neither give
                                // overduesData [A, B] and datas [C].
                                datas.addAll(couponList1);
                                for (int i = 0; i < couponList1.size(); i++) {
                                    if (couponList1.get(i).getIsExpriry().equals("1") || couponList1.get(i).getUse_flag() == 1) {
                                        overduesData.add(couponList1.get(i));
                                        datas.remove(couponList1.get(i));
                                    }
                                }
                                // The adapter gets the login info before any rows are added.
                                adapter.setLoginInfo(loginInfo);
                                // This first check reacts to the total count. When the list is
                                // empty, the container and empty label are shown and nothing is
                                // added.
                                if (couponList1 != null && couponList1.size() > 0) {
                                    adapter.add(datas);
                                    activityVoucherNo.setVisibility(View.GONE);
                                } else {
                                    activityVoucherRelativeLayout.setVisibility(View.VISIBLE);
                                    activityVoucherNo.setVisibility(View.VISIBLE);
                                }
                                // This check runs last and so decides the label. Example: if all
                                // three coupons are expired, the first check hides the label and
                                // this one shows it again because datas is empty.
                                if (datas != null && datas.size() > 0) {
                                    activityVoucherNo.setVisibility(View.GONE);
                                } else {
                                    activityVoucherNo.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                activityVoucherRelativeLayout.setVisibility(View.VISIBLE);
                                activityVoucherNo.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Only this first load shows the network error text when the request fails.
                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Log.d(TAG, "onError: ----->" + e.toString());
                    activityVoucherRelativeLayout.setVisibility(View.VISIBLE);
                    activityVoucherNetWorkError.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID, productId);
            // Swipe-to-refresh stays enabled only while row 0 is the first visible row, so a
            // pull-down in the middle of the list scrolls instead of refreshing. Each such scroll
            // event calls initSwipeRefreshLayout again and installs a fresh refresh listener.
            activityVoucherListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem == 0) {
                        activityVoucherSwipeRefreshLayout.setEnabled(true);
                        initSwipeRefreshLayout();
                    } else {
                        activityVoucherSwipeRefreshLayout.setEnabled(false);
                    }
                }
            });
        } else {
            /*网络丢失的布局*/
            AppCompatTextView fragmentNewWorkTitle = (AppCompatTextView) this.findViewById(R.id.fragment_newWork_Title);
            // Offline layout: these views are looked up by id because ButterKnife.bind is not
            // called on this path.
            AppCompatTextView fragmentBaseNetWorkError = (AppCompatTextView) this.findViewById(R.id.fragment_base_NetWorkError);
            AppCompatButton fragmentBaseRefresh = (AppCompatButton) this.findViewById(R.id.fragment_base_Refresh);
            fragmentNewWorkTitle.setText("我的优惠券");
            // Html.fromHtml colors the settings phrase; tapping the text opens
            // NetErrorPromptActivity.
            fragmentBaseNetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
            fragmentBaseNetWorkError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(InspectionVoucherActivity.this, NetErrorPromptActivity.class);
                    startActivity(intent);
                }
            });
            // Retry is debounced by FastClickUtils. If a connection now exists, it starts a new
            // instance of this screen and finishes this one, so the connected branch runs there.
            // If the device is still offline, the tap does nothing.
            fragmentBaseRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isNotFastClick()) {
                        return;
                    }
                    if (NetworkState.isNetworkConnected(InspectionVoucherActivity.this)) {
                        Intent intent = new Intent(InspectionVoucherActivity.this, InspectionVoucherActivity.class);
                        startActivity(intent);
                        InspectionVoucherActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Returns the coupon layout when connected and the network error layout otherwise.
     */
    @Override
    protected int getLayoutId() {
        if (NetworkState.isNetworkConnected(this)) {
            return R.layout.activity_inspection_voucher;
        } else {
            return R.layout.network_err_layout;
        }

    }

    /**
     * True when the last successful split found at least one expired or used coupon.
     */
    public boolean isHaveOverduesData() {
        if (overduesData != null && overduesData.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否显示暂无数据
     */
    public boolean isNoData() {
        // True when any expired or used coupon exists or when no usable coupon exists; false only
        // when there are usable coupons and none expired or used. Example: 2 usable and 0 expired
        // give false; 2 usable and 1 expired give true.
        if (overduesData.size() != 0 || datas.size() < 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the label's View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public int isActivityVoucherNoVisiable() {
        return activityVoucherNo.getVisibility();
    }

    /**
     * Configures the refresh spinner and installs its listener. It is called from onCreate and
     * again on every scroll event that shows row 0.
     */
    private void initSwipeRefreshLayout() {
        // The spinner stops 300 px from the top and does not scale while it appears.
        activityVoucherSwipeRefreshLayout.setProgressViewEndTarget(false, 300);
        activityVoucherSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        activityVoucherSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 1000 ms whether or not the fetch below has
                // finished. The TimerTask runs off the UI thread, so setRefreshing is posted to
                // the view, and cancel ends the Timer thread after this single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        timer.cancel();
                        if (activityVoucherSwipeRefreshLayout.isRefreshing()) {
                            activityVoucherSwipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    activityVoucherSwipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                }, 1000);

                // Refresh fetch with the same decrypt and split as the first load. On success it
                // also hides the network error text. On an exception or request error, the list
                // and views stay as they were.
                APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull CouponList couponList) {
                        if (couponList.getStatus() == 200) {
                            String data = couponList.getData();
                            if (data != null) {
                                try {
                                    //解密
                                    String decrypt = DesUtil.decrypt(data, "COUPON_DES_KEY_PLACEHOLDER");
                                    Type type = new TypeToken<List<ObtainCoupon>>() {
                                    }.getType();
                                    List<ObtainCoupon> couponList1 = new Gson().fromJson(decrypt, type);
                                    datas.clear();
                                    overduesData.clear();
                                    datas.addAll(couponList1);
                                    for (int i = 0; i < couponList1.size(); i++) {
                                        if (couponList1.get(i).getIsExpriry().equals("1") || couponList1.get(i).getUse_flag() == 1) {
                                            overduesData.add(couponList1.get(i));
                                            datas.remove(couponList1.get(i));
                                        }
                                    }
                                    // Unlike the first load, the adapter is emptied before the new
                                    // usable list is added, so rows are not duplicated.
                                    adapter.clear();
                                    adapter.add(datas);
                                    activityVoucherNetWorkError.setVisibility(View.GONE);
                                    if (couponList1 != null && couponList1.size() > 0) {
                                        activityVoucherNo.setVisibility(View.GONE);
                                    } else {
                                        activityVoucherRelativeLayout.setVisibility(View.VISIBLE);
                                        activityVoucherNo.setVisibility(View.VISIBLE);
                                    }
                                    if (datas != null && datas.size() > 0) {
                                        activityVoucherNo.setVisibility(View.GONE);
                                    } else {
                                        activityVoucherNo.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Log.d(TAG, "onError: ----->" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }, CommonIntgerParameter.USER_MEMBER_ID, productId);

            }
        });
        // 设置进度条的颜色组
        activityVoucherSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.refresh));
        activityVoucherSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // A pull of 30 px is enough to trigger a refresh.
        activityVoucherSwipeRefreshLayout.setDistanceToTriggerSync(30);
    }

    /**
     * Handles clicks for the listed ids; FastClickUtils drops repeated taps that come too quickly.
     */
    @OnClick({R.id.activity_voucher_code, R.id.activity_voucher_exchange, R.id.activity_voucher_Refresh})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_voucher_code:
                // Records the scan-button event before the camera check.
                UmengEventUtils.my_vouchercode(this);
                // If the camera can be used now, the scanner opens directly. Otherwise a
                // permission request is made, and its granted callback opens the scanner instead.
                if (CommonUtil.isCameraCanUse()) {
                    Intent intent = new Intent(InspectionVoucherActivity.this, ScanQRCodeActivity.class);
                    intent.putExtra("type", false);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    requestPermissions();
                }
                break;
            case R.id.activity_voucher_exchange:
                //兑换优惠卷
                String editCode = activityVoucherInputCode.getText().toString();
                // Without loginInfo the click ends here with no message.
                if (loginInfo != null) {
                    if (!TextUtils.isEmpty(editCode)) {
                        // Exchanges the entered code for the member id. On status 200 it clears
                        // the input, reloads the list and shows a success toast. Any other status
                        // shows the server message.
                        APIManager.getApiManagerInstance().getExchangeCoupon(new Observer<ExchangeCoupon>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull ExchangeCoupon exchangeCoupon) {

                                if (exchangeCoupon.getStatus() == 200) {
                                    activityVoucherInputCode.setText("");
                                    // The reload is asynchronous: the toast and
                                    // notifyDataSetChanged just below run before this new data
                                    // arrives, and the rows are replaced only when onNext here
                                    // runs.
                                    APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
                                        @Override
                                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onNext(@io.reactivex.annotations.NonNull CouponList couponList) {
                                            if (couponList.getStatus() == 200) {
                                                String data = couponList.getData();
                                                if (data != null) {
                                                    try {
                                                        //解密
                                                        String decrypt = DesUtil.decrypt(data, "COUPON_DES_KEY_PLACEHOLDER");
                                                        Type type = new TypeToken<List<ObtainCoupon>>() {
                                                        }.getType();
                                                        List<ObtainCoupon> couponList1 = new Gson().fromJson(decrypt, type);
                                                        datas.clear();
                                                        overduesData.clear();
                                                        datas.addAll(couponList1);
                                                        for (int i = 0; i < couponList1.size(); i++) {
                                                            if (couponList1.get(i).getIsExpriry().equals("1") || couponList1.get(i).getUse_flag() == 1) {
                                                                overduesData.add(couponList1.get(i));
                                                                datas.remove(couponList1.get(i));
                                                            }
                                                        }
                                                        adapter.setLoginInfo(loginInfo);
                                                        // The adapter is cleared first and refilled only
                                                        // when the decoded list is non-empty, so an empty
                                                        // response leaves no rows.
                                                        adapter.clear();
                                                        activityVoucherNetWorkError.setVisibility(View.GONE);
                                                        if (couponList1 != null && couponList1.size() > 0) {
                                                            adapter.add(datas);
                                                            activityVoucherNo.setVisibility(View.GONE);
                                                        } else {
                                                            activityVoucherRelativeLayout.setVisibility(View.VISIBLE);
                                                            activityVoucherNo.setVisibility(View.VISIBLE);
                                                        }
                                                        if (datas != null && datas.size() > 0) {
                                                            activityVoucherNo.setVisibility(View.GONE);
                                                        } else {
                                                            activityVoucherNo.setVisibility(View.VISIBLE);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                            Log.d(TAG, "onError: ----->" + e.toString());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }, CommonIntgerParameter.USER_MEMBER_ID, productId);
                                    Toast.makeText(InspectionVoucherActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Appending "" turns a null message into the text "null"
                                    // instead of failing.
                                    Toast.makeText(InspectionVoucherActivity.this, exchangeCoupon.getMsg() + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                Log.d(TAG, "onError: ----->" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, CommonIntgerParameter.USER_MEMBER_ID, editCode);
                    } else {
                        // An empty code makes no request and only prompts for input.
                        Toast.makeText(InspectionVoucherActivity.this, "请输入优惠券编码 ", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any result with code 161 copies the "qr_scan_result" extra into the input box. The user
     * still presses exchange to redeem it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String coachCode = data.getStringExtra("qr_scan_result");
            activityVoucherInputCode.setText(coachCode);
        }
    }

    /**
     * 申请权限
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * Request code handed to defaultSettingDialog for the system settings screen it opens.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    private void requestPermissions() {
        AndPermission.with(getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(InspectionVoucherActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    /**
     * On phones flagged by CommonUtil.isSpecialPhone, the camera is tested again after the grant;
     * if it still cannot be used, a notice replaces the scanner. On other phones the grant alone
     * opens the scanner.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        if (CommonUtil.isSpecialPhone) {
            if (CommonUtil.isCameraCanUse()) {
                Intent intent = new Intent(InspectionVoucherActivity.this, ScanQRCodeActivity.class);
                intent.putExtra("type", false);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // The notice dialog shows only its right-hand confirm button.
                CancelDialog cardcancle = new CancelDialog(this);
                cardcancle.setLeftBtnVisibility(false);
                cardcancle.setCancelBtnVisibility(false);
                cardcancle.setTitleText("提示");
                cardcancle.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                cardcancle.setRightBtnText("确定");
                cardcancle.show();
            }
        } else {
            Intent intent = new Intent(InspectionVoucherActivity.this, ScanQRCodeActivity.class);
            intent.putExtra("type", false);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * A plain denial, without "don't ask again", ends here with no prompt; the user can tap the
     * scan button again to be asked once more.
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Shows the loading dialog and asks for the upgrade-sample flag with the member id and 10. On
     * status 200 it stores data.isShow in isHave and passes it to the adapter. On error the
     * adapter gets the previous isHave. Each callback path dismisses the dialog.
     */
    private void getIsUpgradeSample() {
        loadingDialog.show();
        APIManager.getApiManagerInstance().getUpgradeSample(new Observer<IsUpdataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(IsUpdataInfo value) {
                loadingDialog.dismiss();
                if (value.getStatus() == 200) {
                    isHave = value.getData().isShow();
                    adapter.setIshave(isHave);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                adapter.setIshave(isHave);
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, 10);
    }
}
