/*
 * Reads the login info and either a sample_sn or a record_id from the launching intent, and
 * forwards them to SyvonixActivity when home_event_tv is tapped. onCreate binds the views first,
 * then fills the fields in initData, then sets the listener. By the time any tap can happen, the
 * fields the listener reads are already set.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomNewRegisterDialog;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 * Opens SyvonixActivity from a tap on home_event_tv, passing along the login info and either
 * sample_sn or record_id taken from the launching intent. The register dialog is shown each time
 * the screen is created.
 */
public class HomeEventActivity extends BaseActivity {

    @BindView(R.id.home_event_wv)
    WebView home_event_wv;
    @BindView(R.id.home_event_tv)
    TextView home_event_tv;
    private String sample_sn;
    private String record_id;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_event);
        // This must run before home_event_tv is used below, because the field stays null until the
        // binding assigns it.
        ButterKnife.bind(this);
        initData();
        showRegisterDiagliog();
        home_event_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(HomeEventActivity.this, SyvonixActivity.class);
                intent.putExtra("loginInfo", loginInfo);
                // sample_sn wins when both values are present: sample_sn "A1" with record_id "R9"
                // sends oprateType 2 and only sample_sn. When both are empty, no oprateType extra
                // is added, and only loginInfo is passed.
                if (!TextUtils.isEmpty(sample_sn)) {
                    intent.putExtra("oprateType", 2);
                    intent.putExtra("sample_sn", sample_sn);
                } else if (!TextUtils.isEmpty(record_id)) {
                    intent.putExtra("oprateType", 21);
                    intent.putExtra("record_id", record_id);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * A missing extra leaves its field null, and TextUtils.isEmpty in the click handler treats
     * null as empty.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            loginInfo = (LoginInfo) intent.getSerializableExtra("loginInfo");
            sample_sn = intent.getStringExtra("sample_sn");
            record_id = intent.getStringExtra("record_id");
        }
    }


    /**
     * Each call builds a new dialog object, so calling it again shows a second dialog.
     */
    public void showRegisterDiagliog() {
        CustomNewRegisterDialog customNewRegisterDialog = new CustomNewRegisterDialog(HomeEventActivity.this);
        customNewRegisterDialog.showDialog();
    }
}
