/*
 * Lets the user pick a courier company and enter a tracking number for returning a sample, then
 * submits both. On creation it binds the views, requests the courier list and reads the sample
 * number from the intent; once the list arrives, its first courier is preselected. The picker
 * replaces that selection, and a choice whose description contains "其他" shows a free-text company
 * field. The confirm button validates the visible fields and takes the company name from that
 * field or the picker label before posting the save call. A 200 status opens the success screen,
 * posts SelfEvent and closes this screen.
 */
package com.syvonix.yanheng.somurgic.ui.mailself;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfBean;
import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfMalingEntry;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeSuccessActivity;
import com.syvonix.yanheng.somurgic.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自己邮寄
 */

public class SelfMailingActivity extends CommenTitleActivity {
    /**
     * Request code used when opening SubscribeSuccessActivity after a successful save.
     */
    private static final int REQUEST_SUCCESS_CODE = 1001;
    @BindView(R.id.tv_select_comp)
    TextView tv_select_comp;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_mailing_number)
    EditText et_mailing_number;
    @BindView(R.id.c_error)
    TextView c_error;
    @BindView(R.id.tv_c_line_error)
    TextView tv_c_line_error;
    @BindView(R.id.num_error)
    TextView num_error;
    @BindView(R.id.tv_num_line_error)
    TextView tv_num_line_error;
    @BindView(R.id.ll_other_comp)
    LinearLayout ll_other_comp;

    /**
     * Entries and their descriptions are appended in the same order, so a picker index into
     * comStringList addresses the matching entry in comList.
     */
    private List<SelfMalingEntry.DataBean> comList = new ArrayList<>();
    private List<String> comStringList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Taken from the intent extra "sample_sn"; sent with the save call and forwarded to the
     * success screen.
     */
    private String sample_sn;
    /**
     * Current courier: the first list entry on load, then whatever the picker chose. Its code is
     * sent as the courier type, and while it is null, submission is refused.
     */
    private SelfMalingEntry.DataBean selectdataBean;
    /**
     * Company name for the save call, chosen in comfirmSure just before the request.
     */
    private String companty_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_mailing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // Views are bound before the list request starts, so its callback can write to
        // tv_select_comp.
        ButterKnife.bind(this);
        initComp();
        sample_sn = getIntent().getStringExtra("sample_sn");
    }

    /**
     * 确定邮寄
     */
    @OnClick(R.id.btn_commit_sure)
    public void comfirmSure() {
        String companyName = et_company_name.getText().toString();
        String selectCom = tv_select_comp.getText().toString();
        String mailNum = et_mailing_number.getText().toString();
        // Installs listeners that hide each field's error marker once the user returns to that
        // field.
        setOnTextChange(et_company_name, c_error, tv_c_line_error);
        setOnTextChange(et_mailing_number, num_error, tv_num_line_error);
        // The typed company name is required only while the other-company row is shown; otherwise
        // the picker label supplies the name.
        if (StringUtils.isEmpty(companyName) && ll_other_comp.getVisibility() == View.VISIBLE) {
            c_error.setVisibility(View.VISIBLE);
            tv_c_line_error.setBackgroundColor(0xFFFF4444);
            return;
        }
        // The tracking number is always required. Each failing check returns, so only the first
        // problem found is flagged.
        if (StringUtils.isEmpty(mailNum)) {
            num_error.setVisibility(View.VISIBLE);
            tv_num_line_error.setBackgroundColor(0xFFFF4444);
            return;
        }

        // Example: an entry whose desc contains "其他" shows ll_other_comp, so the typed name is
        // sent; any other entry sends its desc as displayed in tv_select_comp.
        if (ll_other_comp.getVisibility() == View.VISIBLE) {
            companty_name = companyName;
        } else {
            companty_name = selectCom;
        }
        comfrimEmailing();
    }

    public void comfrimEmailing() {
        // selectdataBean stays null until the list loads or the picker selects, so this also stops
        // submission after a failed list request.
        if (selectdataBean == null) {
            ToastUtil.showToast(mContext, "请选择快递公司");
            return;
        }
        APIManager.getApiManagerInstance().confrimMailInfoService(new Observer<SelfBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelfBean selfBean) {
                // Only status 200 counts as success; any other status shows the server message as
                // a toast and leaves the form filled in.
                if (selfBean.getStatus() == 200) {
                    Intent intent = new Intent(SelfMailingActivity.this, SubscribeSuccessActivity.class);
                    intent.putExtra("from", 2000);
                    intent.putExtra("sample_sn", sample_sn);
                    startActivityForResult(intent, REQUEST_SUCCESS_CODE);
                    // Posted before finishing so that EventBus subscribers learn the submission
                    // completed.
                    EventBus.getDefault().post(new SelfEvent());
                    SelfMailingActivity.this.finish();
                } else {
                    ToastUtil.showToast(mContext, selfBean.getMsg().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the observable shows this toast, and the form keeps its input for
                // a retry.
                ToastUtil.showToast(mContext, "提交失败，请检查网络后重试");
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn, companty_name, et_mailing_number.getText().toString(), selectdataBean.getCode(), CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 获得焦点
     *
     * @param editText
     * @param errorTextView
     * @param line
     */
    public void setOnTextChange(EditText editText, final TextView errorTextView, final TextView line) {
        // Both focus gain and click reset the marker, because tapping a field that already has
        // focus fires no focus change.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    errorTextView.setVisibility(View.GONE);
                    // Restores the underline colour that the validation branches replace with
                    // 0xFFFF4444.
                    line.setBackgroundColor(0xFFDDDDDD);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorTextView.setVisibility(View.GONE);
                line.setBackgroundColor(0xFFDDDDDD);
            }
        });
    }

    private void initComp() {
        getEmailingInfoList();
    }

    /**
     * 快递公司选择
     */
    @OnClick(R.id.tv_select_comp)
    public void showSexPicker() {
        // Closes the soft keyboard so it does not cover the picker.
        BGAKeyboardUtil.closeKeyboard(this);
        // A new picker is built on each tap and lists whatever comStringList holds at that moment.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_select_comp.setTextColor(getApplicationContext().getResources().getColor(R.color.comm_black));
                tv_select_comp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // options1 indexes comList directly, which relies on comList and comStringList
                // sharing the same order.
                selectdataBean = comList.get(options1);
                String comName = selectdataBean.getDesc();
                tv_select_comp.setText(comName);
                // A description containing "其他" reveals the free-text row; choosing any other
                // entry hides it again.
                if (comName.contains("其他")) {
                    ll_other_comp.setVisibility(View.VISIBLE);
                } else {
                    ll_other_comp.setVisibility(View.GONE);
                }

            }
        }).setTitleColor(getResources().getColor(R.color.text_blue)).setTextColorCenter(Color.BLACK).setContentTextSize(23)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue)).build();
        pvOptions.setPicker(comStringList);
        pvOptions.show();
    }


    public void getEmailingInfoList() {
        APIManager.getApiManagerInstance().getSelfMailInfoService(new Observer<SelfMalingEntry>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelfMalingEntry selfMalingEntry) {
                // The first entry becomes the default, shown bold in black, so a user who never
                // opens the picker submits that courier.
                SelfMalingEntry.DataBean dataBeanSelect = selfMalingEntry.getData().get(0);
                // Entries are appended, so each response adds to whatever the lists already hold.
                for (SelfMalingEntry.DataBean dataBean : selfMalingEntry.getData()) {
                    comList.add(dataBean);
                    comStringList.add(dataBean.getDesc());
                }
                tv_select_comp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_select_comp.setTextColor(getResources().getColor(R.color.comm_black));
                tv_select_comp.setText(dataBeanSelect.getDesc());

                selectdataBean = comList.get(0);
            }

            @Override
            public void onError(Throwable e) {
                // After a failure the lists stay empty and selectdataBean stays null, so the null
                // check in comfrimEmailing blocks submission.
                ToastUtil.showToast(mContext, "快递公司列表加载失败");
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
