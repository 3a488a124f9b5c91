/*
 * A RelativeLayout that holds a background picture and a code picture. Both constructors inflate
 * layout_knowledge_share_card into this view and bind the two ImageViews. setKnowledgeShareData
 * then loads each URL into its own view through Glide, which needs the binding to have run first.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;

@SuppressLint("AppCompatCustomView")
public class KnowledgeShareView extends RelativeLayout {
    @BindView(R.id.know_share_card_bg)
    ImageView know_share_card_bg;
    @BindView(R.id.know_share_card_code)
    ImageView know_share_card_code;

    public KnowledgeShareView(Context context) {
        super(context);
        initView(context);
    }

    public KnowledgeShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, so the view is ready whether it is built from code or from XML.
     * Binding must follow inflation because both ids live in the inflated children.
     */
    public void initView(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.layout_knowledge_share_card,this);
        ButterKnife.bind(this);
    }

    /**
     *
     * @param bg_url 背景地址
     * @param code_url 二维码地址
     */
    public void setKnowledgeShareData(Context con,String bg_url,String code_url){
        Glide.with(con).load(bg_url).into(know_share_card_bg);
        Glide.with(con).load(code_url).into(know_share_card_code);
    }
}
