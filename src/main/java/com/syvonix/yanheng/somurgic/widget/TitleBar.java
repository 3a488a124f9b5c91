/*
 * A title bar with a back image, a title text and a right image, inflated into itself. Callers set
 * the images and text, and taps on the two images reach one OnTitleClickListener. Both image
 * clicks pass through FastClickUtils, so quick repeat taps are dropped, and with no listener set
 * the taps do nothing.
 */
package com.syvonix.yanheng.somurgic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

public class TitleBar extends LinearLayout {

    @BindView(R.id.back_ima)
    ImageView backIma;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.right_ima)
    ImageView rightIma;

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private OnTitleClickListener mOnTitleClickListener;
    public TitleBar(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(
                R.layout.view_titlebar, this);
        // Must run before initListener in both constructors, because the image fields stay null
        // until they are bound.
        ButterKnife.bind(this);
    }

    /**
     * id is a drawable resource id passed straight to setImageResource.
     */
    public void setBackIma(int id){
        backIma.setImageResource(id);
    }

    public void setTitleTxt(String title){
        titleTxt.setText(title);
    }
    public void setRightIma(int id){
        rightIma.setImageResource(id);
    }
    /**
     * GONE frees the image's layout space; nothing in this class makes it visible again.
     */
    public void setBackImaDismiss(){
      backIma.setVisibility(GONE);
    }

    private void initListener(){
        backIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                if(mOnTitleClickListener != null){
                    mOnTitleClickListener.onBackClick();
                }
            }
        });
        rightIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                if(mOnTitleClickListener != null){
                    mOnTitleClickListener.onRinghtClick();
                }
            }
        });
    }

    public interface OnTitleClickListener {
         void onBackClick();
         /**
          * Called for taps on the right image.
          */
         void onRinghtClick();
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.mOnTitleClickListener = onTitleClickListener;
    }
}
