/*
 * Health-report hub screen. On creation it asks the agreement service whether to show a
 * BindHintDialog and fetches the user's health status. From that status it fills the gene-test
 * text and the questionnaire state, and stores the questionnaire URL. The static needRefresh flag
 * lets any code request one more status fetch on the next onResume. Clicks lead back out, to the
 * questionnaire web page, or to the exam report list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.ExplainHealth;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.BindHintDialog;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class HealthReportActivity extends BaseActivity {
    private final String TAG= "HealthReportActivity";
    @BindView(R.id.back_imageview_activity_health_report)
    AppCompatImageView backImg;
    @BindView(R.id.assess_textview_activity_health_report)
    AppCompatTextView assessTv;
    @BindView(R.id.cover_layout_activity_health_report)
    LinearLayout coverLayout;
    @BindView(R.id.status_textview_activity_health_report)
    AppCompatTextView statusTv;
    @BindView(R.id.my_reports_button_activity_health_report)
    AppCompatButton myReportBtn;
    /**
     * Static, so it can be set without holding this activity. onResume fetches once when it is
     * true and then clears it.
     */
    public static boolean needRefresh=false;
    //跳转到问卷的url
    private String questionUrl;

    public static void actionHealthReportActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HealthReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report);
        ButterKnife.bind(this);
        // Both init calls start network requests that return asynchronously, so the dialog and the
        // status texts may appear in either order. initView does nothing.
        initAgreement();
        initData();
        initView();
    }

    private void initView() {

    }
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            getExplainHealth();
            needRefresh=false;
        }
    }
    private void initAgreement(){
        APIManager.getApiManagerInstance().getAgreeementService(new Observer<BaseBean<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Boolean> value) {
                // The dialog appears only for status 200 with data true. isFinishing guards
                // against showing a dialog on a screen that is already closing.
                if (value.getStatus()==200){
                    boolean agressB=value.getData();
                    if (agressB && !isFinishing()){
                        BindHintDialog bindHintDialog=new BindHintDialog.builder(HealthReportActivity.this).create();
                        bindHintDialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },CommonIntgerParameter.USER_MEMBER_ID);
    }
    private void initData() {
        getExplainHealth();
        // Cleared right after the first fetch, so a request made before this screen existed does
        // not trigger a second fetch on the first onResume.
        needRefresh=false;
    }

    @OnClick({R.id.back_imageview_activity_health_report, R.id.assess_textview_activity_health_report, R.id.my_reports_button_activity_health_report})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent returnBack = new Intent();
        switch (view.getId()) {
            case R.id.back_imageview_activity_health_report:
                finish();
                break;
            case R.id.assess_textview_activity_health_report:
                // A visible cover means the questionnaire is already done ("Y"), so the tap does
                // nothing. Otherwise the stored URL opens the questionnaire, or a toast appears
                // when the status fetch has not supplied one.
                if (coverLayout.getVisibility()!= View.VISIBLE){
                    if (!TextUtils.isEmpty(questionUrl)){
                        QuestionNaireWebviewActivity.actionQuestionNaireWebviewActivity(HealthReportActivity.this,questionUrl);
                    }else {
                        Toast.makeText(this,"数据异常，请退出重试",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.my_reports_button_activity_health_report:
                ExamReportListActivity.actionExamReportListActivity(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the back key's down event, and super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    private void getExplainHealth(){
        APIManager.getApiManagerInstance().getExplainHealth(new Observer<ExplainHealth>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ExplainHealth explainHealth) {
                // The "Y" checks ignore case. Example: gene "y" with question "N" shows 已完成, hides
                // the cover and shows 立即评估. questionUrl is stored on every 200 response, whether
                // or not the questionnaire is done.
                if (explainHealth.getStatus()==200){
                    //是否完成基因检测
                    if ("Y".equalsIgnoreCase(explainHealth.getData().getGene())) {
                        statusTv.setText("已完成");
                    }else {
                        statusTv.setText("未完成");
                    }
                    if ("Y".equalsIgnoreCase(explainHealth.getData().getQuestion())) {
                        coverLayout.setVisibility(View.VISIBLE);
                        assessTv.setText("已评估");
                    }else {
                        coverLayout.setVisibility(View.GONE);
                        assessTv.setText("立即评估");
                    }
                    questionUrl=explainHealth.getData().getUrl();
                }else {
                    Toast.makeText(HealthReportActivity.this,"网络异常，请用户检查网络后重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures are logged and shown as a toast, and no view or questionUrl is
                // changed.
                Log.d(TAG, "onError: ----->"+e.toString());
                Toast.makeText(HealthReportActivity.this,"网络异常，请用户检查网络后后提交重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }
}
