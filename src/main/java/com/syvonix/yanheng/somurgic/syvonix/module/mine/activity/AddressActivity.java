/*
 * Collects a recipient name, phone, province and city, and a detailed address, then submits them
 * to the server together with the coupon id from the "yh_id" intent extra. On creation it parses
 * the bundled city.json into a province list and a parallel list of city-name lists for a
 * two-column picker. It then requests the member's saved address and prefills the form, turning
 * the saved province and city names back into ids. The picker and the prefill both write
 * provinceId and cityId, and confirm() needs a nonzero cityId before it calls the static
 * confirmAddress, which closes the screen through a Runnable only after a 200 status.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AchieveAddress;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.api.bean.ConfirmAddress;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写收货地址 for a kit coupon (extra yh_id): the kit is mailed to the address confirmed here,
 * prefilled with the member's last address.
 */
public class AddressActivity extends BaseActivity {

    AppCompatImageView activityAddressBack;
    AppCompatTextView activityAddressName;
    AppCompatEditText activityAddressInputName;
    AppCompatTextView activityAddressPhone;
    AppCompatEditText activityAddressInputPhone;
    AppCompatTextView activityAddressAddress;
    AppCompatEditText activityAddressInputAddress;
    AppCompatTextView activityAddressDetailedAddress;
    AppCompatEditText activityAddressInputDetailedAddress;
    AppCompatButton activityAddressSure;

    /**
     * provinces and cities are parallel: index i of cities holds the city names of
     * provinces.get(i) in the same order, which lets onOptionsSelect turn picker positions back
     * into beans.
     */
    private List<City.AreaBean.ProvinceBean> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    /**
     * Id of the saved address from getAchieveAddress. It stays 0 when nothing came back and is
     * sent unchanged to confirmAddress.
     */
    private int addressId;
    /**
     * Filled either by selectCity during prefill or by the picker. A cityId of 0 makes confirm()
     * ask the user to choose a province and city.
     */
    private int provinceId;
    private int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // TYPE_NULL keeps the keyboard from editing this field, so its text only comes from the
        // picker or the prefill.
        activityAddressInputAddress.setInputType(InputType.TYPE_NULL);
        // The whole asset is parsed in one go, and the loops below expect the area, province list
        // and each city list to be present.
        City city = JSON.parseObject(readAsset(this, "city.json"), City.class);
        provinces = city.getArea().getProvince();
        for (City.AreaBean.ProvinceBean province : provinces) {
            List<String> names = new ArrayList<>();
            for (City.AreaBean.ProvinceBean.CityListBean.CityBean item : province.getCity_list().getCity()) {
                names.add(item.getCity_name());
            }
            cities.add(names);
        }
        // The request is asynchronous and the form is only prefilled on status 200 with non-null
        // data. Errors are ignored, which leaves the form blank.
        APIManager.getApiManagerInstance().getAchieveAddress(new Observer<AchieveAddress>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AchieveAddress achieveAddress) {
                AchieveAddress.DataBean data = achieveAddress.getData();
                if (achieveAddress.getStatus() == 200 && data != null) {
                    addressId = data.getId();
                    // The ids have to be resolved from the names here because the text written
                    // below carries no ids. If the names don't match city.json, both ids stay 0
                    // and confirm() asks for a city.
                    selectCity(data.getProvince_name(), data.getCity_name());
                    activityAddressInputName.setText(data.getName());
                    activityAddressInputPhone.setText(data.getMobile());
                    // Province and city names are joined with no separator, the same format the
                    // picker writes.
                    activityAddressInputAddress.setText(data.getProvince_name() + data.getCity_name());
                    activityAddressInputDetailedAddress.setText(data.getAddress());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_address_back:
                finish();
                break;
            case R.id.activity_address_inputAddress:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPicker();
                break;
            case R.id.activity_address_sure:
                confirm();
                break;
            default:
                break;
        }
    }

    private void showPicker() {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinces and options2 indexes that province's city list.
                // options3 is unused because only two levels are set.
                City.AreaBean.ProvinceBean province = provinces.get(options1);
                City.AreaBean.ProvinceBean.CityListBean.CityBean city = province.getCity_list().getCity().get(options2);
                // The ids are strings in city.json, so a non-numeric id would throw
                // NumberFormatException here.
                provinceId = Integer.parseInt(province.getId());
                cityId = Integer.parseInt(city.getCity_id());
                activityAddressInputAddress.setText(province.getName() + city.getCity_name());
            }
        }).setTitleText("城市选择").setTextColorCenter(Color.BLACK).build();
        picker.setPicker(provinces, cities);
        picker.show();
    }

    /**
     * Takes the ids of the province and city with these names from city.json.
     */
    private void selectCity(String provinceName, String cityName) {
        // Names must match exactly. If several cities match, the last one wins, and with no match
        // the earlier ids are left unchanged.
        for (City.AreaBean.ProvinceBean province : provinces) {
            if (!province.getName().equals(provinceName)) {
                continue;
            }
            for (City.AreaBean.ProvinceBean.CityListBean.CityBean city : province.getCity_list().getCity()) {
                if (city.getCity_name().equals(cityName)) {
                    provinceId = Integer.parseInt(province.getId());
                    cityId = Integer.parseInt(city.getCity_id());
                }
            }
        }
    }

    private void confirm() {
        final String name = activityAddressInputName.getText().toString();
        final String phone = activityAddressInputPhone.getText().toString();
        final String address = activityAddressInputDetailedAddress.getText().toString();
        // Checks run in order: non-empty name, phone accepted by ValidateUtils, a chosen city,
        // then a detailed address of 5 to 50 characters inclusive. The first failure shows a toast
        // and stops. For example, a 4-character address is rejected and a 50-character one passes.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtils.isMobileNO(phone)) {
            Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        } else if (cityId == 0) {
            Toast.makeText(this, "请选择省市", Toast.LENGTH_SHORT).show();
        } else if (address.length() < 5 || address.length() > 50) {
            Toast.makeText(this, "详细地址为5-50个字符", Toast.LENGTH_SHORT).show();
        } else {
            // yh_id defaults to 0 when the extra is missing, and finish runs only after the server
            // accepts the address.
            confirmAddress(this, addressId, CommonIntgerParameter.USER_MEMBER_ID, provinceId, cityId, address, phone, name,
                    getIntent().getIntExtra("yh_id", 0), new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Confirms the address the kit of coupon yhId is mailed to (ConfirmAddressActivity, the older
     * screen, confirms through here too); done runs once the server has it.
     */
    public static void confirmAddress(final Activity activity, int addressId, int memberId, int provinceId, int cityId,
                                      String address, String phone, String name, int yhId, final Runnable done) {
        // On status 200, done runs after a success toast. Any other status shows the server's
        // message and leaves the screen open, and a network error shows a generic toast. The
        // activity is used only as the toast context.
        APIManager.getApiManagerInstance().confirmAddress(new Observer<ConfirmAddress>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ConfirmAddress confirmAddress) {
                if (confirmAddress.getStatus() == 200) {
                    Toast.makeText(activity, "地址确认成功", Toast.LENGTH_SHORT).show();
                    done.run();
                } else {
                    Toast.makeText(activity, confirmAddress.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, addressId, memberId, provinceId, cityId, address, phone, name, yhId);
    }

    private static String readAsset(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // Lines are appended without their line breaks, which is harmless for JSON. On any
        // exception the stack trace is printed and whatever was read so far is returned, possibly
        // an empty string.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "utf-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
