/*
 * Main screen shown after login. onCreate reads the LoginInfo passed in the Intent and then asks
 * the server whether the member already has a sample or a coupon. The asynchronous reply stores
 * achieveSampleOrCoupon, is_have_coupon and is_have_sample, and reshapes the views; onViewClicked
 * reads those same fields to decide where the exchange button leads or whether to send a
 * coupon-exchange request. The coupon code is typed or filled from a QR scan started by tapping
 * the edit text's right-hand icon, with camera permission requested through AndPermission when
 * needed. Also handles logout, a call dialog, the help page and a double-back exit.
 */
package com.syvonix.yanheng.somurgic;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.activity.BindCollectorActivity;
import com.syvonix.yanheng.somurgic.activity.ConfirmAddressActivity;
import com.syvonix.yanheng.somurgic.api.bean.AchieveSampleOrCoupon;
import com.syvonix.yanheng.somurgic.api.bean.ExchangeCoupon;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.LoginActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.content.CallPhone;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.webview.WebViewActivity;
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

import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Views must be bound before anything touches them. The finally block runs even when the
     * Intent extra cannot be read, so the status query and the touch listener are always set up;
     * with a missing extra, loginInfo stays null and the query sends nothing.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mainActivity = this;
        try {

            Intent intent = getIntent();
            // A wrong extra type throws ClassCastException here; it is caught and loginInfo keeps
            // its previous (null) value.
            loginInfo = (LoginInfo) intent.getSerializableExtra("loginInfo");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Must come after loginInfo is read, because isAchieveSampleOrCoupon does nothing
            // while loginInfo is null.
            isAchieveSampleOrCoupon();
            activityMainEditTextFlag.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getCompoundDrawables returns [left, top, right, bottom], so index 2 is the
                    // right-hand icon that acts as the scan button.
                    drawable = activityMainEditTextFlag.getCompoundDrawables()[2];
                    //如果右边没有图片，不再处理
                    if (drawable == null) return false;
                    //如果不是抬起事件，不再处理
                    if (event.getAction() != MotionEvent.ACTION_UP) return false;
                    // Hit test for the icon: the touch counts only when it lands in the rightmost
                    // strip as wide as the drawable, inside the padding. For example, width 600,
                    // right padding 20 and a 48 px icon give a threshold of 532, so x = 540 opens
                    // the scanner and x = 500 does not.
                    if (event.getX() > activityMainEditTextFlag.getWidth()
                            - activityMainEditTextFlag.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {

                        //判断是否打开相机权限
                        boolean canUse = CommonUtil.isCameraCanUse();
                        if (canUse) {
                            Intent intent = new Intent(MainActivity.this, ScanQRCodeActivity.class);
                            // The scan result comes back in onActivityResult, which copies it into
                            // this edit text.
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            Toast.makeText(MainActivity.this, "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                            // After a grant the scanner is not opened automatically; the user has
                            // to tap the icon again.
                            requestPermissions();
                        }

                    }
                    // Returning false leaves the touch to the EditText as well, so focus and
                    // cursor placement still work.
                    return false;
                }
            });
        }

    }


    /**
     * FastClickUtils gates every click here, so a rapid second tap is dropped before any Intent is
     * built.
     */
    @OnClick({R.id.activity_main_back, R.id.activity_main_Button, R.id.activity_main_callPhone,
            R.id.activity_main_geneHarvester,R.id.activity_main_viewHelp})
    public void onViewClicked(View view) {

        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        // Stored in the field so the logout dialog can clear it; showCustomDialog adds the logout
        // buttons only when this is non-null.
        sharedPreferences = App.getApp().getSharedPreferences();
        switch (view.getId()) {
            case R.id.activity_main_back://退出登录
                showCustomDialog(activityMainBack);
                break;
            case R.id.activity_main_Button://兑换优惠券

                // Member already owns an unused-sample coupon, per the last status reply: use_flag
                // 0 goes to address confirmation and 1 to collector binding, and this screen
                // finishes. Until the reply arrives both flags are still 0, so this branch is
                // skipped.
                if (is_have_sample == 0 && is_have_coupon == 1&& achieveSampleOrCoupon!=null) {
                    switch (achieveSampleOrCoupon.getData().getUse_flag()){
                        case 0:
                            Log.d(TAG, "onNext: 0");
                            intent.setClass(MainActivity.this, ConfirmAddressActivity.class);
                            intent.putExtra("loginInfo", loginInfo);
                            startActivity(intent);
                            finish();
                            break;
                        case 1:
                            Log.d(TAG, "onNext: 1");
                            intent.setClass(MainActivity.this, BindCollectorActivity.class);
                            intent.putExtra("loginInfo", loginInfo);
                            startActivity(intent);
                            finish();
                            break;
                            default:
                                break;
                    }
                }

                // One-element array so the anonymous Observer below can write to it while the
                // local stays effectively final.
                final String[] msg = new String[1];

                String exchangeCouponCode = activityMainEditTextFlag.getText().toString();
                // Sending an exchange request needs a non-empty code and a logged-in member. It is
                // sent only when is_have_coupon is 0, so values of 1 or 2 send nothing.
                if (exchangeCouponCode != null && exchangeCouponCode.length() > 0 && loginInfo != null) {

                    if (is_have_coupon==0) {

                        // Asynchronous; on status 200 ConfirmAddressActivity opens but this
                        // activity is not finished, so Back returns here.
                        APIManager.getApiManagerInstance().getExchangeCoupon(new Observer<ExchangeCoupon>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull ExchangeCoupon exchangeCoupon) {
                                if (exchangeCoupon.getStatus() == 200) {
                                    intent.setClass(MainActivity.this, ConfirmAddressActivity.class);
                                    intent.putExtra("loginInfo", loginInfo);
                                    startActivity(intent);
                                    Log.d(TAG, "onNext: " + exchangeCoupon.getMsg().toString());
                                    Toast.makeText(MainActivity.this, exchangeCoupon.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The message is cast to String; a null message falls back to
                                    // a generic failure toast.
                                    msg[0] = (String) exchangeCoupon.getMsg();
                                    if (msg[0] != null) {
                                        Toast.makeText(MainActivity.this, msg[0], Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MainActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                Log.e(TAG, "onError: ", throwable);
                                Toast.makeText(MainActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, loginInfo.getData().getMember_id(), exchangeCouponCode);
                    }
                } else {
                    if (msg[0] != null) {
                        Toast.makeText(MainActivity.this, msg[0], Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached when the field is empty or loginInfo is null; both cases show
                        // the same prompt.
                        Toast.makeText(MainActivity.this, "请输入兑换券 ", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.activity_main_callPhone:
                showCustomDialog(activityMainCallPhone);
                break;
            case R.id.activity_main_geneHarvester://绑定基因采集器
                if (loginInfo != null) {
                    // Without loginInfo the tap does nothing, since the next screen needs the
                    // member data.
                    intent.setClass(MainActivity.this, BindCollectorActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    startActivity(intent);
                }
                break;
            case R.id.activity_main_viewHelp://查看帮助
                // Opens a fixed help address in WebViewActivity through the "url" extra.
                intent.setClass(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://app.example:8443/api/content/toHelp.shtml");
                startActivity(intent);
                break;
        }
    }

    /**
     * 标题栏上的控件点击的Dialog事件
     * @param activityMain
     */
    private void showCustomDialog(View activityMain) {
        // Every dialog gets the app icon and name, and show() is always called. For the back
        // button with null preferences, or an unknown view, the dialog has a title but no message
        // or buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.mipmap.icon).setTitle(R.string.app_name);
        switch (activityMain.getId()) {
            case R.id.activity_main_back:
                if (sharedPreferences != null) {
                    builder.setMessage("确定退出程序？").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes only the saved phone and password keys before going
                                    // back to LoginActivity; other preferences are kept.
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.remove("phone");
                                    edit.remove("password");
                                    edit.apply();
                                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }

                break;
            case R.id.activity_main_callPhone:
                builder.setMessage("4000-000-000").setPositiveButton("呼叫",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Placing the call is delegated to CallPhone with the same number
                                // shown in the message.
                                CallPhone.call("4000-000-000", MainActivity.this);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;
            default:
                ;
                break;
        }

        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // MainActivity created before this one is destroyed keeps its own reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this class RESULT_OK resolves to the private field (161), not the platform
        // constant, so only a result code of 161 is accepted. The request code is not checked.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The scanner returns its text under "qr_scan_result"; placing it in the edit text
            // makes it the code the exchange button sends.
            String result = bundle.getString("qr_scan_result");
            activityMainEditTextFlag.setText(result);
        }
    }

    /**
     * 两秒内再按一次返回键退出程序
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // firstTime starts at 0, so the first Back press always shows the toast. Example: a press
        // at t = 10000 ms stores 10000; the next at 11500 (1500 ms later) exits, while one at
        // 12500 (2500 ms) shows the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {


                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // The running flag is cleared before System.exit ends the whole process, not just
                // this activity.
                App.setRunning(false);
                System.exit(0);
            }
        }
        // Keys other than Back fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 请求相机权限
     */
    private void requestPermissions() {
        // callback(this) makes AndPermission call back the methods in this class annotated with
        // @PermissionYes/@PermissionNo for request code 200. If a rationale is required, a dialog
        // explaining it is shown first.
        AndPermission.with(getApplicationContext())
                .permission(Permission.CAMERA)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 显示权限说明对话框
                        AndPermission.rationaleDialog(MainActivity.this, rationale).show();
                    }
                })
                .callback(this)
                .start();
    }

    /**
     * 请求相机权限成功
     * @param grantedPermissions
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {

        // A grant only shows a toast; the scan is not started here.
        Toast.makeText(MainActivity.this, R.string.successfully, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求相机权限失败
     * @param deniedPermissions
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        Toast.makeText(MainActivity.this, R.string.failure, Toast.LENGTH_SHORT).show();
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(MainActivity.this, REQUEST_CODE_SETTING)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton(R.string.ok)
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    /**
     * 查询是否有兑换记录
     */
    public void isAchieveSampleOrCoupon(){
        // Skipped when no member is logged in. onError is empty, so a failed request leaves both
        // flags at 0 and the screen in its default layout.
        if (loginInfo != null) {
            APIManager.getApiManagerInstance().getAchieveSampleOrCoupon(new Observer<AchieveSampleOrCoupon>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull AchieveSampleOrCoupon coupon) {
                    // Replies with any status other than 200 are ignored, leaving the cached reply
                    // and flags unchanged.
                    if (coupon.getStatus() == 200) {
                        achieveSampleOrCoupon = coupon;
                        try {
                            is_have_coupon = coupon.getData().getIs_have_coupon();
                            is_have_sample = coupon.getData().getIs_have_sample();
                        } catch (Exception e) {
                            // If reading the data throws, is_have_coupon becomes 2. That value
                            // matches neither the exchange check nor the owned-coupon branch, and
                            // is_have_sample keeps whatever value it had.
                            is_have_coupon = 2;
                        } finally {
                            Log.d(TAG, "onNext: is_have_coupon:" + is_have_coupon + "is_have_sample:" + is_have_sample);
                            // Sample already exists: coupon entry, button and collector link are
                            // hidden and the server message is shown. A non-empty message URL is
                            // opened in WebViewActivity right away, not on a tap.
                            if(is_have_sample==1){
                                Log.d(TAG, "onNext: "+coupon.getData().getShow_message());
                                activityMainEditTextFlag.setVisibility(View.GONE);
                                activityMainButton.setVisibility(View.GONE);
                                activityMainGeneHarvester.setVisibility(View.GONE);
                                activityMainTextView.setVisibility(View.VISIBLE);
                                activityMainTextView.setText(coupon.getData().getShow_message());
                                activityMainTextView.setClickable(false);
                                if(coupon.getData().getShow_message_url()!=null&&coupon.getData().getShow_message_url().length()>0) {
                                    activityMainTextView.setClickable(true);
                                    Intent intent = new Intent();
                                    intent.setClass(MainActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", coupon.getData().getShow_message_url());
                                    startActivity(intent);
                                }
                            }

                            // Coupon owned but no sample yet: the code is shown and the entry
                            // field is hidden. The exchange button stays visible; onViewClicked
                            // routes it by the same use_flag. For use_flag 1 it is relabelled to
                            // confirm the collector arrived.
                            if (is_have_sample == 0 && is_have_coupon == 1) {
                                    activityMainEditTextFlag.setText(coupon.getData().getCoupon_code());
                                    switch (coupon.getData().getUse_flag()){
                                        case 0:
                                            activityMainEditTextFlag.setVisibility(View.GONE);
                                            activityMainGeneHarvester.setVisibility(View.GONE);
                                            activityMainTextView.setVisibility(View.VISIBLE);
                                            activityMainTextView.setText("创新者基因标识："+coupon.getData().getCoupon_code());;
                                            break;
                                        case 1:
                                            activityMainEditTextFlag.setVisibility(View.GONE);
                                            activityMainGeneHarvester.setVisibility(View.GONE);
                                            activityMainTextView.setVisibility(View.VISIBLE);
                                            activityMainTextView.setText("采集器邮寄中，请耐心等候");
                                            activityMainButton.setText("已拿到基因采集器");
                                            break;
                                    }

                            }else if(is_have_sample == 0 ){

                            }
                        }
                    }

                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, loginInfo.getData().getMember_id());
        }
    }


    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.activity_main_back)
    AppCompatImageView activityMainBack;
    @BindView(R.id.activity_main_callPhone)
    AppCompatTextView activityMainCallPhone;
    @BindView(R.id.activity_main_EditText_flag)
    AppCompatEditText activityMainEditTextFlag;
    @BindView(R.id.activity_main_Button)
    AppCompatButton activityMainButton;
    @BindView(R.id.activity_main_TextView)
    AppCompatTextView activityMainTextView;
    @BindView(R.id.activity_main_geneHarvester)
    AppCompatTextView activityMainGeneHarvester;
    @BindView(R.id.activity_main_viewHelp)
    AppCompatTextView activityMainViewHelp;

    private SharedPreferences sharedPreferences;
    private Drawable drawable;
    /**
     * Last successful status reply, written by isAchieveSampleOrCoupon and read by the exchange
     * button handler.
     */
    private AchieveSampleOrCoupon achieveSampleOrCoupon;
    private LoginInfo loginInfo;
    /**
     * Request code for the QR scanner launch.
     */
    private final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private static final int REQUEST_CODE_SETTING = 300;
    private final int RESULT_OK = 161;
    /**
     * 0 by default or when the server reports none, 1 when the server reports one; is_have_coupon
     * is also set to 2 when the reply data cannot be read.
     */
    private int is_have_coupon = 0;
    private int is_have_sample = 0;
    /**
     * Time of the last Back press that showed the exit toast, in milliseconds.
     */
    private long firstTime = 0;
    private static final String TAG = "MainActivity";
    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to the same instance.
     */
    public static MainActivity mainActivity;

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int NOTIFY_CHANGE_DATA = 2;
}
