/*
 * Shows gene tool tiles in a grid, each with a name, an image and a red dot, and opens a screen
 * chosen by the tool's type when a tile is tapped. A click first passes a repeat-tap guard and a
 * login check. It then asks the server to clear the tile's red dot and records an analytics event
 * before navigating. The sample, sex and title used by some targets are shared fields that
 * setSample_snAndSex must fill before taps on those tiles.
 */
package com.syvonix.yanheng.somurgic.ui.gene.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.entry.GeneRedEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewCardActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.home.web.HomePageWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web.ArticaleDetailWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.fragment.mall.MallProductinfoActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.hpv.HPVReportWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.hpv.HpvReportActivity;
import com.syvonix.yanheng.somurgic.ui.webview.WebviewXieYiActivity;
import com.syvonix.yanheng.somurgic.ui.xgene.XgeneGridActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneToolGridAdapter extends BaseQuickAdapter<GeneAllBean.DataBean.GneneTool, BaseViewHolder> {
    /**
     * Sample number, sex and owner title passed to the type 2 and type 6 targets. They are read
     * when a tile is tapped, so the latest values set apply; until they are set, sex is 0 and the
     * strings are null.
     */
    public int sex;
    public String sample;
    public String mTitle;

    public GeneToolGridAdapter(int layoutResId, @Nullable List<GeneAllBean.DataBean.GneneTool> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the values for later taps only; it does not rebind rows, since nothing shown on a
     * tile depends on them.
     */
    public void setSample_snAndSex(String sample_sn, int sex, String title) {
        this.sample = sample_sn;
        this.sex = sex;
        this.mTitle = title;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GeneAllBean.DataBean.GneneTool item) {
        helper.setText(R.id.tv_gene_tool_name, item.title);
        // Only "Y" shows the dot; any other value, null included, hides it and is rewritten to
        // "N", so the item always ends the bind as "Y" or "N".
        if ("Y".equals(item.getClick())) {
            helper.getView(R.id.is_show_gene_tool_red).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_show_gene_tool_red).setVisibility(View.GONE);
            item.setClick("N");
        }
        // Glide loads the tile image into the view asynchronously, using the adapter's context.
        Glide.with(mContext).load(item.background_img).into((ImageView) helper.getView(R.id.im_gene_tool));
        helper.getView(R.id.lv_tool_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that the guard treats as too soon after the last one is ignored entirely:
                // no login check, no request and no navigation.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // A member id of 0 means no user is logged in; only the login screen opens, and
                // the red-dot request, analytics and navigation are skipped.
                if (CommonIntgerParameter.USER_MEMBER_ID == 0) {
                    mContext.startActivity(new Intent(mContext, SyvonixLoginActivity.class));
                } else {
                    // The red-dot request runs asynchronously, so the navigation below does not
                    // wait for it.
                    isShowredService(helper.getView(R.id.is_show_gene_tool_red), item.getId(), item);
                    JSONObject map = new JSONObject();
                    // A failure while building the analytics map is only printed, so the event is
                    // still sent, possibly without the title, and navigation goes on.
                    try {
                        map.put("基因应用", item.getTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeUtils.EventCount(map, "基因-基因应用点击");

                    // Type 0 does nothing beyond the red-dot request and analytics; any type not
                    // listed falls through to the default web view.
                    switch (item.type) {
                        case 0:
                            break;
                        case 1:
                            // Posts an event with code 9004 and an empty string to the default
                            // EventBus, then starts the collector screen with tab 0 and no title.
                            EventBus.getDefault().post(new EventBusTypeObject<String>(9004, ""));
                            Intent intent1 = new Intent();
                            intent1.putExtra("loginInfo", BaseFragment.getLoginInfo());
                            intent1.putExtra("tab_type", 0);
                            intent1.putExtra("no_title", "no_title");
                            intent1.setClass(mContext, TreeCollectorActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            // The title extra joins the owner title and the tool title with "的";
                            // for owner "A" and tool "B" it is "A的B".
                            Intent intent = new Intent(mContext, XgeneGridActivity.class);
                            intent.putExtra("sample_sn", sample);
                            intent.putExtra("sex", sex);
                            intent.putExtra("title", mTitle + "的" + item.getTitle());
                            mContext.startActivity(intent);
                            break;
                        case 3://体检报告
                            // Only report state "OPEN" opens the web report for the current
                            // member; any other state, null included, opens the native report
                            // screen.
                            if ("OPEN".equals(item.getReport_state())) {
                                HealthReportWebViewActivity.actionHealthReportWebViewActivity(mContext, "https://app.example/mobile/app/healthReport.html?member_id=" + CommonIntgerParameter.USER_MEMBER_ID);
                            } else {
                                HealthReportActivity.actionHealthReportActivity(mContext);
                            }
                            break;
                        case 4:
                            Intent testintent = new Intent(mContext, HomePageWebViewActivity.class);
                            String testurl = item.getContent_url();
                            testintent.putExtra("url", testurl);
                            // The id is the text between the first "=" and the next "&" after it;
                            // for example, "page?id=42&x=1" gives "42". Without such an "&", the id
                            // runs to the end of the URL.
                            String id = testurl.substring(testurl.indexOf("=") + 1, testurl.indexOf("&", testurl.indexOf("=") + 1) >= 0 ? testurl.indexOf("&", testurl.indexOf("=") + 1) : testurl.length());
                            // If the URL has no "=", the start index is -1 + 1 = 0 and the search
                            // for "&" also starts at 0, so "page" gives the whole of "page" and
                            // "a&b" gives "a".
                            testintent.putExtra("id", id);
                            mContext.startActivity(testintent);
                            break;
                        case 5://科普文章
                            Intent contentintent = new Intent(mContext, ArticaleDetailWebViewActivity.class);
                            String url = item.getContent_url();
                            contentintent.putExtra("url", url);
                            // Same id extraction as type 4.
                            String id1 = url.substring(url.indexOf("=") + 1, url.indexOf("&", url.indexOf("=") + 1) >= 0 ? url.indexOf("&", url.indexOf("=") + 1) : url.length());
                            // The article screen also gets an empty header text, unlike type 4.
                            contentintent.putExtra("id", id1);
                            contentintent.putExtra("headText", "");
                            mContext.startActivity(contentintent);
                            break;
                        case 6:
                            Intent cruiseintent = new Intent(mContext, GeneWebViewCardActivity.class);
                            // Type extra 1 and the owner title as the header go along with the
                            // tool's URL, unchanged.
                            cruiseintent.putExtra("type", 1);
                            cruiseintent.putExtra("url", item.getContent_url());
                            cruiseintent.putExtra("headText", mTitle);
                            mContext.startActivity(cruiseintent);
                            break;
                        case 7://HPV
                            // Only the value "unbind" opens the HPV web page built from the
                            // product id; any other value opens the report screen with the buy
                            // flag.
                            if ("unbind".equals(item.getHpv_bind())) {
                                Intent hpvintent = new Intent(mContext, HPVReportWebviewActivity.class);
                                hpvintent.putExtra("url", "https://app.example/mobile/app/hpv.html?product_id=" + item.getProduct_id());
                                hpvintent.putExtra("title", item.getTitle());
                                mContext.startActivity(hpvintent);
                            } else {
                                Intent intent2 = new Intent(mContext, HpvReportActivity.class);
                                intent2.putExtra("is_show_hpv_buy", item.getIs_show_hpv_buy());
                                intent2.putExtra("title", item.getTitle());
                                mContext.startActivity(intent2);
                            }
                            break;
                        case 8: //商城商品详情跳转
                            Intent mallintent = new Intent(mContext, MallProductinfoActivity.class);
                            // The product screen receives the tool's URL as its detail URL.
                            mallintent.putExtra("detailUrl", item.getContent_url());
                            mContext.startActivity(mallintent);
                            break;

                        case 9:
                            Intent brief_report_intent = new Intent(mContext, WebviewXieYiActivity.class);
                            brief_report_intent.putExtra("title", item.getTitle());
                            String url1 = item.getContent_url();
                            // A URL containing "?" gets "&member_id=" plus the id; any other URL
                            // gets "?member_id=". For example, "r" with member 7 becomes
                            // "r?member_id=7".
                            url1 = url1.contains("?") ? url1 + "&member_id=" + CommonIntgerParameter.USER_MEMBER_ID : url1 + "?member_id=" + CommonIntgerParameter.USER_MEMBER_ID;
                            // The test only looks for "?" anywhere in the string, so a URL ending
                            // in "?" becomes "...?&member_id=7".
                            brief_report_intent.putExtra("url", url1);
                            mContext.startActivity(brief_report_intent);
                            break;
                        default:
                            // Unlike type 9, the default web view gets the URL without a member
                            // id.
                            Intent webviewintent = new Intent(mContext, WebviewXieYiActivity.class);
                            webviewintent.putExtra("title", item.getTitle());
                            webviewintent.putExtra("url", item.getContent_url());
                            mContext.startActivity(webviewintent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends tool_id and the current member id. Only a response with status 200 hides the given dot
     * view and sets the item to "N", so later binds keep the dot hidden; other statuses change
     * nothing.
     */
    public void isShowredService(final View view, int tool_id, final GeneAllBean.DataBean.GneneTool item) {
        APIManager.getApiManagerInstance().isShowRedGeneToolService(new Observer<GeneRedEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeneRedEntry entry) {
                if (entry.getStatus() == 200) {
                    view.setVisibility(View.GONE);
                    item.setClick("N");
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast; the dot stays visible and the item keeps
                // its click value.
                ToastUtil.showToast(mContext, "网络异常");
            }

            @Override
            public void onComplete() {

            }
        }, tool_id, CommonIntgerParameter.USER_MEMBER_ID);
    }
}
