/*
 * Handles broadcasts from the JPush library. Every intent's EXTRA JSON is parsed first, and an
 * "id" key in it sets the launcher badge count through ShortcutBadger; then the whole extras
 * bundle is logged via printBundle and the action string picks a branch. Most branches only log,
 * but the notification-opened branch decodes EXTRA into a JPushBean and turns its numeric
 * redirect_id into a screen, posting an EventBus code and recording a click event on the way. The
 * path it takes depends on shared state held elsewhere: App.isRunning(),
 * CommonIntgerParameter.USER_MEMBER_ID and BaseFragment.getLoginInfo(). Any exception in onReceive
 * ends the broadcast with only a stack trace.
 */
package com.syvonix.yanheng.somurgic.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.WelcomeActivity;
import com.syvonix.yanheng.somurgic.api.bean.JPushBean;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.RedPacketListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneDialogViewPagerActivity;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类用于接收极光推送的注册、自定义消息、通知、连接状态等广播。
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by the direct Log.d call and every Logger call in this class.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // If the intent has no extras, bundle is null and this call throws, so the outer catch
            // ends onReceive with only a stack trace.
            LogUtil.e("JPushInterface.EXTRA_EXTRA>>" + bundle.getString("cn.jpush.android.EXTRA"));
            // An absent or empty EXTRA string yields an empty object. If it is not a JSON object,
            // this constructor throws and the outer catch swallows it. None of the action branches
            // below then run, including registration and connection logging.
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject jo = TextUtils.isEmpty(extra) ? new JSONObject() : new JSONObject(extra);
            if (null != jo) {
                Iterator<String> iterator = jo.keys();
                while (iterator.hasNext()) {
                    // Every key of the EXTRA object is logged, whatever the action is.
                    String next = iterator.next().toString();
                    Log.d(TAG, "onReceive: " + next + "-----" + jo.optString(next));
                    if (next.equals("id")) {
                        // The value must parse as a decimal int. {"id":"3"} shows a badge of 3,
                        // while {"id":"abc"} throws NumberFormatException, which aborts the whole
                        // broadcast before the action branches and skips any keys left in the
                        // iteration.
                        ShortcutBadger.applyCount(context, Integer.parseInt(jo.optString(next)));
                    }
                }

                // Logged before dispatch, so every action, unhandled ones included, leaves a full
                // dump of its extras.
                Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                    // Bundle.getInt returns 0 when this key is missing.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                    // The same EXTRA string parsed above, now mapped onto JPushBean by field name
                    // and reused later as the payload handed to WelcomeActivity.
                    String ss = bundle.getString("cn.jpush.android.EXTRA");
                    Gson gson = new Gson();
                    JPushBean jPushBean = gson.fromJson(ss, JPushBean.class);
                    // The redirect id must be one or more ASCII digits: "7" passes, while "" or
                    // "7a" returns here without opening any screen or counting the click. Gson
                    // returns null for a null string, so a missing EXTRA makes this line throw
                    // into the outer catch.
                    boolean matches = jPushBean.getRedirect_id().matches("[0-9]+");
                    if (!matches)
                        return;
                    // Collects the properties sent with the click event through
                    // ZhugeUtils.EventCount; each case fills the 进入页 key with the screen it opens.
                    JSONObject jsonObject = new JSONObject();
                    //如果程序正在运行
                    if (App.isRunning()) {
                        // Sent before the switch, so it goes out for every click while the app
                        // runs, even for ids that match no case below.
                        upLoadMemnerId();
                        // The regex allows digit strings too long for an int: "99999999999" passes
                        // the check but throws NumberFormatException here, after the upload above
                        // has started. Ids with no case, such as 0 or 12, open nothing.
                        switch (Integer.parseInt(jPushBean.getRedirect_id())) {
                            //点击后进入首页
                            case 1:
                            case 2:
                                // Ids 1 and 2 open the same screen with the same event property;
                                // the only difference is the EventBus code posted, 2204 for 1 and
                                // 2202 for 2.
                                if (Integer.parseInt(jPushBean.getRedirect_id()) == 1) {
                                    jsonObject.put("进入页", "首页");
                                    EventBus.getDefault().post(new EventBusTypeObject<String>(2204, ""));
                                } else {
                                    jsonObject.put("进入页", "首页");
                                    EventBus.getDefault().post(new EventBusTypeObject<String>(2202, ""));
                                }
                                // Cases 1 to 5 all open SyvonixActivity; the event code posted
                                // just before it is the only thing that sets them apart.
                                Intent mainIntent = new Intent(context, SyvonixActivity.class);
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                startActivity(context, mainIntent);
                                break;
                            //点击后进入基因
                            case 3:
                                jsonObject.put("进入页", "基因");
                                EventBus.getDefault().post(new EventBusTypeObject<String>(2201, ""));
                                Intent geneIntent = new Intent(context, SyvonixActivity.class);
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                startActivity(context, geneIntent);
                                break;
                            //点击后进入购买
                            case 4:
                                jsonObject.put("进入页", "购买");
                                EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
                                Intent buyIntent = new Intent(context, SyvonixActivity.class);
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                startActivity(context, buyIntent);
                                break;
                            //点击后进入我的
                            case 5:
                                EventBus.getDefault().post(new EventBusTypeObject<String>(2203, ""));
                                Intent mineIntent = new Intent(context, SyvonixActivity.class);
                                jsonObject.put("进入页", "我的");
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                startActivity(context, mineIntent);
                                break;
                            //点击后进入优惠券
                            case 6:
                                EventBus.getDefault().post(new EventBusTypeObject<String>(2203, ""));
                                Intent couponIntent = new Intent(context, InspectionVoucherActivity.class);
                                couponIntent.putExtra("tab_type", 0);
                                couponIntent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                jsonObject.put("进入页", "我的优惠券");
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                startActivity(context, couponIntent);
                                break;
                            //点击后进入红包
                            case 7:
                                jsonObject.put("进入页", "我的红包");
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                EventBus.getDefault().post(new EventBusTypeObject<String>(2203, ""));
                                Intent redPacketIntent = new Intent(context, RedPacketListActivity.class);
                                // If getLoginInfo() or its data is null, this chain throws, the
                                // red packet screen never opens, and the outer catch ends the
                                // broadcast after the click has already been counted.
                                redPacketIntent.putExtra("memberId", BaseFragment.getLoginInfo().getData().getMember_id());
                                startActivity(context, redPacketIntent);
                                break;
                            //点击后进入订单
                            case 8:
                                jsonObject.put("进入页", "我的订单");
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                EventBus.getDefault().post(new EventBusTypeObject<String>(2203, ""));
                                Intent orderIntent = new Intent(context, OrderActivity.class);
                                orderIntent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                startActivity(context, orderIntent);
                                break;
                            //点击后文章
                            case 9:
                                jsonObject.put("进入页", "文章详情页");
                                ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                                Intent articleIntent = null;
                                // redirect_data is itself a JSON string, parsed a second time into
                                // DataBean. When that gives null, the click is counted but no
                                // screen opens and no event is posted.
                                JPushBean.DataBean dataBean = gson.fromJson(jPushBean.getRedirect_data(), JPushBean.DataBean.class);
                                if (dataBean != null) {
                                    // A URL containing push_type=home picks the home web page
                                    // screen, and any other URL picks the article detail screen;
                                    // both get the same extras. A null article URL would throw
                                    // here.
                                    if (dataBean.getArticle_url().contains("push_type=home")) {
                                        articleIntent = new Intent(context, HomePageWebViewActivity.class);
                                    } else {
                                        articleIntent = new Intent(context, ArticaleDetailWebViewActivity.class);
                                    }
                                    articleIntent.putExtra("type", 9);
                                    articleIntent.putExtra("url", dataBean.getArticle_url());
                                    articleIntent.putExtra("headText", dataBean.getArticle_title());
                                    try {
                                        // Pulls the id query parameter out of the article URL; if
                                        // that fails, the exception is dropped and the page opens
                                        // without an id extra.
                                        articleIntent.putExtra("id", SwitchWebIntentUtils.getStrParms(dataBean.getArticle_url(), "id"));
                                    } catch (Exception e) {
                                        e.toString();
                                    }
                                    startActivity(context, articleIntent);
                                    // Posted only after the page is started, unlike the cases
                                    // above, which post before opening their screen.
                                    EventBus.getDefault().post(new EventBusTypeObject<String>(2202, ""));
                                }
                                break;
                            //我的邀请
                            case 10:
                                jsonObject.put("进入页", "我的邀请");
                                // A member id of 0 sends the user to SyvonixLoginActivity instead
                                // of the invite screen; the same test guards case 11.
                                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                                    Intent inviteIntent = new Intent();
                                    inviteIntent.setClass(context, ShareKnowledgeScheduleActivity.class);
                                    startActivity(context, inviteIntent);
                                } else {
                                    startActivity(context, new Intent(context, SyvonixLoginActivity.class));//跳转到登录页面
                                }
                                break;
                            case 11:
                                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                                    Intent intent1 = new Intent(context, XgeneDialogViewPagerActivity.class);
                                    // Reached only after the member id check, so a zero id never
                                    // gets to this login data chain.
                                    intent1.putExtra("sex", BaseFragment.getLoginInfo().getData().getSex());
                                    startActivity(context, intent1);
                                } else {
                                    startActivity(context, new Intent(context, SyvonixLoginActivity.class));
                                }

                                break;
                        }
                    } else {
                        //程序未运行
                        jsonObject.put("进入页", "欢迎页面");
                        ZhugeUtils.EventCount(jsonObject, "极光推送用户点击");
                        Intent gotoHomePageIntent = new Intent(context, WelcomeActivity.class);
                        gotoHomePageIntent.putExtra("jpushdata", ss);
                        startActivity(context, gotoHomePageIntent);
                    }


                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // Defaults to false when the extra is missing.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                } else {
                    Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A receiver has no task of its own, so each screen it opens starts in a new task.
     */
    private static void startActivity(Context context, Intent intent) {
        // addFlags keeps any flags already set on the intent and adds NEW_TASK to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is written on its own line. The two keys read as int or boolean use the
        // matching getter, since Bundle.getString returns null for a value that is not a String.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The EXTRA object is expanded so each of its keys gets its own line, all
                    // labelled with the outer key. A parse error only logs and leaves the other
                    // bundle keys in the dump.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a String, so values of other types print as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // An empty bundle gives an empty string.
        return sb.toString();
    }


    public void upLoadMemnerId() {
        // Reports a push click for the current USER_MEMBER_ID. All four observer callbacks are
        // empty, so the reply and any error are dropped and nothing waits on the call.
        APIManager.getApiManagerInstance().getMmemberPushClickService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }
}
