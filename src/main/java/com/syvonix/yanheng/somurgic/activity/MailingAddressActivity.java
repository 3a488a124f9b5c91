/*
 * Lets the user enter a mailing address, choosing the province and city from two linked spinners.
 * The province and city list comes from the bundled "city.json" asset. getJson reads the asset,
 * and getProvinces turns the parsed City into a name array and lookup maps. The province listener
 * uses them to refill the city spinner, and the city listener records the chosen city. Meanwhile,
 * two server calls prefill the form and fetch the address id and yh_id that confirmAddress later
 * sends. The back paths return to MainActivity carrying loginInfo.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syvonix.yanheng.somurgic.MainActivity;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AchieveAddress;
import com.syvonix.yanheng.somurgic.api.bean.AchieveSampleOrCoupon;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.api.bean.ConfirmAddress;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登记地址
 */

public class MailingAddressActivity extends BaseActivity {

    /**
     * Tag for the Log calls in getProvinces and the two selection listeners.
     */
    private static final String TAG = "MailingAddressActivity";

    @BindView(R.id.activity_mailing_back)
    AppCompatImageView activityMailingBack;
    @BindView(R.id.activity_bind_Title)
    RelativeLayout activityBindTitle;
    @BindView(R.id.activity_mailing_name)
    AppCompatTextView activityMailingName;
    @BindView(R.id.activity_mailing_editText_Name)
    AppCompatEditText activityMailingEditTextName;
    @BindView(R.id.activity_mailing_phone)
    AppCompatTextView activityMailingPhone;
    @BindView(R.id.activity_mailing_editText_phone)
    AppCompatEditText activityMailingEditTextPhone;
    @BindView(R.id.activity_mailing_province)
    AppCompatTextView activityMailingProvince;
    @BindView(R.id.activity_mailing_editText_province)
    AppCompatEditText activityMailingEditTextProvince;
    @BindView(R.id.activity_mailing_city)
    AppCompatTextView activityMailingCity;
    @BindView(R.id.activity_mailing_editText_city)
    AppCompatEditText activityMailingEditTextCity;
    @BindView(R.id.activity_mailing_address)
    AppCompatTextView activityMailingAddress;
    @BindView(R.id.activity_mailing_editText_address)
    AppCompatEditText activityMailingEditTextAddress;
    @BindView(R.id.activity_mailing_sure)
    AppCompatButton activityMailingSure;
    @BindView(R.id.activity_mailing_province_Spinner)
    Spinner activityMailingProvinceSpinner;
    @BindView(R.id.activity_mailing_city_Spinner)
    Spinner activityMailingCitySpinner;


    /**
     * Whole asset text as one string with line breaks dropped; parsed once into city in onCreate.
     */
    private String json;//城市JSON
    //城市列表
    private City city;
    private ArrayAdapter<String> proviceAdapter;
    private ArrayAdapter<String> cityAdapter;

    //省列表的id
    HashMap<String, String> provinceHash = new HashMap();
    /**
     * Province id to that province's cities in asset order, so a city spinner position indexes
     * straight into the list.
     */
    HashMap<String, List<City.AreaBean.ProvinceBean.CityListBean.CityBean>> cityHash = new HashMap<>();

    /**
     * Province names in asset order; the province spinner is built on this array, so spinner
     * position i names provinceString[i].
     */
    String[] provinceString;
    /**
     * City names of the currently selected province, shared between both listeners; the city
     * listener reads it by spinner position.
     */
    List<String> cityList = new ArrayList<>();
    /**
     * City name to city id across all provinces; a name found in two provinces keeps the id of the
     * later one.
     */
    HashMap<String, String> cityHashId = new HashMap();

    /**
     * The four selection fields stay null until the spinners report a choice; provinceId and
     * cityId are parsed to int on submit.
     */
    private String provinceName;
    private String cityName;
    private String provinceId;//省份Id
    private String cityId;//城市Id

    private LoginInfo loginInfo;//登录信息
    /**
     * Stays 0 until getAchieveAddress returns a 200 response, and is passed as the first argument
     * of confirmAddress.
     */
    private int id;//地址id
    /**
     * Filled from getAchieveSampleOrCoupon, which runs only when loginInfo is present; otherwise
     * it is sent as 0.
     */
    private int yh_id;//优惠券ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailing_address);
        //绑定View
        ButterKnife.bind(this);
        //管理页面
        ActivityManager.addActivity(this);
        //获取登录信息
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        //获取JSON字符串
        json = getJson(this, "city.json");
        city = JSON.parseObject(json, City.class);
        // Must run before the province adapter below, which is built on the provinceString array
        // this fills.
        getProvinces(city);
        //加载选择详细地址
        APIManager.getApiManagerInstance().getAchieveAddress(new Observer<AchieveAddress>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AchieveAddress achieveAddress) {
                // Only a 200 status prefills the form; the province and city text fields show the
                // saved names, but submission uses the spinner selections instead.
                if (achieveAddress.getStatus() == 200) {
                    try {
                        // getData() is dereferenced before the null check, so a missing data
                        // object throws here, is caught below, and leaves id and the form
                        // unchanged.
                        id = achieveAddress.getData().getId();
                        AchieveAddress.DataBean data = achieveAddress.getData();
                        if (data != null) {
                            activityMailingEditTextName.setText(data.getName());
                            activityMailingEditTextPhone.setText(data.getMobile());
                            activityMailingEditTextProvince.setText(data.getProvince_name());
                            activityMailingEditTextCity.setText(data.getCity_name());
                            activityMailingEditTextAddress.setText(data.getAddress());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
        //获取样品
        if (loginInfo != null) {
            APIManager.getApiManagerInstance().getAchieveSampleOrCoupon(new Observer<AchieveSampleOrCoupon>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull AchieveSampleOrCoupon achieveSampleOrCoupon) {
                    if (achieveSampleOrCoupon.getStatus() == 200) {
                        // Later sent as the last confirmAddress argument.
                        yh_id = achieveSampleOrCoupon.getData().getYh_id();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        }
        //省名
        proviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, provinceString);
        //设置下拉框样式
        proviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityMailingProvinceSpinner.setAdapter(proviceAdapter);
        // Spinner reports its initial selection through this listener, so the city spinner is
        // filled for the first province without a user tap.
        activityMailingProvinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        activityMailingProvinceSpinner.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.activity_mailing_back, R.id.activity_mailing_sure})
    public void onViewClicked(View v) {
        // Taps that FastClickUtils judges too close together are dropped before any handling.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_mailing_back:
                // Without loginInfo the back image does nothing.
                if (loginInfo != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.activity_mailing_sure:
                //点击确定
                String name = activityMailingEditTextName.getText().toString();
                String phone = activityMailingEditTextPhone.getText().toString();
                String address = activityMailingEditTextAddress.getText().toString();
                // Each check fails silently with no message: name must be non-empty, phone must
                // pass isMobileNO, both spinners must have chosen, and address must be non-empty.
                if (loginInfo != null && !TextUtils.isEmpty(name)) {
                    if (ValidateUtils.isMobileNO(phone) && !TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                        // Arguments go in this order: address id, member id, province and city ids
                        // parsed from their strings, address, phone, name, yh_id.
                        if (!TextUtils.isEmpty(address)) {
                            //确定地址
                            APIManager.getApiManagerInstance().confirmAddress(new Observer<ConfirmAddress>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull ConfirmAddress confirmAddress) {
                                    if (confirmAddress.getStatus() == 200) {
                                        // Two toasts: the server's data value, then a fixed
                                        // success text.
                                        Toast.makeText(MailingAddressActivity.this, "" + confirmAddress.getData(), Toast.LENGTH_SHORT).show();
                                        Toast.makeText(MailingAddressActivity.this, "地址确认成功 ", Toast.LENGTH_SHORT).show();
                                        // On success returns to MainActivity with the same
                                        // loginInfo and closes this screen.
                                        if (loginInfo != null) {
                                            Intent intent = new Intent(MailingAddressActivity.this, MainActivity.class);
                                            intent.putExtra("loginInfo", loginInfo);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Only transport or parsing errors show this; a response with
                                    // a non-200 status shows nothing.
                                    Toast.makeText(MailingAddressActivity.this, "地址确认失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            }, id, CommonIntgerParameter.USER_MEMBER_ID, Integer.parseInt(provinceId), Integer.parseInt(cityId), address, phone, name,yh_id);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 读取json文件
     *
     * @param context
     * @param fileName
     */
    public String getJson(Context context, String fileName) {
        // Reads the named asset as UTF-8 text and returns it as one string.
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with nothing between
                // them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far is returned, which may be empty, and parsing
            // in onCreate then works on that.
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    // Closed in finally so the asset stream is released on both success and
                    // failure.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Walks every province in the parsed asset and fills provinceString, provinceHash, cityHash
     * and cityHashId in one pass.
     */
    public void getProvinces(City city) {
        // Sizes provinceString to the province count, so the array has one slot per province.
        int size = city.getArea().getProvince().size();
        provinceString = new String[size];
        for (int i = 0; i < size; i++) {
            String provinceId = city.getArea().getProvince().get(i).getId();
            String provinceName = city.getArea().getProvince().get(i).getName();
            Log.i(TAG, i + ":" + provinceId + ":" + provinceName);
            // A repeated province name overwrites the earlier id, while provinceString still keeps
            // both entries.
            provinceHash.put(provinceName, provinceId);
            provinceString[i] = provinceName;
            List<City.AreaBean.ProvinceBean.CityListBean.CityBean> cityList = city.getArea().getProvince().get(i).getCity_list().getCity();
            // The list stored here is the same one whose positions the city spinner uses; for
            // example, with cities A and B, position 1 maps to B.
            cityHash.put(provinceId, cityList);
            for (int j = 0; j < cityList.size(); j++) {
                Log.d(TAG, "getProvinces: " + cityList.get(j).getCity_name() + ":" + cityList.get(j).getCity_id());
                cityHashId.put(cityList.get(j).getCity_name(), cityList.get(j).getCity_id());
            }
        }
    }

    /**
     * 省的选择监听
     */
    private class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Used as the context for each new city adapter.
         */
        Context context;

        ProvinceSelectedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // Cleared first, so the city names of the previous province never mix with those of
            // the new one.
            cityList.clear();
            activityMailingEditTextProvince.setHint("");//不显示提示语
            String provice = provinceString[position];
            provinceName = provice;
            // Position to name to id: selecting position 2 reads provinceString[2], then looks up
            // its id by that name.
            provinceId = provinceHash.get(provinceName);
            Log.d(TAG, "onItemSelected: " + provinceId);
            List<City.AreaBean.ProvinceBean.CityListBean.CityBean> cities = cityHash.get(provinceId);
            // A province with no city list leaves cityList empty, and the city spinner then offers
            // nothing.
            if (cities != null) {
                for (int i = 0; i < cities.size(); i++) {
                    Log.d(TAG, "onItemSelected: " + cities.get(i).getCity_name() + ":" + cities.get(i).getCity_id());
                    cityList.add(cities.get(i).getCity_name());
                }
            }
            // A fresh adapter over the shared cityList is made on each province change, along with
            // a fresh city listener.
            cityAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, cityList);
            cityAdapter.notifyDataSetChanged();
            //设置下拉框样式
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activityMailingCitySpinner.setAdapter(cityAdapter);
            activityMailingCitySpinner.setOnItemSelectedListener(new CitySelectedListener());
            // Becomes visible once the first province selection has filled it.
            activityMailingCitySpinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 市的选择监听
     */
    private class CitySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            activityMailingEditTextCity.setHint("");//不显示提示语
            // Positions line up with cityHash's list because both come from the same province list
            // in the same order; position 0 picks that province's first city name and id.
            cityName = cityList.get(position);
            // Depends on provinceId set by the latest province selection.
            cityId = cityHash.get(provinceId).get(position).getCity_id();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键回到主页
        if (keyCode == KeyEvent.KEYCODE_BACK && loginInfo != null) {
            // With loginInfo, the back key returns to MainActivity and finishes this screen.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("loginInfo", loginInfo);
            startActivity(intent);
            finish();
        }
        // The key is still passed to the superclass, including the back key after finish has been
        // called.
        return super.onKeyDown(keyCode, event);
    }
}
