/*
 * Collects the second-step details for binding a collector: the relation to the user, a name, a
 * sex choice, a birthday and a province shown in the zuji view. Each value is exposed through
 * getters that read the bound views directly. onCreateView inflates and binds the layout and fills
 * the fixed two-level relation lists. It then posts MSG_LOAD_DATA to mHandler, which starts one
 * background thread that reads city.json from assets, parses it into City, and fills the province
 * list and the name-to-id maps. The chosen relation is also stored in the hosting
 * BindCollectorSecondStepActivity, and getInstance hands out one shared instance until clear()
 * resets it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.api.bean.ProvincialLinkage;
import com.syvonix.yanheng.somurgic.utils.view.MyTimeSelector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;

public class BindCollectorTwoFragment extends Fragment {

    /**
     * Shared instance returned by getInstance; it keeps its views and loaded data across calls
     * until clear() sets it back to null.
     */
    private static BindCollectorTwoFragment mBindCollectorTwoFragment = null;

    @BindView(R.id.activity_bind_collector_second_step_relation_tv)
    AppCompatTextView activityBindCollectorSecondStepRelationTv;
    @BindView(R.id.activity_bind_collector_second_step_name_et)
    EditText activityBindCollectorSecondStepNameEt;
    @BindView(R.id.activity_bind_collector_second_step_nan_cb)
    CheckBox activityBindCollectorSecondStepNanCb;
    @BindView(R.id.activity_bind_collector_second_step_nv_cb)
    CheckBox activityBindCollectorSecondStepNvCb;
    @BindView(R.id.activity_bind_collector_second_step_birthday_tv)
    AppCompatTextView activityBindCollectorSecondStepBirthdayTv;
    @BindView(R.id.activity_bind_collector_second_zuji)
    AppCompatTextView zujiView;

    Unbinder unbinder;
    private View view;

    private ArrayList<Relationship> options1Items = new ArrayList<>();
    /**
     * Province list read by the zuji picker; the loader thread replaces it wholesale with the list
     * from the parsed City, so it stays empty until that thread has run.
     */
    private List<City.AreaBean.ProvinceBean> ctoptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> ctoptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parallel lists for the relation picker: entry i of relationoptions2Items holds the
     * second-level choices for label i of relationoptions1Items, so both must grow in step.
     */
    private List<String> relationoptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> relationoptions2Items = new ArrayList<>();



    private String json;
    private City city;
    private boolean isLoaded = false;

    private int id = 0;
    /**
     * Maps province name to province id, filled by getProvinces; a repeated name keeps the id of
     * the last province with that name.
     */
    private HashMap<String, String> provinceHashId = new HashMap<>();
    /**
     * Maps city name to city id across all provinces, so equal city names in different provinces
     * collapse to one entry holding the last id seen.
     */
    private HashMap<String, String> cityHashId = new HashMap<>();
    private String provinceName = "";
    private String cityName = "";
    private int provinceId;
    private int cityId;

    private int count = 1;

    /**
     * Message codes handled by mHandler; MSG_LOAD_FAILED is posted from parseData(String) when its
     * JSON cannot be read.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Loader thread; once set it is never recreated, so city.json is parsed at most once per
     * fragment instance even if onCreateView runs again.
     */
    private Thread thread;

    /**
     * Creates the shared instance lazily on the first call and returns that same object
     * afterwards, until clear() drops it.
     */
    public static BindCollectorTwoFragment getInstance(){

        if (mBindCollectorTwoFragment == null){
            mBindCollectorTwoFragment = new BindCollectorTwoFragment();
        }
        return mBindCollectorTwoFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views and listeners are bound first, then the lists the relation picker
        // reads are filled, then the province load is posted so it arrives asynchronously after
        // the view exists.
        setConvertView(inflater, container);

        initRelation();

        // The load goes through the handler instead of starting here, so it is handled on the
        // handler's looper after onCreateView has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the relation label is reloaded from the activity,
        // where ShowPickerView stored it, so an earlier choice reappears; an empty stored value
        // leaves the current text as it is.
        if (!hidden){
            if (!TextUtils.isEmpty(((BindCollectorSecondStepActivity) getActivity()).getRelation())){
                activityBindCollectorSecondStepRelationTv.setText(((BindCollectorSecondStepActivity) getActivity()).getRelation());
            }
        }
    }

    /**
     * Builds Relationship items from a fixed label array; each call appends another full set,
     * since options1Items is not cleared here.
     */
    public void parseData(){
        String [] allRelation = {"我自己","子女","爸爸","妈妈","伴侣","兄弟姐妹","伴侣爸爸","伴侣妈妈","其他"};
        ArrayList<Relationship> allGenderBeans = new ArrayList<>();
        for (String mItem : allRelation) {
            Relationship genderBean = new Relationship(mItem);
            allGenderBeans.add(genderBean);
        }
        options1Items.addAll(allGenderBeans);
    }

    private void setConvertView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_collectorbind_two, container, false);
        ButterKnife.bind(this, view);

        // Both boxes start unchecked, so getNanCb and getNvCb both return false until the user
        // taps one of them.
        activityBindCollectorSecondStepNanCb.setChecked(false);
        activityBindCollectorSecondStepNvCb.setChecked(false);
        // The two check boxes act as a radio pair: a tap on either forces it checked and the other
        // unchecked, so tapping an already checked box keeps it checked instead of toggling it
        // off.
        activityBindCollectorSecondStepNanCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityBindCollectorSecondStepNanCb.setChecked(true);
                activityBindCollectorSecondStepNvCb.setChecked(false);
            }
        });

        activityBindCollectorSecondStepNvCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityBindCollectorSecondStepNanCb.setChecked(false);
                activityBindCollectorSecondStepNvCb.setChecked(true);
            }
        });

        activityBindCollectorSecondStepBirthdayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current time, in the same pattern as the selector bounds, serves as the
                // latest selectable moment, so dates after today cannot be chosen.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date myDate = new Date(System.currentTimeMillis());
                String timeNow = sdf.format(myDate);

                MyTimeSelector selector = new MyTimeSelector(getActivity(), new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Keeps only the text before the first space; for example "1990-06-15
                        // 00:00" becomes "1990-06-15".
                        String birthday = time.split(" ")[0];
                        activityBindCollectorSecondStepBirthdayTv.setText(birthday);
                    }
                },"1900-1-1 00:00",timeNow);

                // Year-month-day columns, with scrolling that stops at the ends instead of
                // wrapping around.
                selector.setMode(TimeSelector.MODE.YMD);
                selector.setIsLoop(false);
                try {
                    // Opens at a fixed default date; if that text fails to parse, the selector
                    // opens at the current time instead.
                    selector.show(sdf.parse("1990-06-15 00:00"));
                } catch (ParseException e) {
                    selector.show(myDate);
                }

            }
        });

        // Shows any relation already stored in the host activity; the cast throws
        // ClassCastException if the fragment is attached to any other activity type.
        if (!TextUtils.isEmpty(((BindCollectorSecondStepActivity) getActivity()).getRelation())){

            activityBindCollectorSecondStepRelationTv.setText(((BindCollectorSecondStepActivity) getActivity()).getRelation());
        }
        activityBindCollectorSecondStepRelationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPickerView();
            }
        });

        zujiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPickerViewCt();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Two-level relation picker over relationoptions1Items and relationoptions2Items; the chosen
     * label is shown in the view and also written to the host activity.
     */
    public void ShowPickerView() {// 弹出关系选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String relation = "";

                // A parent with no children yields its own label; otherwise the selected child is
                // used. For example, options1 = 2 with option2 = 1 picks the second child of the
                // third parent.
                if (relationoptions2Items.get(options1).size() == 0){
                    relation = relationoptions1Items.get(options1);
                }else {
                    relation =  relationoptions2Items.get(options1).get(option2);
                }

                // Covers the first parent, whose only child is an empty string: choosing it reads
                // "" from the child list, so the parent label is used instead.
                if (TextUtils.isEmpty(relation)){
                    relation = relationoptions1Items.get(options1);
                }

                activityBindCollectorSecondStepRelationTv.setText(relation);
                ((BindCollectorSecondStepActivity) getActivity()).setRelation(relation);

            }
        }).setTitleColor(getResources().getColor(R.color.text_blue))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_blue))//取消按钮文字颜色
                .build();

        pvOptions.setPicker(relationoptions1Items, relationoptions2Items);
        pvOptions.show();
    }

    /**
     * One-level picker over the province list; only the province name goes into the zuji view, and
     * nothing is passed to the activity.
     */
    private void ShowPickerViewCt() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String opt1tx = ctoptions1Items.get(options1).getPickerViewText();

                zujiView.setText(opt1tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_blue))//取消按钮文字颜色
                .build();

                // Reads ctoptions1Items at the moment the picker opens, so what it lists depends
                // on whether the loader thread has finished.
                pvOptions.setPicker(ctoptions1Items);//一级选择器
                pvOptions.show();
        }
    /**
     * Walks every province and every city within it, recording name-to-id pairs in provinceHashId
     * and cityHashId; a later entry with the same name overwrites an earlier one. It runs on the
     * loader thread.
     */
    public void getProvinces(City city){// 解析省市区数据
        for (int i=0; i <city.getArea().getProvince().size(); i ++){
    //            省级地区id
            String proId = city.getArea().getProvince().get(i).getId();
            String proName = city.getArea().getProvince().get(i).getName();
    //            存储省级地区id
            provinceHashId.put(proName, proId);
            for (int j=0; j<city.getArea().getProvince().get(i).getCity_list().getCity().size(); j++){
                // The local cityName and cityId here shadow the fields of the same names, so those
                // fields are left untouched.
                String cityName = city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_name();
                String cityId = city.getArea().getProvince().get(i).getCity_list().getCity().get(j).getCity_id() ;
                cityHashId.put(cityName, cityId);
            }
        }

    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, because readLine strips line
     * breaks. On an IOException it returns whatever was read before the failure, possibly an empty
     * string. The reader is closed in finally in both cases.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line = null;
            while (( line = bf.readLine()) !=null) {

                stringBuilder.append(line);
            }
        } catch (IOException e) {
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
     * Parses a JSON array one element at a time with Gson into ProvincialLinkage objects. On any
     * exception it returns the entries parsed so far and posts MSG_LOAD_FAILED, which shows a
     * toast.
     */
    public ArrayList<ProvincialLinkage> parseData(String result) {

        ArrayList<ProvincialLinkage> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvincialLinkage entity = gson.fromJson(data.optJSONObject(i)
                        .toString(), ProvincialLinkage.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posting to the handler lets this run on any thread while the toast is still shown on
            // the handler's looper.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * The handler takes the looper of the thread that constructs the fragment; messages sent from
     * the loader thread are processed there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                json = getJson(getActivity(), "city.json");
                                // Parses the whole file with fastjson. The province field is then
                                // assigned on this background thread, while the zuji picker reads
                                // it on the UI thread.
                                city = JSON.parseObject(json, City.class);

                                ctoptions1Items = city.getArea().getProvince();

                                getProvinces(city);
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
     * This getter and the ones below read the current text or checked state straight from the
     * bound views, so they need those view fields to be set.
     */
    public String getRelationTv() {
        return activityBindCollectorSecondStepRelationTv.getText().toString();
    }

    public String getName() {
        return activityBindCollectorSecondStepNameEt.getText().toString();
    }

    public boolean getNanCb() {
        return activityBindCollectorSecondStepNanCb.isChecked();
    }

    public boolean getNvCb() {
        return activityBindCollectorSecondStepNvCb.isChecked();
    }

    public String getBirthdayTv() {
        return activityBindCollectorSecondStepBirthdayTv.getText().toString();
    }

    public String getZujiTv() {
        return zujiView.getText().toString();
    }

    /**
     * Picker item wrapping a relation label; getPickerViewText returns that label as the displayed
     * text.
     */
    private class Relationship implements IPickerViewData{
        private String name;

        public Relationship(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Drops the shared instance, so the next getInstance call creates a fresh fragment with empty
     * state.
     */
    public static void clear(){
        mBindCollectorTwoFragment = null;

    }

    /**
     * Rebuilds the relation tree; clearing first keeps a repeated onCreateView from duplicating
     * entries. Each parent label is followed by exactly one child list, empty when it has no
     * sub-choices, which keeps the indexes aligned. There are 13 parents in all.
     */
    private void initRelation() {
        relationoptions1Items.clear();
        relationoptions2Items.clear();
        relationoptions1Items.add("我自己");
        ArrayList<String> relationoptions2Option1 = new ArrayList<>();
        // This empty child gives the first parent a child list of size one, so ShowPickerView
        // reads "" and falls back to the parent label.
        relationoptions2Option1.add("");
        relationoptions2Items.add(relationoptions2Option1);

        relationoptions1Items.add("伴侣");
        ArrayList<String> relationoptions2Option2 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option2);

        // This parent and two later ones carry child choices; every other parent gets an empty
        // list and is stored as its own label.
        relationoptions1Items.add("子女");
        ArrayList<String> relationoptions2Option3 = new ArrayList<>();
        relationoptions2Option3.add("儿子");
        relationoptions2Option3.add("女儿");
        relationoptions2Items.add(relationoptions2Option3);

        relationoptions1Items.add("爸爸");
        ArrayList<String> relationoptions2Option4 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option4);

        relationoptions1Items.add("妈妈");
        ArrayList<String> relationoptions2Option5 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option5);

        relationoptions1Items.add("爷爷");
        ArrayList<String> relationoptions2Option6 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option6);

        relationoptions1Items.add("奶奶");
        ArrayList<String> relationoptions2Option7 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option7);

        relationoptions1Items.add("外公");
        ArrayList<String> relationoptions2Option8 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option8);

        relationoptions1Items.add("外婆");
        ArrayList<String> relationoptions2Option9 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option9);

        relationoptions1Items.add("伴侣爸爸");
        ArrayList<String> relationoptions2Option10 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option10);

        relationoptions1Items.add("伴侣妈妈");
        ArrayList<String> relationoptions2Option11 = new ArrayList<>();
        relationoptions2Items.add(relationoptions2Option11);

        relationoptions1Items.add("兄弟姐妹");
        ArrayList<String> relationoptions2Option12 = new ArrayList<>();
        relationoptions2Option12.add("兄弟");
        relationoptions2Option12.add("姐妹");
        relationoptions2Items.add(relationoptions2Option12);

        // The largest child list; picking any of its items stores the child label alone, not the
        // parent.
        relationoptions1Items.add("亲戚朋友");
        ArrayList<String> relationoptions2Option13 = new ArrayList<>();
        relationoptions2Option13.add("朋友");
        relationoptions2Option13.add("姑父");
        relationoptions2Option13.add("姑妈");
        relationoptions2Option13.add("舅舅");
        relationoptions2Option13.add("舅妈");
        relationoptions2Option13.add("姨夫");
        relationoptions2Option13.add("姨妈");
        relationoptions2Option13.add("姐夫");
        relationoptions2Option13.add("妹夫");
        relationoptions2Option13.add("嫂嫂");
        relationoptions2Option13.add("弟媳");
        relationoptions2Option13.add("侄子");
        relationoptions2Option13.add("侄女");
        relationoptions2Option13.add("外甥");
        relationoptions2Option13.add("外甥女");
        relationoptions2Option13.add("孙子");
        relationoptions2Option13.add("孙女");
        relationoptions2Option13.add("外孙");
        relationoptions2Option13.add("外孙女");
        relationoptions2Option13.add("表兄");
        relationoptions2Option13.add("表弟");
        relationoptions2Option13.add("表姐");
        relationoptions2Option13.add("表妹");
        relationoptions2Option13.add("堂兄");
        relationoptions2Option13.add("堂弟");
        relationoptions2Option13.add("堂姐");
        relationoptions2Option13.add("堂妹");
        relationoptions2Option13.add("其他");
        relationoptions2Items.add(relationoptions2Option13);

    }
}
