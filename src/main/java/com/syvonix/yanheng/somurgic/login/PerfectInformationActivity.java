/*
 * Shows the complete-profile layout and nothing else; RegisterActivity opens it after a successful
 * registration.
 */
package com.syvonix.yanheng.somurgic.login;

import android.os.Bundle;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 *完善资料界面
 */
public class PerfectInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
    }
}
