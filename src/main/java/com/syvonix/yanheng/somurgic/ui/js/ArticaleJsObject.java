/*
 * Bridge object whose methods are exposed to page JavaScript in a WebView and drive the hosting
 * Activity's keyboard, panels and navigation. Calls from the page arrive off the UI thread, so any
 * view work is posted with runOnUiThread. Keyboard and panel actions wait 400 ms on one shared
 * Timer before running. The protected hooks at the end are empty here, so focus, hint, input and
 * panel changes only take effect if they are overridden.
 */
package com.syvonix.yanheng.somurgic.ui.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;

import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.ui.web.CommonShareActivity;
import com.syvonix.yanheng.somurgic.utils.IntentUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ArticaleJsObject {
    private Activity context;
    /**
     * Daemon timer with a single background thread that runs every delayed task in turn, so the
     * 400 ms tasks from different calls queue behind each other and don't keep the process alive.
     */
    private final Timer timer = new Timer(true);
    public ArticaleJsObject(Activity context){
        this.context=context;
    }

    @JavascriptInterface
    public void getKeyboard(final String hint){
        try{
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        setHint(hint);
                }
            });
             showKeyboard();
        }catch (Exception e){
            Log.e("wwww",e.toString());
        }
    }

    private void showKeyboard(){
        // Runs once, 400 ms after the call.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Focus is cleared on the UI thread before the keyboard is shown there.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        clearFocus();
                        InputMethodManager inputMgr = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focus = context.getCurrentFocus();
                        // showSoftInput only opens the keyboard, so a visible keyboard stays open.
                        if (focus != null) {
                            inputMgr.showSoftInput(focus, 0);
                        }
                        LogUtil.e("viston>>弹出");
                    }
                });
            }
        }, 400);
    }

    @JavascriptInterface
    public void clearInput(){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearETInput();
            }
        });
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMgr = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = context.getCurrentFocus();
                if (focus != null) {
                    inputMgr.hideSoftInputFromWindow(focus
                            .getWindowToken(), 0);
                }
                LogUtil.e("viston>>收起22");
            }
        }, 400);
    }

    @JavascriptInterface
    public void goLogin(){
        Intent intent=new Intent();
        intent.setClass(context, SyvonixLoginActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    @JavascriptInterface
    public void artLinkJump(final String url, final String userStatus){
        SwitchWebIntentUtils.switchNewIntent(url,context,userStatus);
    }

    @JavascriptInterface
    public void artLinkJump(final String url){
        SwitchWebIntentUtils.switchNewIntent(url,context,"");
    }

    @JavascriptInterface
    public void showPanel(){
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        showPanelView();
                    }
                });
            }
        }, 400);

    }

    @JavascriptInterface
    public void toBuyUpPackges(String URL,String str){
        IntentUtils.toUpdataAll(context);
    }

    @JavascriptInterface
    public void hidePanel(){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            hidePanelView();
                        }
                    });
                }
            }, 400);
    }

    @JavascriptInterface
    public void sharePolar(String path,float scale){
        Intent intent=new Intent(context,CommonShareActivity.class);
        intent.putExtra("url",path);
        intent.putExtra("scale",scale);
        context.startActivity(intent);
    }

    /**
     * Empty hooks; the bridge calls them but they change nothing unless overridden.
     */
    protected void showPanelView() {
    }

    protected void hidePanelView() {
    }

    protected void clearFocus() {
    }

    protected void clearETInput() {
    };

    protected void setHint(String hint) {
    };
}
