package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Writes app and login state as WebView cookies for the host of a URL; every sync method first
 * wipes all existing cookies.
 */
public class CookieUtils {


    public static void synCookies(Context context, String url, String memberId, String avatar, String name) {
        // Below API 21 a CookieSyncManager must exist before cookies are changed and is synced at
        // the end; from 21 on, flush() persists instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // This drops the cookies of every host, not only this URL's.
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeAllCookie();
        }
        String split = "";
        try {
            // The URL is decoded first so an encoded URL still yields its host; a URL without a
            // scheme has no host and goes to the fallback below.
            split = Uri.parse(URLDecoder.decode(url, "utf-8")).getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // fall back to taking the host from the raw url
        if (TextUtils.isEmpty(split)) {
            try {
                // Example: "portal.example:8080/a/b" splits to "portal.example:8080", and the port
                // is then cut off, leaving "portal.example".
                String[] splits = url.split("/");
                split = splits[0];
                if (split.contains("http")) {
                    split = splits[1];
                }
                split = split.split(":")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null host becomes "" so setCookie always gets a non-null URL.
        if (split == null) {
            split = "";
        }
        String string = null;
        // A member id of "0" sets no mid cookie.
        if (!StringUtils.isEquals(memberId, "0")) {
            string = "mid=" + memberId;
        }
        if (name != null) {
            String nameCookie = "name=" + name;
        }
        if (avatar != null) {
            String avatarCookie = "avatar=" + avatar;
        }
        try {
            // Kept in its own try so a failure here does not stop the cookies that follow.
            cookieManager.setCookie(split, "platform=android");
        } catch (Exception e) {
        }
        String appversion = "appversion=" + AppVersion.getAppVersionName(context);
        try {
            // Empty or null values set no cookie; name and avatar are URL-encoded so characters
            // such as ';' cannot split the cookie, while mid goes in raw.
            if (!TextUtils.isEmpty(string)) {
                cookieManager.setCookie(split, string);
            }
            if (!TextUtils.isEmpty(name)) {
                cookieManager.setCookie(split, "name=" + URLEncoder.encode(name, "UTF-8"));
            }
            if (!TextUtils.isEmpty(avatar)) {
                cookieManager.setCookie(split, "avatar=" + URLEncoder.encode(avatar, "UTF-8"));
            }
            cookieManager.setCookie(split, "appversion=" + URLEncoder.encode(AppVersion.getAppVersionName(context), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        // Sync or flush so a WebView loaded right afterwards sees the new cookies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Same cookies as synCookies, plus the community token and the version name under both
     * APP_VERSION and appVersion.
     */
    public static void synAllCookies(Context context, String url, String memberId, String avatar, String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeAllCookie();
        }
        String split = "";
        try {
            split = Uri.parse(URLDecoder.decode(url, "utf-8")).getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // fall back to taking the host from the raw url
        if (TextUtils.isEmpty(split)) {
            try {
                String[] splits = url.split("/");
                split = splits[0];
                if (split.contains("http")) {
                    split = splits[1];
                }
                split = split.split(":")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (split == null) {
            split = "";
        }
        String string = null;
        if (!StringUtils.isEquals(memberId, "0")) {
            string = "mid=" + memberId;
        }
        if (name != null) {
            String nameCookie = "name=" + name;
        }
        if (avatar != null) {
            String avatarCookie = "avatar=" + avatar;
        }
        try {
            cookieManager.setCookie(split, "platform=android");
        } catch (Exception e) {
        }
        String appversion = "appversion=" + AppVersion.getAppVersionName(context);
        try {
            if (!TextUtils.isEmpty(string)) {
                cookieManager.setCookie(split, string);
            }
            if (!TextUtils.isEmpty(name)) {
                cookieManager.setCookie(split, "name=" + URLEncoder.encode(name, "UTF-8"));
            }
            if (!TextUtils.isEmpty(avatar)) {
                cookieManager.setCookie(split, "avatar=" + URLEncoder.encode(avatar, "UTF-8"));
            }
            cookieManager.setCookie(split, "appversion=" + URLEncoder.encode(AppVersion.getAppVersionName(context), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // A missing login, data or token fails the whole chain, and community_token is then
            // written empty.
            cookieManager.setCookie(split, "community_token=" + URLEncoder.encode(BaseFragment.getLoginInfo().getData().getToken(), "UTF-8"));
            LogUtil.e("community_token set");
        } catch (Exception e) {
            cookieManager.setCookie(split, "community_token=");
            e.printStackTrace();
        }

        try {
            // getVersionName yields "" on failure, so the cookie can also end up as
            // "APP_VERSION=".
            cookieManager.setCookie(split, "APP_VERSION=" + URLEncoder.encode(CookieUtils.getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "APP_VERSION=");
            e.printStackTrace();
        }

        try {
            cookieManager.setCookie(split, "appVersion=" + URLEncoder.encode(CookieUtils.getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "appVersion=");
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * For report pages: besides mid, the raw member id goes out as member_id, along with
     * sample_sn, sex, isMe and flow; all arguments are logged first.
     */
    public static void synAllReportCookies(Context context, String url, String memberId, String avatar, String sample_sn, String sex, String isMe, String flow) {
        LogUtil.e("synAllReportCookies"+url + ">>" + memberId + "sample_sn>>" + sample_sn + "sex>>" + sex + "isMe>>" + isMe + "flow>>" + flow);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeAllCookie();
        }
        String split = "";
        try {
            split = Uri.parse(URLDecoder.decode(url, "utf-8")).getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // fall back to taking the host from the raw url
        if (TextUtils.isEmpty(split)) {
            try {
                String[] splits = url.split("/");
                split = splits[0];
                if (split.contains("http")) {
                    split = splits[1];
                }
                split = split.split(":")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (split == null) {
            split = "";
        }
        String string = null;
        if (!StringUtils.isEquals(memberId, "0")) {
            string = "mid=" + memberId;
        }
        if (sample_sn != null) {
            String nameCookie = "name=" + sample_sn;
        }
        if (avatar != null) {
            String avatarCookie = "avatar=" + avatar;
        }
        if (sex != null) {
            String sexCookie = "sex=" + sex;
        }
        if (avatar != null) {
            String avatarCookie = "avatar=" + avatar;
        }
        try {
            cookieManager.setCookie(split, "platform=android");
        } catch (Exception e) {
        }
        String appversion = "appversion=" + AppVersion.getAppVersionName(context);
        try {
            if (!TextUtils.isEmpty(string)) {
                cookieManager.setCookie(split, string);
            }
            if (!TextUtils.isEmpty(sample_sn)) {
                cookieManager.setCookie(split, "sample_sn=" + URLEncoder.encode(sample_sn, "UTF-8"));
            }
            if (!TextUtils.isEmpty(memberId)) {
                // Only emptiness is checked here, so member_id is set even for "0", when mid is
                // not.
                cookieManager.setCookie(split, "member_id=" + URLEncoder.encode(memberId, "UTF-8"));
            }
            if (!TextUtils.isEmpty(sex)) {
                cookieManager.setCookie(split, "sex=" + URLEncoder.encode(sex, "UTF-8"));
            }
            if (!TextUtils.isEmpty(isMe)) {
                cookieManager.setCookie(split, "isMe=" + URLEncoder.encode(isMe, "UTF-8"));
            }
            if (!TextUtils.isEmpty(flow)) {
                cookieManager.setCookie(split, "flow=" + URLEncoder.encode(flow, "UTF-8"));
            }
            cookieManager.setCookie(split, "appversion=" + URLEncoder.encode(AppVersion.getAppVersionName(context), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        try {
            cookieManager.setCookie(split, "community_token=" + URLEncoder.encode(BaseFragment.getLoginInfo().getData().getToken(), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "community_token=");
            e.printStackTrace();
        }

        try {
            cookieManager.setCookie(split, "APP_VERSION=" + URLEncoder.encode(CookieUtils.getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "APP_VERSION=");
            e.printStackTrace();
        }

        try {
            cookieManager.setCookie(split, "appVersion=" + URLEncoder.encode(CookieUtils.getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "appVersion=");
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Wipes everything and sets only community_token and APP_VERSION, so mid, name and the other
     * cookies from an earlier sync are gone afterwards.
     */
    public static void synTokenCookies(Context context, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeAllCookie();
        }
        String split = "";
        try {
            split = Uri.parse(URLDecoder.decode(url, "utf-8")).getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // fall back to taking the host from the raw url
        if (TextUtils.isEmpty(split)) {
            try {
                String[] splits = url.split("/");
                split = splits[0];
                if (split.contains("http")) {
                    split = splits[1];
                }
                split = split.split(":")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (split == null) {
            split = "";
        }
        try {
            cookieManager.setCookie(split, "community_token=" + URLEncoder.encode(BaseFragment.getLoginInfo().getData().getToken(), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "community_token=");
            e.printStackTrace();
        }

        try {
            cookieManager.setCookie(split, "APP_VERSION=" + URLEncoder.encode(CookieUtils.getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            cookieManager.setCookie(split, "APP_VERSION=");
            e.printStackTrace();
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Returns "" when the package info cannot be read; the null that getPackageInfo returns then
     * is caught here.
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (Exception e) {

        }
        return "";
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }


    /**
     * Returns null if the lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
