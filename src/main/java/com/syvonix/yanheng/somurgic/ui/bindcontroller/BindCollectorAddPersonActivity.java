/*
 * Collects the details of the person a sample is bound to (sex, birth date, ancestral province,
 * ethnicity, family relation and name), then either binds the sample directly or hands off to a
 * confirmation screen. onCreate reads the sample number, the sample type and a person bean from
 * the intent, loads the province and ethnicity lists from JSON assets, builds the relation option
 * lists, then adjusts the layout and attaches listeners. Every picker and the name field write
 * straight into the shared person bean and then re-evaluate whether the bottom button may be
 * pressed. When sample_type is "1" the form is reduced, sex is fixed to code 2 and the button
 * calls the binding API itself; otherwise the button opens BindCollectorAffirmNameActivity with
 * the bean.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.City;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.Nation;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.MyTimeSelector;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Form state is held in mBindCollectorPersonBean, not read back from the views; the TextViews only
 * display what the pickers chose, in black bold once a value is set.
 */
public class BindCollectorAddPersonActivity extends CommenTitleActivity {

    @BindView(R.id.bind_collector_sex)
    TextView bind_collector_sex;          //性别
    @BindView(R.id.bind_collector_birth)
    TextView bind_collector_birth;         //出生年月

    @BindView(R.id.ll_select_nan)
    LinearLayout ll_select_nan;
    @BindView(R.id.ll_select_nv)
    LinearLayout ll_select_nv;
    /**
     * Divider shown for non-HPV samples and hidden by setViewHPV.
     */
    @BindView(R.id.bind_collector_bottom_line)
    View bind_collector_bottom_line;

    @BindView(R.id.bind_collector_ancestral_ll)
    LinearLayout bind_collector_ancestral_ll;
    @BindView(R.id.bind_collector_ancestral)
    TextView bind_collector_ancestral;    //祖籍
    @BindView(R.id.bind_collector_family)
    TextView bind_collector_family;       //家庭关系
    @BindView(R.id.bind_collector_name)
    EditText bind_collector_name;         //姓名
    @BindView(R.id.bind_collector_nation_tv)
    TextView bind_collector_nation_tv;  //民族
    @BindView(R.id.bind_collector_nation_ll)
    LinearLayout bind_collector_nation_ll;
    @BindView(R.id.bind_collector_nation_line)
    View bind_collector_nation_line;
    /**
     * Holds whichever of the sex or relation picker was built last; the nation and province
     * pickers use local variables instead.
     */
    OptionsPickerView pvOptions;
    @BindView(R.id.bind_collector_add_people_next)
    TextView bind_collector_add_people_next;    //下一步

    /**
     * Sample number from the intent; sent to the binding API and forwarded to the next screen.
     */
    private String sample_sn;
    /**
     * Sample type string from the intent. The value "1" selects the reduced form, the reduced
     * relation list, the fixed sex and direct binding, and the value is also passed to canToNext.
     */
    private String sample_type;
    /**
     * Filled by initSex with exactly two labels; the sex picker turns the chosen label into a
     * numeric code by comparing text, not index.
     */
    private List<String> sexList = new ArrayList<>();
    /**
     * Province entries parsed from the city.json asset; the ancestral picker shows them as a
     * single column.
     */
    private List<City.AreaBean.ProvinceBean> provinceBeanList;
    private List<Nation.DataBean> mNationList;
    /**
     * Received from the intent, not created here. It must be present, because setViewHPV, every
     * listener and toBindCollector dereference it.
     */
    private BindCollectorPersonBean mBindCollectorPersonBean;

    /**
     * Parallel lists for the two-level relation picker. Entry i of relationoptions2Items holds the
     * sub-options under top label i, so both lists must grow together and stay the same length.
     */
    private List<String> relationoptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> relationoptions2Items = new ArrayList<>();

    /**
     * Read with a default of 0 and only passed on to the bind-success screen.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_collector_add_person;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here, so it must run before initView and
        // setControl touch any view.
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        // initData must run before initView, because setViewHPV writes the sex into the bean that
        // initData takes from the intent.
        initData();
        initView();
        setControl();
    }

    private void initView() {
        // The light status bar flag needs API 23, so both the white status bar colour and the dark
        // icons are applied only from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if ("1".equals(sample_type)) {//HPV
            setViewHPV();
        } else {
            // Non-HPV samples show the ancestral row and its divider, and the button is labelled
            // as a step on to the confirmation screen.
            bind_collector_ancestral_ll.setVisibility(View.VISIBLE);
            bind_collector_bottom_line.setVisibility(View.VISIBLE);
            bind_collector_add_people_next.setText("下一步");
        }
    }

    /**
     * Hides the ancestral and ethnicity rows and locks sex to female. The disabled TextView no
     * longer receives clicks, so the sex picker cannot open. The bean gets code 2 up front because
     * no picker will set it.
     */
    private void setViewHPV() {
        bind_collector_ancestral_ll.setVisibility(View.GONE);
        bind_collector_nation_ll.setVisibility(View.GONE);
        bind_collector_nation_line.setVisibility(View.GONE);
        bind_collector_bottom_line.setVisibility(View.GONE);

        bind_collector_sex.setEnabled(false);
        bind_collector_sex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        bind_collector_sex.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bind_collector_sex.setTextColor(getResources().getColor(R.color.comm_black));
        bind_collector_sex.setText("女");
        mBindCollectorPersonBean.setSex(2);
        // The label shows that pressing the button binds immediately instead of moving on to
        // another screen.
        bind_collector_add_people_next.setText("确认绑定");
    }

    private void initData() {
        Intent intent = getIntent();
        sample_sn = intent.getStringExtra("sample_sn");
        sample_type = intent.getStringExtra("sample_type");
        // Missing "from" extra falls back to 0.
        from = getIntent().getIntExtra("from", 0);
        mBindCollectorPersonBean = (BindCollectorPersonBean) intent.getSerializableExtra("mBindCollectorPersonBean");
        // Both asset lists are read and parsed synchronously here, before any view is adjusted or
        // any listener exists.
        initCity();
        initNation();
        // Exactly one relation builder runs, and only once; both append to the same two lists, so
        // running either again would duplicate every entry.
        if ("1".equals(sample_type)) {
            initHPVRelation();
        } else {
            initRelation();
        }
        initSex();
    }

    private void initSex() {
        // Order matters only for display; the selection handler maps 男 to code 1 by text.
        sexList.add("男");
        sexList.add("女");
    }


    private void initNation() {
        // The data array of nation.json becomes the ethnicity picker's items.
        String jsonNation = getJson(this, "nation.json");
        mNationList = JSON.parseObject(jsonNation, Nation.class).getData();
    }

    private void initCity() {
        String jsonCity = getJson(this, "city.json");
        // Only the province level of city.json is kept, since the ancestral picker is
        // single-level.
        provinceBeanList = JSON.parseObject(jsonCity, City.class).getArea().getProvince();
    }

    private void setControl() {

        bind_collector_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexPicker();
            }
        });

        bind_collector_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthPicker();
            }
        });
        bind_collector_ancestral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAncestralPicker();
            }
        });

        bind_collector_nation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNationPicker();
            }
        });

        bind_collector_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRelationPicker();
            }
        });

        bind_collector_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is bold only while text is present, matching the bold style the pickers
                // apply to chosen values.
                if (s.length() > 0) {
                    bind_collector_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    bind_collector_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // The whole current text is copied into the bean on every change, so the bean
                // always matches the field, including an empty string after clearing.
                mBindCollectorPersonBean.setName(bind_collector_name.getText().toString());
                setNextEnable();
            }
        });

        bind_collector_add_people_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtils reports a quick repeat the click is dropped, so a double tap
                // cannot bind twice or open two screens.
                if (!FastClickUtils.isNotFastClick()) return;

                if ("1".equals(sample_type)) {//HPV
                    toBindCollector();
                } else {
                    // The non-HPV path forwards only the bean and the sample number; sample_type
                    // and from are not passed on.
                    Intent intent = new Intent(BindCollectorAddPersonActivity.this, BindCollectorAffirmNameActivity.class);
                    intent.putExtra("mBindCollectorPersonBean", mBindCollectorPersonBean);
                    intent.putExtra("sample_sn", sample_sn);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a fresh single-level picker on each click. The selected index options1 picks the
     * entry from mNationList, and its picker text is both shown and stored as the bean's nation.
     */
    private void showNationPicker() {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mNationList.get(options1).getPickerViewText();
                bind_collector_nation_tv.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                bind_collector_nation_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bind_collector_nation_tv.setText(tx);
                mBindCollectorPersonBean.setNation(tx);
                setNextEnable();
            }
        }).setTitleText("民族选择")
                .setDividerColor(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();
        // Items are set after build(); the picker reads mNationList as it is at this moment.
        pvCustomOptions.setPicker(mNationList);
        pvCustomOptions.show();
    }

    /**
     * Sends the bean's fields to boundSample2 together with the sample number and
     * CommonIntgerParameter.USER_MEMBER_ID. A status of 200 opens the success screen with the
     * response, sample_type and from. Any other status shows the server's message, and a thrown
     * error shows a network-failure toast.
     */
    private void toBindCollector() {
        APIManager.getApiManagerInstance().boundSample2(new Observer<BoundSample>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BoundSample boundSample) {
                if (boundSample.getStatus() == 200) {
                    IntentUtils.toIntentBindSuccess(BindCollectorAddPersonActivity.this, sample_type, boundSample, sample_sn, from);
                } else {
                    // The screen stays open on a rejected bind, so the user can change fields and
                    // press again.
                    Toast.makeText(getApplicationContext(), boundSample.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(getApplicationContext(), "绑定失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn, CommonIntgerParameter.USER_MEMBER_ID, mBindCollectorPersonBean.getSex(), mBindCollectorPersonBean.getBirthday(), mBindCollectorPersonBean.getName(), "", "", mBindCollectorPersonBean.getProvince()  //祖籍
                , mBindCollectorPersonBean.getKinship(), mBindCollectorPersonBean.getTitle() // 关系 和关系头衔
                , mBindCollectorPersonBean.getPerson_id(), mBindCollectorPersonBean.getNation());   //身份证号
    }

    /**
     * Same single-column pattern as the ethnicity picker. The chosen province's picker text
     * becomes both the label and the bean's province.
     */
    private void showAncestralPicker() {
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceBeanList.get(options1).getPickerViewText();
                bind_collector_ancestral.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                bind_collector_ancestral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bind_collector_ancestral.setText(tx);
                mBindCollectorPersonBean.setProvince(tx);
                setNextEnable();
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();

        // The province entries are used directly as items, so their getPickerViewText supplies the
        // displayed names.
        pvCustomOptions.setPicker(provinceBeanList);
        pvCustomOptions.show();
    }

    private void showBirthPicker() {
        // One pattern formats the upper bound and parses the initial date, so both strings must
        // keep the yyyy-MM-dd HH:mm shape.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentDate = new Date(System.currentTimeMillis());
        String now = sdf.format(currentDate);
        MyTimeSelector timeSelector11 = new MyTimeSelector(this, new MyTimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only the text before the first space is kept. A result of the form yyyy-MM-dd
                // HH:mm becomes yyyy-MM-dd for both the label and the bean's birthday.
                String[] strings = time.split(" ");
                time = strings[0];
                bind_collector_birth.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                bind_collector_birth.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bind_collector_birth.setText(time);
                mBindCollectorPersonBean.setBirthday(time);
                setNextEnable();
            }
        }, "1900-1-1 00:00", now);
        // YMD mode hides the time columns, so the hour and minute parts of the bounds do not
        // affect what can be picked.
        timeSelector11.setMode(TimeSelector.MODE.YMD);
        timeSelector11.setIsLoop(false);//使时间不能循环滚动
        try {
            // Opens on a fixed default date; the catch runs only if that literal fails to parse,
            // and then the picker opens on today.
            timeSelector11.show(sdf.parse("1990-06-15 00:00"));
        } catch (ParseException e) {
            timeSelector11.show(currentDate);
        }
    }

    private void showSexPicker() {
        // The built picker is kept in pvOptions, replacing any earlier sex or relation picker.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bind_collector_sex.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                bind_collector_sex.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                String tx = sexList.get(options1);
                bind_collector_sex.setText(tx);
                // Sex is coded by label: 男 gives 1, and any other label (here only 女) gives 2.
                if ("男".equals(tx)) {
                    mBindCollectorPersonBean.setSex(1);
                } else {
                    mBindCollectorPersonBean.setSex(2);
                }
                setNextEnable();
            }
        })
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(23)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();

        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * Reads a whole asset file as UTF-8 text. It returns what was read even on failure, so the
     * result is an empty string when the asset cannot be opened.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks and nothing is added back. For JSON this does not
                // change the parsed result, because raw line breaks can only appear as whitespace
                // between tokens.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf is still null if opening the asset failed, so close is attempted only after a
            // successful open.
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
     * Two-column linked picker: the first column shows relationoptions1Items and the second shows
     * the sub-list at the chosen index.
     */
    public void showRelationPicker() {

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // An empty sub-list means the top label stands alone; for example options1=1
                // yields 伴侣.
                if (relationoptions2Items.get(options1).size() == 0) {
                    tx = relationoptions1Items.get(options1);
                } else {
                    tx = relationoptions2Items.get(options1).get(option2);
                }
                // The first top entry carries a single empty sub-label, and it resolves back to
                // the top label; for example options1=0, option2=0 yields 我自己.
                if (TextUtils.isEmpty(tx)) {
                    tx = relationoptions1Items.get(options1);
                }
                bind_collector_family.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                bind_collector_family.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bind_collector_family.setText(tx);
                // The resolved text, not an index, is stored as the kinship, so either relation
                // list can feed the same bean field.
                mBindCollectorPersonBean.setKinship(tx);
                setNextEnable();
            }
        })
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();
        pvOptions.setPicker(relationoptions1Items, relationoptions2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Full relation list: thirteen top labels, with non-empty sub-labels only under 子女, 兄弟姐妹 and
     * 亲戚朋友. With this list, options1=2 and option2=1 resolve to 女儿.
     */
    private void initRelation() {
        //选项1
        relationoptions1Items.add("我自己");
        ArrayList<String> options2Items_01 = new ArrayList<>();
        // A single empty string, unlike the empty lists below, still gives this entry one
        // second-column slot, which showRelationPicker maps back to the top label.
        options2Items_01.add("");
        relationoptions2Items.add(options2Items_01);

        relationoptions1Items.add("伴侣");
        ArrayList<String> options2Items_02 = new ArrayList<>();
        relationoptions2Items.add(options2Items_02);


        relationoptions1Items.add("子女");
        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("儿子");
        options2Items_03.add("女儿");
        relationoptions2Items.add(options2Items_03);

        relationoptions1Items.add("爸爸");
        ArrayList<String> options2Items_04 = new ArrayList<>();
        relationoptions2Items.add(options2Items_04);

        relationoptions1Items.add("妈妈");
        ArrayList<String> options2Items_05 = new ArrayList<>();
        relationoptions2Items.add(options2Items_05);

        relationoptions1Items.add("爷爷");
        ArrayList<String> options2Items_051 = new ArrayList<>();
        relationoptions2Items.add(options2Items_051);

        relationoptions1Items.add("奶奶");
        ArrayList<String> options2Items_053 = new ArrayList<>();
        relationoptions2Items.add(options2Items_053);

        relationoptions1Items.add("外公");
        ArrayList<String> options2Items_054 = new ArrayList<>();
        relationoptions2Items.add(options2Items_054);

        relationoptions1Items.add("外婆");
        ArrayList<String> options2Items_055 = new ArrayList<>();
        relationoptions2Items.add(options2Items_055);

        relationoptions1Items.add("伴侣爸爸");
        ArrayList<String> options2Items_056 = new ArrayList<>();
        relationoptions2Items.add(options2Items_056);

        relationoptions1Items.add("伴侣妈妈");
        ArrayList<String> options2Items_057 = new ArrayList<>();
        relationoptions2Items.add(options2Items_057);

        relationoptions1Items.add("兄弟姐妹");
        ArrayList<String> options2Items_06 = new ArrayList<>();
        options2Items_06.add("兄弟");
        options2Items_06.add("姐妹");
        relationoptions2Items.add(options2Items_06);

        // The last group holds every other relative or friend, ending with 其他 as a catch-all.
        relationoptions1Items.add("亲戚朋友");
        ArrayList<String> options2Items_07 = new ArrayList<>();
        options2Items_07.add("朋友");
        options2Items_07.add("姑父");
        options2Items_07.add("姑妈");
        options2Items_07.add("舅舅");
        options2Items_07.add("舅妈");
        options2Items_07.add("姨夫");
        options2Items_07.add("姨妈");
        options2Items_07.add("姐夫");
        options2Items_07.add("妹夫");
        options2Items_07.add("嫂嫂");
        options2Items_07.add("弟媳");
        options2Items_07.add("侄子");
        options2Items_07.add("侄女");
        options2Items_07.add("外甥");
        options2Items_07.add("外甥女");
        options2Items_07.add("孙子");
        options2Items_07.add("孙女");
        options2Items_07.add("外孙");
        options2Items_07.add("外孙女");
        options2Items_07.add("表兄");
        options2Items_07.add("表弟");
        options2Items_07.add("表姐");
        options2Items_07.add("表妹");
        options2Items_07.add("堂兄");
        options2Items_07.add("堂弟");
        options2Items_07.add("堂姐");
        options2Items_07.add("堂妹");
        options2Items_07.add("其他");
        relationoptions2Items.add(options2Items_07);
    }

    /**
     * Reduced list for HPV samples with male-specific labels removed: nine top labels. Indices
     * differ from initRelation; here index 3 is 妈妈 and options1=2, option2=0 resolves to 女儿.
     */
    private void initHPVRelation() {
        //选项1
        relationoptions1Items.add("我自己");
        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("");
        relationoptions2Items.add(options2Items_01);

        relationoptions1Items.add("伴侣");
        ArrayList<String> options2Items_02 = new ArrayList<>();
        relationoptions2Items.add(options2Items_02);


        relationoptions1Items.add("子女");
        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("女儿");
        relationoptions2Items.add(options2Items_03);


        relationoptions1Items.add("妈妈");
        ArrayList<String> options2Items_05 = new ArrayList<>();
        relationoptions2Items.add(options2Items_05);

        relationoptions1Items.add("奶奶");
        ArrayList<String> options2Items_053 = new ArrayList<>();
        relationoptions2Items.add(options2Items_053);

        relationoptions1Items.add("外婆");
        ArrayList<String> options2Items_055 = new ArrayList<>();
        relationoptions2Items.add(options2Items_055);


        relationoptions1Items.add("伴侣妈妈");
        ArrayList<String> options2Items_057 = new ArrayList<>();
        relationoptions2Items.add(options2Items_057);


        relationoptions1Items.add("兄弟姐妹");
        ArrayList<String> options2Items_06 = new ArrayList<>();
        options2Items_06.add("姐妹");
        relationoptions2Items.add(options2Items_06);

        relationoptions1Items.add("亲戚朋友");
        ArrayList<String> options2Items_07 = new ArrayList<>();
        options2Items_07.add("朋友");
        options2Items_07.add("姑妈");
        options2Items_07.add("舅妈");
        options2Items_07.add("姨妈");
        options2Items_07.add("嫂嫂");
        options2Items_07.add("弟媳");
        options2Items_07.add("侄女");
        options2Items_07.add("外甥女");
        options2Items_07.add("孙女");
        options2Items_07.add("外孙女");
        options2Items_07.add("表姐");
        options2Items_07.add("表妹");
        options2Items_07.add("堂姐");
        options2Items_07.add("堂妹");
        options2Items_07.add("其他");
        relationoptions2Items.add(options2Items_07);
    }

    /**
     * Recomputes the button state from the bean after each edit. When canToNext(sample_type) is
     * false the button is disabled and shown in the lighter blue; otherwise it is enabled and
     * shown in the normal blue.
     */
    public void setNextEnable() {

        if (!mBindCollectorPersonBean.canToNext(sample_type)) {
            bind_collector_add_people_next.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_4d1182f0));
            bind_collector_add_people_next.setEnabled(false);
        } else {
            bind_collector_add_people_next.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.blue_normal));
            bind_collector_add_people_next.setEnabled(true);
        }
    }

    /**
     * On each finger-down, the keyboard is hidden if an EditText has focus and the touch lands
     * outside it. The event is then dispatched as usual, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The focused view's window token identifies which window's keyboard to hide;
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the framework's own steps: first the window's view hierarchy, then
        // the activity's onTouchEvent if no view consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates. A null or non-EditText focus always gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // left 40, top 300, width 600 and height 100 give right 640 and bottom 400; a touch at
            // (100, 350) keeps the keyboard, while one at (100, 500) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
