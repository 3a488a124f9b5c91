/*
 * Builds an invitation screen that loads the user's invitation cards into a paged gallery and lets
 * the user share the selected card as an image to WeChat friends, to WeChat Moments, or save it to
 * storage. onCreate binds the views, then starts the invitation request, whose result fills the
 * pager and the rules text. Each share button logs an analytics event and calls setShareRl with
 * the card at mSharePosition, which the pager listener keeps current. setShareRl loads a QR code
 * and a background image, snapshots the card view into the shared bitmap field, and hands off to a
 * delayed share or save step that reads that bitmap.
 */
package com.syvonix.yanheng.somurgic.ui.invitation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeCouponActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.ExChangeOrederActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.detailorder.UpProjectExChagneActivity;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.adapter.KnowledgeSchedulePagerAdapter;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCardSchedule;
import com.syvonix.yanheng.somurgic.ui.xgene.transformer.GalleryTransformer;
import com.syvonix.yanheng.somurgic.utils.H5Utils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends CommenTitleActivity {
    private IWXAPI api;
    @BindView(R.id.know_share_share_bg_new)
    ImageView know_share_share_bg;
    @BindView(R.id.know_share_share_code_new_new)
    ImageView know_share_share_code_new;
    private int mSharePosition;
    private KnowledgeSchedulePagerAdapter mKnowledgeSchedulePagerAdapter;
    @BindView(R.id.knowledge_schedule_vp)
    ViewPager knowledge_schedule_vp;
    private List<KnowledgeCardSchedule.CardsBean> mCards;
    @BindView(R.id.gene_share_we_chat)
    AppCompatTextView gene_share_we_chat;
    @BindView(R.id.gene_share_we_chat_circle)
    AppCompatTextView gene_share_we_chat_circle;
    @BindView(R.id.gene_share_save_image)
    AppCompatTextView gene_share_save_image;
    private int mCardId;
    @BindView(R.id.knowledge_schedule_share_rl_new)
    ScrollView knowledge_schedule_share_rl_new;
    private Bitmap bitmap;
    private static final int REQUEST_STORAGE = 200;
    private String title_name;
    @BindView(R.id.tv_guize)
    TextView tv_guize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullAndTranslucent(this);
        ButterKnife.bind(this);
        api = App.getApp().getApi();
        initData();
        setControl();

        ZhugeUtils.count("【页面】我的邀请-领取详情页");

        //字色调黑
        StatusBarUtils.setDarkStatusIcon(true, this);
    }

    /**
     * All three buttons follow the same pattern and differ only in event name and action code: 0
     * shares to friends, 1 to Moments, 2 saves. title_name stays null until the invitation data
     * arrives, so early clicks log an event without a course name. Clicks before the cards load
     * are dropped by the empty check.
     */
    private void setControl() {
        gene_share_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject event12Obj = new JSONObject();
                try {
                    event12Obj.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(event12Obj, "我的-我的邀请页-微信好友");
                if (mCards == null || mCards.isEmpty()) return;
                setShareRl(mCards.get(mSharePosition), 0);
            }
        });
        gene_share_we_chat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject event12Obj = new JSONObject();
                try {
                    event12Obj.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(event12Obj, "我的-我的邀请页-朋友圈");
                if (mCards == null || mCards.isEmpty()) return;
                setShareRl(mCards.get(mSharePosition), 1);
            }
        });
        gene_share_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject event12Obj = new JSONObject();
                try {
                    event12Obj.put("课程名称", title_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(event12Obj, "我的-我的邀请页-保存图片");
                if (mCards == null || mCards.isEmpty()) return;
                setShareRl(mCards.get(mSharePosition), 2);
            }
        });
    }

    /**
     * 兑换详情
     */
    private void toExchangeDetail(int productPointId, int showType) {
        // showType 1 and 2 both open the order page, 3 the upgrade page and 4 the coupon page. The
        // "from" value 1001 and both ids travel as extras to the chosen screen.
        Intent intent = new Intent();
        intent.putExtra("from", 1001);
        switch (showType) {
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
        intent.putExtra("product_point_id", productPointId);
        intent.putExtra("show_type", showType);
        mContext.startActivity(intent);
    }

    /**
     * When storage access is already granted the image is saved at once. Otherwise AndPermission
     * asks for it under REQUEST_STORAGE and reports back to this activity, which routes the answer
     * to getMultiYes or getMultiNo by that request code.
     */
    private void requestPermission() {
        if (AndPermission.hasPermission(getApplicationContext(), Permission.STORAGE)) {
            saveImage();
        } else {
            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .requestCode(REQUEST_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(mContext, rationale).show();
                        }
                    })
                    .callback(InvitationActivity.this)
                    .start();
        }
    }

    /**
     * Called by AndPermission when the storage request with code REQUEST_STORAGE is granted.
     */
    @PermissionYes(REQUEST_STORAGE)
    private void getMultiYes(@NonNull List<String> permissions) {
        saveImage();
    }

    /**
     * Called when the storage request is refused; only a failure toast is shown and nothing is
     * saved.
     */
    @PermissionNo(REQUEST_STORAGE)
    private void getMultiNo(@NonNull List<String> permissions) {
        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The 800 ms delay gives the asynchronous background load time to capture the card into
     * bitmap. A missing or recycled bitmap, or a null path from the save helper, produces the
     * failure toast.
     */
    private void saveImage() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = isBitmapUsable() ? H5Utils.viewSaveBitmapToImage(bitmap, mContext) : null;
                Toast.makeText(mContext, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 800);

    }

    /**
     * A bitmap is usable only once setShareRl has captured one and no share step has recycled it
     * since.
     */
    private boolean isBitmapUsable() {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * After sending to a chat session the bitmap is recycled, so a later save or share fails the
     * usability check until setShareRl captures a new snapshot.
     */
    private void shareWeChat() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isBitmapUsable()) return;
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 800);
    }

    /**
     * Same as shareWeChat but targets the Moments timeline scene; it also recycles the bitmap
     * after sending.
     */
    private void shareWeChatCircle() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isBitmapUsable()) return;
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 800);
    }

    /**
     * 设置分享的卡片
     */
    private void setShareRl(final KnowledgeCardSchedule.CardsBean cardsBean, final int position) {
        // position selects the follow-up action: 0, 1 and 2 match the button codes, and any other
        // value, such as the -1 used on first load, only prepares the QR code, background and
        // snapshot. The QR request is keyed by card id, member id and the card's share id.
        if (cardsBean == null) {
            return;
        }
        APIManager.getApiManagerInstance().getShareQrcode(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final BaseBean<String> baseBean) {
                // Only status 200 counts as success; any other status shows the server's message
                // and nothing is loaded.
                if (baseBean.getStatus() == 200) {
                    Glide.with(getApplicationContext())
                            .load(baseBean.getData())
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure normally, and
                                    // no share or save step runs.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // The QR image is set by hand here because the listener runs
                                    // before Glide's own target would apply it.
                                    know_share_share_code_new.setImageDrawable(resource);

                                    try {
                                        Glide.with(mContext)
                                                .load(cardsBean.getUser_icon_d())
                                                .centerCrop()
                                                .into(new ViewTarget<View, GlideDrawable>(know_share_share_bg) {
                                                    @Override
                                                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                        Drawable current = resource.getCurrent();
                                                        know_share_share_bg.setBackground(current);
                                                        // The snapshot is taken only after the background is
                                                        // applied, so it contains both the QR code and the
                                                        // user image. It replaces any earlier bitmap.
                                                        bitmap = ViewUtils.getBitmapByView(knowledge_schedule_share_rl_new);
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // background image failures are ignored
                                    }

                                    // This dispatch runs right after the background load starts,
                                    // not after it ends, which is why the share and save steps
                                    // wait 800 ms before reading bitmap.
                                    switch (position) {
                                        case 0://分享微信
                                            shareWeChat();
                                            break;
                                        case 1://分享朋友圈
                                            shareWeChatCircle();
                                            break;
                                        case 2://保存图片
                                            requestPermission();
                                            break;
                                        default:
                                            break;
                                    }
                                    // Returning false also lets Glide deliver the drawable to
                                    // know_share_share_code_new.
                                    return false;
                                }
                            })
                            .into(know_share_share_code_new);
                } else {
                    ToastUtil.showToast(getApplicationContext(), baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, cardsBean.getId(), CommonIntgerParameter.USER_MEMBER_ID, cardsBean.getShare_id());
    }

    private void initData() {
        try {
            // activity_id arrives as a string; if it is missing or not a number, the exception is
            // swallowed and mCardId stays 0, so no page is preselected unless a card has id 0.
            mCardId = Integer.valueOf(getIntent().getStringExtra("activity_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIManager.getApiManagerInstance().getOLdUserInvationSevice(new Observer<BaseBean<KnowledgeCardSchedule>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<KnowledgeCardSchedule> baseBean) {
                // A null payload with status 200 leaves the screen empty without any message.
                if (baseBean.getStatus() == 200) {
                    KnowledgeCardSchedule knowledgeCardSchedule = baseBean.getData();
                    if (null == knowledgeCardSchedule) return;
                    setCardVpAdapter(knowledgeCardSchedule.getCards());
                    title_name = knowledgeCardSchedule.getProduct_name();

                    tv_guize.setText(knowledgeCardSchedule.getContent());

                } else {
                    ToastUtil.showToast(getApplicationContext(), baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("dev", e.getLocalizedMessage());
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, mCardId);
    }

    private void setCardVpAdapter(List<KnowledgeCardSchedule.CardsBean> cards) {
        // mCards must be set before the share buttons can act, since their click handlers read it.
        this.mCards = cards;

        // mSharePosition is still 0 here, so the first card is prepared with action -1 even if the
        // loop below later selects a different page.
        if (!mCards.isEmpty()) setShareRl(mCards.get(mSharePosition), -1);

        mKnowledgeSchedulePagerAdapter = new KnowledgeSchedulePagerAdapter(this, cards);

        // With 3 or more cards, up to 3 pages on each side of the current one stay built, which
        // keeps the gallery transformer's neighbouring pages visible.
        if (cards.size() >= 3) {
            knowledge_schedule_vp.setOffscreenPageLimit(3);
        }
        knowledge_schedule_vp.setPageMargin(5);

        knowledge_schedule_vp.setAdapter(mKnowledgeSchedulePagerAdapter);
        knowledge_schedule_vp.setPageTransformer(true, new GalleryTransformer());
        knowledge_schedule_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // This position is what every share button uses to pick its card.
                mSharePosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The listener is attached first, so a matching setCurrentItem also updates
        // mSharePosition. If several cards share mCardId, the last match wins.
        for (int i = 0; i < cards.size(); i++) {
            if (mCardId == cards.get(i).getId())
                knowledge_schedule_vp.setCurrentItem(i);
        }
    }

    @OnClick(R.id.tv_shop_jifen)
    public void intentJifen() {
        startActivity(new Intent(this, ExchangeShopActivity.class));
    }
}
