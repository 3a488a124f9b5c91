/*
 * Hosts a two-tab pager for a gene report: a story page taken from the "url" extra and a science
 * page whose URL is derived from it. Selecting a tab, by tap or swipe, switches which of those two
 * URLs the share button sends to WeChat. The share uses a title built from the "headText" extra.
 * Back, from the toolbar or the key, first asks the story fragment to close its overlay web view
 * and finishes only when none is open.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialog;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.view.MyTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeneViewPagerActivity extends BaseSwipeActivity {
    @BindView(R.id.activity_back)
    AppCompatImageView activityBack;
    @BindView(R.id.activity_webview_share)
    AppCompatImageView activityWebviewShare;
    @BindView(R.id.tab_layout)
    MyTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * The pager's pages in tab order: index 0 is the story fragment and index 1 is the science
     * fragment. The adapter reads this list directly.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, matched by index to mFragments.
     */
    String[] mTabTitle = {"祖源故事", "科学细节"};
    private Resources res;
    private SharedDialog mSharedDialog;
    private Bitmap bmp;
    private String title;
    private String storyUrl;
    private GeneStoryFragment geneStoryFragment;
    /**
     * The URL sent on share. It starts as the story URL and follows tab selection.
     */
    private String shareUrl;
    private String desc;
    private String scienceUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_view_paper);
        ButterKnife.bind(this);
        //添加fragment
        storyUrl = getIntent().getStringExtra("url");
        shareUrl = storyUrl;
        // Without a "headText" extra a generic report title is used. Otherwise the name is put in
        // front of a fixed suffix.
        if (TextUtils.isEmpty(getIntent().getStringExtra("headText"))) {
            title = "基因检测报告";
        } else {
            title = getIntent().getStringExtra("headText") + "的基因检测报告@螺旋实验室";
        }
        desc = "看看基因测出来的 VS 你平时认识的，哪个更像TA？";
        geneStoryFragment = new GeneStoryFragment();
        // The fragment has no view yet, so this only stores the URL for its delayed first load.
        geneStoryFragment.setUrl(storyUrl);
        ScienceDetailFragment scienceDetailFragment = new ScienceDetailFragment();
        // For example, ".../source.html?id=7" becomes ".../science_detail.html?id=7". A URL
        // without "source.html" stays unchanged, and both tabs then use it.
        scienceUrl = storyUrl.replace(GeneConstants.source, GeneConstants.result);
        scienceDetailFragment.setUrl(scienceUrl);
        mFragments.add(geneStoryFragment);
        mFragments.add(scienceDetailFragment);
        // Built after both fragments are in mFragments, because getItem and getCount read that
        // list.
        mAdapter = new PageViewFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        initTable(mTabTitle);
    }

    PageViewFragmentAdapter mAdapter;

    public void initTable(String[] mTabTitle) {
        List<String> stringList = Arrays.asList(mTabTitle);
        mTabLayout.setTitle(stringList);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Swiping selects the matching tab through this listener, which fires onTabSelected below.
        // So shareUrl tracks swipes as well as taps.
        TabLayout.TabLayoutOnPageChangeListener mOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    shareUrl = storyUrl;
                } else if (position == 1) {
                    shareUrl = scienceUrl;
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.activity_back, R.id.activity_webview_share})
    public void onViewClicked(View view) {
        // Returns early when the helper reports the click as too fast.
        if (!FastClickUtils.isNotFastClick())
            return;
        switch (view.getId()) {
            case R.id.activity_back:
                // Back always goes to the story fragment, whichever tab is shown. The activity
                // finishes only when no overlay is open there.
                if (geneStoryFragment.webBack()){
                    finish();
                }
                break;
            case R.id.activity_webview_share:
                final IWXAPI api = App.getApp().getApi();
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(GeneViewPagerActivity.this, "您没有安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                res = GeneViewPagerActivity.this.getResources();
                // The icon bitmap is decoded on each share tap and passed to the share call along
                // with title and desc.
                bmp = BitmapFactory.decodeResource(res, R.mipmap.icon);

                // Each button shares shareUrl as it stands when tapped, to a WeChat chat or to
                // Moments, and then closes the dialog.
                mSharedDialog = new SharedDialog(GeneViewPagerActivity.this, new SharedDialogClick() {
                    @Override
                    public void OnSharedWechat() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, shareUrl, title, desc, bmp);
                        mSharedDialog.dismiss();
                    }

                    @Override
                    public void OnSharedWechatMoments() {
                        SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, shareUrl, title, desc, bmp);
                        mSharedDialog.dismiss();
                    }
                });
                mSharedDialog.showDialog();
                break;
        }
    }

    /**
     * Serves pages straight from mFragments.
     */
    private class PageViewFragmentAdapter extends FragmentPagerAdapter {

        PageViewFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            //重写这个方法，否者notifyDataSetChange不会刷新
            return POSITION_NONE;
        }
    }

    /**
     * Handles back only on key-down, running the same overlay-first logic as the toolbar button
     * and returning false. Other keys, and the back key-up, go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (geneStoryFragment.webBack()){
                finish();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
