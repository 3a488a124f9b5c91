/*
 * Collects the details for one exam entry (name, sex, birthday, exam date and exam organisation),
 * checks them, and then opens AddReportActivity. onCreate binds the views with ButterKnife and
 * sends two API requests. One request decides whether the name, sex and birthday rows are shown
 * and required; the other fills the organisation list that the address picker reads from. Each
 * picker writes its choice straight into a text view, and checkInfo and the public getters read
 * the values back from those views, so apart from orgId the views are the only store of the form's
 * state. A static field holds the live instance so outside code can call the getters or close the
 * screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HealthInfoExit;
import com.syvonix.yanheng.somurgic.api.bean.Org;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.jpush.ExampleUtil;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.MyTimeSelector;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.feezu.liuli.timeselector.TimeSelector;

public class InputExamBaseInfoActivity extends BaseActivity {


    private String TAG = "InputExamBaseInfoActivity";
    @BindView(R.id.back_imageview_activity_inputexaminfo)
    AppCompatImageView backImg;
    @BindView(R.id.name_relativelayout_activity_inputexaminfo)
    RelativeLayout nameRelativeLayout;
    @BindView(R.id.name_edittext_activity_inputexaminfo)
    AppCompatEditText nameEdt;
    @BindView(R.id.sex_relativelayout_activity_inputexaminfo)
    RelativeLayout sexRelativeLayout;
    @BindView(R.id.sex_textview_activity_inputexaminfo)
    AppCompatTextView sexTv;

    @BindView(R.id.birthday_relativelayout_activity_inputexaminfo)
    RelativeLayout birthdayRelativeLayout;
    @BindView(R.id.birthday_textview_activity_inputexaminfo)
    AppCompatTextView birthdayTv;
    @BindView(R.id.examtime_relativelayout_activity_inputexaminfo)
    RelativeLayout examtimeRelativeLayout;
    @BindView(R.id.examtime_textview_activity_inputexaminfo)
    AppCompatTextView examTimeTv;
    @BindView(R.id.examaddress_relativelayout_activity_inputexaminfo)
    RelativeLayout examaddressRelativeLayout;
    @BindView(R.id.examaddress_textview_activity_inputexaminfo)
    AppCompatTextView examaddressTv;

    @BindView(R.id.next_button_activity_inputexaminfo)
    AppCompatButton nextBtn;
    /**
     * Starts true, so by default only the exam address and exam time are required;
     * checkHealthInfoExit sets it to false when the server asks for the personal rows, and then
     * checkInfo also requires name, birthday and sex.
     */
    private boolean isHealthExit = true;//体检信息已存在，默认
    /**
     * Set in onCreate and cleared in onDestroy or finishCurrentActivity; static callers use it to
     * reach the current screen without holding their own reference.
     */
    private static InputExamBaseInfoActivity mInputExamBaseInfoActivity;

    /**
     * Filled by getDate; the month comes from Calendar.MONTH, so it is zero-based (0 to 11), not 1
     * to 12.
     */
    private int nowYear,nowMonth,nowDay;

    /**
     * Starts the screen with no extras, because every value comes from the API or the user.
     */
    public static void actionInputExamBaseInfoActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context,InputExamBaseInfoActivity.class);
        context.startActivity(intent);
    }



    /**
     * Finishes the registered instance and drops the reference, so a second call does nothing.
     */
    public static void finishCurrentActivity() {
        if (mInputExamBaseInfoActivity != null) {
            mInputExamBaseInfoActivity.finish();
            mInputExamBaseInfoActivity = null;
        }
    }


    public static InputExamBaseInfoActivity getmInputExamBaseInfoActivity() {
        return mInputExamBaseInfoActivity;
    }

    /**
     * Overwrites the registration directly; onDestroy clears it only while it still points at the
     * instance being destroyed.
     */
    public static void setmInputExamBaseInfoActivity(InputExamBaseInfoActivity mInputExamBaseInfoActivity) {
        InputExamBaseInfoActivity.mInputExamBaseInfoActivity = mInputExamBaseInfoActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_exam_info);
        // The views must be bound before initData, because the API callbacks it starts write into
        // these fields.
        ButterKnife.bind(this);
        mInputExamBaseInfoActivity = this;
        initData();
        initView();
    }

    /**
     * The two network requests go out first; initSexData fills sexItems before the user can open
     * the sex picker.
     */
    private void initData(){
        checkHealthInfoExit();
        getOrgList();
        getDate();
        initSexData();
    }

    private void getDate(){
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar. YEAR );
        nowMonth = calendar.get(Calendar. MONTH );
        nowDay = calendar.get(Calendar. DAY_OF_MONTH );
    }

    //获取性别列表
    private List<String> sexItems = new ArrayList<>();
    /**
     * The order matters: the picker returns a position into this list, and getSex maps the first
     * entry to 1 and the second to 2.
     */
    private void initSexData(){
        sexItems.add("男");
        sexItems.add("女");
    }

    /**
     * Routes clicks from the six rows and buttons wired up by the view binding; FastClickUtils
     * drops a click that comes too soon after the previous one.
     */
    @OnClick({R.id.back_imageview_activity_inputexaminfo, R.id.sex_relativelayout_activity_inputexaminfo, R.id.birthday_relativelayout_activity_inputexaminfo, R.id.examtime_relativelayout_activity_inputexaminfo, R.id.examaddress_relativelayout_activity_inputexaminfo, R.id.next_button_activity_inputexaminfo})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_activity_inputexaminfo:
                finish();
                break;
            case R.id.sex_relativelayout_activity_inputexaminfo:
                showSexPickerView();
                break;
            // The overload that takes an int opens the date picker: 1 writes the birthday, 2
            // writes the exam date.
            case R.id.birthday_relativelayout_activity_inputexaminfo:
                showSexPickerView(1);
                break;
            case R.id.examtime_relativelayout_activity_inputexaminfo:
                showSexPickerView(2);
                break;
            case R.id.examaddress_relativelayout_activity_inputexaminfo:
                showOrgPickerView();
                break;
            // This screen is not finished here, so its views, and therefore the getters, stay
            // readable while the next screen is open.
            case R.id.next_button_activity_inputexaminfo:
                if(checkInfo()){
                    AddReportActivity.actionAddReportActivity(this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows a toast for the first failing rule and returns false, otherwise returns true; the
     * personal fields are checked only when isHealthExit is false.
     */
    private boolean checkInfo(){
        if(!isHealthExit){
            // The format check runs before the emptiness check, so a non-empty name that fails
            // ExampleUtil.isValidTagAndAlias gets the format message, and an empty name falls
            // through to the next check.
            if(!TextUtils.isEmpty(nameEdt.getText())&&!ExampleUtil.isValidTagAndAlias(nameEdt.getText().toString())){
                Toast.makeText(this,"用户名只能是中文和字母",Toast.LENGTH_SHORT).show();
                return false;
            }

            if(TextUtils.isEmpty(nameEdt.getText())){
                Toast.makeText(this,"请完善体检信息",Toast.LENGTH_SHORT).show();
                return false;
            }

            if(TextUtils.isEmpty(birthdayTv.getText())){
                Toast.makeText(this,"请完善体检信息",Toast.LENGTH_SHORT).show();
                return false;
            }

            if(TextUtils.isEmpty(sexTv.getText())){
                Toast.makeText(this,"请完善体检信息",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The exam address and exam time are required in every case.
        if(TextUtils.isEmpty(examaddressTv.getText())){
            Toast.makeText(this,"请完善体检信息",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(examTimeTv.getText())){
            Toast.makeText(this,"请完善体检信息",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void initView(){

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // registered instance is not lost.
        if (mInputExamBaseInfoActivity == this) {
            mInputExamBaseInfoActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key-down it finishes the screen and still passes the event to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //弹出选择性别的滚轮
    private void showSexPickerView() {// 弹出选择器
        // The list has one level, so only options1 is used, as an index into sexItems.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String sex = sexItems.get(options1);
                        sexTv.setText(sex);
                    }
                })
                .setTitleColor(getResources().getColor(R.color.text_blue))//标题文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_blue))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(sexItems);
        pvOptions.show();
    }

    /**
     * mOrgList and orgStringList are kept parallel: the same index gives an organisation and its
     * display name.
     */
    private List<Org.DataBean> mOrgList = new ArrayList<>();
    private List<String> orgStringList=new ArrayList<>();
    /**
     * Stays -1 until the user confirms an organisation in the picker.
     */
    private int orgId = -1;

    //弹出选择体检机构的滚轮
    private void showOrgPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= orgStringList.size()) {
                    return;
                }
                String orgName = orgStringList.get(options1);
                examaddressTv.setText(orgName);
                // Takes the id at the same index in the parallel list and stores it as an int for
                // getOrgId.
                orgId = Integer.parseInt(mOrgList.get(options1).getExam_org_id());
            }
        })
                .setTitleColor(getResources().getColor(R.color.text_blue))//标题文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_blue))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(orgStringList);
        pvOptions.show();
    }


    //弹出选择日期的滚轮：1 生日，2 体检日期
    private void showSexPickerView(int operateType) {// 弹出选择器
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        String newString = simpleDateFormat.format(date);
        // The selectable range runs from the fixed lower bound to the current time, formatted with
        // the pattern above.
        MyTimeSelector timeSelector = new MyTimeSelector(this, new MyTimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, so a result of date, space, time becomes
                // just the date part.
                String pickerTime = time.split(" ")[0];
                if(operateType == 1){
                    birthdayTv.setText(pickerTime);
                }else if(operateType == 2){
                    // The exam date is checked against the birthday on the form, or, if that is
                    // empty, against the birthday in the login info.
                    String birthday = birthdayTv.getText().toString();
                    if(TextUtils.isEmpty(birthday)){
                        if(!TextUtils.isEmpty(BaseFragment.getLoginInfo().getData().getBirthday())){
                            try{
                                // The exam date is accepted when the birthday is not later than
                                // it, so the same day is allowed.
                                if(!isDateOneBigger(BaseFragment.getLoginInfo().getData().getBirthday(),pickerTime)){
                                    examTimeTv.setText(pickerTime);
                                }else{
                                    Toast.makeText(InputExamBaseInfoActivity.this,"请设置正确的体检日期",Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                // If the comparison throws, the picked date is accepted without
                                // the check.
                                examTimeTv.setText(pickerTime);
                            }
                        }else{
                            examTimeTv.setText(pickerTime);
                        }
                    }else{
                        try{
                            if(!isDateOneBigger(birthday,pickerTime)){
                                examTimeTv.setText(pickerTime);
                            }else{
                                Toast.makeText(InputExamBaseInfoActivity.this,"请设置正确的体检日期",Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            examTimeTv.setText(pickerTime);
                        }
                    }

                }

            }
        }, "1900-1-1 00:00", newString);
        // Shows year, month and day wheels only, and the wheels do not wrap around.
        timeSelector.setMode(TimeSelector.MODE.YMD);//只显示年月日
        timeSelector.setIsLoop(false);//设置不循环

        //显示时间弹出框
        try{
            Date selectDate = simpleDateFormat.parse("2018-01-01 00:00");
            // The picker opens on the current date.
            timeSelector.show(date);
        }catch (ParseException e){
            timeSelector.show(date);
        }

    }

    //check string is chinese or english
    private boolean checkString(String textString){
        if(TextUtils.isEmpty(textString))
            return true;
        Pattern p = Pattern.compile("([\u4e00-\u9fa5\uf900-\ufa2d]|\\w)+");
        Matcher m = p.matcher(textString);
        return m.matches();
    }



    /**
     * Returns true only when str1 is strictly later than str2 as a yyyy-MM-dd date. Equal dates
     * return false, because neither branch below sets true.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            // If a string fails to parse, its Date stays null, and the comparison below throws;
            // the picker's catch then accepts the picked date.
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


    //check the health info exit
    private void checkHealthInfoExit() {
        // Asks the API, for CommonIntgerParameter.USER_MEMBER_ID, whether the personal rows should
        // be shown.
        APIManager.getApiManagerInstance().isHealthInfoExit(new Observer<HealthInfoExit>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HealthInfoExit healthInfoExit) {
                // Changes are made only for status 200 with show equal to "Y" in any case; any
                // other answer leaves the rows as the layout sets them and isHealthExit true.
                if (healthInfoExit.getStatus() == 200) {
                    if ("Y".equalsIgnoreCase(healthInfoExit.getData().getShow())) {
                        nameRelativeLayout.setVisibility(View.VISIBLE);
                        sexRelativeLayout.setVisibility(View.VISIBLE);
                        birthdayRelativeLayout.setVisibility(View.VISIBLE);
                        isHealthExit = false;
                        // Prefills only the fields the server returned; sex codes 1 and 2 match
                        // getSex, and any other code leaves sexTv empty for the picker.
                        if(healthInfoExit.getData().getInfo()!=null){
                            if(!TextUtils.isEmpty(healthInfoExit.getData().getInfo().getName())){
                                nameEdt.setText(healthInfoExit.getData().getInfo().getName());
                            }
                            if(!TextUtils.isEmpty(healthInfoExit.getData().getInfo().getBirthday())){
                                birthdayTv.setText(healthInfoExit.getData().getInfo().getBirthday());
                            }

                            if(healthInfoExit.getData().getInfo().getSex()==1){
                                sexTv.setText("男");
                            }

                            if(healthInfoExit.getData().getInfo().getSex()==2){
                                sexTv.setText("女");
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Errors are only logged, so isHealthExit stays true and checkInfo requires only
                // the address and time.
                Log.d(TAG, "onError: ----->" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    //获取体检机构列表
    private void getOrgList() {
        APIManager.getApiManagerInstance().getOrgList(new Observer<Org>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Org org) {
                if (org.getStatus() == 200) {
                    // A null or empty list keeps whatever both lists already hold.
                    if (org.getData().getList() == null || org.getData().getList().size() == 0) {

                    } else {
                        // Both lists are cleared and rebuilt in the same order so their indexes
                        // stay aligned for the picker.
                        mOrgList.clear();
                        orgStringList.clear();
                        mOrgList.addAll(org.getData().getList());
                        for (int index = 0; index < mOrgList.size(); index++) {
                            orgStringList.add(mOrgList.get(index).getOrg_name());
                        }
                    }
                }else{
                    // A status other than 200 shows a toast, and the lists are left unchanged.
                    Toast.makeText(InputExamBaseInfoActivity.this,"网络异常，请用户检查网络后重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                Toast.makeText(InputExamBaseInfoActivity.this,"网络异常，请用户检查网络后后提交重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * The getters read the views when called, so they return what is on screen at that moment.
     */
    public String getBirthday(){
        return birthdayTv.getText().toString();
    }

    /**
     * Returns -1 if no organisation has been picked.
     */
    public int getOrgId(){
        return orgId;
    }

    public String getName(){
        return nameEdt.getText().toString();
    }

    public String getExamTime(){
        return examTimeTv.getText().toString();
    }

    /**
     * Turns the shown text back into the code the server uses: 1 or 2, or -1 when no sex is set.
     */
    public int getSex(){
        if("男".equals(sexTv.getText().toString())){
            return 1;
        }

        if("女".equals(sexTv.getText().toString())){
            return 2;
        }
        return -1;
    }

}
