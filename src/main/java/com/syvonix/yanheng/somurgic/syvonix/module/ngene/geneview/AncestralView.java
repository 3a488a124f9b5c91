/*
 * Custom LinearLayout that inflates view_ancestral into itself, binds its child views with
 * ButterKnife, and renders one ancestry entry from a ShowBean. setData loads a rounded background
 * image, shows or hides the geography flag, fills up to three title lines from the entry's content
 * list, and turns on the sample-report button when GeneFragment.ISSHOW_SAMPLE is set.
 * setGeneAllBean has to run before setData, because setData reads mGeneAllBean on its first line.
 * intentToReport installs a click handler that builds the report URL and extras from its arguments
 * and from GeneFragment statics, records an analytics event, and then opens AncestorActivity.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.gene.AncestorActivity;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;

import org.json.JSONException;
import org.json.JSONObject;

public class AncestralView extends LinearLayout{

    @BindView(R.id.ima_lock_view)ImageView imaLockView;

    @BindView(R.id.ima_ancestral_view)ImageView imaAncestralView;

    @BindView(R.id.title1)TextView title1;

    @BindView(R.id.title2)TextView title2;

    @BindView(R.id.title3)TextView title3;

    @BindView(R.id.rv_ancestralView_btn)RelativeLayout rv_ancestralView_btn;

    @BindView(R.id.iv_gene_red)ImageView iv_gene_red;

    @BindView(R.id.tv_dili)ImageView tv_dili;

    @BindView(R.id.ll_item_bg_gene)LinearLayout ll_item_bg_gene;

    @BindView(R.id.tv_see_result_count)TextView tv_see_result_count;

    /**
     * Assigned only by setGeneAllBean; while it is null, setData throws a NullPointerException on
     * its first line.
     */
    private GeneAllBean mGeneAllBean;

    public AncestralView(Context context) {
        super(context);
        initView(context);
    }

    public AncestralView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this view, and
        // ButterKnife.bind must come after it so the bound ids can be found.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ancestral, this);
        view.getTop();
        ButterKnife.bind(this);
    }


    public void setData(GeneAllBean.DataBean.ShowBean showBean) {
        mGeneAllBean.getData().getIs_pro();
        /** 设置背景图片 */
        Glide.with(getContext()).load(showBean.getVal().getB_url())
                .centerCrop()
                .transform(new GlideRoundTransform(getContext(),12))
                .into(new ViewTarget<View, GlideDrawable>(ll_item_bg_gene) {
                    // ViewTarget sends the loaded drawable to the layout's background instead of
                    // an ImageView. setBackground needs API 16, hence the annotation.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        ll_item_bg_gene.setBackground(resource.getCurrent());
                    }
                });


        // Only the value 1 shows the geography icon; every other value hides it.
        if (showBean.getVal().getIs_geography() == 1){
            tv_dili.setVisibility(View.VISIBLE);
        } else {
            tv_dili.setVisibility(View.GONE);
        }

        imaLockView.setVisibility(View.GONE);

        // Both start hidden so that a failure inside the try leaves them hidden. title1 gets its
        // text below, but this method never makes it visible again.
        title1.setVisibility(View.GONE);
        title3.setVisibility(View.GONE);
        // If content has only two items, get(2) throws before title3 is shown, so title3 stays
        // hidden.
        try {
            // The first content entry is wrapped in a white font tag. With content ["5", …], for
            // example, the line reads 你共有 5 个以上的民族血统 with the 5 rendered in white.
            title1.setText(Html.fromHtml(" 你共有 <font color='#ffffff'>" + showBean.getVal().getContent().get(0) + "</font> 个以上的民族血统"));

            title2.setVisibility(View.VISIBLE);
            title2.setText((CharSequence) showBean.getVal().getContent().get(1));

            title3.setText((CharSequence) showBean.getVal().getContent().get(2));
            title3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This only turns the button on. When the flag is false, the button keeps whatever
        // visibility the layout or an earlier call left it with.
        if (GeneFragment.ISSHOW_SAMPLE){
            rv_ancestralView_btn.setVisibility(VISIBLE);
            tv_see_result_count.setText("查看示例报告");
        }

    }

    /**
     * 点击进入祖源报告，并统计点击量
     */
    public void intentToReport(final Context context, final GeneAllBean.DataBean.ShowBean showBean, final String sample_sn){
        // Replaces any earlier listener on the whole view. sample_sn and showBean are captured
        // now, while the GeneFragment statics are read only when the view is clicked.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "https://app.example:8500/2017/app15/html/ancestor_new.html" +
                        "?sample_sn=" + sample_sn +
                        "&member_id=" + CommonIntgerParameter.USER_MEMBER_ID;
                // url and urlw start as the same string and always get the same isMe suffix.
                String urlw = url;
                Intent intent = new Intent(context,AncestorActivity.class);

                // isGENE is compared as the string "true": that value sends isMe=true, and any
                // other non-null value sends isMe=false.
                if (GeneFragment.isGENE.equals("true")){
                    //true 我的报告
                    intent.putExtra("url",url + "&isMe=true");
                    intent.putExtra("urlw",urlw + "&isMe=true");
                } else {
                    intent.putExtra("url",url + "&isMe=false");
                    intent.putExtra("urlw",urlw + "&isMe=false");
                }

                // Length alone decides the branch. A three-character sn such as "001" gets only
                // the sex extra, while any other length gets the title, header, gene and login
                // extras.
                if (sample_sn.length() == 3) {
                    //sample_sn是3位的时候就是示例报告
                    intent.putExtra("sex",GeneFragment.isManOrWan);
                } else {
                    intent.putExtra("headText",GeneFragment.mTitle);
                    intent.putExtra("title",GeneFragment.mTitle);
                    intent.putExtra("loginInfo",BaseFragment.getLoginInfo());
                    intent.putExtra("gene",GeneFragment.mTitle);
                }

                //统计报告点击量
                JSONObject jsonObject = new JSONObject();
                try {
                    // Uses the same length rule to choose the report-type label that the branch
                    // above uses.
                    jsonObject.put("报告类型", sample_sn.length() == 3 ? "示例报告" : "正式报告");
                    jsonObject.put("报告ID", sample_sn);
                    jsonObject.put("二级分类", showBean.getVal().getName());

                } catch (JSONException e) {
                    // If a put fails, the event is still sent with whichever fields were added
                    // before the failure.
                    e.printStackTrace();
                }
                // The event is recorded before the activity starts, so it is logged even if
                // startActivity then throws.
                ZhugeUtils.EventCount(jsonObject, "基因-二级列表点击");

                context.startActivity(intent);
            }
        });

    }

    public void setGeneAllBean(GeneAllBean geneAllBean) {
        this.mGeneAllBean = geneAllBean;
    }
}
