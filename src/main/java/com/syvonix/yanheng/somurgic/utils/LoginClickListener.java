/*
 * Passes a click on to the subclass's loginClick only when a member is logged in; otherwise it
 * opens the login screen instead.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;

public abstract class LoginClickListener implements View.OnClickListener {
    private Context context;

    public LoginClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A member id of 0 counts as not logged in, and the click goes no further than starting
        // the login screen.
        if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
            Intent intent = new Intent(context, SyvonixLoginActivity.class);
            context.startActivity(intent);
            return;
        }
        loginClick(v);
    }

    public abstract void loginClick(View v);
}
