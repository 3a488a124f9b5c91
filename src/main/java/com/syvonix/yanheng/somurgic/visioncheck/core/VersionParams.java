/*
 * A serializable holder that travels as an intent extra under KEY, from AllenChecker to the
 * service and on to the dialog activity. It stores only the service class and the dialog activity
 * class. The Builder writes into a single instance, and build returns that same instance, so
 * builder calls made after build still change it. Class objects are serializable, so the whole
 * holder survives the extra.
 */
package com.syvonix.yanheng.somurgic.visioncheck.core;

import android.app.Activity;
import android.app.Service;

import java.io.Serializable;

/**
 * 一次版本检查的参数：执行检查的服务、更新弹窗页面
 */
public class VersionParams implements Serializable {

    /**
     * Extra key shared by AllenChecker when it starts the service and by DemoService when it reads
     * and forwards the params.
     */
    public static final String KEY = "version_params";

    private Class<? extends Service> service;
    private Class<? extends Activity> customDownloadActivityClass;

    public Class<? extends Service> getService() {
        return service;
    }

    public Class<? extends Activity> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        /** The caller has already made the check (checkVersion); the URL is not used. */
        public Builder setRequestUrl(String requestUrl) {
            return this;
        }

        public Builder setService(Class<? extends Service> service) {
            params.service = service;
            return this;
        }

        /** Nothing is downloaded here; the flag is not used. */
        public Builder setForceRedownload(boolean forceRedownload) {
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends Activity> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
