/*
 * Takes a sample code, typed or passed in from a scan, checks it with the server and on success
 * opens BindCollectorInspectorActivity. onCreate reads the from extra and an optional
 * qr_scan_result, prefills the field from the scan, and then attaches a TextWatcher. The watcher
 * keeps isCanClick and the finish button's background in step with the text length and reformats
 * or truncates the text. The finish click checks the length, formats the code and calls
 * checkSampleSn, whose subscription goes into a CompositeDisposable that onDestroy clears. The
 * activity registers with ActivityManager on create and removes itself when the back row is
 * tapped.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindCollectorInspectorActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.SampleType;
import com.syvonix.yanheng.somurgic.utils.EditTextUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BindCollectorFirstStepActivity extends BaseActivity {

    private static final String TAG = "BCFirstStepActivity";

    @BindView(R.id.layout_title_text_tv)
    AppCompatTextView layoutTitleTextTv;
    @BindView(R.id.activity_bind_collector_first_step_number_et)
    EditText activityBindCollectorFirstStepNumberEt;
    @BindView(R.id.activity_bind_collector_first_step_finish_tv)
    AppCompatTextView activityBindCollectorFirstStepFinishTv;

    @BindView(R.id.scan_hpv)
    AppCompatImageView scan_hpv;
    @BindView(R.id.scan_gene)
    AppCompatImageView scan_gene;

    @BindView(R.id.layout_title_share_rl)
    RelativeLayout layoutTitleShareRl;


    /**
     * Set by the prefill and by the text watcher; while it is false, tapping finish does nothing.
     */
    private boolean isCanClick = false;
    /**
     * Value of the from extra, or 0 when absent, passed on unchanged to the next screen.
     */
    private int from;
    /**
     * Holds the request subscriptions so onDestroy can dispose them, and no callback then reaches
     * a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_collector_first_step);

        StatusBarUtils.setFullAndTranslucent(this);

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);


        }

        ButterKnife.bind(this);
        // ActivityManager tracks this screen; the back click removes it again.
        ActivityManager.addActivity(this);
        activityBindCollectorFirstStepNumberEt.requestFocus();
        activityBindCollectorFirstStepNumberEt.setFocusable(true);
        activityBindCollectorFirstStepNumberEt.setFocusableInTouchMode(true);
        scan_gene.setVisibility(View.VISIBLE);
        layoutTitleTextTv.setText("输入样本编码");
        layoutTitleShareRl.setVisibility(View.GONE);

        // A scanned code is formatted by EditTextUtils.addBarByCredit before it fills the field.
        // The watcher is attached only further down, so this setText does not trigger it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("qr_scan_result"))) {
            String code = EditTextUtils.addBarByCredit(getIntent().getStringExtra("qr_scan_result"));
            activityBindCollectorFirstStepNumberEt.setText(code);
            // The cursor is capped at position 14: a 16-character code leaves it at 14, and a
            // 12-character code leaves it at the end.
            if (code.length() > 14) {

                activityBindCollectorFirstStepNumberEt.setSelection(14);
            } else {
                activityBindCollectorFirstStepNumberEt.setSelection(code.length());
            }

            // The prefill enables the button only at 14 or more characters, while typing enables
            // it from 12.
            if (code.length() >= 14) {
                activityBindCollectorFirstStepFinishTv.setBackgroundResource(R.drawable.click_button_blue);
                isCanClick = true;
            } else {
                activityBindCollectorFirstStepFinishTv.setBackgroundResource(R.drawable.not_click_button_blue);
                isCanClick = false;
            }

        }


        activityBindCollectorFirstStepNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bindNumber = activityBindCollectorFirstStepNumberEt.getText().toString();

                // Empty text returns before any check, so the button state and isCanClick stay as
                // they were.
                if (TextUtils.isEmpty(bindNumber))
                    return;

                if (bindNumber.length() >= 12) {
                    activityBindCollectorFirstStepFinishTv.setBackgroundResource(R.drawable.click_button_blue);
                    isCanClick = true;
                } else {
                    activityBindCollectorFirstStepFinishTv.setBackgroundResource(R.drawable.not_click_button_blue);
                    isCanClick = false;
                }
                // Text containing a dash is replaced by the formatter's output. setText fires this
                // watcher again, and once the formatter returns its input unchanged, no further
                // setText happens, which ends the loop.
                if (bindNumber.contains("-")) {
                    String code = EditTextUtils.addBarByCredit(bindNumber);
                    if (!TextUtils.equals(bindNumber, code)) {
                        activityBindCollectorFirstStepNumberEt.setText(code);
                        activityBindCollectorFirstStepNumberEt.setSelection(code.length());
                    }
                } else {
                    // Text without a dash that is longer than 14 characters is cut to its first
                    // 14; for example, 15 digits lose the last one. setText re-enters the watcher,
                    // which now sees exactly 14 and stops.
                    if (bindNumber.length() > 14) {
                        String code = bindNumber.substring(0, 14);
                        activityBindCollectorFirstStepNumberEt.setText(code);
                        activityBindCollectorFirstStepNumberEt.setSelection(code.length());
                    }
                }
            }
        });

    }

    @OnClick({R.id.layout_title_back_rl, R.id.activity_bind_collector_first_step_finish_tv})
    public void onViewClicked(View view) {
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_title_back_rl:
                ActivityManager.removeActivity(this);
                finish();
                break;
            case R.id.activity_bind_collector_first_step_finish_tv:
                if (isCanClick) {
                    // Accepts only lengths 12 and 14, counted with any dashes: 12 and 14 pass both
                    // bounds, 13 is excluded explicitly, and 15 fails the upper bound.
                    if (activityBindCollectorFirstStepNumberEt.getText().toString().length() >= 12 && activityBindCollectorFirstStepNumberEt.getText().toString().length() <= 14 && activityBindCollectorFirstStepNumberEt.getText().toString().length() != 13) {
                        // The code is formatted again before sending, so the server and the next
                        // screen receive the addBarByCredit form.
                        String sn = EditTextUtils.addBarByCredit(activityBindCollectorFirstStepNumberEt.getText().toString());
                        checkSampleSn(sn);


                    } else {
                        Toast.makeText(this, "您输入的样本编码有误,请检查是否正确输入", Toast.LENGTH_SHORT).show();
                    }


                }
                break;
        }
    }

    /**
     * sn is final because the anonymous observer captures it for the next screen's extras.
     */
    private void checkSampleSn(final String sn) {
        APIManager.getApiManagerInstance().checkSampleSn(new Observer<BaseBean<SampleType>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registering the subscription lets onDestroy cut it off.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull BaseBean<SampleType> sampleTypeBaseBean) {
                // Status 200 forwards the code, the from value and the server's sample_type. Any
                // other status shows the server message instead.
                if (sampleTypeBaseBean.getStatus() == 200) {

                    Intent intent = new Intent(BindCollectorFirstStepActivity.this, BindCollectorInspectorActivity.class);
                    intent.putExtra("sample_sn", sn);
                    intent.putExtra("from", from);
                    intent.putExtra("sample_type",sampleTypeBaseBean.getData().getSample_type());
                    BindCollectorFirstStepActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(BindCollectorFirstStepActivity.this, sampleTypeBaseBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                Toast.makeText(BindCollectorFirstStepActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, sn);
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending requests before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
