/*
 * Lets the member enter a delivery address. Name, phone and detail are typed, while province and
 * city are picked from area lists the server returns and are kept as ids. On start the form is
 * pre-filled from any saved address, and the coupon id of the member's redeemed item is
 * remembered; both requests fail silently. Confirm checks the form and passes the ids and text to
 * AddressActivity.confirmAddress together with a callback that rebuilds the main screen, the same
 * way back does. Without a loginInfo extra nothing loads and every tap is ignored.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.MainActivity;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AchieveAddress;
import com.syvonix.yanheng.somurgic.api.bean.AchieveProvinceAndCity;
import com.syvonix.yanheng.somurgic.api.bean.AchieveSampleOrCoupon;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.AddressActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 确认领取采集器的收货地址：省市从服务器的区域列表中选择，确认后回到主界面
 */
public class ConfirmAddressActivity extends BaseActivity {

    @BindView(R.id.activity_confirm_back)
    AppCompatImageView activityConfirmBack;
    @BindView(R.id.activity_confirm_Title)
    RelativeLayout activityConfirmTitle;
    @BindView(R.id.activity_confirm_name)
    AppCompatTextView activityConfirmName;
    @BindView(R.id.activity_confirm_editText_Name)
    AppCompatEditText activityConfirmEditTextName;
    @BindView(R.id.activity_confirm_phone)
    AppCompatTextView activityConfirmPhone;
    @BindView(R.id.activity_confirm_editText_phone)
    AppCompatEditText activityConfirmEditTextPhone;
    @BindView(R.id.activity_confirm_province)
    AppCompatTextView activityConfirmProvince;
    @BindView(R.id.activity_confirm_editText_province)
    AppCompatEditText activityConfirmEditTextProvince;
    @BindView(R.id.activity_confirm_city)
    AppCompatTextView activityConfirmCity;
    @BindView(R.id.activity_confirm_editText_city)
    AppCompatEditText activityConfirmEditTextCity;
    @BindView(R.id.activity_confirm_address)
    AppCompatTextView activityConfirmAddress;
    @BindView(R.id.activity_confirm_editText_address)
    AppCompatEditText activityConfirmEditTextAddress;
    @BindView(R.id.activity_confirm_sure)
    AppCompatButton activityConfirmSure;
    /** 市的一栏，选定省份后显示 */
    @BindView(R.id.activity_confirm_city_relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Null when the screen starts without the extra; the click and back-key handlers check it.
     */
    private LoginInfo loginInfo;
    private int memberId;
    private int id;//地址id
    private int yh_id;//优惠券ID
    /**
     * provinceId and cityId stay 0 until a saved address or a pick sets them, and confirm treats 0
     * as not chosen.
     */
    private int provinceId;
    private int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_address);
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        // Without login data the screen stays empty, memberId stays 0 and no request is sent.
        if (loginInfo == null) {
            return;
        }
        memberId = loginInfo.getData().getMember_id();
        // Hidden until a province exists, either from the saved address or from a pick.
        relativeLayout.setVisibility(View.GONE);
        //已有的收货地址
        APIManager.getApiManagerInstance().getAchieveAddress(new Observer<AchieveAddress>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AchieveAddress achieveAddress) {
                AchieveAddress.DataBean data = achieveAddress.getData();
                // Only a 200 answer with data fills the form; otherwise id stays 0 and the fields
                // stay blank.
                if (achieveAddress.getStatus() == 200 && data != null) {
                    id = data.getId();
                    provinceId = data.getProvince();
                    cityId = data.getCity();
                    activityConfirmEditTextName.setText(data.getName());
                    activityConfirmEditTextPhone.setText(data.getMobile());
                    activityConfirmEditTextProvince.setText(data.getProvince_name());
                    activityConfirmEditTextCity.setText(data.getCity_name());
                    activityConfirmEditTextAddress.setText(data.getAddress());
                    // The city row is shown because the saved address brings its province with it.
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            // Errors leave the form as it is and show no message.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, memberId);
        //兑换的礼券
        APIManager.getApiManagerInstance().getAchieveSampleOrCoupon(new Observer<AchieveSampleOrCoupon>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AchieveSampleOrCoupon achieveSampleOrCoupon) {
                // yh_id stays 0 unless this answer arrives with status 200 and data.
                if (achieveSampleOrCoupon.getStatus() == 200 && achieveSampleOrCoupon.getData() != null) {
                    yh_id = achieveSampleOrCoupon.getData().getYh_id();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, memberId);
    }

    @OnClick({R.id.activity_confirm_back, R.id.activity_confirm_editText_province, R.id.activity_confirm_editText_city, R.id.activity_confirm_sure})
    public void onViewClicked(View view) {
        // Taps that come too close together, and taps with no login data, are dropped before any
        // branch runs.
        if (!FastClickUtils.isNotFastClick() || loginInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_confirm_back:
                backToMain();
                break;
            case R.id.activity_confirm_editText_province:
                chooseArea(0);
                break;
            // Passes the current provinceId. Tapping city before any province is known sends 0,
            // which opens the province list instead.
            case R.id.activity_confirm_editText_city:
                chooseArea(provinceId);
                break;
            case R.id.activity_confirm_sure:
                confirm();
                break;
        }
    }

    /**
     * 取 parentId 之下的区域（0 为各省），选中的一项填入省或市
     */
    private void chooseArea(final int parentId) {
        // Each tap fetches the list again; nothing is cached between picks.
        APIManager.getApiManagerInstance().getAchieveProvinceAndCity(new Observer<AchieveProvinceAndCity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AchieveProvinceAndCity area) {
                // A failed answer shows the server's msg and opens no dialog.
                if (area.getStatus() != 200 || area.getData() == null) {
                    Toast.makeText(ConfirmAddressActivity.this, area.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                final List<AchieveProvinceAndCity.DataBean> list = area.getData();
                // names keeps the list order, so the dialog's which index picks the same item from
                // list.
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getName();
                }
                new AlertDialog.Builder(ConfirmAddressActivity.this)
                        .setTitle(parentId == 0 ? "选择省份" : "选择城市")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AchieveProvinceAndCity.DataBean item = list.get(which);
                                // parentId is final and captured, so the dialog knows which level
                                // it fills.
                                if (parentId == 0) {
                                    provinceId = item.getId();
                                    activityConfirmEditTextProvince.setText(item.getName());
                                    // A new province clears the city id and text, so a city from
                                    // the old province can't be confirmed with it. For example, a
                                    // saved address with city 5 followed by a new province pick
                                    // leaves cityId at 0 until a city is picked.
                                    cityId = 0;
                                    activityConfirmEditTextCity.setText("");
                                    relativeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    cityId = item.getId();
                                    activityConfirmEditTextCity.setText(item.getName());
                                }
                            }
                        }).show();
            }

            @Override
            public void onError(Throwable e) {
                // Only request failures reach here; a server refusal is handled in onNext.
                Toast.makeText(ConfirmAddressActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, parentId);
    }

    /**
     * The checks run in this order and only the first failure is shown: empty name, phone format
     * per ValidateUtils, either area id still 0 (both start at 0, and a new province resets
     * cityId), then empty address.
     */
    private void confirm() {
        String name = activityConfirmEditTextName.getText().toString();
        String phone = activityConfirmEditTextPhone.getText().toString();
        String address = activityConfirmEditTextAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtils.isMobileNO(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (provinceId == 0 || cityId == 0) {
            Toast.makeText(this, "请选择省市", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else {
            // id and yh_id are 0 when their answers did not arrive. The Runnable leads back to the
            // main screen once confirmAddress runs it.
            AddressActivity.confirmAddress(this, id, memberId, provinceId, cityId, address, phone, name, yh_id, new Runnable() {
                @Override
                public void run() {
                    backToMain();
                }
            });
        }
    }

    /**
     * 回到重新查询领取记录的主界面，关掉留在下面的旧主界面
     */
    private void backToMain() {
        // The old main screen is finished first, so it is not left beneath the new one.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // The new main screen gets the same loginInfo this screen was given.
        intent.putExtra("loginInfo", loginInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over only when login data exists; otherwise the default back behaviour
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && loginInfo != null) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
