/*
 * Routes in-app web links whose URL contains "jump_type" to native screens, EventBus posts, a
 * dialog or the system settings, and also reports button clicks to the server. switchIntent only
 * tests a URL. switchNewIntent hands matching URLs to switchUrlType, which reads the query values
 * with getStrParms and switches on the jump_type string. Many jump types need a logged-in member,
 * shown by a non-zero CommonIntgerParameter.USER_MEMBER_ID; without one they open
 * SyvonixLoginActivity instead. Type 18 is asynchronous: isHaveUpgrade asks the server, and on a
 * 200 status toUpdateProduct opens the order form or shows a toast.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.FillOrderActivity;
import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.FindHomeArticleActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerResultActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.company.CompanyWelfareShopActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.MallSkuActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvUtils;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneDialogViewPagerActivity;
import com.syvonix.yanheng.somurgic.utils.dialog.custom.CustomServerDialog;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchWebIntentUtils {
    /**
     * Returns true when "jump_type" appears anywhere in the URL. This is a plain substring test,
     * so the text also matches inside a value or a path, and the URL is not parsed here.
     */
    public static boolean switchIntent(String url, Activity mActivity) {
        if (url.contains("jump_type")) {
            return true;
        }
        return false;
    }

    /**
     * URLs without "jump_type" are ignored. from is passed through unchanged: "shop" keeps the
     * current activity open in the tab-switch cases, and case 20 hands it to CustomServerDialog.
     */
    public static void switchNewIntent(String url, Activity mActivity, String from) {
        if (url.contains("jump_type")) {
            switchUrlType(url, mActivity, from);
        }
    }

    /**
     * Uses an empty from, so the tab-switch jump types close FindHomeArticleActivity and the
     * calling activity.
     */
    public static void switchNewIntent(String url, Activity mActivity) {
        switchNewIntent(url, mActivity, "");
    }

    /**
     * Returns "" when either argument is null or when no "&"-separated segment has a name
     * equal to keyWord.
     */
    public static String getStrParms(String url, String keyWord) {
        if (url == null || keyWord == null) {
            return "";
        }
        // With no "&", the value after the first "=" is returned only when the name before it
        // is keyWord. For example, "x?jump_type=2" gives "2" for "jump_type".
        if (!url.contains("&")) {
            String[] keyValue = url.split("=");
            String name = keyValue[0].substring(keyValue[0].lastIndexOf("?") + 1);
            return name.equals(keyWord) ? keyValue[1] : "";

        } else {
            try {
                // Each "&" segment is split on "="; the name is the text after the last "?" in the
                // part before "=". For example, in "page?jump_type=2&id=5", the first segment
                // "page?jump_type=2" gives the name "jump_type".
                String[] strings = url.split("&");
                for (int i = 0; i < strings.length; i++) {
                    String[] keyValue = strings[i].split("=");
                    String str = keyValue[0].substring(keyValue[0].lastIndexOf("?") + 1);
                    // Names must equal keyWord, so the first segment named keyWord wins. For
                    // example, "id" does not match "product_id".
                    if (str.equals(keyWord)) {
                        LogUtil.e("keyValue>>" + keyValue[1]);
                        return keyValue[1];
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

    }

    //跳转逻辑
    public static void switchUrlType(String url, Activity mActivity, String from) {
        // Every value comes from getStrParms, so an absent parameter is "" and never null. The
        // switch below therefore never receives null, and a missing or empty jump_type reaches
        // default.
        String jump_type = getStrParms(url, "jump_type");
        String sampleSn = getStrParms(url, "sample_sn");
        getStrParms(url, "sample_member_name");
        String activityID = getStrParms(url, "activity_id");
        String articalID = getStrParms(url, "article_id");
        String courseId = getStrParms(url, "id");
        String product_id = getStrParms(url, "product_id");

        switch (jump_type) {
            // Types 1, 5, 9, 12, 13 and 14 post an EventBusTypeObject whose code (and, for 5 and
            // 9, a tag string) is handled by a subscriber elsewhere. Unless from is "shop", they
            // then close FindHomeArticleActivity and the calling activity, which brings the
            // receiving screen back into view.
            case "1":
                EventBus.getDefault().post(new EventBusTypeObject<>(2204, ""));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;

            case "2":
                // The whole URL is forwarded as the "url" extra, not just its parameters.
                Intent intent = new Intent(mActivity, HomePageWebViewActivity.class);
                intent.putExtra("url", url);
                mActivity.startActivity(intent);
                break;
            case "5":
                EventBus.getDefault().post(new EventBusTypeObject<>(2202, "articale"));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;
            case "6":
                Intent articleIntent = new Intent(mActivity, ArticaleDetailWebViewActivity.class);
                articleIntent.putExtra("url", url);
                // The id is the value of the parameter named "id", "" when there is none. For
                // example, "p?id=12&jump_type=6" gives "12".
                articleIntent.putExtra("id", courseId);
                mActivity.startActivity(articleIntent);
                break;
            case "7":

                mActivity.startActivity(new Intent(mActivity, CompanyWelfareShopActivity.class));
                break;

            case "8":

                // product_id is sent as a String extra, and it is "" when the URL has no
                // product_id segment.
                Intent intent2 = new Intent(mActivity, MallProductinfoActivity.class);
                intent2.putExtra("product_id", product_id);
                mActivity.startActivity(intent2);
                break;
            case "9":
                EventBus.getDefault().post(new EventBusTypeObject<>(2202, "anwster"));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;
            case "10":
                // Types 10 and 11 behave the same way: both open AnswerWebviewActivity with the
                // full URL.
                Intent faqsIntent = new Intent(mActivity, AnswerWebviewActivity.class);
                faqsIntent.putExtra("url", url);
                mActivity.startActivity(faqsIntent);
                break;
            case "11":
                Intent faqsIntent1 = new Intent(mActivity, AnswerWebviewActivity.class);
                faqsIntent1.putExtra("url", url);
                mActivity.startActivity(faqsIntent1);
                break;
            case "12":
                EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;
            case "13":
                EventBus.getDefault().post(new EventBusTypeObject<>(500, ""));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;
            case "14":
                EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
                if (!"shop".equals(from)) {
                    FindHomeArticleActivity.finishFindHomeArticleActivity();
                    mActivity.finish();
                }
                break;
            case "15":
                // Every branch below with a USER_MEMBER_ID check sends a member id of 0 to
                // SyvonixLoginActivity instead of the target screen.
                Intent treeCollectorIntent = new Intent();
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    treeCollectorIntent = new Intent(mActivity, TreeCollectorActivity.class);
                    treeCollectorIntent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    treeCollectorIntent.putExtra("tab_type", 1);
                } else {
                    treeCollectorIntent.setClass(mActivity, SyvonixLoginActivity.class);
                }
                // On the login path this intent carries no extras. On the logged-in path it
                // carries the login info and tab_type 1.
                mActivity.startActivity(treeCollectorIntent);
                break;
            case "16":
                Intent orderIntent = new Intent();
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // The constructor already sets OrderActivity as the target, so the setClass
                    // below leaves the target unchanged.
                    orderIntent = new Intent(mActivity, OrderActivity.class);
                    orderIntent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                    orderIntent.setClass(mActivity, OrderActivity.class);
                } else {
                    orderIntent.setClass(mActivity, SyvonixLoginActivity.class);
                }
                mActivity.startActivity(orderIntent);
                break;
            case "17":
                Intent questionIntent = new Intent();
                // The url extra is added before the login check. The logged-out path replaces the
                // intent with a new one, so the login screen does not receive the url; the
                // logged-in path only changes the class and keeps the extra.
                questionIntent.putExtra("url", url);
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    questionIntent = new Intent(mActivity, SyvonixLoginActivity.class);
                } else {
                    questionIntent.setClass(mActivity, AnswerResultActivity.class);
                }
                mActivity.startActivity(questionIntent);
                break;
            case "18"://跳转到相应的产品升级
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // Here product_id is read with Uri query parsing rather than getStrParms. If
                    // it is absent, getQueryParameter gives null and isHaveUpgrade does nothing.
                    isHaveUpgrade(mActivity, Uri.parse(url).getQueryParameter("product_id"));
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;
            case "19":
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // As in type 18, product_id is read through Uri query parsing. It is passed to
                    // HpvUtils without any check here.
                    HpvUtils.intentOrderDetail(mActivity, Uri.parse(url).getQueryParameter("product_id"));
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;
            case "20":
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    // The dialog is flagged with setUpdate(true) and receives from through setShop
                    // before it is shown.
                    CustomServerDialog customServerDialog = new CustomServerDialog(mActivity);
                    customServerDialog.setUpdate(true);
                    customServerDialog.setShop(from);
                    customServerDialog.showDialog();
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;

            case "21":
                //知识分享进度表单
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intentSk = new Intent();
                    intentSk.setClass(mActivity, ShareKnowledgeScheduleActivity.class);
                    mActivity.startActivity(intentSk);
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;
            case "22"://会员邀请
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent intent1 = new Intent(mActivity, InvitationActivity.class);
                    intent1.putExtra("activity_id", activityID);
                    mActivity.startActivity(intent1);
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;

            case "23":
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent reportPreseIntent = new Intent(mActivity, XgeneDialogViewPagerActivity.class);
                    // sampleSn is "" when the URL has no sample_sn segment.
                    reportPreseIntent.putExtra("sample", sampleSn);
                    // courseId comes from the segment named "id", and it must parse as an
                    // integer. When it is absent, from_id is not set.
                    if (!courseId.isEmpty()) {
                        reportPreseIntent.putExtra("from_id", Integer.valueOf(courseId));
                    }
                    // sex is read from the stored login info. This line is reached only when
                    // USER_MEMBER_ID is non-zero.
                    reportPreseIntent.putExtra("sex", BaseFragment.getLoginInfo().getData().getSex());
                    mActivity.startActivity(reportPreseIntent);
                    // The new screen enters with the bottom_in animation, and the current screen
                    // gets no exit animation (0).
                    mActivity.overridePendingTransition(R.anim.bottom_in, 0);
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;
            case "24"://知识分享内容详情页面
                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent shareKnowledgeIntent = new Intent(mActivity, ShareKnowledgeActivity.class);
                    shareKnowledgeIntent.putExtra("article_id", articalID);
                    mActivity.startActivity(shareKnowledgeIntent);
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }
                break;
            case "25":
                // Records a Zhuge analytics event whose property holds the value 25, then opens
                // the settings screen through SyvonixUtils.goToSet. No login check is made.
                JSONObject o = new JSONObject();
                try {
                    o.put("运营弹窗 id", 25);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(o, "文章详情页超链接设置开启消息通知");
                SyvonixUtils.goToSet(mActivity);
                break;
            case "26":

                if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                    Intent mallSkuIntent = new Intent(mActivity, MallSkuActivity.class);
                    // The product id comes from the global
                    // CommonIntgerParameter.USER_TYPE_PRODUCT_ID, not from the URL's product_id.
                    mallSkuIntent.putExtra("product_id", CommonIntgerParameter.USER_TYPE_PRODUCT_ID);
                    mActivity.startActivity(mallSkuIntent);
                    // Passing 0 for both animations turns off the transition for this jump.
                    mActivity.overridePendingTransition(0,0);
                } else {
                    mActivity.startActivity(new Intent(mActivity, SyvonixLoginActivity.class));
                }

                break;
            default:
                // Any other jump_type shows a toast asking the user to download a newer version.
                // This includes "3", "4" and the "" that getStrParms returns when the parameter is
                // missing.
                ToastUtil.showToast(mActivity,"请下载新版本体验~");
                break;
        }


    }
    /**
     * Integer.valueOf(product_id) runs while the request arguments are built, so a non-numeric id
     * throws NumberFormatException here and no request is sent. The server receives the current
     * member id and the numeric product id. The response is acted on only in onNext, and only when
     * its status is 200; errors and other statuses are ignored. The observer holds context until
     * the response arrives.
     */
    private static void isHaveUpgrade(final Context context,final String product_id) {
        if (product_id == null) {
            return;
        }
        APIManager.getApiManagerInstance().getUpgradeSample(new Observer<IsUpdataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IsUpdataInfo value) {
                if (value.getStatus() == 200) {
                    boolean show = value.getData().isShow();
                    toUpdateProduct(context,show,product_id);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID,Integer.valueOf(product_id));
    }

    /**
     * When show is false, a long toast tells the user there is no sample to upgrade. When show is
     * true, products 10 and 31 open FillOrderActivity with operationType 2 and type set to the id.
     * For example, "31" gives operationType 2 and type 31. Any other id gets operationType 0,
     * upgrade_id -1, and the id as both type and product_id; for example, "7" gives type 7 and
     * product_id 7.
     */
    private static void toUpdateProduct(Context context, boolean show, String product_id) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        if (show) {
            if (Integer.parseInt(product_id) == 10 || Integer.parseInt(product_id) == 31) {
                intent.putExtra("operationType", 2);
                intent.putExtra("type", Integer.parseInt(product_id));
                context.startActivity(intent);
            } else {
                intent.putExtra("operationType", 0);
                intent.putExtra("upgrade_id", -1);
                intent.putExtra("type", Integer.parseInt(product_id));
                intent.putExtra("product_id", Integer.parseInt(product_id));
                intent.setClass(context, FillOrderActivity.class);
                context.startActivity(intent);
            }
        } else {
            //没有升级相关信息
            Toast.makeText(context, "很抱歉，你现在没有可升级的样本", Toast.LENGTH_LONG).show();
        }
    }
   /**
    * Sends the given button click details to the server through uploadOnclickInfo. The result and
    * any error are ignored, so the caller gets no feedback.
    */
   public static  void onclickButtonInfo(int slot_id,int action,String button_Name,String product_id, String from,
                                   String section_id, String section_name, String edition_id,String card_code,String card_id,String button_url){
       com.syvonix.yanheng.somurgic.api.manager.APIManager.getApiManagerInstance().uploadOnclickInfo(new io.reactivex.Observer<String>() {
           @Override
           public void onSubscribe(Disposable d) {
           }

           @Override
           public void onNext(String value) {
           }

           @Override
           public void onError(Throwable e) {
           }

           @Override
           public void onComplete() {

           }
       },slot_id,action,button_Name,product_id,from,section_id,section_name,edition_id,card_code,card_id,button_url);
    }


}
