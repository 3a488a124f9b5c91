/*
 * Custom LinearLayout that inflates view_gene_item, binds its views with ButterKnife, and renders
 * one gene category from a ShowBean. The public setData draws a rounded colored background, loads
 * the icons with Glide, sets the titles, and shows a red dot for new projects, also recording each
 * one in ConfigType's list. It then either writes sample-mode text or formats the item count and
 * chooses a summary line from isManOrWain and the number of content entries. Finally it passes the
 * length-sorted entries to the private setData, which styles the tag container and loads the tags.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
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

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.fragment.GeneFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeneItemView extends LinearLayout {



    @BindView(R.id.me_tagContainerLayout)TagContainerLayout tagcontainerLayout;//二级标签

    @BindView(R.id.tv_title)TextView tv_title;//基因title

    @BindView(R.id.tv_title_span)TextView tv_title_span;//基因title2

    @BindView(R.id.ima_flag)ImageView ima_flag;  //小图标

    @BindView(R.id.gene_item_bg)ImageView gene_item_bg;  //背景图片

    @BindView(R.id.content_view)TextView content_view; //基因内容展示view

    @BindView(R.id.iv_gene_red)ImageView iv_gene_red;//红点

    @BindView(R.id.tv_demo_see)TextView mTvDemoSee;//查看演示报告

    @BindView(R.id.tv_see_result_count)TextView productNum;//查看报告按钮文字


    @BindView(R.id.ll_item_bg_gene)LinearLayout ll_item_bg_gene;

    @BindView(R.id.rl_item_bg_gene)RelativeLayout rl_item_bg_gene;

    /**
     * Set in initView before inflating, since both setData methods read resources and start Glide
     * through it.
     */
    private Context mContext;

    public  GeneItemView(Context context) {
        super(context);
        initView(context);
    }

    public  GeneItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Overwrites the report button text that setData wrote.
     */
    public void setText(String text){
        productNum.setText(text);
    }

    /**
     * The public setData hides the tag container just before calling this, so the tags are filled
     * in but are not shown unless something else makes the container visible.
     */
    private void setData(List<String> metroArray, int m) {
        // Substitutes m as a string into the gene_count format resource; with m = 12, the argument
        // passed is "12".
        String productValueHtml = String.format(mContext.getResources().getString(R.string.gene_count), String.valueOf(m));
        productNum.setText(productValueHtml);
        tagcontainerLayout.setBorderRadius(8f);
        tagcontainerLayout.setTagBorderRadius(8f);
        tagcontainerLayout.setCrossColor(this.getResources().getColor(R.color.white));

        tagcontainerLayout.setTagBorderColor(this.getResources().getColor(R.color.white));
        tagcontainerLayout.setTagBorderWidth(1f);
        //设置容器的内边距
        tagcontainerLayout.setPadding(5, 5, 5, 5);
        //设置标签的内边距
        tagcontainerLayout.setTagVerticalPadding(10);
        tagcontainerLayout.setTagHorizontalPadding(11);
        //设置边框
        tagcontainerLayout.setBorderWidth(0);
        tagcontainerLayout.setBorderColor(0);
        tagcontainerLayout.setMaxLines(1);
        tagcontainerLayout.setTagTextSize(30f);
        tagcontainerLayout.setTheme(-1);
        //设置字体颜色
        tagcontainerLayout.setTagTextColor(Color.parseColor("#1e90ff"));
        //设置标签背景颜色
        tagcontainerLayout.setTagBackgroundColor(Color.parseColor("#FFEBF4FF"));
        tagcontainerLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
        //tagview 添加字 （放到所有方法最后否则其他方法会无效）
        tagcontainerLayout.setTags(metroArray);
    }



    public void setData(GeneAllBean.DataBean.ShowBean bean, int isManOrWain, boolean isSmapleState) {
        List<String> list = new ArrayList<>();

        // A null list is replaced with an empty one so that the size checks and the sort below
        // work. A non-null list is sorted in place, so the sort reorders whatever list getContent
        // returned.
        List<String> contents = bean.getVal().getContent();
        if (contents == null){
            contents = new ArrayList<>();
        }
        int m = bean.getVal().getItemNum();
        // A null span becomes "" so that the subtitle is cleared instead of keeping older text.
        String span = bean.getVal().getSpan() == null ? "" : bean.getVal().getSpan();

        /**
         *  背景圆角处理
         */
        try {
            // parseColor throws on an unparsable or null b_color. That is caught here, and the
            // view keeps its previous background.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(bean.getVal().getB_color()));
            drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.px24dp));
            rl_item_bg_gene.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(mContext).load(bean.getVal().getB_icon()).into(gene_item_bg);
        tv_title.setText(bean.getVal().getName());
        tv_title_span.setText(span);
        Glide.with(mContext).load(bean.getVal().getIcon()).into(ima_flag);

        //新项目显示红点
        if (bean.getVal().getProject_state() != null){
            if (bean.getVal().getProject_state().equals("new")){
                iv_gene_red.setVisibility(View.VISIBLE);

                ConfigType.IsHasRedCircleBean isHasRedCircleBean = new ConfigType.IsHasRedCircleBean();
                ConfigType.getIsHasRedCircleBeans().add(isHasRedCircleBean);
            }else {
                iv_gene_red.setVisibility(View.GONE);
            }
        }


        // In sample mode the count, the tags and the open/open_res text are skipped, and the
        // noopen text is shown instead.
        if (GeneFragment.ISSHOW_SAMPLE){
            productNum.setText("查看示例报告");
            mTvDemoSee.setVisibility(View.GONE);
            tagcontainerLayout.setVisibility(View.GONE);
            content_view.setText(bean.getVal().getNoopen());
        } else {

            //显示报告项目数
            String productValueHtml = String.format(mContext.getResources().getString(R.string.gene_count), String.valueOf(m));
            productNum.setText(productValueHtml);
            mTvDemoSee.setVisibility(View.GONE);
            tagcontainerLayout.setVisibility(View.GONE);

            /**
             * 先给标签列表组按照每部份长度排下队
             */
            Collections.sort(contents, new Comparator<String> () {
                @Override
                public int compare(String o1, String o2) {
                    return o1.length() - o2.length();
                }
            });

            // When isManOrWain is 5, the text reports how many entries there are (three entries
            // give 你携带了 3个遗传风险项目); an empty list gets the congratulation line instead.
            if (isManOrWain == 5){
                //遗传风险项目
                if (contents.size() > 0){
                    content_view.setText(Html.fromHtml(" 你携带了 "+contents.size() +"个遗传风险项目"));
                } else {
                    content_view.setText("恭喜，你没有先天的遗传风险项目！");
                }
            } else {
                // For every other value, a non-empty list shows the open text and an empty list
                // shows open_res.
                if (contents.size() > 0){
                    content_view.setText(bean.getVal().getOpen());
                } else {
                    content_view.setText(bean.getVal().getOpen_res());

                }
            }
            setData(contents,m);
        }
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_gene_item, this);
        ButterKnife.bind(this);
    }
}
