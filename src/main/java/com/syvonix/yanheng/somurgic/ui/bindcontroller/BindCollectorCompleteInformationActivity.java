/*
 * Collects a province and an ethnic group for a person bean received from the launching intent. It
 * loads both lists from JSON assets and lets the user pick from each through single-column
 * pickers. Each pick is written to its label and to the bean, and setNextEnable turns the confirm
 * button on once both values are non-empty. Confirming passes the updated bean and the same sample
 * number on to BindCollectorAffirmNameActivity. onCreate must load data before building the view,
 * because initView reads the bean.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.Nation;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class BindCollectorCompleteInformationActivity extends CommenTitleActivity {


    @BindView(R.id.bind_collector_ancestral)
    TextView bind_collector_ancestral;
    @BindView(R.id.bind_collector_ancestral_line)
    View bind_collector_ancestral_line;
    @BindView(R.id.bind_collector_ancestral_ll)
    LinearLayout bind_collector_ancestral_ll;
    @BindView(R.id.bind_collector_nation_tv)
    TextView bind_collector_nation_tv;

    @BindView(R.id.complete_ok)
    TextView complete_ok;

    /**
     * Person record read from the "mBindCollectorPersonBean" extra; the two pickers write province
     * and nation into it, and it is sent on under the same key when the user confirms.
     */
    private BindCollectorPersonBean mBindCollectorPersonBean;
    private String sample_sn;
    /**
     * Entries of the area.province array in city.json; the picker's first index maps straight into
     * this list.
     */
    private List<City.AreaBean.ProvinceBean> provinceBeanList;
    /**
     * Entries of the data array in nation.json, indexed the same way by the nation picker.
     */
    private List<Nation.DataBean> mNationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it needs the layout already
        // attached to the window.
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);

        // initData runs first because initView reads mBindCollectorPersonBean and both pickers
        // index the lists it loads.
        initData();
        initView();
        setControl();
    }

    private void initData() {
        mBindCollectorPersonBean = (BindCollectorPersonBean) getIntent().getSerializableExtra("mBindCollectorPersonBean");
        sample_sn = getIntent().getStringExtra("sample_sn");
        initCity();
        initNation();
    }

    private void initNation() {
        mNationList = com.alibaba.fastjson.JSON.parseObject(getJson(this, "nation.json"), Nation.class).getData();
    }

    private void setControl() {

        bind_collector_ancestral.setOnClickListener(v -> showAncestralPicker());

        bind_collector_nation_tv.setOnClickListener(v -> showNationPicker());

        // The same extra keys this screen reads are reused, so the next screen receives the
        // province and nation picked here along with the sample number.
        complete_ok.setOnClickListener(v -> {
            Intent intent = new Intent(BindCollectorCompleteInformationActivity.this, BindCollectorAffirmNameActivity.class);
            intent.putExtra("mBindCollectorPersonBean", mBindCollectorPersonBean);
            intent.putExtra("sample_sn", sample_sn);
            startActivity(intent);
        });

    }

    private void showAncestralPicker() {
        // Only options1 matters because setPicker gets a single list. For example, choosing the
        // third row gives options1 = 2, and the picker text of provinceBeanList.get(2) becomes
        // both the label and the bean's province.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = provinceBeanList.get(options1).getPickerViewText();
            bind_collector_ancestral.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
            bind_collector_ancestral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bind_collector_ancestral.setText(tx);
            mBindCollectorPersonBean.setProvince(tx);

            // The check runs after every pick, so the button turns on after whichever of the two
            // pickers is completed last.
            setNextEnable();

        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();
        pvOptions.setPicker(provinceBeanList);//一级选择器
        pvOptions.show();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
            // dark status bar icons on the white status bar
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // A province the bean already holds is shown with the same bold black style a pick
        // applies; the nation label is left as laid out.
        if (!TextUtil.isEmpty(mBindCollectorPersonBean.getProvince())) {
            bind_collector_ancestral.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
            bind_collector_ancestral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bind_collector_ancestral.setText(mBindCollectorPersonBean.getProvince());
        }
    }

    private void showNationPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mNationList.get(options1).getPickerViewText();
            bind_collector_nation_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
            bind_collector_nation_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bind_collector_nation_tv.setText(tx);
            mBindCollectorPersonBean.setNation(tx);

            setNextEnable();

        })
                .setTitleText("民族选择")
                .setDividerColor(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();
        pvOptions.setPicker(mNationList);//一级选择器
        pvOptions.show();

    }

    private void setNextEnable() {
        // The button is enabled only when both values are non-empty, and nothing here disables it
        // again. For example, with a province set and the nation empty nothing changes; after a
        // nation pick both checks pass and the button turns enabled and blue.
        if (!TextUtil.isEmpty(mBindCollectorPersonBean.getNation()) && !TextUtil.isEmpty(mBindCollectorPersonBean.getProvince())) {
            complete_ok.setEnabled(true);
            complete_ok.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_normal));
        }
    }

    private void initCity() {
        provinceBeanList = com.alibaba.fastjson.JSON.parseObject(BindCollectorCompleteInformationActivity.this.getJson(this, "city.json"), City.class).getArea().getProvince();
    }

    /**
     * Reads an asset as UTF-8 and joins its lines with no separator, which JSON tolerates because
     * line breaks only separate tokens. On an IOException the stack trace is printed and whatever
     * was read so far is returned, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();

        // try-with-resources closes the reader and the stream even when reading fails partway.
        try (InputStream in = am.open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"))) {
            String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Layout resource for this screen, given to the base class through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_collector_complete_infornation;
    }
}
