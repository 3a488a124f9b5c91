/*
 * A placeholder for a lost-connection state that inflates a title, an image, a message and a
 * refresh button into itself. Callers can change the title and message text and receive refresh
 * taps through one listener. Both constructors inflate and bind before setting the button
 * listener, because btnRefresh stays null until ButterKnife.bind runs.
 */
package com.syvonix.yanheng.somurgic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

public class NoNetworkView extends LinearLayout {
    @BindView(R.id.newWork_Title)
    AppCompatTextView newWorkTitle;
    @BindView(R.id.image_notnet)
    AppCompatImageView imageNotnet;
    @BindView(R.id.txt_content)
    AppCompatTextView txtContent;
    @BindView(R.id.btn_Refresh)
    AppCompatButton btnRefresh;

    /**
     * Only one listener is kept: setting a new one replaces the old, and with null set, refresh
     * taps are ignored.
     */
    private OnClickRefreshListener mOnClickRefreshListener;

    public NoNetworkView(Context context) {
        super(context);
        initView(context);
        initListner();
    }

    public NoNetworkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListner();
    }

    private void initView(Context context){
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // so bind can then find the ids on this view.
        LayoutInflater.from(context).inflate(R.layout.no_network_layout, this);
        ButterKnife.bind(this);
    }

    private void initListner(){
        btnRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils counts as too soon after an earlier one are dropped
                // before they reach the listener.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                if(mOnClickRefreshListener != null){
                    mOnClickRefreshListener.onClickRefresh();
                }
            }
        });
    }

    public void setNewWorkTitle(String title){
        newWorkTitle.setText(title);
    }

    public void setTxtContent(String txtCon){
        txtContent.setText(txtCon);
    }

    /**
     * Called from the refresh button's click handler, on the UI thread.
     */
    public interface  OnClickRefreshListener{
        void onClickRefresh();
    }

    public void setOnClickRefreshListener(OnClickRefreshListener onClickRefreshListener) {
        this.mOnClickRefreshListener = onClickRefreshListener;
    }
}
