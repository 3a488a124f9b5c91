/*
 * Collects a sample code, name, sex, birth date and relationship on a form, checks them, and sends
 * them to bind a sample through APIManager. onCreate reads the LoginInfo extra, fills the
 * relationship options and attaches a watcher that reformats the sample code as it is typed.
 * onViewClicked handles the taps: on submit it copies the views into shared fields (smaple_sn,
 * sex_id, birthday, realName, kinship), then checkInfo validates those fields and bindCollector
 * sends them. The sample code can also come from the QR scan activity, whose result
 * onActivityResult writes into the code field, and AndPermission handles the camera permission
 * through the annotated callbacks. A status-200 reply updates the user info and opens
 * BindSuccessfulActivity.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.BindSuccessfulActivity;
import com.syvonix.yanheng.somurgic.utils.EditTextUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.camera.CommonUtil;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomWebDialog;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.MyTimeSelector;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Serves as its own touch listener for the relationship field, and it is the callback object
 * handed to AndPermission in requestPermissions.
 */
public class BindCollectorActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * ButterKnife.bind in onCreate assigns all the view fields below, so they are null until then.
     */
    @BindView(R.id.activity_bind_back)
    AppCompatImageView activityBindBack;
    @BindView(R.id.activity_bind_Title)
    RelativeLayout activityBindTitle;
    @BindView(R.id.activity_order_orderText)
    AppCompatTextView activityOrderOrderText;
    @BindView(R.id.activity_bind_ImagView)
    AppCompatImageView activityBindImagView;
    @BindView(R.id.activity_bind_sampleCode)
    AppCompatEditText activityBindSampleCode;
    @BindView(R.id.activity_bind_QRCode)
    AppCompatImageView activityBindQRCode;
    @BindView(R.id.activity_bind_editText_name_info)
    AppCompatTextView activityBindEditTextNameInfo;
    @BindView(R.id.activity_bind_editText_name)
    AppCompatEditText activityBindEditTextName;
    @BindView(R.id.activity_bind_collector_nan_cb)
    CheckBox activityBindCollectorNanCb;
    @BindView(R.id.activity_bind_collector_nv_cb)
    CheckBox activityBindCollectorNvCb;
    @BindView(R.id.activity_bind_Sex_RelativeLayout)
    RelativeLayout activityBindSexRelativeLayout;
    @BindView(R.id.activity_bind_editText_time)
    AppCompatEditText activityBindEditTextTime;
    @BindView(R.id.activity_bind_time_RelativeLayout)
    RelativeLayout activityBindTimeRelativeLayout;
    @BindView(R.id.activity_bind_editText_relationship)
    AppCompatEditText activityBindEditTextRelationship;
    @BindView(R.id.activity_bind_collector_agreement_cb)
    CheckBox activityBindCollectorAgreementCb;
    @BindView(R.id.activity_bind_collector_agreement_ll)
    LinearLayout activityBindCollectorAgreementLl;
    @BindView(R.id.activity_bind_collector_agreement_tv)
    AppCompatTextView activityBindCollectorAgreementTv;
    @BindView(R.id.activity_bind_sure)
    AppCompatButton activityBindSure;

    /**
     * This private RESULT_OK hides the inherited Activity.RESULT_OK inside this class, so the
     * RESULT_OK case in onActivityResult matches only the result code 161.
     */
    private final int REQUEST_CODE = 1;
    private final int RESULT_OK = 161;
    private static final String TAG = "BindCollectorActivity";
    /**
     * onActivityResult matches CHOICE_OK against the result code, not the request code.
     */
    private final int CHOICE_CODE = 2;
    private final int CHOICE_OK = 2;
    /**
     * date() fills these from the current Calendar, and nowMonth is zero-based (January is 0).
     */
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * checkInfo parses these from birthday and sets all three to 0 when parsing fails.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private String date;
    private LoginInfo loginInfo;
    /**
     * These hold a snapshot of the form, taken in the submit branch of onViewClicked. checkInfo
     * reads them, bindCollector sends them, and the success screen receives smaple_sn.
     */
    private String smaple_sn;
    /**
     * Stays -1 until the first submit. After that it is 1 when the male box is checked and 2
     * otherwise.
     */
    private int sex_id = -1;
    private String birthday;
    private String realName;
    private String kinship;
    /**
     * Index into sexArry that the sex dialog pre-selects, and the dialog rewrites it on each
     * choice.
     */
    private int checkItem = 0; //默认选中第一项
    private String[] sexArry = new String[]{"女", "男"};
    /**
     * parseData fills this once in onCreate, and the picker's selected index is looked up in it.
     */
    private ArrayList<Relationship> options1Items = new ArrayList<>();
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Must equal the requestCode(200) passed in requestPermissions so that the annotated yes/no
     * callbacks receive that request's result.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 200;
    private CustomWebDialog mCustomWebDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_collector);
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        Intent intent = getIntent();
        // This is null when the extra is missing. checkInfo then refuses to submit, and onNext
        // skips opening the success screen.
        loginInfo = (LoginInfo) intent.getSerializableExtra("loginInfo");
        // parseData appends to options1Items, so calling it a second time would list every
        // relationship twice.
        parseData();
        activityBindSampleCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the current text from the view itself. Empty text returns early, so
                // clearing the field is never reformatted.
                String newSourceStr = activityBindSampleCode.getText().toString();
                if (TextUtils.isEmpty(newSourceStr)) {
                    return;
                }
                //传入，则返回值 的方式
                String newFormatStr = EditTextUtils.addBarByCredit(newSourceStr);
                //不相同才进行赋值
                if (!TextUtils.equals(newSourceStr, newFormatStr)) {
                    activityBindSampleCode.setText(newFormatStr);
                    // setText moves the cursor, so it is put back at the end of the formatted
                    // text.
                    activityBindSampleCode.setSelection(newFormatStr.length());
                }
            }
        });
        activityBindEditTextRelationship.setOnTouchListener(this);
    }

    @OnClick({R.id.activity_bind_back, R.id.activity_bind_QRCode, R.id.activity_bind_collector_nan_cb,
            R.id.activity_bind_collector_nv_cb, R.id.activity_bind_editText_time, R.id.activity_bind_editText_relationship,
            R.id.activity_bind_collector_agreement_ll, R.id.activity_bind_collector_agreement_tv, R.id.activity_bind_sure})
    public void onViewClicked(View view) {
        // Drops the tap whenever FastClickUtils.isNotFastClick returns false, for every button
        // handled here, including submit.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_bind_back:
                finish();
                break;
            case R.id.activity_bind_QRCode:
                //判断摄像头是否可用
                if (CommonUtil.isCameraCanUse()) {
                    //可用则开启扫描
                    Intent intent = new Intent(BindCollectorActivity.this, ScanQRCodeActivity.class);
                    // The scan result comes back through onActivityResult with result code 161.
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    //不可用时提示
                    Toast.makeText(BindCollectorActivity.this, "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
                    //请求摄像头权限
                    requestPermissions();
                }
                break;
            case R.id.activity_bind_collector_nan_cb:
                // The two boxes act as a radio pair: the tapped one is forced on and the other
                // off, so tapping an already checked box leaves it checked.
                activityBindCollectorNanCb.setChecked(true);
                activityBindCollectorNvCb.setChecked(false);
                break;
            case R.id.activity_bind_collector_nv_cb:
                activityBindCollectorNanCb.setChecked(false);
                activityBindCollectorNvCb.setChecked(true);
                break;
            case R.id.activity_bind_editText_time:
                // The selector is limited to years 1900–2100. The handler keeps the text before
                // the first space, so a value such as "1990-5-12 00:00" becomes "1990-5-12".
                MyTimeSelector mDatePickerDialog = new MyTimeSelector(BindCollectorActivity.this, new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        String[] split = time.split(" ");
                        String chooseTime = split[0];
                        activityBindEditTextTime.setText(chooseTime);
                    }
                }, "1900-1-1 00:00", "2100-1-1 00:00");
                // Year-month-day mode, so the user picks only a date and no time.
                mDatePickerDialog.setMode(TimeSelector.MODE.YMD);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                //获取系统当前时间
                Date now = new Date(System.currentTimeMillis());
                // The selector opens on the current moment.
                mDatePickerDialog.show(now);
                break;
            case R.id.activity_bind_editText_relationship:
                //把键盘隐藏起来
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activityBindEditTextRelationship.getWindowToken(), 0);
                ShowPickerView();
                break;
            case R.id.activity_bind_collector_agreement_ll:
                // Tapping anywhere on the agreement row flips the checkbox, not just tapping the
                // box itself.
                boolean isCheck = activityBindCollectorAgreementCb.isChecked();
                activityBindCollectorAgreementCb.setChecked(!isCheck);
                break;
            case R.id.activity_bind_collector_agreement_tv:
                mCustomWebDialog = new CustomWebDialog(BindCollectorActivity.this, 0);
                mCustomWebDialog.showDialog();
                break;
            case R.id.activity_bind_sure:
                // The fields are read again on every submit, so corrections made after a failed
                // check are picked up.
                smaple_sn = activityBindSampleCode.getText().toString();
                // Any state other than male checked gives 2, including neither box checked.
                // checkInfo's checkbox test catches the case where neither is checked.
                if (activityBindCollectorNanCb.isChecked()) {
                    sex_id = 1; //值为1表示是男
                } else {
                    sex_id = 2; //值2表示是女
                }
                birthday = activityBindEditTextTime.getText().toString();
                realName = activityBindEditTextName.getText().toString();
                kinship = activityBindEditTextRelationship.getText().toString();
                // The request is sent only when every check passes.
                boolean b = checkInfo();
                if (b) {
                    bindCollector();
                }
                break;
        }
    }

    /**
     * Refreshes today's date for checkInfo. Calendar.MONTH is zero-based, so in May nowMonth is 4
     * and checkInfo compares against nowMonth + 1.
     */
    private void date() {
        // 获取当前时间信息
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH);
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 最后判断资料是否填写完全
     */
    private boolean checkInfo() {
        // Checks run in form order. The first failure shows its toast and returns false, and the
        // later checks are not run.
        if (loginInfo == null) {
            Toast.makeText(this, "网络异常，请用户检查后提交 ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(smaple_sn)) {
            Toast.makeText(this, "请填写样本编码 ", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean adChecked1 = activityBindCollectorNanCb.isChecked();
        boolean adChecked2 = activityBindCollectorNvCb.isChecked();
        if (!adChecked1 && !adChecked2) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (sex_id == -1) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(birthday)) {
            Toast.makeText(this, "请选择出生年月日", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Today's date is read on every validation, not once per screen.
        date();
        try {
            // "1990-5-12" gives 1990, 5 and 12. A missing part (index out of bounds) or a
            // non-number (NumberFormatException) is a RuntimeException, which sets all three
            // values to 0.
            String[] birthParts = birthday.trim().split("-");
            selectYear = Integer.parseInt(birthParts[0].trim());
            selectMonth = Integer.parseInt(birthParts[1].trim());
            selectDay = Integer.parseInt(birthParts[2].trim());
        } catch (RuntimeException e) {
            selectYear = 0;
            selectMonth = 0;
            selectDay = 0;
        }
        // After this check, nowYear <= selectYear means the years are equal. For example, if today
        // is day 10 of month 6 (nowMonth 5), a birthday in month 7 of the same year fails the
        // month check because 6 < 7.
        if (nowYear < selectYear) {
            Toast.makeText(this, "出生年份不能大于当前年份", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (nowYear <= selectYear) {
            if (nowMonth + 1 < selectMonth) {
                Toast.makeText(this, "出生月份不能大于当前月份", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // After the month check, this branch runs only when year and month both match today. With
        // today at month 6, day 10, a birthday at month 6, day 11 fails here, and day 10 passes.
        if (nowYear <= selectYear) {
            if ((nowMonth + 1) <= selectMonth) {
                if (nowDay < selectDay) {
                    Toast.makeText(this, "出生日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        // kinship is filled only from the relationship picker, because typing in that field is
        // turned off in onTouch.
        if (TextUtils.isEmpty(kinship)) {
            Toast.makeText(this, "请选择关系", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean checked = activityBindCollectorAgreementCb.isChecked();
        if (!checked) {
            Toast.makeText(this, "请同意隐私政策声明", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Shows a single-choice list starting at checkItem and stores 0 for the first entry and 1 for
     * the second. It does not change the checkboxes or sex_id.
     */
    private void showSexChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(sexArry, checkItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sexArry[which].equals("女")) {
                    checkItem = 0;
                } else {
                    checkItem = 1;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, and both handled cases read data without a null check, so the
        // returning activity must send back an Intent.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case CHOICE_OK:
                String choiceInfo = data.getStringExtra("info");
                Toast.makeText(this, choiceInfo, Toast.LENGTH_SHORT).show();
                break;
            case RESULT_OK:
                //获取扫描二维码返回值
                Bundle bundle = data.getExtras();
                String result = bundle.getString("qr_scan_result");
                // Setting the scanned text goes through the TextWatcher, so scanned codes are
                // formatted the same way as typed ones.
                activityBindSampleCode.setText(result);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and then the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void ShowPickerView() {// 弹出选择器
        // The picker has one level, so only options1 is used, as an index into options1Items.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                activityBindEditTextRelationship.setText(tx);

            }
        })

                .setTitleText("关系选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.title))
                .setCancelColor(getResources().getColor(R.color.title))
                .build();
        // Only one level of options is given, so the picker shows a single wheel.
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    public void parseData() {//准备关系选项
        // The picker shows these nine labels in this order, and the chosen label text is what gets
        // sent as kinship.
        String[] builder = {"本人", "子女", "爸爸", "妈妈", "配偶", "兄弟姐妹", "配偶的爸爸", "配偶的妈妈", "其他"};
        /**
         * 添加一级选择器的item
         */
        ArrayList<Relationship> jsonBean = new ArrayList<>();
        for (int i = 0; i < builder.length; i++) {
            Relationship relationship = new Relationship(builder[i]);
            jsonBean.add(relationship);
        }
        //添加数据源
        options1Items.addAll(jsonBean);

    }

    /**
     * 关系选项，供选择器显示
     */
    private class Relationship implements IPickerViewData {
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
     * 监听触屏事件
     **/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first touch turns off text input so no keyboard appears. Returning false lets the
        // touch go on to the click, which opens the picker.
        switch (v.getId()) {
            case R.id.activity_bind_editText_relationship:
                //禁止软键盘输入
                activityBindEditTextRelationship.setInputType(InputType.TYPE_NULL);
                break;

        }
        return false;
    }

    /**
     * 请求摄像头权限
     */
    private void requestPermissions() {
        // requestCode(200) ties the result to the annotated methods below. The rationale dialog is
        // shown when AndPermission asks for one, and callback(this) sends the result to this
        // activity.
        AndPermission.with(getApplicationContext()).permission(Permission.CAMERA).requestCode(200).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                AndPermission.rationaleDialog(BindCollectorActivity.this, rationale).show();
            }
        }).callback(this).start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        // This only shows a toast; the user must tap the QR icon again to scan.
        Toast.makeText(this, R.string.successfully, Toast.LENGTH_SHORT).show();
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
        // When the user has permanently denied the permission, a dialog offers to open the
        // settings screen, tagged with REQUEST_CODE_SETTING.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING).setTitle(R.string.title_dialog).setMessage(R.string.message_permission_failed).setPositiveButton(R.string.ok).setNegativeButton(R.string.no, null).show();
        }
    }

    //绑定样本
    private void bindCollector() {
        // Sends the submitted snapshot fields together with the member id from
        // CommonIntgerParameter and the fixed argument "n". The result arrives through this
        // Observer.
        APIManager.getApiManagerInstance().boundSample(new Observer<BoundSample>() {
                                                           @Override
                                                           public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                                           }

                                                           @Override
                                                           public void onNext(@io.reactivex.annotations.NonNull BoundSample boundSample) {
                                                               int status = boundSample.getStatus();
                                                               // 200 is the only status treated as success. Any
                                                               // other status shows the server's message.
                                                               if (status == 200) {
                                                                   // The finally block runs whether or not showing the
                                                                   // message throws, so every 200 reply reaches the
                                                                   // navigation step when loginInfo is set.
                                                                   try {
                                                                       String msg = boundSample.getMsg();
                                                                       Toast.makeText(BindCollectorActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                                   } catch (Exception e) {
                                                                       e.printStackTrace();
                                                                       Toast.makeText(BindCollectorActivity.this, "样本绑定成功 ", Toast.LENGTH_SHORT).show();
                                                                   } finally {
                                                                       if (loginInfo != null) {
                                                                           // User info is updated from the reply before
                                                                           // BindSuccessfulActivity starts, and it receives the
                                                                           // same loginInfo and the bound sample code.
                                                                           UserUtils.updateUserInfo(boundSample);
                                                                           Intent intent = new Intent(BindCollectorActivity.this, BindSuccessfulActivity.class);
                                                                           intent.putExtra("loginInfo", loginInfo);
                                                                           intent.putExtra("sample_sn", smaple_sn);
                                                                           startActivity(intent);
                                                                       }
                                                                   }
                                                               } else {
                                                                   // Concatenating with "" turns a null message into
                                                                   // the text "null" instead of throwing.
                                                                   Toast.makeText(BindCollectorActivity.this, "" + boundSample.getMsg(), Toast.LENGTH_SHORT).show();
                                                               }

                                                           }

                                                           @Override
                                                           public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                                               // Network or parse errors are only logged, and the
                                                               // user gets no message.
                                                               Log.d(TAG, "onError: ----->" + e.toString());
                                                           }

                                                           @Override
                                                           public void onComplete() {

                                                           }
                                                       }
                , smaple_sn, String.valueOf(CommonIntgerParameter.USER_MEMBER_ID), sex_id, birthday, realName, kinship, "n");
    }


}
