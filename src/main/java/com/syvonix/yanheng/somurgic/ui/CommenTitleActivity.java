/*
 * Base for screens with a shared title bar. A subclass supplies its layout through getLayoutId;
 * onCreate inflates and shows it, makes the status bar translucent with dark icons, then finds the
 * back icon, right icon, title and right-text views so the setters below can fill them. The back
 * view is wired at once in backFinish, so every layout used here needs it.
 */
package com.syvonix.yanheng.somurgic.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

/**
 * 有标题的
 */
public abstract class CommenTitleActivity extends BaseActivity {

    public ImageView common_title_right_iv;
    public ImageView mBackImage;
    private View rootView;
    private TextView mTitle;
    private TextView mTitleRight;
    public Context mContext;
    private LinearLayout parentLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView is kept because initToolBar searches it for the title views, so inflating has
        // to happen before initToolBar.
        rootView = View.inflate(this, getLayoutId(), null);//这里是不同的xml布局
        setContentView(rootView);
        StatusBarUtils.setFullAndTranslucent(this);
        StatusBarUtils.setDarkStatusIcon(true, this); //设置状态栏暗色字体*
        initToolBar(); // 设置toolbar
        // mContext is assigned only after initToolBar, so code reached from initToolBar cannot use
        // it yet.
        mContext = this;
    }

    public void initToolBar() {
        mBackImage = (ImageView) rootView.findViewById(R.id.im_comment_back);
        common_title_right_iv = (ImageView) rootView.findViewById(R.id.common_title_right_iv);
        mTitle = (TextView) rootView.findViewById(R.id.tv_comment_title);
        mTitleRight = (TextView) rootView.findViewById(R.id.tv_comment_right);
        backFinish();
    }

    // 返回 finish当前页面
    public void backFinish() {
        mBackImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every back tap is counted through ZhugeUtils before the page closes.
                ZhugeUtils.count("全局-左上角返回");
                finish();
            }
        });
    }

    // 设置中间的title 标题
    public void setTitle(String title) {
        // This String overload writes into the layout's own title view instead of going through
        // Activity's title handling.
        mTitle.setText(title);
    }

    // 设置右标题
    public void setTitleRight(String title) {
        mTitleRight.setText(title);
    }

    /**
     * 设置标题右按钮
     *
     * @param id
     */
    public void setRightIcon(int id, View.OnClickListener rightListener) {
        // The drawable id is applied as the view's background, not its image source, and the new
        // listener replaces any earlier one.
        common_title_right_iv.setVisibility(View.VISIBLE);
        common_title_right_iv.setBackgroundResource(id);
        common_title_right_iv.setOnClickListener(rightListener);
    }

    public TextView getRightText() {
        return mTitleRight;
    }


    protected abstract int getLayoutId();

}
