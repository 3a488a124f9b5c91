/*
 * Writes cookies for the host of a page URL into the shared android.webkit.CookieManager, so that
 * web content opened in the app can read login and app details. Each of the three public sync
 * methods follows the same order: accept cookies, wipe every stored cookie, derive a bare host
 * from the URL, set one name=value cookie per setCookie call for that host, then persist. Before
 * Lollipop they persist with CookieSyncManager.sync, and from Lollipop on with
 * CookieManager.flush. The methods differ only in which cookies they set. getVersionName and
 * getVersionCode read the installed package's version through getPackageInfo.
 */
package com.syvonix.yanheng.somurgic.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.utils.StringUtils;
import com.syvonix.yanheng.somurgic.utils.content.AppVersion;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class CarCookieUtils {

    /**
     * Sets platform, member id, name, avatar and app version cookies for the host of url. All
     * cookies are removed first, so cookies from any earlier call or for any other host are gone
     * afterwards. Before Lollipop, CookieSyncManager.createInstance has to run before the
     * CookieManager is used, which is why it comes first.
     */
    @SuppressWarnings("deprecation")
    public static void synCookies(Context context, String url, String member_id, String photo_url, String username) {
        //创建Cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.createInstance(context);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        //清除之前所有的cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            manager.removeAllCookie();
        else
            manager.removeAllCookie();
        //对应不同环境broadcastURL设置的正式/测试地址
        String broadcastURL = "";
        // The host comes from URL-decoding url and parsing it. A malformed percent escape throws
        // IllegalArgumentException, which is only logged so that the fallback below can still run.
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "utf-8"));
            broadcastURL = uri.getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(broadcastURL)) {//截取主机地址
            try {
                String[] tempHost = url.split("/");
                //用户取得的IP地址带着http://前缀
                if (tempHost[0].contains("http")) {
                    broadcastURL = tempHost[1];
                } else {
                    broadcastURL = tempHost[0];
                }
                String[] tempPort = broadcastURL.split(":");
                broadcastURL = tempPort[0];
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Guarantees a non-null host string for the setCookie calls below, even when neither
        // attempt produced one.
        if (broadcastURL == null)
            broadcastURL = "";
        //要存入cookie的每一项
        //version
        String myCookieVersion = "";
        //uid
        String myCookieUid = null;
        // When StringUtils.isEquals reports the member id equal to "0", myCookieUid stays null and
        // no member_id cookie is written.
        if (!StringUtils.isEquals(member_id, "0"))
            myCookieUid = "member_id=" + member_id;

        if (username != null) {
            String myCookieName = "name=" + username;
        }

        //自拍照url
        if (photo_url != null) {
            String myCookieAvatar = "avatar=" + photo_url;
        }

        // The platform cookie is written first. Any exception from this setCookie is swallowed, so
        // the remaining cookies are still attempted.
        try {
            myCookieVersion = "platform=android";
            manager.setCookie(broadcastURL, myCookieVersion);
        } catch (Exception e3) {

        }
        String myCookieMobile = "appversion=" + AppVersion.getAppVersionName(context);
        // Name and avatar are URL-encoded as UTF-8, so spaces, semicolons or non-ASCII text cannot
        // break the name=value format. A null or empty value skips its cookie, while appversion
        // has no such check.
        try {
            //登录之后的后续操作加用户登录信息
            if (!TextUtils.isEmpty(myCookieUid)) manager.setCookie(broadcastURL, myCookieUid);
            if (!TextUtils.isEmpty(username))
                manager.setCookie(broadcastURL, "name=" + URLEncoder.encode(username, "UTF-8"));
            if (!TextUtils.isEmpty(photo_url))
                manager.setCookie(broadcastURL, "avatar=" + URLEncoder.encode(photo_url, "UTF-8"));
            manager.setCookie(broadcastURL, "appversion=" + URLEncoder.encode(AppVersion.getAppVersionName(context), "UTF-8"));
        } catch (UnsupportedEncodingException e7) {
        }
        // Persists the cookies just set, so a WebView loading url afterwards can send them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().sync();
        else
            CookieManager.getInstance().flush();
    }

    /**
     * Does what synCookies does, then adds community_token, APP_VERSION, appVersion and td_id.
     * Each of those four has its own try block whose catch still writes the key with an empty or
     * fixed fallback value, so one failure neither drops that key nor stops the later cookies.
     * Here the pre-Lollipop CookieSyncManager is created with App.getContext() rather than the
     * passed context.
     */
    @SuppressWarnings("deprecation")
    public static void synAllCookies(Context context, String url, String member_id, String photo_url, String username) {
        //创建Cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.createInstance(App.getContext());
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        //清除之前所有的cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            manager.removeAllCookie();
        else
            manager.removeAllCookie();
        //对应不同环境broadcastURL设置的正式/测试地址
        String broadcastURL = "";
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "utf-8"));
            broadcastURL = uri.getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(broadcastURL)) {//截取主机地址
            try {
                String[] tempHost = url.split("/");
                //用户取得的IP地址带着http://前缀
                if (tempHost[0].contains("http")) {
                    broadcastURL = tempHost[1];
                } else {
                    broadcastURL = tempHost[0];
                }
                String[] tempPort = broadcastURL.split(":");
                broadcastURL = tempPort[0];
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (broadcastURL == null)
            broadcastURL = "";
        //要存入cookie的每一项
        //version
        String myCookieVersion = "";
        //uid
        String myCookieUid = null;
        if (!StringUtils.isEquals(member_id, "0"))
            myCookieUid = "member_id=" + member_id;

        if (username != null) {
            String myCookieName = "name=" + username;
        }

        //自拍照url
        if (photo_url != null) {
            String myCookieAvatar = "avatar=" + photo_url;
        }

        try {
            myCookieVersion = "platform=android";
            manager.setCookie(broadcastURL, myCookieVersion);
        } catch (Exception e3) {

        }
        String myCookieMobile = "appversion=" + AppVersion.getAppVersionName(context);
        try {
            //登录之后的后续操作加用户登录信息
            if (!TextUtils.isEmpty(myCookieUid)) manager.setCookie(broadcastURL, myCookieUid);
            if (!TextUtils.isEmpty(username))
                manager.setCookie(broadcastURL, "name=" + URLEncoder.encode(username, "UTF-8"));
            if (!TextUtils.isEmpty(photo_url))
                manager.setCookie(broadcastURL, "avatar=" + URLEncoder.encode(photo_url, "UTF-8"));
            manager.setCookie(broadcastURL, "appversion=" + URLEncoder.encode(AppVersion.getAppVersionName(context), "UTF-8"));
        } catch (UnsupportedEncodingException e7) {

        }
        // The token comes from BaseFragment's login info. If any step of
        // getLoginInfo().getData().getToken() yields null, the resulting exception leads to an
        // empty community_token.
        try {
            manager.setCookie(broadcastURL, "community_token=" + URLEncoder.encode(BaseFragment.getLoginInfo().getData().getToken(), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "community_token=");
            e.printStackTrace();
        }
        try {
            // APP_VERSION and appVersion carry the same value from getVersionName, which returns
            // an empty string instead of throwing when the package lookup fails.
            manager.setCookie(broadcastURL, "APP_VERSION=" + URLEncoder.encode(getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "APP_VERSION=");
            e.printStackTrace();
        }
        try {
            manager.setCookie(broadcastURL, "appVersion=" + URLEncoder.encode(getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "appVersion=");
            e.printStackTrace();
        }
        //设备号
        try {
            // td_id carries the TalkingDataAppCpa device id. If getting it fails, a fixed text is
            // stored instead.
            manager.setCookie(broadcastURL, "td_id=" + URLEncoder.encode(TalkingDataAppCpa.getDeviceId(context), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "td_id=获取设备失败");
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().sync();
        else
            CookieManager.getInstance().flush();
    }

    /**
     * After the same clearing and host derivation, sets only community_token and APP_VERSION, each
     * with the fallback used in synAllCookies. Because everything is cleared first, member, name,
     * avatar and platform cookies from an earlier sync do not survive this call.
     */
    @SuppressWarnings("deprecation")
    public static void synTokenCookies(Context context, String url) {
        //创建Cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.createInstance(context);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        //清除之前所有的cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            manager.removeAllCookie();
        else
            manager.removeAllCookie();
        //对应不同环境broadcastURL设置的正式/测试地址
        String broadcastURL = "";
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "utf-8"));
            broadcastURL = uri.getHost();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(broadcastURL)) {//截取主机地址
            try {
                String[] tempHost = url.split("/");
                //用户取得的IP地址带着http://前缀
                if (tempHost[0].contains("http")) {
                    broadcastURL = tempHost[1];
                } else {
                    broadcastURL = tempHost[0];
                }
                String[] tempPort = broadcastURL.split(":");
                broadcastURL = tempPort[0];
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (broadcastURL == null)
            broadcastURL = "";
        try {
            manager.setCookie(broadcastURL, "community_token=" + URLEncoder.encode(BaseFragment.getLoginInfo().getData().getToken(), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "community_token=");
            e.printStackTrace();
        }
        try {
            manager.setCookie(broadcastURL, "APP_VERSION=" + URLEncoder.encode(getVersionName(context), "UTF-8"));
        } catch (Exception e) {
            manager.setCookie(broadcastURL, "APP_VERSION=");
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().sync();
        else
            CookieManager.getInstance().flush();
    }

    /**
     * Any failure, including a null PackageInfo, is caught and turned into an empty string.
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up this app's own package by context.getPackageName(). If the lookup throws, the error
     * is logged and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

}
