/*
 * Builds a centred image dialog sized to 90% of the screen in each direction, in two forms. The
 * first is an event pop-up driven by a HomeEventBean; the second is a gene report pop-up driven by
 * an image url and a sample_sn. Both create and geneReportCreate first call initView, which makes
 * a new HomeEventDialog, inflates its layout and sizes its window, and then attach click listeners
 * to the image and the close view. Tapping the event image dismisses the dialog, routes by the
 * bean's type, and then reports the click. The builder returns the dialog without showing it, so
 * the caller must call show.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerResultActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.gene.activity.GeneGuidActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneDialogBean;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeEventBean;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvUtils;
import com.syvonix.yanheng.somurgic.ui.invitation.InvitationActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.ShareKnowledgeScheduleActivity;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEventDialog extends Dialog {

    public HomeEventDialog(@NonNull Context context) {
        // Only the custom_dialog style is set here; the builder supplies the content and the
        // window size.
        super(context, R.style.custom_dialog);
    }

    /**
     * Each initView call replaces mHomeEventDialog and both image views. The listeners read
     * mHomeEventDialog when they are tapped, not when they are set, so they act on the dialog
     * built by the latest initView call.
     */
    public static class builder {

        private HomeEventDialog mHomeEventDialog;
        private Context mContext;
        private ImageView home_event_image, home_event_close;

        public builder(Context mContext) {
            this.mContext = mContext;
        }

        public HomeEventDialog create(HomeEventBean homeEventBean) {
            // initView must come first, because setControl uses home_event_image and
            // home_event_close, which are only filled in there.
            View view = initView();
            setControl(homeEventBean);
            return mHomeEventDialog;
        }

        //定义View，通过页面属性赋值
        //在调用其它方法对属性进行设置
        public View initView() {
            mHomeEventDialog = new HomeEventDialog(mContext);
            // Inflating with a null parent means the layout root's own size settings are not
            // applied; setWindow sets the window size instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_event, null);
            home_event_image = (ImageView) view.findViewById(R.id.home_event_image);
            home_event_close = (ImageView) view.findViewById(R.id.home_event_close);

            // setWindow calls setContentView on mHomeEventDialog, so it must run after the dialog
            // is created above.
            setWindow(view);

            return view;
        }

        //基因弹窗
        public HomeEventDialog geneReportCreate(String url, String sample_sn) {
            // This follows the same order as create, but the listeners come from setGeneDialogShow
            // instead of setControl.
            View view = initView();
            setGeneDialogShow(url, sample_sn);
            return mHomeEventDialog;
        }

        //基因弹窗
        private void setGeneDialogShow(String url, String sample_sn) {
            // Glide loads the image asynchronously, so the dialog can be shown before the picture
            // appears.
            Glide.with(mContext).load(url).into(home_event_image);
            home_event_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHomeEventDialog.dismiss();
                    //只是对接口返回，不做任何提示
                    dissMissGeneGuid(sample_sn);
                    ZhugeUtils.count("基因-报告开放弹窗-关闭弹窗");
                }
            });
            home_event_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhugeUtils.count("基因-报告开放弹窗-查看");
                    dissMissGeneGuid(sample_sn);
                    Intent intent = new Intent(mContext, GeneGuidActivity.class);
                    intent.putExtra("sample_sn", sample_sn);
                    intent.putExtra("from_gene_dialog", "from_gene_dialog");
                    mContext.startActivity(intent);
                    mHomeEventDialog.dismiss();
                }
            });
        }

        /**
         * Sends the sample_sn and the token from BaseFragment.getLoginInfo() through APIManager.
         * Every observer callback is empty, so neither the result nor an error changes anything on
         * screen.
         */
        public void dissMissGeneGuid(String sample_sn) {
            APIManager.getApiManagerInstance().getGeneGuideDialiogDissService(new Observer<GeneDialogBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GeneDialogBean geneDialogBean) {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }, sample_sn, BaseFragment.getLoginInfo().getData().getToken());
        }

        private void setControl(final HomeEventBean homeEventBean) {
            // The bean's icon is loaded as the dialog image, in the same asynchronous way as the
            // gene form.
            Glide.with(mContext).load(homeEventBean.getIcon()).into(home_event_image);
            home_event_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHomeEventDialog.dismiss();
                }
            });
            home_event_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the switch, so it closes for every type,
                    // including types no case matches.
                    mHomeEventDialog.dismiss();

                    // This shared intent is used by types 2, 4, 5, 6, 8 and 11; the other cases
                    // that start activities build their own intent.
                    Intent intent = new Intent();
                    switch (homeEventBean.getType()) {
                        // Types 1, 3, 7 and 13 start no activity here. Each posts an
                        // EventBusTypeObject with code 500, 2203, 2201 or 600 and an empty string,
                        // and subscribers elsewhere act on it.
                        case 1:
                            EventBus.getDefault().post(new EventBusTypeObject<>(500, ""));
                            break;
                        case 2://检管家
                            intent.putExtra("tab_type", 0);
                            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                            intent.setClass(mContext, InspectionVoucherActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 3:
                            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
                            break;
                        case 4://知识树
                            intent.setClass(mContext, ShareKnowledgeScheduleActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 5://log集客
                            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
                            intent.putExtra("tab_type", 0);
                            intent.setClass(mContext, TreeCollectorActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 6://表单页
                            intent.putExtra("title", homeEventBean.getName());
                            intent.putExtra("url", homeEventBean.getUrl());
                            // CommentWebviewActivity gets the bean's name as its title and its
                            // url, plus a from value of 1000.
                            intent.putExtra("from", 1000);
                            intent.setClass(mContext, CommentWebviewActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 7:
                            EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                            break;
                        case 8://问答测评去h5测评
                            intent.putExtra("url", homeEventBean.getUrl());
                            intent.putExtra("headText", homeEventBean.getName());
                            intent.setClass(mContext, HomePageWebViewActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case 9://活动(HPV拒绝综合报告进入订单列表页面)
                            // When the url is empty, type 9 opens nothing, but the click is still
                            // reported after the switch.
                            if (!TextUtil.isEmpty(homeEventBean.getUrl())) {
                                HpvUtils.intentOrderDetail(mContext, homeEventBean.getUrl());
                            }
                            break;
                        case 10://商城产品
                            // The bean's url is passed to MallProductinfoActivity under the key
                            // detailUrl.
                            Intent intent1 = new Intent(mContext, MallProductinfoActivity.class);
                            intent1.putExtra("detailUrl", homeEventBean.getUrl());
                            mContext.startActivity(intent1);
                            break;
                        case 11://跳转文章
                            intent.setClass(mContext, ArticaleDetailWebViewActivity.class);
                            String url = homeEventBean.getUrl();
                            intent.putExtra("type", 9);
                            intent.putExtra("headText", homeEventBean.getName());
                            intent.putExtra("url", url);
                            // The id is the text after the first "=" and up to the next "&" after it.
                            // Example: "a?id=12&p=1" gives "12", and "a?id=12" gives "12".
                            if (url.indexOf("&", url.indexOf("=") + 1) >= 0) {
                                intent.putExtra("id", url.substring(url.indexOf("=") + 1, url.indexOf("&", url.indexOf("=") + 1)));
                            } else {
                                // With no "=" at all, indexOf returns -1, so the start index is 0
                                // and the id begins at the start of the url. For example, "abc"
                                // gives "abc".
                                intent.putExtra("id", url.substring(url.indexOf("=") + 1, url.length()));
                            }
                            mContext.startActivity(intent);
                            break;
                        case 12://跳转订单列表页
                            Intent intent3;
                            // A member id of 0 sends the user to SyvonixLoginActivity instead. Types
                            // 12, 14 and 15 all use this check.
                            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                                intent3 = new Intent(mContext, OrderActivity.class);
                                intent3.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                intent3.setClass(mContext, OrderActivity.class);
                            } else {
                                intent3 = new Intent(mContext, SyvonixLoginActivity.class);
                            }
                            mContext.startActivity(intent3);
                            break;
                        case 13:
                            EventBus.getDefault().post(new EventBusTypeObject<>(600, ""));
                            break;
                        case 14://跳转树洞页面
                            Intent intent4;
                            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                                intent4 = new Intent(mContext, TreeCollectorActivity.class);
                                intent4.putExtra("loginInfo", BaseFragment.getLoginInfo());
                                // This opens the same TreeCollectorActivity as type 5, but with
                                // tab_type 1 instead of 0, and only when the member id is nonzero.
                                intent4.putExtra("tab_type", 1);
                            } else {
                                intent4 = new Intent(mContext, SyvonixLoginActivity.class);
                            }
                            mContext.startActivity(intent4);
                            break;
                        case 15://问卷跳转到结果页面
                            Intent intent5;
                            if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
                                intent5 = new Intent();
                                intent5.putExtra("url", homeEventBean.getUrl());
                                intent5.setClass(mContext, AnswerResultActivity.class);
                            } else {
                                intent5 = new Intent(mContext, SyvonixLoginActivity.class);
                            }
                            mContext.startActivity(intent5);
                            break;
                        case 16:
                            // Type 16 passes the bean's url and name as url and title.
                            Intent intent6 = new Intent(mContext, WebviewXieYiActivity.class);
                            intent6.putExtra("url", homeEventBean.getUrl());
                            intent6.putExtra("title", homeEventBean.getName());
                            mContext.startActivity(intent6);
                            break;
                        case 17:
                            // Types 17 and 18 start AnswerWebviewActivity with identical extras.
                            Intent intent2 = new Intent(mContext, AnswerWebviewActivity.class);
                            intent2.putExtra("url", homeEventBean.getUrl());
                            mContext.startActivity(intent2);
                            break;
                        case 18:
                            Intent intent9 = new Intent(mContext, AnswerWebviewActivity.class);
                            intent9.putExtra("url", homeEventBean.getUrl());
                            mContext.startActivity(intent9);
                            break;
                        case 19: //跳转邀约界面
                            Intent intent7 = new Intent(mContext, InvitationActivity.class);
                            // The bean's url field is passed as activity_id, not as an address.
                            intent7.putExtra("activity_id", homeEventBean.getUrl());
                            mContext.startActivity(intent7);
                            break;
                        case 20: //跳转设置界面，开启消息通知
                            // A JSONException from put is only printed; the ZhugeUtils.EventCount
                            // call and SyvonixUtils.goToSet still run, with whatever the object
                            // holds.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("文章名称", homeEventBean.getName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ZhugeUtils.EventCount(jsonObject, "运营弹窗跳转设置开启消息通知");
                            SyvonixUtils.goToSet(mContext);

                            break;
                        case 21:
                            Intent intent8 = new Intent(mContext, UpdateTogetherWebviewActivity.class);
                            String homeUrl = homeEventBean.getUrl();
                            // The bean's url field is appended unencoded as the product_id value,
                            // so "77" ends the address with "?product_id=77".
                            intent8.putExtra("url", "https://upgrade.example/app/upgradepkg.html" + "?product_id=" + homeUrl);
                            intent8.putExtra("title", "");
                            mContext.startActivity(intent8);
                            break;
                        default:
                            break;
                    }
                    // This report runs after the switch for every type, including unmatched ones
                    // and the cases that were sent to login. The type is sent as a string, so 11
                    // becomes "11".
                    SwitchWebIntentUtils.onclickButtonInfo(3, CommonIntgerParameter.USER_MEMBER_ID, "首页弹窗点击", homeEventBean.getName(),
                            null, null, null, TalkingDataAppCpa.getDeviceId(mContext),
                            "android", homeEventBean.getType() + "", homeEventBean.getUrl());
                }
            });
        }

        /**
         * The sizes come from the default display. On a 1080 by 1920 screen, the window becomes
         * 972 wide and 1728 high.
         */
        private void setWindow(View view) {
            mHomeEventDialog.setContentView(view);
            Window dialogWindow = mHomeEventDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);

            Display d = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The int cast drops any fraction, so 0.9 times 1081 gives 972, not 972.9.
            p.height = (int) (d.getHeight() * 0.9);
            p.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(p);
        }
    }
}
