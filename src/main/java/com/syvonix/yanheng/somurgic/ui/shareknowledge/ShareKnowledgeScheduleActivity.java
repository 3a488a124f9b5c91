/*
 * Shows a member's invitation progress for a card campaign: one request loads the schedule, then
 * fills the banner, a carousel of cards, a grid of invited users, the gift block and its claim
 * status. The share buttons take the card now shown in the carousel and request a QR code for it.
 * Once the QR image is drawn into the share layout, that layout is captured as a bitmap and sent
 * to a WeChat chat or the Moments timeline, or saved to storage after a permission check. mCards
 * and mSharePosition are written by the loaded data and by page changes, and read by the share
 * buttons. An EventBus message with code 4000 changes the claim label.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeCouponActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeOrederActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.UpProjectExChagneActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.adapter.KnowledgeScheduleAdapter;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.adapter.KnowledgeSchedulePagerAdapter;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCardSchedule;
import com.syvonix.yanheng.somurgic.ui.xgene.transformer.GalleryTransformer;
import com.syvonix.yanheng.somurgic.utils.FullyGridLayoutManager;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen built on the shared titled base activity; the layout comes from getLayoutId and views are
 * bound by ButterKnife in onCreate.
 */
public class ShareKnowledgeScheduleActivity extends CommenTitleActivity {

    @BindView(R.id.know_share_share_code)
    ImageView know_share_share_code;
    @BindView(R.id.know_share_share_bg)
    ImageView know_share_share_bg;
    @BindView(R.id.knowledge_schedule_head_image)
    ImageView knowledge_schedule_head_image;
    @BindView(R.id.knowledge_schedule_time)
    TextView knowledge_schedule_time;
    @BindView(R.id.knowledge_schedule_gift_iv)
    ImageView knowledge_schedule_gift_iv;
    @BindView(R.id.knowledge_schedule_gift_name)
    TextView knowledge_schedule_gift_name;
    @BindView(R.id.knowledge_schedule_gift_price)
    TextView knowledge_schedule_gift_price;
    @BindView(R.id.knowledge_schedule_gift_num)
    TextView knowledge_schedule_gift_num;
    @BindView(R.id.knowledge_schedule_rule_text)
    TextView knowledge_schedule_rule_text;
    @BindView(R.id.knowledge_schedule_vp)
    ViewPager knowledge_schedule_vp;
    @BindView(R.id.knowledge_schedule_rv)
    RecyclerView knowledge_schedule_rv;
    @BindView(R.id.to_exchange_detail)
    TextView to_exchange_detail;
    @BindView(R.id.knowledge_schedule_share_rl)
    RelativeLayout knowledge_schedule_share_rl;
    @BindView(R.id.knowledge_schedule_gift_rl)
    RelativeLayout knowledge_schedule_gift_rl;

    @BindView(R.id.gene_share_we_chat)
    AppCompatTextView gene_share_we_chat;
    @BindView(R.id.gene_share_we_chat_circle)
    AppCompatTextView gene_share_we_chat_circle;
    @BindView(R.id.gene_share_save_image)
    AppCompatTextView gene_share_save_image;

    private static final int REQUEST_STORAGE = 200;
    private KnowledgeScheduleAdapter knowledgeScheduleAdapter;
    private KnowledgeSchedulePagerAdapter mKnowledgeSchedulePagerAdapter;
    /**
     * Cards from the last successful load; null until then, which is why every share click checks
     * it before indexing.
     */
    private List<KnowledgeCardSchedule.CardsBean> mCards;
    private IWXAPI api;
    /**
     * Product name used as an analytics property; null until the schedule has loaded.
     */
    private String title_name;
    /**
     * Index of the card the carousel shows; starts at 0 and changes only through onPageSelected.
     */
    private int mSharePosition;
    /**
     * Card id from the launching intent (0 when absent), used to open the carousel on that card.
     */
    private int mCardId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        ButterKnife.bind(this);
        api = App.getApp().getApi();
        EventBus.getDefault().register(this);
        initData();
        initView();
        setControl();
        StatusBarUtils.setDarkStatusIcon(true, this);
        ZhugeUtils.count("【页面】我的邀请-领取详情页");
    }

    /**
     * The three buttons follow one pattern: log the analytics event even when no data is loaded,
     * then share the selected card with type 0, 1 or 2 as listed above setShareRl.
     */
    private void setControl() {
        gene_share_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject mPerp = new JSONObject();
                try {
                    mPerp.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(mPerp, "我的-我的邀请页-微信好友");
                if (mCards == null || mCards.isEmpty()) {
                    return;
                }
                // mSharePosition is an index into mCards, kept in step by the carousel listener
                // and by the preselection loop in setCardVpAdapter.
                setShareRl(mCards.get(mSharePosition), 0);
            }
        });

        gene_share_we_chat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject mPerp = new JSONObject();
                try {
                    mPerp.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(mPerp, "我的-我的邀请页-朋友圈");
                if (mCards == null || mCards.isEmpty()) {
                    return;
                }
                setShareRl(mCards.get(mSharePosition), 1);
            }
        });

        gene_share_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject mPerp = new JSONObject();
                try {
                    mPerp.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(mPerp, "我的-我的邀请页-保存图片");
                if (mCards == null || mCards.isEmpty()) {
                    return;
                }
                setShareRl(mCards.get(mSharePosition), 2);
            }
        });
    }

    /**
     * Picks the target screen from show_type: 1 and 2 open the order screen, 3 the project screen
     * and 4 the coupon screen; the point id and show_type travel as extras along with the fixed
     * "from" value 1001.
     */
    private void toExchangeDetail(int product_point_id, int show_type) {
        Intent intent = new Intent();
        intent.putExtra("from", 1001);
        switch (show_type) {
            case 1:
            case 2:
                intent.setClass(mContext, ExChangeOrederActivity.class);
                break;
            case 3:
                intent.setClass(mContext, UpProjectExChagneActivity.class);
                break;
            case 4:
                intent.setClass(mContext, ExChangeCouponActivity.class);
                break;
        }
        intent.putExtra("product_point_id", product_point_id);
        intent.putExtra("show_type", show_type);
        mContext.startActivity(intent);
    }

    /**
     * If storage is already granted the image is saved at once; otherwise AndPermission asks,
     * shows its rationale dialog when needed, and reports to this object through callback(this)
     * and the REQUEST_STORAGE annotations.
     */
    private void requestPermission() {
        // 申请权限。
        if (AndPermission.hasPermission(getApplicationContext(), Permission.STORAGE))
            saveImage();
        else {
            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .requestCode(REQUEST_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(ShareKnowledgeScheduleActivity.this, rationale).show();
                        }
                    }).callback(this).start();
        }
    }

    @PermissionYes(REQUEST_STORAGE)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        saveImage();
    }

    // 申请失败。
    @PermissionNo(REQUEST_STORAGE)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Captures the share layout 800 ms after the call through a Handler on the calling thread's
     * looper; a null path from viewSaveToImage chooses the failure toast.
     */
    private void saveImage() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                String path = ViewUtils.viewSaveToImage(ShareKnowledgeScheduleActivity.this, knowledge_schedule_share_rl);
                Toast.makeText(ShareKnowledgeScheduleActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 800);
    }

    private void shareWeChat() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The bitmap is recycled as soon as the share call returns, so shareBitmap2Wechat
                // must be finished with it by then; a later use would find a recycled bitmap.
                Bitmap bitmap = ViewUtils.viewConversionBitmap(knowledge_schedule_share_rl);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 800);
    }

    private void shareWeChatCircle() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Same capture and recycle as shareWeChat, but sent with the timeline scene
                // instead of a chat session.
                Bitmap bitmap = ViewUtils.viewConversionBitmap(knowledge_schedule_share_rl);
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 800);
    }

    //type=0分享微信好友  type=1分享朋友圈 type=2保存图片
    private void setShareRl(KnowledgeCardSchedule.CardsBean cardsBean, final int type) {
        if (cardsBean == null) {
            return;
        }

        // The background is loaded without a listener, so the capture does not wait for it; only
        // the QR code load below starts the share.
        Glide.with(getApplicationContext())
                .load(cardsBean.getUser_icon_d())
                .into(know_share_share_bg);
        // Asks the server for the QR code URL for this card, member and share id; the share or
        // save action runs only after that image is drawn.
        APIManager.getApiManagerInstance().getShareQrcode(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> mResponse) {
                // Only status 200 counts as success; any other status shows the server's message
                // and nothing is shared.
                if (mResponse.getStatus() == 200) {
                    Glide.with(getApplicationContext())
                            .load(mResponse.getData())
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    know_share_share_code.setImageDrawable(resource);
                                    switch (type) {
                                        case 0:
                                            shareWeChat();
                                            break;
                                        case 1:
                                            shareWeChatCircle();
                                            break;
                                        case 2:
                                            requestPermission();
                                            break;
                                    }
                                    return false;
                                }
                            })
                            .into(know_share_share_code);
                } else {
                    ToastUtil.showToast(getApplicationContext(), mResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(ShareKnowledgeScheduleActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, cardsBean.getId(), CommonIntgerParameter.USER_MEMBER_ID, cardsBean.getShare_id());
    }

    private void setRVAdapter(List<String> users, Context context, int max_num) {
        // Invited users are laid out five per row; the adapter also receives max_num.
        knowledge_schedule_rv.setLayoutManager(new FullyGridLayoutManager(this, 5));
        knowledgeScheduleAdapter = new KnowledgeScheduleAdapter(users, getApplicationContext(), max_num);
        knowledge_schedule_rv.setAdapter(knowledgeScheduleAdapter);
    }

    private void initData() {
        // Read before the request so that setCardVpAdapter can select this card when the response
        // arrives.
        mCardId = getIntent().getIntExtra("card_id", 0);
        APIManager.getApiManagerInstance().getKnowledgeCardSchedule(new Observer<BaseBean<KnowledgeCardSchedule>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<KnowledgeCardSchedule> mResponse) {
                // Only status 200 with non-null data fills the screen; any other status shows the
                // server message, and null data leaves the screen empty.
                if (mResponse.getStatus() == 200) {
                    KnowledgeCardSchedule mData = mResponse.getData();
                    if (mData != null) {
                        setHeadImage(mData);
                        // This is where mCards is set, which enables the share buttons.
                        setCardVpAdapter(mData.getCards());
                        setRVAdapter(mData.getUsers(), getApplicationContext(), mData.getMax_num());
                        setProduct(mData);
                        setTime(mData);
                        title_name = mData.getProduct_name();
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), mResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("ljc", e.getLocalizedMessage());
                Toast.makeText(ShareKnowledgeScheduleActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    private void setTime(KnowledgeCardSchedule knowledgeCardSchedule) {
        // Produces text such as "活动有效期：" + start + "~" + end, using whatever strings the server
        // returns.
        knowledge_schedule_time.setText("活动有效期：" + knowledgeCardSchedule.getStart_date() + "~" + knowledgeCardSchedule.getEnd_date());
    }

    private void setProduct(final KnowledgeCardSchedule knowledgeCardSchedule) {
        Glide.with(getApplicationContext())
                .load(knowledgeCardSchedule.getIcon())
                .into(knowledge_schedule_gift_iv);
        knowledge_schedule_gift_name.setText(knowledgeCardSchedule.getName());
        // The price is drawn struck through by adding the strike flag to the paint's existing
        // flags.
        knowledge_schedule_gift_price.getPaint().setFlags(knowledge_schedule_gift_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        knowledge_schedule_gift_price.setText("¥" + knowledgeCardSchedule.getPrice());
        knowledge_schedule_gift_num.setText("X" + knowledgeCardSchedule.getNum());
        // is_overdue of 0 shows the ended message. Otherwise, when the invited count equals
        // max_num, "ZC" shows the free-claim label, "YLH" the claimed label, and any other value
        // leaves the text unchanged. When the counts differ, it shows the invite target; with
        // max_num 3 that reads "邀请成功3个人 即可免费领取".
        if (knowledgeCardSchedule.getIs_overdue() == 0) {
            to_exchange_detail.setText("活动已结束，下一期活动即将开始");
        } else {
            // The test is for equality, so a user list longer than max_num shows the invite-target
            // text.
            if (knowledgeCardSchedule.getMax_num() == knowledgeCardSchedule.getUsers().size()) {
                if ("ZC".equals(knowledgeCardSchedule.getIs_use())) {
                    to_exchange_detail.setText("立即免费领取");
                } else if ("YLH".equals(knowledgeCardSchedule.getIs_use())) {
                    to_exchange_detail.setText("已领取成功");
                }
            } else {
                to_exchange_detail.setText("邀请成功" + knowledgeCardSchedule.getMax_num() + "个人 即可免费领取");
            }
        }

        knowledge_schedule_rule_text.setText(knowledgeCardSchedule.getContent());
        // Both the gift block and the status label open the same exchange screen, whatever the
        // claim state.
        knowledge_schedule_gift_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExchangeDetail(knowledgeCardSchedule.getProduct_point_id(), knowledgeCardSchedule.getShow_type());
            }
        });
        to_exchange_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("我的邀请-领取详情页-立即领取");
                toExchangeDetail(knowledgeCardSchedule.getProduct_point_id(), knowledgeCardSchedule.getShow_type());
            }
        });
    }

    private void setCardVpAdapter(List<KnowledgeCardSchedule.CardsBean> cards) {
        mCards = cards;
        mKnowledgeSchedulePagerAdapter = new KnowledgeSchedulePagerAdapter(this, cards);
        // Up to three pages on each side are kept alive only when there are at least three cards;
        // with fewer, the ViewPager default applies.
        if (cards.size() >= 3) {
            knowledge_schedule_vp.setOffscreenPageLimit(3);
        }
        knowledge_schedule_vp.setPageMargin(5);
        knowledge_schedule_vp.setAdapter(mKnowledgeSchedulePagerAdapter);
        // The true argument draws pages in reverse order, so the gallery transform can layer
        // neighbouring cards.
        knowledge_schedule_vp.setPageTransformer(true, new GalleryTransformer());
        knowledge_schedule_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSharePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added before this loop, so setCurrentItem also updates mSharePosition.
        // With card ids 5, 8, 9 and mCardId 8, page 1 is selected and mSharePosition becomes 1.
        // There is no break, so if ids repeat the last match wins; with no match the first page
        // stays selected.
        for (int i = 0; i < cards.size(); i++) {
            if (mCardId == cards.get(i).getId()) {
                knowledge_schedule_vp.setCurrentItem(i);
            }
        }
    }

    private void setHeadImage(KnowledgeCardSchedule cards) {
        // The banner is center-cropped to fill the header image view.
        Glide.with(getApplicationContext())
                .load(cards.getBanner())
                .centerCrop()
                .into(knowledge_schedule_head_image);
    }

    private void initView() {
        setTitle("我的邀请");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_schedule;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接受event消息
     *
     * @param mEvent
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject mEvent) {
        // Only event code 4000 is handled; it runs on the main thread and sets the label to the
        // claimed text, as setProduct does for "YLH".
        if (mEvent.getEventBusMsg() == 4000) {
            to_exchange_detail.setText("已领取成功");
        }
    }
}
