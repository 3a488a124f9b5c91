/*
 * Builds a card from an article, holding its title, abstract, author name and round avatar, and
 * shares it to WeChat as a bitmap. Construction inflates the layout and binds its child views.
 * initData then fills those views and waits 200 ms before choosing a background for the content
 * area. With no logo URL it uses a rounded white drawable; otherwise it loads the logo first. Both
 * branches end by capturing the whole view through ViewUtils and passing the bitmap, the share
 * type and the IWXAPI to SharedUtils.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.view.GlideRoundTransform;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class HomeSharedView extends LinearLayout {

    /**
     * Passed to the avatar's rounding transform in initData; only the one-argument constructor
     * assigns it.
     */
    private Context mContext;

    @BindView(R.id.tv_note_title)
    TextView tv_note_title;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.item_recommend_name_tv)
    TextView tvItemRecommendName;
    @BindView(R.id.item_recommend_icon_iv)
    ImageView item_recommend_icon_iv;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    public HomeSharedView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public HomeSharedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_home_share_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Expects initView to have run so the bound fields are set. type is passed through unchanged
     * to SharedUtils. If the logo load never completes, onResourceReady is not called and nothing
     * is shared.
     */
    public void initData(final Context context, final int type, final HomePageBean.ArticlesBean articlesBean, final IWXAPI api) {
        tv_note_title.setText(articlesBean.getTitle());
        tv_note_content.setText(articlesBean.getAbstractTitle());
        tvItemRecommendName.setText(articlesBean.getRealName());

        Glide.with(context).load(articlesBean.getUserIconUrl())
                .placeholder(R.drawable.white_thumb_round_24dp)
                .error(R.drawable.white_thumb_round_24dp)
                .transform(new GlideRoundTransform(mContext)).into(item_recommend_icon_iv);
        // Opaque blue (ARGB 0xff1182f0) behind the content card, which is part of the captured
        // bitmap.
        setBackgroundColor(0xff1182f0);
        // Delay so the layout is measured before it is rendered to a bitmap and shared
        postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                // No logo: ll_content gets the 13dp rounded white drawable and the view is
                // captured at once, with no second image load.
                if (TextUtils.isEmpty(articlesBean.getLogoUrl())) {
                    ll_content.setBackgroundResource(R.drawable.white_thumb_round_13dp);
                    SharedUtils.shareBitmap2Wechat(api, type, ViewUtils.viewConversionBitmapHome(HomeSharedView.this));
                } else {
                    // Logo present: it is center-cropped and rounded with radius 13. A ViewTarget
                    // on ll_content lets the code apply the drawable and take the capture only
                    // when loading finishes.
                    Glide.with(context)
                            .load(articlesBean.getLogoUrl())
                            .transform(new CenterCrop(context), new GlideRoundTransform(context, 13))
                            .into(new ViewTarget<View, GlideDrawable>(ll_content) {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    setBackgroundColor(0xff1182f0);
                                    // getCurrent yields the drawable's current frame, so an
                                    // animated logo adds a single still image to the background.
                                    ll_content.setBackground(resource.getCurrent());
                                    // The capture runs after the background is set so the logo
                                    // appears in the shared bitmap.
                                    SharedUtils.shareBitmap2Wechat(api, type, ViewUtils.viewConversionBitmapHome(HomeSharedView.this));
                                }
                            });
                }
            }
        }, 200);
    }
}
