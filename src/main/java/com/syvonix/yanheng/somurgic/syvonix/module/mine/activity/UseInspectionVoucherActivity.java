/*
 * Shows the signed-in user's inspection coupons for one product and lets the user redeem a new
 * coupon by a typed or scanned code. The coupon list is fetched in onCreate and again on each
 * pull-to-refresh. Both paths decrypt the response string, parse it with Gson into ObtainCoupon
 * items and pass it through setData, which leaves only usable coupons in the shared datas list
 * that the adapter shows. A successful redemption runs the same refresh path from code. The camera
 * button opens a QR scanner, asking for the camera permission first when needed, and the scanned
 * text comes back through onActivityResult into the code field.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.ExchangeCoupon;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.UseVoucherAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.view.CancelDialog;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Expects loginInfo, userYhId, productid, couponName, notUse and orderObtainCouponList as intent
 * extras. Without loginInfo no list is loaded, and the exchange and no-coupon buttons do nothing.
 */
public class UseInspectionVoucherActivity extends BaseActivity {

    @BindView(R.id.activity_useVoucher_back)
    AppCompatImageView activityUseVoucherBack;
    @BindView(R.id.activity_pay_orderText)
    AppCompatTextView activityPayOrderText;
    @BindView(R.id.activity_pay_Title)
    RelativeLayout activityPayTitle;
    @BindView(R.id.activity_voucher_inputCode)
    AppCompatEditText activityUseVoucherInputCode;
    @BindView(R.id.activity_useVoucher_exchange)
    AppCompatButton activityUseVoucherExchange;
    @BindView(R.id.activity_useVoucher_RelativeLayout)
    RelativeLayout activityUseVoucherRelativeLayout;
    @BindView(R.id.activity_useVoucher_No)
    AppCompatTextView activityUseVoucherNo;
    @BindView(R.id.activity_useVoucher_NetWorkError)
    AppCompatTextView activityUseVoucherNetWorkError;
    @BindView(R.id.activity_useVoucher_ListView)
    ListViewCompat activityUseVoucherListView;
    @BindView(R.id.activity_useVoucher_Refresh)
    AppCompatButton activityUseVoucherRefresh;
    @BindView(R.id.activity_useVoucher_noCoupon)
    AppCompatButton activityUseVoucherNoCoupon;
    @BindView(R.id.activity_useVoucher_SwipeRefreshLayout)
    SwipeRefreshLayout activityUseVoucherSwipeRefreshLayout;
    @BindView(R.id.activity_voucher_code)
    AppCompatImageView activityVoucherCode;
    /**
     * Filled from the launch intent in onCreate; userYhId falls back to -1 and productId to 1 when
     * the extra is absent.
     */
    private LoginInfo loginInfo;
    private int userYhId;
    private int productId;
    private java.lang.String couponName;
    private java.lang.String notUse;

    private static final String TAG = "InspectionVoucherActivi";
    /**
     * Request code passed to the scanner; onActivityResult does not check it, so only the result
     * code below decides whether a result is a scan.
     */
    private final int REQUEST_CODE=1;
    /**
     * Result code 161 is the one onActivityResult treats as a scan; inside this class this field
     * hides Activity.RESULT_OK, which is -1.
     */
    private final int RESULT_OK=161;

    /**
     * Receives the coupons that setData filters out as expired or used.
     */
    private ArrayList<ObtainCoupon> overduesData=new ArrayList<>();
    private ArrayList<ObtainCoupon> coachsData=new ArrayList<>();
    private ArrayList<ObtainCoupon> coachsDatas=new ArrayList<>();
    private ArrayList<ObtainCoupon> tzData=new ArrayList<>();
    private ArrayList<ObtainCoupon> tzDatas=new ArrayList<>();
    private ArrayList<ObtainCoupon> lockData=new ArrayList<>();
    private ArrayList<ObtainCoupon> lockHealth=new ArrayList<>();
    private ArrayList<Integer> orderObtainCouponList=new ArrayList<>();
    private  ArrayList<ObtainCoupon> usedData=new ArrayList<>();


    /**
     * Kept in a field so the exchange success path can call onRefresh directly.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    /**
     * Usable coupons from the latest fetch; setData clears and refills it, and the adapter
     * receives it through add.
     */
    private ArrayList<ObtainCoupon> datas=new ArrayList<>();
    private UseVoucherAdapter adapter;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    /**
     * Passed to the settings dialog that getMultiNo shows when the camera permission is
     * permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_inspection_voucher);
        // Must follow setContentView so the annotated view fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        // Network state is checked once, at creation; later, only a failed initial fetch shows the
        // error text again.
        if(NetworkState.isNetworkConnected(this)){
            activityUseVoucherNetWorkError.setVisibility(View.GONE);
        }else{
            activityUseVoucherNetWorkError.setVisibility(View.VISIBLE);
        }
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        userYhId = getIntent().getIntExtra("userYhId",-1);
         productId = getIntent().getIntExtra("productid", 1);
        couponName = getIntent().getStringExtra("couponName");
        notUse = getIntent().getStringExtra("notUse");
        orderObtainCouponList = getIntent().getIntegerArrayListExtra("orderObtainCouponList");
        // On a new instance adapter is null here, so a fresh UseVoucherAdapter is built and given
        // the intent values before it is attached to the list.
        if(adapter==null){
            adapter = new UseVoucherAdapter(this);
        }
        adapter.setUseActivity(this);
        adapter.setProductid(productId);
        adapter.setOrderObtainCouponList(orderObtainCouponList);
        adapter.setYh_id(userYhId);
        adapter.setCouponName(couponName);
        adapter.setCouponNoUse(notUse);
        activityUseVoucherListView.setAdapter(adapter);

        // Installs the pull-to-refresh listener, which repeats the fetch below with the same
        // productId.
        initSwipeRefreshLayout(productId);
        // Without loginInfo nothing is requested and the list stays empty.
        if (loginInfo != null) {
            APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList obj) {

                    // Only status 200 with non-null data is processed; any other status, or null
                    // data, leaves the screen unchanged.
                    if (obj.getStatus() == 200) {
                        final String str = obj.getData();
                        if (str != null) {
                            try {
                                // The data field is an encrypted string that DesUtil decrypts with
                                // the fixed key before JSON parsing. Any failure in decryption or
                                // parsing is caught below and only printed.
                                String price = DesUtil.decrypt(str, "COUPON_DES_KEY_PLACEHOLDER");
                                Type type = new TypeToken<List<ObtainCoupon>>() {
                                }.getType();
                                List<ObtainCoupon> list = new Gson().fromJson(price, type);
                                setData(list);
                                adapter.setLoginInfo(loginInfo);
                                // The empty-state layout depends on the raw list, while the
                                // no-usable text below depends on the filtered datas. Example: a
                                // list of two coupons that are both expired shows the swipe layout
                                // with an empty adapter and makes the no-usable text visible.
                                if (list == null || list.size() <= 0) {
                                    activityUseVoucherRelativeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.add(datas);
                                    activityUseVoucherSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                }
                                if (datas == null || datas.size() <= 0) {
                                    activityUseVoucherNo.setVisibility(View.VISIBLE);
                                } else {
                                    activityUseVoucherNo.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Only the initial fetch shows failures on screen; the refresh path only logs
                    // them.
                    activityUseVoucherNetWorkError.setVisibility(View.VISIBLE);

                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID, productId);
        }
    }

    /**
     * Configures the spinner and installs a listener that clears the adapter and reloads the
     * coupons for productId. The listener stops the spinner after one second whether or not the
     * response has arrived.
     */
    private void initSwipeRefreshLayout(final int productId){

        // The spinner stops 300 px from the top and does not scale.
        activityUseVoucherSwipeRefreshLayout.setProgressViewEndTarget(false,300);

        activityUseVoucherSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        mRefreshListener  = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Because the adapter is cleared first, the list stays empty until the response
                // arrives, and stays empty if the request fails.
                adapter.clear();
                // The Timer runs its task off the UI thread, so setRefreshing is posted to the
                // view; the timer cancels itself after its single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(activityUseVoucherSwipeRefreshLayout.isRefreshing()){
                            activityUseVoucherSwipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    activityUseVoucherSwipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                        timer.cancel();
                    }
                },1000);
                APIManager.getApiManagerInstance().getCouponList(new Observer<CouponList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList obj) {

                        if (obj.getStatus() == 200) {
                            final String str = obj.getData();
                            if (str != null) {
                                try {
                                    String price = DesUtil.decrypt(str, "COUPON_DES_KEY_PLACEHOLDER");
                                    Type type = new TypeToken<List<ObtainCoupon>>() {
                                    }.getType();
                                    List<ObtainCoupon> list = new Gson().fromJson(price, type);
                                    setData(list);
                                    // Unlike onCreate, this path does not touch the empty-state
                                    // layout; it updates only the no-usable text.
                                    if (datas == null || datas.size() <= 0) {
                                        activityUseVoucherNo.setVisibility(View.VISIBLE);
                                    } else {
                                        activityUseVoucherNo.setVisibility(View.GONE);
                                    }
                                    // Adds the refreshed datas to the adapter that was cleared
                                    // when the refresh began.
                                    adapter.add(datas);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d(TAG, "viston refsh: ----->" + productId);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError: ----->" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }, CommonIntgerParameter.USER_MEMBER_ID, productId);
            }
        };
        activityUseVoucherSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        activityUseVoucherSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh));
        activityUseVoucherSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(0xffffffff); // 设置下拉圆圈的背景
        activityUseVoucherSwipeRefreshLayout.setDistanceToTriggerSync(30); // 滑动多少距离触发刷新事件
    }

    /**
     * All bound clicks arrive here; a call within the FastClickUtils interval returns at once.
     */
    @OnClick({R.id.activity_voucher_code,R.id.activity_useVoucher_back, R.id.activity_useVoucher_exchange, R.id.activity_useVoucher_Refresh, R.id.activity_useVoucher_noCoupon})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            // When the camera is usable the scanner opens directly with type=false; otherwise the
            // runtime permission flow decides what happens.
            case R.id.activity_voucher_code:
                //启动扫描二维码
                boolean isCanUse = CommonUtil.isCameraCanUse();
                if (isCanUse) {
                    Intent intent=new Intent(UseInspectionVoucherActivity.this,ScanQRCodeActivity.class);
                    intent.putExtra("type",false);
                    startActivityForResult(intent,REQUEST_CODE);
                } else {
                    requestPermissions();
                }
                break;
            case R.id.activity_useVoucher_back:
                finish();
                break;
            case R.id.activity_useVoucher_exchange:
                // The text is sent exactly as typed, spaces included; only an empty field is
                // rejected.
                final String inputCode = activityUseVoucherInputCode.getText().toString();
                LogUtils.e("activity_useVoucher_exchange>111");
                //兑换优惠券
                if (loginInfo != null) {
                    if (!TextUtils.isEmpty(inputCode)) {
                        APIManager.getApiManagerInstance().getExchangeCoupon(new Observer<ExchangeCoupon>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull ExchangeCoupon obj) {
                                LogUtils.e("activity_useVoucher_exchange>222");
                                if (obj.getStatus() == 200) {
                                    // setRefreshing(true) only shows the spinner and does not call
                                    // the listener, so onRefresh is called explicitly, 100 ms
                                    // later, on the main thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //刷新兑换的优惠券
                                            activityUseVoucherSwipeRefreshLayout.setRefreshing(true);
                                            mRefreshListener.onRefresh();
                                        }
                                    }, 100);

                                    Toast.makeText(UseInspectionVoucherActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(UseInspectionVoucherActivity.this, "" + obj.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Log.d(TAG, "onError: ----->" + e.toString());
                                Toast.makeText(UseInspectionVoucherActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, CommonIntgerParameter.USER_MEMBER_ID, inputCode);
                    } else {
                        Toast.makeText(UseInspectionVoucherActivity.this, "请输入检测券编码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.activity_useVoucher_noCoupon:
                // Returns result code 163 to the caller with a "nouse" marker and loginInfo, then
                // finishes. FillOrderActivity only sets the intent's component, and no activity is
                // started.
                if (loginInfo != null) {
                    Intent intent = new Intent(UseInspectionVoucherActivity.this, FillOrderActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("nouse", "nouse");
                    setResult(163, intent);
                    finish();
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 161 is taken as a scan, whatever the request code. The text under
        // qr_scan_result goes into the input field, and the user still has to tap exchange.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("qr_scan_result");
            activityUseVoucherInputCode.setText(result);
        }

    }
    /**
     * Replaces datas with the usable coupons from list and appends the rest to overduesData. A
     * coupon is dropped when its isExpriry string is "1" or its use_flag is 1. Example: A("0", 0),
     * B("1", 0) and C("0", 1) give datas [A] and add B and C to overduesData. A null list leaves
     * datas empty.
     */
    private void setData(List<ObtainCoupon> list) {
        datas.clear();
        if (list == null) {
            return;
        }
        datas.addAll(list);
        for (int k = 0; k < list.size(); k++) {
            // The loop reads list, not datas, so removing from datas does not shift the index;
            // remove(Object) drops the first element equal to the coupon.
            if(list.get(k).getIsExpriry().equals("1")||list.get(k).getUse_flag()==1){
                overduesData.add(list.get(k));
                datas.remove(list.get(k));
            }
        }

    }
    private void requestPermissions() {
        // 申请权限。
        AndPermission.with(getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(200)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale rationale) {
                        AndPermission.rationaleDialog(UseInspectionVoucherActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    // 用户给权限了。
    @PermissionYes(200)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        // On phones flagged by CommonUtil.isSpecialPhone the camera is checked again after the
        // grant; if it still cannot be used, a dialog with one confirm button appears instead of
        // the scanner. On other phones the scanner opens at once.
        boolean checkMIUI = CommonUtil.isSpecialPhone;
        if (checkMIUI) {
            boolean isCanUse = CommonUtil.isCameraCanUse();
            if (isCanUse) {
                Intent intent=new Intent(UseInspectionVoucherActivity.this,ScanQRCodeActivity.class);
                intent.putExtra("type",false);
                startActivityForResult(intent,REQUEST_CODE);
            } else {
                CancelDialog dialog = new CancelDialog(this);
                dialog.setLeftBtnVisibility(false);
                dialog.setCancelBtnVisibility(false);//隐藏取消按钮
                dialog.setTitleText("提示");
                dialog.setContentText("无法获取摄像头数据，请检查是否已经打开摄像头权限");
                dialog.setRightBtnText("确定");
                dialog.show();
            }
        } else {
            Intent intent=new Intent(UseInspectionVoucherActivity.this,ScanQRCodeActivity.class);
            intent.putExtra("type",false);
            startActivityForResult(intent,REQUEST_CODE);
        }
    }

    // 用户否决权限了。
    @PermissionNo(200)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Only a permanent denial gets this dialog, whose confirm button leads to system
            // settings with request code 300; a plain denial does nothing.
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("提示")
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消",null)
                    .show();
        }
    }


}
