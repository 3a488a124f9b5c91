/*
 * Shows the screen reached after a sample is bound; it reads the sample serial from the launching
 * intent and may show a dialog for one user pay type. Four clickable views all go through
 * onViewClicked. Back and confirm post an event with code 3000 on the default EventBus and then
 * finish. The video link asks the API for the sample's collector type and then opens a web view
 * whose title and URL depend on it. The return link opens the subscribe-return screen for the same
 * serial.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.BindEntry;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomQijiangDialog;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定成功页面
 */

public class BindSuccessfulActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views; they stay null until then.
     */
    @BindView(R.id.activity_bind_back)
    AppCompatImageView activityBindBack;
    @BindView(R.id.activity_bind_Title)
    RelativeLayout activityBindTitle;
    @BindView(R.id.activity_bind_Text)
    AppCompatTextView activityBindText;
    @BindView(R.id.activity_bind_confirm)
    AppCompatTextView activityBindConfirm;
    /**
     * Collector type from the last successful API reply; it stays 0 until then, which selects the
     * general video title.
     */
    private int suiteID;
    /**
     * Sample serial from the intent extra; it is null if the extra is missing and is passed
     * unchanged to the API and the return screen.
     */
    private String sample_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_successful);
        // Binding must follow setContentView so the annotated ids exist in the view tree.
        ButterKnife.bind(this);
        ActivityManager.addActivity(BindSuccessfulActivity.this);
        sample_sn = getIntent().getStringExtra("sample_sn");
        isShowQijianWangDialog();

    }

    // 判断是否显示起间网弹窗
    public void isShowQijianWangDialog() {
        // A shared static value is read on each call, and only the string "1" shows the dialog; a
        // null value just skips it because equals is called on the literal.
        String userType = CommonIntgerParameter.USER_PAY_TYPE;
        if ("1".equals(userType)) {
            new CustomQijiangDialog(BindSuccessfulActivity.this).initView();
        }
    }

    /*
     * 获取suite_id
    */
    public void getBindVideoShowId(String sample_sn) {
        // The request is keyed by the serial passed as the trailing argument.
        APIManager.getApiManagerInstance().getBindSuccessID(new Observer<BindEntry>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BindEntry bindEntry) {
                // Only status 200 with data present goes on; any other reply is ignored without a
                // toast.
                if (bindEntry.getStatus() == 200 && bindEntry.getData() != null) {
                    suiteID = bindEntry.getData().getCollector_type();
                    // The video opens only from here, so each tap on the video link makes a fresh
                    // request.
                    viewViedo();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a short network-error toast and leaves suiteID unchanged.
                Toast.makeText(BindSuccessfulActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn);
    }

    /*查看视频*/
    public void viewViedo() {
        Intent intent = new Intent(BindSuccessfulActivity.this, CommentWebviewActivity.class);
        intent.putExtra("title", "观看采样视频");
        // The suite id becomes the project_suite_id query value; for example, suiteID 3 ends the
        // URL with project_suite_id=3.
        String getBindvideoIdUrl = "https://video.example:8500//2017/app15/html/lookVideo.html?&project_suite_id=" + suiteID;
        LogUtil.e("viewViedo>>" + getBindvideoIdUrl);
        String title = "";
        // Type 2 selects the saliva title and type 3 the swab title; any other value, including
        // the initial 0, selects the general title.
        if (suiteID == 2) {
            title = "采样指导视频-唾液采集";
        } else if (suiteID == 3) {
            title = "采样指导视频-拭子采集";
        } else {
            title = "采样指导视频";
        }
        // This uses the same key as above, so the web view receives this type-specific title.
        intent.putExtra("title", title);
        intent.putExtra("url", getBindvideoIdUrl);
        startActivity(intent);
    }


    @OnClick({R.id.activity_bind_back, R.id.activity_bind_confirm, R.id.subscribe_return_tv, R.id.tv_view_video})
    public void onViewClicked(View view) {
        // Taps inside the fast-click window return here before any branch runs.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_bind_back:
            case R.id.activity_bind_confirm:
                // Both back and confirm post the same event with an empty payload before
                // finishing, so subscribers see either exit the same way.
                EventBus.getDefault().post(new EventBusTypeObject<Object>(3000, ""));
                finish();
                break;
            case R.id.tv_view_video:
                getBindVideoShowId(sample_sn);
                break;
            case R.id.subscribe_return_tv:
                // The tap is counted under this label before navigating.
                ZhugeUtils.count("预约回寄页-立即预约");
                IntentUtils.toSubscribeReturnActivity(this,sample_sn);
                break;
        }
    }
}
