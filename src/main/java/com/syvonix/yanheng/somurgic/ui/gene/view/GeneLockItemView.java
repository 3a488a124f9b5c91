/*
 * Inflates item_type_layout into a row that shows one gene report category as locked or unlocking,
 * and sends taps to the upgrade purchase page, the order list or the report web page. setItemStyle
 * fills text, counts and colours from a HideBean. intentToShowUnLockReport or setNewBgTagStyle
 * stores the beans in mHideBean and mdataBean, which the click handlers viewReport and
 * intentProduct read later, so one of them must run before those views are tapped. Both also copy
 * is_pro into the shared CommonIntgerParameter.IS_PRO. The report click writes the static
 * SAMPLE_SN and TYPE_PRODUCT_ID, which every instance shares.
 */
package com.syvonix.yanheng.somurgic.ui.gene.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.login.syvonix.SyvonixLoginActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.GeneWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.UpdateTogetherWebviewActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.view.CancelNoTitleOrderDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneLockItemView extends LinearLayout {
    @BindView(R.id.ll_title_b)
    LinearLayout mLinearB;
    @BindView(R.id.tv_title_lable)
    TextView mTvTitle;
    @BindView(R.id.rv_item_bg)
    ImageView mItemBg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title_isLock)
    TextView mTvIsLock;
    @BindView(R.id.tv_fond)
    TextView mTvFond;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_end)
    TextView mTvend;
    @BindView(R.id.tv_unlock_see)
    TextView mTvIsLockSee;
    @BindView(R.id.tv_demo_see)
    TextView tv_demo_see;
    @BindView(R.id.fm_reprot)
    FrameLayout mTvDemosee;
    /**
     * Maps a colour type to an ARGB int. initColor fills it and setItemStyle reads it.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();
    private Context mContext;
    /**
     * Set to true by setItemStyle when the bean key is "N", and false otherwise.
     */
    private boolean isReporting;
    /**
     * These are static, so each report click overwrites the values left by any other row.
     */
    public static String SAMPLE_SN;
    public static int TYPE_PRODUCT_ID;
    String sexSN = "";
    private GeneAllBean.DataBean.HideBean mHideBean;
    /**
     * Holds "231" when sex is 2 and "230" otherwise. The report click sets it, then passes it to
     * the cookies and the analytics event.
     */
    private String sample_sn;
    private String cardType;

    @BindView(R.id.fm_new_bg_up)
    FrameLayout fm_new_bg_up;
    @BindView(R.id.fm_old_up)
    FrameLayout fm_old_up;
    private GeneAllBean mdataBean;


    public GeneLockItemView(Context context) {
        super(context);
        initView(context);
    }

    public GeneLockItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @OnClick(R.id.tv_unlock_see)
    public void viewReport() {
        // Appending "" turns a numeric id into text, so an id of 0 becomes "0". An empty or zero
        // id counts as no existing order: an analytics event is sent and the upgrade page opens.
        // Any other id shows a dialog that points to the order list.
        String order_id = mHideBean.getVal().getOrder_id() + "";
        if (TextUtils.isEmpty(order_id) || order_id.equals("0")) {
            JSONObject object = new JSONObject();
            try {
                object.put("二级分类", mHideBean.getVal().getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeUtils.EventCount(object, "基因-解锁查看点击");
            intentHtmlBuyUpdate(mHideBean.getVal().getProduct_id());
            return;
        }
        final CancelNoTitleOrderDialog mCancelNoTitleDialog;
        mCancelNoTitleDialog = new CancelNoTitleOrderDialog(mContext);
        mCancelNoTitleDialog.setContentTextCenter();
        mCancelNoTitleDialog.setRightText("确定");
        mCancelNoTitleDialog.setContentText("您的订单列表中已经存在此订单，请前往查看～");
        mCancelNoTitleDialog.setLeftText("取消");
        // Only the right button gets a listener. It opens the order or login screen and then
        // dismisses the dialog.
        mCancelNoTitleDialog.setRightBtnClickListener(new CancelNoTitleOrderDialog.onRightBtnClcikListener() {
            @Override
            public void onRightBtnClcik() {
                intentOreder();
                mCancelNoTitleDialog.dismiss();
            }
        });
        mCancelNoTitleDialog.show();
    }

    /**
     * Opens UpdateTogetherWebviewActivity on the upgrade page with product_id as a query parameter
     * and an empty title.
     */
    public void intentHtmlBuyUpdate(int product_id) {
        Intent intent = new Intent(mContext, UpdateTogetherWebviewActivity.class);
        intent.putExtra("url", "https://app.example/h5/app/upgradepkg.html?product_id=" + product_id);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    private void intentOreder() {
        Intent intent = new Intent();
        // A nonzero member id opens OrderActivity. Zero opens the login screen.
        if (CommonIntgerParameter.USER_MEMBER_ID != 0) {
            intent.setClass(mContext, OrderActivity.class);
        } else {
            intent.setClass(mContext, SyvonixLoginActivity.class);
        }
        mContext.startActivity(intent);
    }


    public void intentToShowUnLockReport(boolean b, final GeneAllBean dataBean, final GeneAllBean.DataBean.HideBean hideBean, final Context context) {
        // One intent is built here and reused by every click, so each tap re-puts the same extras.
        // flow is read now, while the typegene extra rereads the card at click time.
        final Intent intent = new Intent(context, GeneWebViewActivity.class);
        final String flow = dataBean.getData().getCard();
        mHideBean = hideBean;
        mdataBean = dataBean;
        mTvDemosee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Drops taps that come too close together, so the report page does not open twice.
                if (!FastClickUtils.isNotFastClick()) return;
                if (hideBean == null) {
                    //如果返回的bean为null,不能进行跳转
                    return;
                }
                // These values come from mHideBean and mdataBean, which a later setNewBgTagStyle
                // call may have replaced. The rest of the handler uses the captured parameters.
                TYPE_PRODUCT_ID = mHideBean.getVal().getProduct_id();
                SAMPLE_SN = mdataBean.getData().getSample_sn();
                if (dataBean.getData().getSex() == 2) {
                    sample_sn = "231";
                } else {
                    sample_sn = "230";
                }
                final String url = "https://app.example/h5/app/reportlist.html?project_type=" + hideBean.getVal().getProject_type();
                String proUrl;
                // If reading is_pro throws, for example because getData is null, is_pro=0 is used.
                // For project_type 3 and is_pro 1, the result is
                // "...reportlist.html?project_type=3&is_pro=1".
                try {
                    proUrl = url + "&is_pro=" + dataBean.getData().getIs_pro();
                } catch (Exception e) {
                    proUrl = url + "&is_pro=0";
                }
                // Cookies are synced for proUrl before the activity starts, so they are in place
                // when the page loads.
                CookieUtils.synAllReportCookies(context, proUrl, CommonIntgerParameter.USER_MEMBER_ID + "", "", sample_sn, dataBean.getData().getSex() + "", GeneFragment.isGENE, flow);
                // This string only goes to the log. The intent gets proUrl.
                String parmsUrl = proUrl + "\"USER_MEMBER_ID>>\"" + CommonIntgerParameter.USER_MEMBER_ID + "getSample_sn>>" + sample_sn + "sex>>" + dataBean.getData().getSex() + "isme>>" + GeneFragment.isGENE;

                LogUtil.e("parms>>" + parmsUrl);
                intent.putExtra("type", 1);
                intent.putExtra("url", proUrl);
                intent.putExtra("headText", GeneFragment.mTitleShow);
                intent.putExtra("typename", hideBean.getVal().getName());
                intent.putExtra("typegene", dataBean.getData().getCard());
                intent.putExtra("order_id", hideBean.getVal().getOrder_id() + "");
                intent.putExtra("color", hideBean.getVal().getB_color());
                intent.putExtra("sample_sn", hideBean.getVal().getSample_sn());
                intent.putExtra("product_id", hideBean.getVal().getProduct_id());
                context.startActivity(intent);

                //发送诸葛打点数据
                JSONObject obj = new JSONObject();
                try {
                    obj.put("报告类型", "正式报告");
                    obj.put("报告ID", sample_sn);
                    obj.put("二级分类", hideBean.getVal().getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(obj, "基因-二级列表点击");

            }
        });
        //把is_pro同步到全局参数，取不到时置0
        try {
            // A failure here sets IS_PRO to 0 rather than leaving the previous row's value.
            CommonIntgerParameter.IS_PRO = dataBean.getData().getIs_pro();
        } catch (Exception e) {
            CommonIntgerParameter.IS_PRO = 0;
        }

    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view.
        // ButterKnife.bind must come afterwards, because it looks the views up by id in that tree.
        LayoutInflater.from(context).inflate(R.layout.item_type_layout, this);
        ButterKnife.bind(this);
        mContext = context;
        initColor();
    }

    /**
     * Only types 6, 5, 4 and 2 get entries. setItemStyle uses its default for any other type.
     */
    public void initColor() {
        colorMap.put(6, -10453761);
        colorMap.put(5, -7905025);
        colorMap.put(4, -4364033);
        colorMap.put(2, -1015459);

    }

    /**
     * @param hideBean    隐藏体
     * @param type        样式
     * @param MType       颜色类型
     */
    public void setItemStyle(GeneAllBean.DataBean.HideBean hideBean, String type, int MType) {
        // Key "N" marks the item as unlocking: the status text changes and the unlock button is
        // hidden. Style "B" below makes that button visible again.
        if (hideBean.getKey().equals("N")) {
            mTvIsLock.setText("解锁中...");
            mTvIsLockSee.setVisibility(GONE);
            isReporting = true;
        } else {
            isReporting = false;
        }
        // The fallback is the same value as type 4. So MType 7 gets the type-4 colour, and MType 6
        // gets its own entry.
        int mColorType = -4364033;
        //根据类型获取不同颜色
        if (colorMap.get(MType) != null) {
            mColorType = colorMap.get(MType);
        }
        mTvTitle.setText(hideBean.getVal().getName());
        Glide.with(mContext).load(hideBean.getVal().getB_url()).into(mItemBg);
        String text = "";
        // Only "A" and "B" are handled. For any other type, null included, only the title and
        // background change.
        switch (type == null ? "" : type) {
            case "A":
                text = hideBean.getVal().getNoopen();
                mLinearB.setVisibility(GONE);
                mTvContent.setVisibility(VISIBLE);
                mTvContent.setText(text);
                mTvIsLockSee.setVisibility(GONE);
                tv_demo_see.setTextColor(Color.WHITE);
                break;
            case "B":
                text = hideBean.getVal().getB_noopen();
                // Splits on a literal "$", escaped because split takes a regex. "a$b" gives
                // {"a","b"}. Text without "$" gives one element, so mTvend shows "". If text is
                // null, the exception is caught and the two defaults stay.
                String[] split = {"暂无数据", "暂无数据"};
                try {
                    split = text.split("\\$");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLinearB.setVisibility(VISIBLE);
                mTvContent.setVisibility(GONE);
                mTvFond.setText(split[0]);
                mTvCount.setBackgroundResource(R.drawable.conunt_white_bg);
                mTvCount.setText("0");
                try {
                    // Shows the number of content entries. If the list can't be read, the count
                    // stays "0".
                    mTvCount.setText(hideBean.getVal().getContent().size() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvCount.setText("0");
                }
                mTvCount.setTextColor(mColorType);
                mTvend.setText(split.length > 1 ? split[1] : "");
                mTvIsLockSee.setVisibility(VISIBLE);
                tv_demo_see.setAlpha(0.6f);
                break;

        }
    }


    //新解锁方式
    public void setNewBgTagStyle(GeneAllBean dataBean, final GeneAllBean.DataBean.HideBean hideBean) {
        // Stores the beans that intentProduct reads, and swaps the old unlock frame for the new
        // one.
        mHideBean = hideBean;
        mdataBean = dataBean;
        fm_new_bg_up.setVisibility(VISIBLE);
        fm_old_up.setVisibility(GONE);
        // A ViewTarget on the FrameLayout lets the loaded image become the frame's background,
        // which into(ImageView) cannot do. getCurrent gives the drawable's current frame.
        Glide.with(mContext).load(hideBean.getVal().getUp_bg_img()).centerCrop().into(new ViewTarget<View, GlideDrawable>(fm_new_bg_up) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                this.view.setBackground(drawable.getCurrent());
            }

        });

        //把is_pro同步到全局参数，取不到时置0
        try {
            CommonIntgerParameter.IS_PRO = mdataBean.getData().getIs_pro();
        } catch (Exception e) {
            CommonIntgerParameter.IS_PRO = 0;
        }
    }


    /**
     * Needs mHideBean, set earlier by setNewBgTagStyle or intentToShowUnLockReport.
     */
    @OnClick(R.id.fm_new_bg_up)
    public void intentProduct() {
        //跳转到购买升级页面
        intentHtmlBuyUpdate(mHideBean.getVal().getProduct_id());
    }
}
