/*
 * Shows the screen after an HPV sample is bound and decides where the user goes next. onCreate
 * binds the views, reads the int extra "from" (0 when it is absent), styles the status bar and
 * wires the return text and the back icon to hpvBack. The hardware back key also calls hpvBack.
 * hpvBack either closes the screen when it was opened from the bind list, or posts an EventBus
 * event and opens HpvReportActivity.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvReportActivity;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class BindHPVSuccessActivity extends CommenTitleActivity {
    /**
     * These values are compared against the "from" extra, and FROM_HPV_TOOL is 1001. Only
     * FROM_BIND_LIST is tested, so 1001, 0 or any other value takes the report branch.
     */
    public static int FROM_BIND_LIST = 1000;
    public static int FROM_HPV_TOOL = FROM_BIND_LIST + 1;
    private int from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setControl, which calls methods on the bound fields.
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from",0);
        initView();
        setControl();
    }

    @BindView ( R.id.return_hpv )
    TextView  return_hpv;
    @BindView ( R.id.im_comment_back )
    ImageView im_comment_back;

    private void setControl () {
        return_hpv.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick ( View v ) {
               hpvBack();
            }
        });
        im_comment_back.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick ( View v ) {
                hpvBack();
            }
        });
    }

    private void hpvBack () {
        if (from == FROM_BIND_LIST) {
            finish ();
        }else{
            // This branch does not finish the screen, so it stays below the report screen.
            EventBus.getDefault ().post (new EventBusTypeObject (2201,""));
            Intent intent  = new Intent (getApplicationContext (),HpvReportActivity.class );
            intent.putExtra ("from","hpvSuc");
            startActivity (intent);
        }
    }

    private void initView () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the status bar turns white, and the light flag makes its icons
            // dark so they stay visible.
            StatusBarUtils.setColor (this, getResources ().getColor (R.color.color_white));//白色
            getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected int getLayoutId () {
        return R.layout.activity_bind_hpv_success;
    }

    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event ) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                hpvBack ();
                return false;
            default:
                return super.onKeyDown (keyCode, event);
        }
    }
}
