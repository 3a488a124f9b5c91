/*
 * Bridges page JavaScript to native code: a script calling noticeSaveImg with an image URL makes
 * the handler open PhotoBrowserActivity, passing that URL under the "imageurl" extra that the
 * activity reads back.
 */
package com.syvonix.yanheng.somurgic.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

/***
 * js与native交互的类
 */
public class MJavascriptInterface {


    Context mContxt;

    private String[] imageUrls;
    private Context context;

    public MJavascriptInterface(Context context) {
        mContxt = context;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent mIntent = new Intent(mContxt, PhotoBrowserActivity.class);
            mIntent.putExtra("imageurl", (String) msg.obj);
            mContxt.startActivity(mIntent);
        }
    };

    @JavascriptInterface
    public void noticeSaveImg(String url) {
        // JavaScript-interface methods are invoked on a WebView background thread, so the URL is
        // posted as a message and the activity is started inside handleMessage.
        handler.sendMessage(handler.obtainMessage(0, url));
    }
}
