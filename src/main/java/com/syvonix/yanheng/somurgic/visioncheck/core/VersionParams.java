package com.syvonix.yanheng.somurgic.visioncheck.core;

import android.app.Activity;
import android.app.Service;

import java.io.Serializable;

/**
 * 一次版本检查的参数：检查地址、执行检查的服务、更新弹窗页面
 */
public class VersionParams implements Serializable {

    public static final String KEY = "version_params";

    private String requestUrl;
    private Class<? extends Service> service;
    private boolean forceRedownload;
    private Class<? extends Activity> customDownloadActivityClass;

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<? extends Service> getService() {
        return service;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public Class<? extends Activity> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends Service> service) {
            params.service = service;
            return this;
        }

        public Builder setForceRedownload(boolean forceRedownload) {
            params.forceRedownload = forceRedownload;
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
