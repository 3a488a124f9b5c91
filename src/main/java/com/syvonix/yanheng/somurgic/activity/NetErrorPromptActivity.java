/*
 * Shows a help screen for network failures, titled from a string resource. Its settings button
 * opens the system wireless settings so the user can check the connection.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

/**
 * 网络异常提示：说明如何检查网络，并可打开系统的网络设置
 */
public class NetErrorPromptActivity extends CommenTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_error_prompt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.old_net_error_title));
        findViewById(R.id.net_error_prompt_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the system settings screen through ACTION_WIRELESS_SETTINGS. This screen
                // stays underneath and is there again when the user comes back.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
    }
}
