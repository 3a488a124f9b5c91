package com.syvonix.yanheng.somurgic.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.LoadingDialog;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * The base of the screens that close with a swipe from the left edge; a screen turns it off by
 * returning false from isSupportSwipeBack.
 */
public class BaseSwipeActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    protected BGASwipeBackHelper mSwipeBackHelper;
    /** The screen's loading box; the web pages hide it when their page has loaded. */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

}
