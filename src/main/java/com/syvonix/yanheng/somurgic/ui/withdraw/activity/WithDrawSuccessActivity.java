/*
 * Displays the withdrawal-success layout. Beyond giving the titled base activity its layout id, it
 * adds no logic of its own.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity;

import android.os.Bundle;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

/**
 * 功能描述：提现成功
 */

public class WithDrawSuccessActivity extends CommenTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_success;
    }
}
