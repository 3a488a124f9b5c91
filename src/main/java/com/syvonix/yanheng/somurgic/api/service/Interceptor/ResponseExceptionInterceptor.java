/*
 * OkHttp interceptor that lets every call proceed unchanged, maps the response status to a message
 * code and posts it to a Handler, which shows a short toast for 401, 404 or 408. The same response
 * object is returned, so callers still see the original status and body.
 */
package com.syvonix.yanheng.somurgic.api.service.Interceptor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @explain: http请求异常拦截器，处理代码 401，404，408
 */
public class ResponseExceptionInterceptor implements Interceptor {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * interceptor, so the toasts run there and not on OkHttp's call thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message of -1 has no case, so it shows nothing. 401 and 404 each have their own toast text.
            switch (msg.what) {
                case 401:
                    Toast.makeText(App.getContext(), "服务器未授权", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(App.getContext(), "请求的资源不存在", Toast.LENGTH_SHORT).show();
                    break;
                case 408:
                    Toast.makeText(App.getContext(), "请求超时", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public interface Callback {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Example: a 500 falls to default and posts -1, and a 200 posts -1 only if its body is
        // null.
        switch (response.code()) {
            case 404:
                handler.sendEmptyMessage(404);
                break;
            case 408:
                handler.sendEmptyMessage(408);
                break;
            case 200:
                if (response.body() == null) {
                    handler.sendEmptyMessage(-1);
                }
                break;
            case 401:
                LogUtils.e("url>>"+chain.request().url());
                handler.sendEmptyMessage(401);
                break;
            default:
                handler.sendEmptyMessage(-1);
                break;
        }

        return response;
    }


}
