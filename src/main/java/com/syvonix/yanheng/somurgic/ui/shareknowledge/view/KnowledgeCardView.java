/*
 * A RelativeLayout that shows one card image. Each constructor inflates layout_knowledge_card into
 * the view itself and binds its ImageView. After that, setKnowledgeCardData loads a URL into the
 * image through Glide, so the setter depends on the binding having already run.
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
public class KnowledgeCardView extends RelativeLayout {
    @BindView(R.id.knowledge_schedule_card_iv)
    ImageView knowledge_schedule_card_iv;

    public KnowledgeCardView(Context context) {
        super(context);
        initView(context);
    }

    public KnowledgeCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Using this as the inflate root attaches the layout's children directly under this view.
     * ButterKnife.bind has to come after inflation because the bound id lives in those children.
     */
    public void initView(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.layout_knowledge_card,this);
        ButterKnife.bind(this);
    }

    /**
     *
     * @param url 卡片图片地址
     */
    public void setKnowledgeCardData(Context con,String url){
        Glide.with(con).load(url).into(knowledge_schedule_card_iv);
    }
}
