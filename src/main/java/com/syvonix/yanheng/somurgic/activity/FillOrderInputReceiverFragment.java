/*
 * Collects a receiver's name, phone, province and city, and detailed address for an order, and
 * hands them to the host through getters and a validation check. On view creation the layout is
 * bound, and a message to the handler starts a worker thread that reads two asset JSON files.
 * city.json fills the name-to-id maps for provinces and cities, and province.json fills the lists
 * the two-level picker shows. When the worker finishes it posts a success message that sets
 * isLoaded, and only after that does tapping the address field open the picker. A pick, or
 * setReceiverInfo, stores province and city names, and the id getters turn those names into
 * numeric ids through the maps, so the maps must already be filled.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.ProvincialLinkage;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.content.ValidateUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public class FillOrderInputReceiverFragment extends Fragment {
    private static final String TAG = "c";
    @BindView(R.id.activity_fillOrder_name)
    AppCompatTextView activityFillOrderName;
    @BindView(R.id.activity_fillOrder_inputName)
    AppCompatEditText activityFillOrderInputName;
    @BindView(R.id.activity_fillOrder_phone)
    AppCompatTextView activityFillOrderPhone;
    @BindView(R.id.activity_fillOrder_inputPhone)
    AppCompatEditText activityFillOrderInputPhone;
    @BindView(R.id.activity_fillOrder_address)
    AppCompatTextView activityFillOrderAddress;
    @BindView(R.id.activity_fillOrder_inputAddress)
    AppCompatEditText activityFillOrderInputAddress;
    @BindView(R.id.activity_fillOrder_detailedAddress)
    AppCompatTextView activityFillOrderDetailedAddress;
    @BindView(R.id.activity_fillOrder_inputDetailedAddress)
    AppCompatEditText activityFillOrderInputDetailedAddress;
    Unbinder unbinder;


    /**
     * Address record id; stays 0 until setReceiverInfo copies it from an existing address.
     */
    private int id = 0;
    private String json;
    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parsing thread for this
     * fragment instance.
     */
    private Thread thread;
    /**
     * Captured in onAttach and used by the worker thread to open the asset files.
     */
    private Context appContext;
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;
    /**
     * Names of the chosen province and city; empty until a pick or setReceiverInfo, and the id
     * getters only look up ids when these are non-empty.
     */
    private String provinceName = "";
    private String cityName = "";
    /**
     * Set only when the handler processes MSG_LOAD_SUCCESS; the address click handler reads it to
     * choose between showing the picker and showing a loading toast.
     */
    private boolean isLoaded = false;
    private City city;


    /**
     * Numeric ids parsed from map values; 0 until a lookup has run.
     */
    private int provinceId, cityId;

    /**
     * Province name to province id, filled by getProvinces on the worker thread; ids stay strings
     * until a lookup parses them.
     */
    private LinkedHashMap<String, String> provinceHashId = new LinkedHashMap<>();
    /**
     * City name to city id, keyed by name alone, so a later city with the same name replaces an
     * earlier one's id whatever its province.
     */
    private LinkedHashMap<String, String> cityHashId = new LinkedHashMap<>();
    private LinkedHashMap<String, String> cityHashId2 = new LinkedHashMap<>();

    /**
     * Picker data from province.json: index i in all three lists refers to the same province, with
     * its city names in options2Items and each city's district names in options3Items.
     */
    private ArrayList<ProvincialLinkage> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private View view;

    public FillOrderInputReceiverFragment() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appContext = activity.getApplicationContext();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initView, which attaches listeners to bound fields;
        // sendEmptyMessage only queues the load request, so the worker starts when the handler
        // processes it, not inside this call.
        setConvertView(inflater, container);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initView();
        return view;
    }

    private void initView() {
        //不允许输入
        activityFillOrderInputAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                activityFillOrderInputAddress.setInputType(InputType.TYPE_NULL);
                return false;
            }
        });
        //点击触发事件
        activityFillOrderInputAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that FastClickUtils.isNotFastClick rejects does nothing.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activityFillOrderInputAddress.getWindowToken(), 0);
                // Picker data is ready only after the worker's success message; until then a toast
                // asks the user to wait.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    Toast.makeText(getActivity(), "数据加载中，请稍后···", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 赋值的View
     */
    private void setConvertView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned view itself; ButterKnife then fills every @BindView field from this view.
        view = inflater.inflate(R.layout.fragment_fillorder_input, container, false);
        ButterKnife.bind(this, view);
        LogUtils.e("tester>activityFillOrderInputName>" + activityFillOrderInputName);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created with no Looper argument, so it handles messages on the looper of the thread that
     * constructs the fragment, and the worker thread uses it to hand results back. MSG_LOAD_DATA
     * starts loading, MSG_LOAD_SUCCESS marks the data ready, and MSG_LOAD_FAILED shows a parse
     * error toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because of this null check, loading happens once per fragment instance, even
                    // if the view is recreated and onCreateView sends MSG_LOAD_DATA again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 开子线程
                                //解析json数据
                                json = getJson(appContext, "city.json");
                                city = JSON.parseObject(json, City.class);//以获取的所有数据
                                // Running getProvinces before initJsonData means both maps are
                                // complete before the success message that enables the picker is
                                // posted.
                                getProvinces(city);

                                initJsonData();//以先解析城市两级数据
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(getActivity(), "地址数据解析异常 ", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * 获取省份和城市id
     *
     * @param city
     */
    public void getProvinces(City city) {


        // Walks every province and each of its cities and puts name-to-id pairs into the two maps.
        // For example, a province holding city A with id 10 and city B with id 11 adds A→10 and
        // B→11 to cityHashId.
        for (int i = 0; i < city.getArea().getProvince().size(); i++) {
            String provincesId = city.getArea().getProvince().get(i).getId();//获取省份id
            String provincesName = city.getArea().getProvince().get(i).getName();//获取省份名字


            Log.e(TAG, i + "address>>:" + provincesId + ":" + provincesName);
            provinceHashId.put(provincesName, provincesId);
            for (int j = 0; j < city.getArea().getProvince().get(i).getCity_list().getCity().size(); j++) {
                Log.d(TAG, "getProvinces: " + city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_name() + ":" + city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_id());
                // This branch only adds a log line for one specific city id; the map entry below
                // is added for every city either way.
                if ("407".equals(city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_id())) {
                    LogUtils.e("getCityId>>tester cityName" +city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_name());

                }

                cityHashId.put(
                        city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_name(),
                        city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_id());
            }
        }
        // Makes cityHashId2 refer to the same map object as cityHashId, not to a copy.
        cityHashId2 = cityHashId;
        LogUtils.e("getCityId>>cityName" +cityName);

    }


    /**
     * 获取asset目录下的json文件数据
     *
     * @param context
     * @param fileName
     * @return
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            // Lines are appended without their line breaks, which JSON parsing does not need.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the stack trace is printed and whatever was read so far is returned,
            // possibly an empty string; the reader is closed in finally in both cases.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 显示城市pickerview
     */
    private void ShowPickerView() {// 弹出选择器

        // Builds a fresh picker each time. The callback receives the selected index of each wheel;
        // only the first two are read, because the picker is given two levels.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();//省份

                // options2Items is indexed by the province index first; for example, picks (3, 1)
                // read the province at index 3 and the second city in that province's list.
                String opt2tx = options2Items.get(options1).get(option2);//城市

                // Province and city names are joined with no separator, so province P and city C
                // appear as PC.
                String tx = opt1tx + opt2tx;
                activityFillOrderInputAddress.setText(tx);
                provinceName = options1Items.get(options1).getPickerViewText();
                cityName = options2Items.get(options1).get(option2);

                // Names come from province.json but the maps come from city.json, so both files
                // must spell each name identically; a name missing from a map gives null, and
                // Integer.parseInt(null) throws NumberFormatException.
                provinceId=Integer.parseInt(provinceHashId.get(provinceName));
                cityId=Integer.parseInt(cityHashId.get(cityName));

                Log.d(TAG, "onOptionsSelect: provinceHash:" + provinceId + "-------cityHashId:" + cityId);

            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setSubmitColor(getResources().getColor(R.color.title))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.title))//取消按钮文字颜色
                .build();

        // Passing two lists makes a two-level picker; options2Items needs an entry for every
        // province index in options1Items.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();


    }

    public String getAddressString() {
        // Returns the displayed province-and-city text, not the ids.
        return activityFillOrderInputAddress.getText().toString();

    }

    private void initJsonData() {

        //  获取json数据
        String JsonData = getJson(appContext, "province.json");//获取assets目录下的json文件数据

        // After an error, parseData posts MSG_LOAD_FAILED and returns an empty or partial list,
        // and the loops below then build picker entries only for the provinces it returned.
        ArrayList<ProvincialLinkage> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;//省份
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();//当个城市的名字
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市的所有地区的数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            // Both lists get one entry per province, which keeps them aligned index by index with
            // options1Items.
            options2Items.add(cityList);//添加城市数据
            options3Items.add(province_AreaList);//添加地区数据
        }


        // Posted after all the lists are filled, including after a parse failure, so isLoaded then
        // covers whatever data was parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Each array element is turned back into text and parsed into a ProvincialLinkage with Gson;
     * any exception ends the loop, and the entities added before it are kept.
     */
    public ArrayList<ProvincialLinkage> parseData(String result) {//Gson 解析
        ArrayList<ProvincialLinkage> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvincialLinkage entity = gson.fromJson(data.optJSONObject(i).toString(), ProvincialLinkage.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing its toast and
     * returning false: name, phone present, phone format via ValidateUtils.isMobileNO, province
     * and city chosen, detailed address present, then its length.
     */
    public boolean checkReceiverInfo() {
        if (TextUtils.isEmpty(activityFillOrderInputName.getText().toString())) {
            Toast.makeText(getActivity(), "请输入收件人姓名 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(activityFillOrderInputPhone.getText().toString())) {
            Toast.makeText(getActivity(), "请输入收件人手机号码 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidateUtils.isMobileNO(activityFillOrderInputPhone.getText().toString())) {
            Toast.makeText(getActivity(), "手机号码格式错误 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(activityFillOrderInputAddress.getText().toString())) {
            Toast.makeText(getActivity(), "请选择省市 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(activityFillOrderInputDetailedAddress.getText().toString())) {
            Toast.makeText(getActivity(), "请输入详细地址 ", Toast.LENGTH_SHORT).show();
            return false;
        }else if(activityFillOrderInputDetailedAddress.getText().toString().length()<5||
                activityFillOrderInputDetailedAddress.getText().toString().length()>50){
            // Reached when the detailed address is shorter than 5 or longer than 50 chars: 4
            // fails, 5 and 50 pass, 51 fails.
            Toast.makeText(getActivity(), "详细地址为5-50个字符 ", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }

    public int getMyId() {
        return id;
    }


    /**
     * Recomputes the id from provinceName on each call, so names set by setReceiverInfo, which
     * stores no ids, still resolve once the worker has filled the map. With an empty or null name,
     * the last stored id is returned, which is 0 at first.
     */
    public int getProvinceId() {
        if (!TextUtils.isEmpty(provinceName)) {
            provinceId = Integer.parseInt(provinceHashId.get(provinceName));
        }
        return provinceId;
    }

    public int getCityId() {

        // The name alone decides the id, so when several cities share a name, the id is that of
        // the last such city in city.json.
        if (!TextUtils.isEmpty(cityName)) {
            cityHashId2 = cityHashId;
            cityId = Integer.parseInt(cityHashId.get(cityName));
        }

        return cityId;
    }


    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getName() {

        return activityFillOrderInputName.getText().toString();
    }

    public String getPhone() {

        return activityFillOrderInputPhone.getText().toString();
    }

    public String getDetailedAddress() {

        return activityFillOrderInputDetailedAddress.getText().toString();
    }

    /**
     * Fills the form from a saved address. It writes into bound views, so it must run after
     * onCreateView. A null address changes nothing.
     */
    public void setReceiverInfo(OrderDetails.MemberAddress address) {
        if (address != null) {
            id = address.getId();
            activityFillOrderInputName.setText(address.getName());
            activityFillOrderInputPhone.setText(address.getMobile());
            activityFillOrderInputDetailedAddress.setText(address.getAddress());
            // The combined address text is set only when both names are non-empty, but both names
            // are stored below in every case; an empty name makes the matching id getter fall back
            // to its stored id.
            if (!TextUtils.isEmpty(address.getProvince_name())&&!TextUtils.isEmpty(address.getCity_name())){
                activityFillOrderInputAddress.setText(address.getProvince_name()+address.getCity_name());
            }

            provinceName = address.getProvince_name();
            cityName = address.getCity_name();
            Log.d(TAG, "onNext: " + provinceName + "------" + cityName);
        }

    }

}
