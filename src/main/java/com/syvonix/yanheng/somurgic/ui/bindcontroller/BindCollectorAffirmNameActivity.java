/*
 * Lets the user confirm the surname before a sample is bound to a person. initData reads the
 * person bean and sample serial from the intent and starts one background thread. That thread
 * scans the surname list in the namelist.json asset and prefills the first surname the full name
 * begins with. On confirm, toBindCollector splits the full name into the entered surname and the
 * rest, then sends the bind request. A 200 status opens the success screen, and any other status
 * shows the server's message.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindCollectorAffirmNameActivity extends CommenTitleActivity {


    @BindView(R.id.bind_collector_family_name)
    EditText bind_collector_family_name;
    @BindView(R.id.bind_collector_family_ok)
    TextView bind_collector_family_ok;
    @BindView(R.id.affirm_name_ll)
    LinearLayout affirm_name_ll;
    /**
     * Filled on the background thread with surnames in file order, only up to and including the
     * first match, because the scan stops there.
     */
    private List<String> nameList;
    /**
     * Kept so getNameList starts at most one parsing thread per activity instance.
     */
    private Thread threadParseName;
    private BindCollectorPersonBean mBindCollectorPersonBean;
    private String sample_sn;
    /**
     * Full name taken from the bean. Both the parsing thread and toBindCollector call indexOf on
     * it, so it must not be null.
     */
    private String currentName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_collector_affirm_name;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setControl attaches listeners to them and before the
        // background thread writes the prefilled surname.
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        initData();
        initView();
        setControl();
    }

    private void setControl() {
        bind_collector_family_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils reports as too quick are dropped, so one confirmation
                // cannot send several bind requests.
                if(!FastClickUtils.isNotFastClick()){
                    return;
                }
                String s = bind_collector_family_name.getText().toString().trim();
                // The input is trimmed first, so an entry of only spaces counts as empty and only
                // shows the prompt.
                if(TextUtil.isEmpty(s)){
                    ToastUtil.showToast(getApplicationContext(),"请输入姓氏");
                }else{
                    toBindCollector();
                }
            }
        });
        bind_collector_family_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed text, so a field holding only spaces already switches to
                // the larger bold style.
                if(TextUtils.isEmpty(bind_collector_family_name.getText().toString())){
                    bind_collector_family_name.setTextSize(20);
                    bind_collector_family_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else{
                    bind_collector_family_name.setTextSize(30);
                    bind_collector_family_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }

    private void toBindCollector() {
        String familyName = bind_collector_family_name.getText().toString().trim();

        String name;
        // The given name is the full name minus the surname only when the name starts with it:
        // "ABCD" with "AB" gives "CD". If the surname is not a prefix, the whole name is sent as
        // the given name.
        if (currentName.indexOf(familyName) == 0) {
            //移除全名的姓
            name = currentName.substring(familyName.length());
        } else {
            name = currentName;
        }
        // Arguments are positional, so their order here must match boundSample2's parameter list.
        // The full name, the confirmed surname and the derived given name are all sent.
        APIManager.getApiManagerInstance().boundSample2(new Observer<BoundSample>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BoundSample value) {
                if (value.getStatus() == 200) {
                    // The success screen receives the response together with the sample serial,
                    // plus the fixed values "2" and 0.
                    IntentUtils.toIntentBindSuccess(BindCollectorAffirmNameActivity.this, "2", value,sample_sn,0);
                } else {//返回错误码
                    Toast.makeText(getApplicationContext(), value.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure only shows a generic retry message. Nothing is retried, and the user
                // must tap confirm again.
                Toast.makeText(getApplicationContext(), "绑定失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn, CommonIntgerParameter.USER_MEMBER_ID, mBindCollectorPersonBean.getSex(), mBindCollectorPersonBean.getBirthday(), mBindCollectorPersonBean.getName(), familyName, name, mBindCollectorPersonBean.getProvince(), mBindCollectorPersonBean.getKinship(), mBindCollectorPersonBean.getTitle(), mBindCollectorPersonBean.getPerson_id(), mBindCollectorPersonBean.getNation());
    }

    private void initData() {
        // The activity needs this extra. If it is missing, the bean is null and the next line
        // throws.
        mBindCollectorPersonBean = (BindCollectorPersonBean) getIntent().getSerializableExtra("mBindCollectorPersonBean");
        sample_sn = getIntent().getStringExtra("sample_sn");
        currentName = mBindCollectorPersonBean.getName();
        getNameList();
    }

    private void getNameList() {
        if (threadParseName == null) {
            threadParseName = new Thread(new Runnable() {
                @Override
                public void run() {
                    //加载json数据
                    String jsonStr = getJson(BindCollectorAffirmNameActivity.this, "namelist.json");
                    nameList = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        JSONArray jsonArray = jsonObject.getJSONArray("RECORDS");
                        // The first prefix match in file order wins. For the name "ABC", a list
                        // with "A" before "AB" yields "A", so the order of entries in the file
                        // decides which compound surname is chosen.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jb = jsonArray.getJSONObject(i);
                            nameList.add(jb.getString("surname"));
                            if (currentName.indexOf(jb.getString("surname")) == 0) {
                                String familyName = jb.getString("surname");
                                //设置数据
                                setFamilynameEdt(familyName);
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            threadParseName.start();
        }

    }

    /**
     * 采集json文件
     *
     * @param context
     * @param fileName
     * @return
     */
    private String getJson(Context context, String fileName) {
        // Lines are joined with no separators. JSON allows this because line breaks there only act
        // as whitespace between tokens.
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    am.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally even after a read error. A failure to close is only
            // logged.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private void setFamilynameEdt(final String familyName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bind_collector_family_name.setText(familyName);
                // Puts the cursor after the prefilled surname so the user can keep typing or
                // delete from the end.
                bind_collector_family_name.setSelection(familyName.length());
            }
        });
    }

    private void initView() {


    }
}
