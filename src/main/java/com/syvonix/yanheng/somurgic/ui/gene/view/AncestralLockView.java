/*
 * Shows one ancestry card in the gene list and handles its two clicks. setData stores the sample
 * flag and both beans, then showIsAorBStyle picks the texts from the A/B style and the hide bean's
 * key, and records isReporting when the key is "N". A click on the card builds the ancestry page
 * URL from sex, app version and, outside the reporting state, the card flow, then starts
 * AncestorActivity and logs an event. A click on the unlock label either offers the order list
 * through a dialog, when an order id exists, or opens the upgrade page for the product. setData
 * must run before either click, because both handlers read the beans it stores.
 */
package com.syvonix.yanheng.somurgic.ui.gene.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.AncestorActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleOrderDialog;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AncestralLockView extends LinearLayout {

    /**
     * Context from the constructor; every activity start and the dialog use it.
     */
    private Context mContext;

    @BindView(R.id.ll_title_b)
    LinearLayout mLinearB;
    @BindView(R.id.tv_fond)
    TextView mTvFond;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_end)
    TextView mTvend;
    @BindView(R.id.tv_title1)
    TextView mTvTitleA;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_title_isLock) TextView mTvIsLock;
    @BindView(R.id.tv_demo_see) TextView tv_demo_see;
    @BindView(R.id.tv_unlock_see) TextView mTvIsLockSee;

    @BindView(R.id.tv_yichuan_suo) TextView tv_yichuan_suo;
    @BindView(R.id.tv_title_lable) TextView tv_title_lable;
    @BindView(R.id.tv_dili) TextView tv_dili;


    /**
     * Set by setData; when true the card always renders in the "A" style and the ancestry page
     * gets its sex from GeneFragment.isManOrWan.
     */
    private boolean mIsSampale;
    /**
     * True while the hide bean's key is "N"; written by showIsAorBStyle and read by
     * showZuYuanShili to decide whether the flow parameter is added.
     */
    private boolean isReporting;

    private List<String> list = new ArrayList<>();
    /**
     * Source of the key, texts, order id and product id; null until setData runs, and while null a
     * card click does nothing.
     */
    private GeneAllBean.DataBean.HideBean mHideBean;
    /**
     * Card value sent both as the URL's flow parameter and as the typegene extra; it takes the
     * bean's card only when the key is "O", otherwise it is empty.
     */
    private String cardType;

    /**
     * Style fixed at construction; "A" and "B" have their own layouts, and any other value falls
     * back to the default texts.
     */
    private String isAorB;

    private GeneAllBean mGeneAllBean;

    /**
     * This inflation constructor never sets isAorB, so setData on a non-sample view reaches the
     * switch with null and shows the default texts.
     */
    public AncestralLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public AncestralLockView(Context context,String isAorB) {
        super(context);
        this.isAorB = isAorB;
        initView(context);
    }

    /**
     * Stores the inputs and renders at once with the construction-time style; calling it again
     * re-renders and recomputes isReporting.
     */
    public void setData(boolean isSampale,GeneAllBean mGeneAllBean,GeneAllBean.DataBean.HideBean hideBean){
        this.mIsSampale = isSampale;
        this.mHideBean= hideBean;
        this.mGeneAllBean = mGeneAllBean;
        showIsAorBStyle(isAorB);
    }

    /**
     * Inflation must come before binding, since binding looks up the inflated children by id and
     * fails if they are absent.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_ancestral_layout,this);
        ButterKnife.bind(this);
        mContext = context;
    }

    @OnClick(R.id.rv_zuyuan_item)
    public void showZuYuanShili() {
        if(mHideBean ==null){
            return;
        }
        String preUrl ;
        // Sex 1 selects sample_sn 230, and any other value selects 231; the current member id is
        // appended in both cases.
        if(mGeneAllBean.getData().getSex()==1){
            preUrl = "https://vendor.example:8500/2017/app15/html/ancestor_new.html?sample_sn=230&member_id="+ CommonIntgerParameter.USER_MEMBER_ID;
        }else{
            preUrl = "https://vendor.example:8500/2017/app15/html/ancestor_new.html?sample_sn=231&member_id="+ CommonIntgerParameter.USER_MEMBER_ID;
        }
        // In the reporting state, or when GeneFragment.HAS_BUGING is set, only the version is
        // appended and cardType is not touched.
        if(isReporting || GeneFragment.HAS_BUGING){
            preUrl =  preUrl + "&edition="+ CookieUtils.getVersionName(SyvonixActivity.syvonixActivity);
        }else{
            if(mHideBean.getKey().equals("O")){
                cardType = mGeneAllBean.getData().getCard();
            }else{
                cardType = "";
            }
            preUrl =  preUrl + "&edition="+ CookieUtils.getVersionName(SyvonixActivity.syvonixActivity)+ "&flow="+cardType;
        }

        Intent intent2 = new Intent();
        intent2.putExtra("url", preUrl);
        intent2.putExtra("isUpgrade", true);
        intent2.putExtra("sample_sn", mGeneAllBean.getData().getSample_sn());
        intent2.putExtra("typename", "祖源");
        intent2.putExtra("typegene", cardType);
        // Sample cards take the sex chosen in GeneFragment rather than the sex stored in the bean.
        if(mIsSampale){
            intent2.putExtra("sex", GeneFragment.isManOrWan);
        }else{
            intent2.putExtra("sex", mGeneAllBean.getData().getSex());
        }
        intent2.setClass(mContext, AncestorActivity.class);
        // The numeric order id is concatenated with an empty string so that it travels as a String
        // extra.
        intent2.putExtra("order_id", mHideBean.getVal().getOrder_id() + "");
        mContext.startActivity(intent2);
        JSONObject object = new JSONObject();
        try {
            object.put("报告类型","示例报告");
            object.put("报告ID",mGeneAllBean.getData().getSample_sn());
            object.put("二级分类","祖源");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(object,"基因-二级列表点击");

    }
    // Opens the order list if an order already exists, otherwise the upgrade page
    @OnClick(R.id.tv_unlock_see)
    public void intentBuyProduct(){
        JSONObject object = new JSONObject();
        try {
            object.put("二级分类","祖源");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(object,"基因-二级列表-解锁查看");

        // Converts the numeric id to text; an empty value or "0" means no existing order, which
        // leads to the upgrade page instead.
        final String order_id = mHideBean.getVal().getOrder_id()+"";

        if (!TextUtils.isEmpty(order_id) && !order_id.equals("0")) {
            final CancelNoTitleOrderDialog mCancelNoTitleDialog = new CancelNoTitleOrderDialog(mContext);
            mCancelNoTitleDialog.setContentTextCenter();
            mCancelNoTitleDialog.setRightText("确定");
            mCancelNoTitleDialog.setContentText("您的订单列表中已经存在此订单，请前往查看～");
            mCancelNoTitleDialog.setLeftText("取消");
            mCancelNoTitleDialog.setRightBtnClickListener(new CancelNoTitleOrderDialog.onRightBtnClcikListener() {
                @Override
                public void onRightBtnClcik() {
                    // Navigates first and then closes the dialog; the left button only carries a
                    // label here and has no listener.
                    intentOreder();
                    mCancelNoTitleDialog.dismiss();
                }
            });
            mCancelNoTitleDialog.show();
        } else {
            intentHtmlBuyUpdate(mHideBean.getVal().getProduct_id());
        }
    }


    /**
     * Opens the upgrade web page for the given product id, with an empty title.
     */
    public void intentHtmlBuyUpdate(int product_id) {
        Intent intent = new Intent(mContext, UpdateTogetherWebviewActivity.class);
        intent.putExtra("url", "https://vendor.example/mobile_app/app/upgradepkg.html?product_id=" + product_id);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }




    private void intentOreder() {
        Intent intent = new Intent();
        // A member id of 0 means nobody is logged in, so the login screen opens instead of the
        // order list.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            intent.setClass(mContext, OrderActivity.class);
        } else {
            intent.setClass(mContext, SyvonixLoginActivity.class);
        }
        mContext.startActivity(intent);
    }



    /**
     * The first block runs even when mHideBean is null, so logged-out or sample cards lose the
     * heredity label and shift the title before any bean check.
     */
    public void showIsAorBStyle(String isAorB){
        if(CommonIntgerParameter.USER_MEMBER_ID ==0 || mIsSampale){
            tv_yichuan_suo.setVisibility(GONE);
            // The cast requires the label's parent to be a RelativeLayout, and the margin is set
            // in pixels.
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams)  tv_title_lable.getLayoutParams();
            ll.leftMargin = 60;
            tv_title_lable.setLayoutParams(ll);
            // The geography label is shown only when is_geography equals 1.
            if(mHideBean != null && mHideBean.getVal().getIs_geography()==1){
                tv_dili.setVisibility(VISIBLE);
            }else{
                tv_dili.setVisibility(GONE);
            }
        }
        if(mIsSampale){
            // Only the parameter is reassigned, so the field keeps its value and the change lasts
            // for this call alone.
            isAorB = "A";
        }
        LogUtils.e("mHideBean>>"+mHideBean);
        // The text branches below need the bean, so a null bean stops rendering after the
        // visibility changes above.
        if(mHideBean==null)return;
        String startStr;
        // Key "N" shows the unlocking text and hides the unlock label; isReporting is reset on
        // every render.
        if(mHideBean.getKey().equals("N")){
            mTvIsLock.setText("解锁中...");
            mTvIsLockSee.setVisibility(GONE);
            isReporting = true;
        }else{
            isReporting = false;
        }
        // Values other than "A" or "B", including null, take the default branch.
        switch (isAorB == null ? "" : isAorB) {
            case "A":
                startStr = mHideBean.getVal().getNoopen();
                // noopen is laid out as "title@subtitle". Without "@" the subtitle is left empty.
                String[] str = startStr.split("@");
                String SSS = str[0];
                String ddd = str.length > 1 ? str[1] : "";
                mLinearB.setVisibility(GONE);
                mTvTitleA.setVisibility(VISIBLE);
                mTvTitleA.setText(SSS);
                mTvTitle2.setText(ddd);
                mTvIsLockSee.setVisibility(GONE);
                tv_demo_see.setTextColor(Color.WHITE);
                break;
            case "B":
                startStr = mHideBean.getVal().getB_noopen();
                // For b_noopen "a$b@c", the fond text gets "a", the end text gets "b" and the
                // subtitle gets "c"; without "$" the end text is empty.
                String[] sss = startStr.split("@");
                String SSSS = sss[0];
                String[] strnumber = SSSS.split("\\$");
                String estr = sss.length > 1 ? sss[1] : "";
                mLinearB.setVisibility(VISIBLE);
                mTvTitleA.setVisibility(GONE);
                mTvFond.setText(strnumber[0]);
                mTvCount.setBackgroundResource(R.drawable.conunt_white_bg);
                // The count shows the first content element, or "0" when the value or its content
                // is null.
                if(mHideBean.getVal()!=null && mHideBean.getVal().getContent()!= null){
                    mTvCount.setText((CharSequence) mHideBean.getVal().getContent().get(0));
                }else{
                    mTvCount.setText("0");
                }
                mTvCount.setTextColor(0xFFF94D4A);
                mTvend.setText(strnumber.length > 1 ? strnumber[1] : "");
                mTvTitle2.setText(estr);
                // The unlock label appears in style B only when the key is not "N", matching the
                // unlocking state set above.
                if(mHideBean.getKey().equals("N")){
                    mTvIsLockSee.setVisibility(GONE);
                }else{
                    mTvIsLockSee.setVisibility(VISIBLE);
                }
                tv_demo_see.setAlpha(0.6F);
                break;
            // The default branch changes only the two title texts and leaves every visibility as
            // it was.
            default:
                mTvTitleA.setText("你的基因承继自祖先");
                mTvTitle2.setText("通过基因了解祖先的迁徙路径");
                break;
        }
    }
}
