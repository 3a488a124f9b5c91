/*
 * Shows the cards in a ViewPager and keeps sharedView, a separate view, showing the current card;
 * saving and sharing both snapshot sharedView as a bitmap. The cards come either in the Intent or
 * from one server request, and both paths end in showPages, which drops the intro card, fills
 * items and picks the starting page. Until that has run, items is empty and the save and share
 * buttons do nothing.
 */
package com.syvonix.yanheng.somurgic.ui.xgene;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.view.XgenePagerSharedView;
import com.syvonix.yanheng.somurgic.ui.xgene.adapter.ViewPagerAdapter;
import com.syvonix.yanheng.somurgic.ui.xgene.adapter.XgeneGridAdapter;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;
import com.syvonix.yanheng.somurgic.ui.xgene.transformer.GalleryTransformer;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * X-GENE 卡片大图，左右翻看，可分享或保存当前卡片的分享图（带二维码）。
 * 从列表打开时带 view_page_list 和点击的列表位置（位置 0 是介绍卡）；
 * 从推送或站内链接打开时带 sample、from_id、sex，卡片从服务器取，停在 id 为 from_id 的一张。
 */
public class XgeneDialogViewPagerActivity extends BaseActivity {

    /**
     * Passed with the single request that loadPages makes; no further request follows.
     */
    private static final int PAGE_SIZE = 100;

    private ViewPager viewPager;
    private XgenePagerSharedView sharedView;
    /**
     * Filled only by showPages; the page listener, save and share all index into it.
     */
    private List<XgeneGridEntry.DataBean.ListBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgene_dialog_view_pager);
        StatusBarUtils.setFullAndTranslucent(this);
        viewPager = (ViewPager) findViewById(R.id.vp_xgene);
        sharedView = (XgenePagerSharedView) findViewById(R.id.xgene_shared_view);
        // Keeps up to three pages attached on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new GalleryTransformer());
        // Each page change points sharedView at the new card, so a snapshot matches the card on
        // screen.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                sharedView.setDataShow(items.get(position));
            }
        });
        // Buttons are wired before any data arrives, and their checks on items cover that gap.
        setControl();
        Intent intent = getIntent();
        XgeneGridEntry entry = (XgeneGridEntry) intent.getSerializableExtra("view_page_list");
        if (entry != null) {
            // The list position counts the intro card as 0, so 1 is taken off: tapping position 3
            // opens items[2] once the intro card is removed. A missing position defaults to 1,
            // which opens the first real card.
            showPages(entry.getData().getList(), intent.getIntExtra("position", 1) - 1, 0);
        } else {
            // Without a list, the cards are fetched and the pager stops on from_id; a missing
            // from_id is 0, which showPages treats as no target.
            loadPages(intent.getStringExtra("sample"), intent.getIntExtra("sex", 0), intent.getIntExtra("from_id", 0));
        }
        ZhugeUtils.count("【页面】基因-XGENE卡片");
    }

    private void loadPages(String sample_sn, int sex, final int fromId) {
        APIManager.getApiManagerInstance().getGeneGridService(new Observer<XgeneGridEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(XgeneGridEntry entry) {
                // Only status 200 shows pages; any other status shows the server's msg and leaves
                // the pager empty.
                if (entry.getStatus() == 200) {
                    showPages(entry.getData().getList(), 0, fromId);
                } else {
                    Toast.makeText(XgeneDialogViewPagerActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(XgeneDialogViewPagerActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, sample_sn, sex, 1, PAGE_SIZE);
    }

    /**
     * 去掉列表里的介绍卡；fromId 不为 0 时停在该卡片，否则停在 index
     */
    private void showPages(List<XgeneGridEntry.DataBean.ListBean> list, int index, int fromId) {
        items.clear();
        for (XgeneGridEntry.DataBean.ListBean bean : list) {
            if (bean.getItemType() != XgeneGridAdapter.ITEM_STATUS_CARD) {
                // index is taken before the add, so it is the card's place in the filtered list.
                // If several cards share the id the last one wins, and if none matches the passed
                // index stays.
                if (fromId != 0 && bean.getId() == fromId) {
                    index = items.size();
                }
                items.add(bean);
            }
        }
        if (items.isEmpty()) {
            return;
        }
        // Clamped so an out-of-range index, such as -1 from a position extra of 0, lands on a real
        // page.
        index = Math.max(0, Math.min(index, items.size() - 1));
        viewPager.setAdapter(new ViewPagerAdapter(this, items));
        viewPager.setCurrentItem(index);
        // setCurrentItem does not report a page that is already current, so page 0 would never
        // reach the listener; sharedView is therefore set here directly.
        sharedView.setDataShow(items.get(index));
    }

    private void setControl() {
        findViewById(R.id.iv_xgene_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_xgene_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        findViewById(R.id.tv_xgene_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        findViewById(R.id.tv_xgene_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.isEmpty()) {
                    return;
                }
                ZhugeUtils.count("基因-XGENE卡片-保存图片");
                // The snapshot is taken from sharedView, not from the pager, and a null path is
                // reported as a failure.
                String path = H5Utils.viewSaveBitmapToImage(ViewUtils.getBitmapByView(sharedView), XgeneDialogViewPagerActivity.this);
                Toast.makeText(XgeneDialogViewPagerActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * scene：SendMessageToWX.Req.WXSceneSession 为微信好友，WXSceneTimeline 为朋友圈
     */
    private void share(int scene) {
        if (items.isEmpty()) {
            return;
        }
        IWXAPI api = App.getApp().getApi();
        // Checked before the event is counted, so nothing is counted when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        ZhugeUtils.count(scene == SendMessageToWX.Req.WXSceneSession ? "基因-XGENE卡片-分享好友" : "基因-XGENE卡片-分享朋友圈");
        Bitmap bitmap = ViewUtils.getBitmapByView(sharedView);
        SharedUtils.shareBitmap2Wechat(api, scene, bitmap);
        bitmap.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the screen closes with bottom_out and the screen beneath
        // gets no enter animation.
        overridePendingTransition(0, R.anim.bottom_out);
    }
}
