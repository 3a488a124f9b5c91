/*
 * Shows and edits the user's profile. Fields are filled from a LoginInfo passed in the intent. Sex
 * and birthday are changed in place through a picker and a date selector and sent to the server
 * through APIManager. Nickname, real name and avatar are edited in other activities, and incoming
 * EventBus codes 1001 and 1002 refresh the matching views. On start it checks for two default head
 * PNG files under `path` and writes any missing one on a background thread; the avatar row opens
 * HeadPortraitActivity only once nan_new.png is there. EventBus registration spans onCreate to
 * onDestroy, and onDestroy posts code 10000 before unregistering.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.cache.FileUtil;
import com.syvonix.yanheng.somurgic.utils.cache.WriteSDCard;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.GlideCircleTransform;
import com.syvonix.yanheng.somurgic.utils.view.MyTimeSelector;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationActivity extends BaseActivity {

    private static final String TAG = "PersonalInformationActivity";
    @BindView(R.id.activity_personal_back)
    AppCompatImageView activityPersonalBack;
    @BindView(R.id.activity_personal_Title)
    RelativeLayout activityPersonalTitle;
    @BindView(R.id.activity_personal_icon)
    AppCompatImageView activityPersonalIcon;
    @BindView(R.id.activity_personal_inputIcon)
    AppCompatImageView activityPersonalInputIcon;
    @BindView(R.id.activity_personal_icon_RelativeLayout)
    RelativeLayout activityPersonalIconRelativeLayout;
    @BindView(R.id.activity_personal_name)
    AppCompatTextView personNameTv;
    @BindView(R.id.activity_personal_sex)
    AppCompatTextView personSexTv;
    @BindView(R.id.activity_personal_birth)
    AppCompatTextView activityPersonalBirth;
    @BindView(R.id.activity_personal_inName)
    AppCompatTextView activityPersonalInName;
    @BindView(R.id.activity_address_nameInfo_RelativeLayout)
    RelativeLayout activityAddressNameInfoRelativeLayout;
    @BindView(R.id.activity_address_name_RelativeLayout)
    RelativeLayout personNameRelativeLayout;
    @BindView(R.id.activity_address_sex_RelativeLayout)
    RelativeLayout personSexRelativeLayout;
    @BindView(R.id.activity_address_birthInfo_RelativeLayout)
    RelativeLayout activityAddressBirthInfoRelativeLayout;
    /**
     * Order matters: picker index 0 is 男 (sent as sex 1) and index 1 is 女 (sex 2), both filled by
     * initData.
     */
    private List<String> sexItems = new ArrayList<>();
    private LoginInfo loginInfo;
    /**
     * Recomputed by savaBitmapOfhead; this initializer only covers use before that runs.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Holds the picked birthday as the date part only. The selector handler writes it, and the
     * update request and its success handler both read it.
     */
    private String date;
    private int nowYear, nowMonth, nowDay, selectYear, selectMonth, selectDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must run before the picker can open, and only once; a second call would duplicate the
        // options.
        initData();
        // Runs before loginInfo is read; any file writes it starts continue in the background.
        savaBitmapOfhead();
        loginInfo = (LoginInfo) getIntent().getSerializableExtra("loginInfo");
        // Without the extra, all fields keep their layout defaults. A sex value other than 1 or 2
        // leaves the sex text unchanged.
        if (loginInfo != null) {
            personNameTv.setText(loginInfo.getData().getReal_name());
            if (loginInfo.getData().getSex() == 1) {
                personSexTv.setText("男");
            } else if (loginInfo.getData().getSex() == 2) {
                personSexTv.setText("女");
            }
            activityPersonalInName.setText(loginInfo.getData().getName());
            activityPersonalBirth.setText(loginInfo.getData().getBirthday());
            Glide.with(this).load(loginInfo.getData().getIcon()).transform(new GlideCircleTransform(this)).into(activityPersonalIcon);
        }
    }

    private void initData() {
        sexItems.add("男");
        sexItems.add("女");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering; this activity's own subscriber would ignore 10000 anyway,
        // since it handles only 1001 and 1002.
        EventBus.getDefault().post(new EventBusTypeObject(10000, ""));
        EventBus.getDefault().unregister(this);
    }

    /**
     * 性别的pickerView
     */
    private void showPickerView() {// 弹出选择器
        // The label changes as soon as an option is picked, before the server answers. A failed
        // request only shows a toast and the label keeps the new value. Any text other than 男 is
        // sent as 2.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {

                String txt = sexItems.get(options1);
                personSexTv.setText(txt);
                if ("男".equals(txt)) {
                    updateUserInformationSex(1);
                } else {
                    updateUserInformationSex(2);
                }


            }
        }).setTitleColor(getResources().getColor(R.color.text_blue)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.text_blue)).setCancelColor(getResources().getColor(R.color.text_blue)).build();
        pvOptions.setPicker(sexItems);
        pvOptions.show();

    }

    private void savaBitmapOfhead() {
        // Uses the external storage root when FileUtil reports an SD card, otherwise the app cache
        // directory.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        if (!FileUtil.isExistSD()) {
            path = getCacheDir().getPath() + File.separator;
        }
        // Each missing image is written on its own thread so onCreate does not wait. Until
        // nan_new.png exists, tapping the avatar row does nothing.
        if (!FileUtil.fileExists(path + "nan_new.png")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WriteSDCard.saveDrawableById(PersonalInformationActivity.this, R.drawable.hui_nan, "nan_new.png", Bitmap.CompressFormat.PNG);
                }
            }).start();
        }
        if (!FileUtil.fileExists(path + "nv_new.png")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WriteSDCard.saveDrawableById(PersonalInformationActivity.this, R.drawable.hui_nv, "nv_new.png", Bitmap.CompressFormat.PNG);
                }
            }).start();
        }
    }

    /**
     * Only status 200 counts as success. Any other status and any error show the same network
     * toast. The Disposable is not kept, so nothing here cancels the request.
     */
    private void updateUserInformationSex(int sex) {
        Observer<UpdateUserInformation> observer = new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                if (updateUserInformation.getStatus() == 200) {
                    Toast.makeText(PersonalInformationActivity.this, "性别修改成功 ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonalInformationActivity.this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                Toast.makeText(PersonalInformationActivity.this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete() {
            }
        };
        APIManager.getApiManagerInstance().updateUserInformationSex(observer, CommonIntgerParameter.USER_MEMBER_ID, sex);
    }

    @OnClick({R.id.activity_personal_back, R.id.activity_personal_icon_RelativeLayout, R.id.activity_address_nameInfo_RelativeLayout, R.id.activity_address_name_RelativeLayout, R.id.activity_address_sex_RelativeLayout, R.id.activity_address_birthInfo_RelativeLayout})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_personal_back:
                finish();
                break;
            case R.id.activity_personal_icon_RelativeLayout:
                // Only nan_new.png is checked; the second default image does not gate this screen.
                if (FileUtil.fileExists(path + "nan_new.png")) {
                    intent.setClass(this, HeadPortraitActivity.class);
                    startActivity(intent);
                }

                break;
            // Both name rows open NickNameActivity with the current text as old_name. Type 1 is
            // for the field shown in activityPersonalInName, type 2 for the real name.
            case R.id.activity_address_nameInfo_RelativeLayout:
                intent.putExtra("old_name", activityPersonalInName.getText());
                intent.putExtra("type", 1);
                intent.setClass(this, NickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_address_name_RelativeLayout:
                intent.putExtra("old_name", personNameTv.getText());
                intent.putExtra("type", 2);
                intent.setClass(this, NickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_address_sex_RelativeLayout:
                showPickerView();
                break;
            case R.id.activity_address_birthInfo_RelativeLayout:
                // The same pattern formats the upper bound (now) and parses the initial date. The
                // selector range runs from 1900-1-1 00:00 to the current minute.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(System.currentTimeMillis());
                String nowTime = sdf.format(date);
                MyTimeSelector selector = new MyTimeSelector(PersonalInformationActivity.this, new MyTimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The handler receives "date time", and splitting on the space keeps the
                        // date, so "1990-06-15 00:00" gives "1990-06-15". The local date above
                        // shadows the field, hence the explicit
                        // PersonalInformationActivity.this.date.
                        String[] split = time.split(" ");
                        String s = split[0];
                        PersonalInformationActivity.this.date = s;
                        if (checkInfo()) {
                            updateUserInformationBirthday();
                        }
                    }
                }, "1900-1-1 00:00", nowTime);
                // YMD mode with no wrap-around, so scrolling stops at the ends of each column.
                selector.setMode(TimeSelector.MODE.YMD);
                selector.setIsLoop(false);
                // The selector opens on 1990-06-15. If the fixed string fails to parse, it falls
                // back to the current time.
                try {
                    selector.show(sdf.parse("1990-06-15 00:00"));
                } catch (ParseException e) {
                    selector.show(date);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the now* fields that checkInfo compares against. Calendar.MONTH is 0-based, which is
     * why checkInfo adds 1 before comparing months.
     */
    private void date() {
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);//当前年份
        nowMonth = calendar.get(Calendar.MONTH);//当前月份
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);//当前日

    }

    /**
     * Sends the stored date. Unlike sex, the label changes only after a 200 status, and it shows
     * the same date that was sent.
     */
    private void updateUserInformationBirthday() {
        Observer<UpdateUserInformation> observer = new Observer<UpdateUserInformation>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull UpdateUserInformation updateUserInformation) {
                if (updateUserInformation.getStatus() == 200) {
                    Toast.makeText(PersonalInformationActivity.this, "日期修改成功 ", Toast.LENGTH_SHORT).show();
                    activityPersonalBirth.setText(date);
                } else {
                    Toast.makeText(PersonalInformationActivity.this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                Toast.makeText(PersonalInformationActivity.this, "网络异常，请用户检查网络后后提交 ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        APIManager.getApiManagerInstance().UpdateUserInformationBirthday(observer, CommonIntgerParameter.USER_MEMBER_ID, date);
    }

    /**
     * Returns false with a toast when the selected year is later than the current one. When the
     * years are equal it compares months, then days; for example nowMonth 5 (June) against
     * selectMonth 7 fails the month test. Otherwise it returns true.
     */
    private boolean checkInfo() {
        if (nowYear < selectYear) {
            Toast.makeText(this, "出生年份不能大于当前年份", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nowYear <= selectYear) {
            if ((nowMonth + 1) < selectMonth) {
                Toast.makeText(this, "出生月份不能大于当前月份", Toast.LENGTH_SHORT).show();
                return false;
            } else if ((nowDay < selectDay)) {
                Toast.makeText(this, "出生日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        // Both codes carry a String. For 1001, a value starting with "http" is loaded as the
        // circular avatar, and anything else replaces the nickname text; 1002 replaces the real
        // name.
        switch (event.getEventBusMsg()) {
            case 1001:
                if (((String) event.getObject()).startsWith("http")) {
                    Glide.with(this).load(event.getObject()).transform(new GlideCircleTransform(this)).into(activityPersonalIcon);
                } else {
                    activityPersonalInName.setText((String) event.getObject());
                }
                break;
            case 1002:
                personNameTv.setText((String) event.getObject());
                break;
        }
    }
}
