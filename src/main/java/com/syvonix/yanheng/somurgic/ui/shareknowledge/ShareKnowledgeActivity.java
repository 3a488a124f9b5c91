/*
 * Shows a knowledge card for an article, which the user can share as an image, save to storage or
 * dismiss with a downward swipe. onCreate binds the views, wires the click listeners in
 * setControl, then starts the card request in initData. The response fills the images and text and
 * stores the card id that is later passed to the progress screen. Sharing and saving wait briefly,
 * snapshot knowledge_share_rl, then send the bitmap to WeChat through the app-wide api or write it
 * to a file. dispatchTouchEvent drags swipeBackLayout down while the scroll view is at its top,
 * and on release it either finishes or springs back.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCard;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ViewUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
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

public class ShareKnowledgeActivity extends BaseActivity implements View.OnLayoutChangeListener {
    /**
     * 分享知识卡片
     */
    @BindView(R.id.knowledge_share_close)
    ImageView knowledge_share_close;
    @BindView(R.id.know_share_card_shadow_bg)
    ImageView know_share_card_shadow_bg;
    @BindView(R.id.knowledge_card_content)
    TextView knowledge_card_content;
    @BindView(R.id.to_knowledge_schedule)
    TextView to_knowledge_schedule;
    @BindView(R.id.gene_share_we_chat)
    AppCompatTextView gene_share_we_chat;
    @BindView(R.id.gene_share_we_chat_circle)
    AppCompatTextView gene_share_we_chat_circle;
    @BindView(R.id.gene_share_save_image)
    AppCompatTextView gene_share_save_image;
    @BindView(R.id.knowledge_share_sv)
    ScrollView knowledge_share_sv;
    @BindView(R.id.swipeBackLayout)
    RelativeLayout swipeBackLayout;

    @BindView(R.id.knowledge_share_rl)
    RelativeLayout knowledge_share_rl;


    /**
     * Request code that links the storage permission request to the two annotated result handlers
     * below.
     */
    private static final int REQUEST_STORAGE = 200;
    private String article_id;
    private IWXAPI api;//微信分享.
    /**
     * Holds 0 until a successful card response arrives, so opening the progress screen earlier
     * passes 0.
     */
    private int mCardId;//卡片id
    /**
     * Kept so onDestroy can cancel the card request and stop its callbacks from touching destroyed
     * views.
     */
    private Disposable mCardDisposable;
    /**
     * 动画相关
     */
    private float mLastX = 0.0F;
    private float mLastY = 0.0F;
    private float mOffsetX = 0.0F;
    /**
     * Accumulated downward drag in pixels since the gesture began; it drives the layout's
     * translationY and the close decision.
     */
    private float mOffsetY = 0.0F;
    /**
     * 图片相关
     */
    @BindView(R.id.know_share_card_bg)
    ImageView know_share_card_bg;
    @BindView(R.id.know_share_card_code)
    ImageView know_share_card_code;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the exit animation set in finish, so the screen slides in from the bottom and
        // leaves the same way.
        overridePendingTransition(R.anim.bottom_in, 0);
        setContentView(R.layout.activity_share_knowledge);
        // Binding must come before setControl and initData, because both use the annotated view
        // fields.
        ButterKnife.bind(this);
        StatusBarUtils.setFullAndTranslucent(this);
        //初始化微信
        api = App.getApp().getApi();
        setControl();
        initData();
    }


    /**
     * 推荐用户分享卡片
     */
    private void initData() {
        // The id may be null if the launching intent lacks the extra; it is passed to the request
        // unchanged.
        article_id = getIntent().getStringExtra("article_id");
        APIManager.getApiManagerInstance().getKnowledgeCard(new Observer<BaseBean<KnowledgeCard>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCardDisposable = d;
            }

            @Override
            public void onNext(BaseBean<KnowledgeCard> knowledgeCardBaseBean) {
                // Only status 200 fills the card; any other status shows the server's message and
                // leaves the views and mCardId untouched.
                if(knowledgeCardBaseBean.getStatus() == 200){
                    KnowledgeCard mData = knowledgeCardBaseBean.getData();
                    Glide.with(ShareKnowledgeActivity.this).load(mData.getUser_icon()).centerCrop().into(know_share_card_shadow_bg);
                    Glide.with(ShareKnowledgeActivity.this).load(mData.getUser_icon_d()).into(know_share_card_bg);
                    Glide.with(ShareKnowledgeActivity.this).load(mData.getImg()).into(know_share_card_code);
                    mCardId = mData.getId();
                    knowledge_card_content.setText(mData.getContent());
                }else{
                    ToastUtil.showToast(ShareKnowledgeActivity.this, knowledgeCardBaseBean.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures only show a toast, so the card stays empty.
                Toast.makeText(ShareKnowledgeActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, article_id, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * 事件监听
     */
    private void setControl() {
        knowledge_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 查看进度
         */
        to_knowledge_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeUtils.count("首页文章-请朋友读页-查看进度");
                Intent intent = new Intent(ShareKnowledgeActivity.this, ShareKnowledgeScheduleActivity.class);
                // Sends whatever id the last successful response stored.
                intent.putExtra("card_id", mCardId);
                startActivity(intent);
            }
        });
        //微信好友
        gene_share_we_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChat();
            }
        });
        //微信朋友圈
        gene_share_we_chat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChatCircle();
            }
        });
        //保存在本地
        gene_share_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // With storage already granted, the image is saved at once; otherwise the result comes
        // back through getMultiYes or getMultiNo.
        if (AndPermission.hasPermission(getApplicationContext(), Permission.STORAGE
        )) {
            saveImage();
        } else {
            // callback(this) makes the library route the result to the methods annotated with
            // REQUEST_STORAGE; the rationale dialog lets the user retry after an earlier denial.
            AndPermission.with(this)
                    .permission(Permission.STORAGE)
                    .requestCode(REQUEST_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(ShareKnowledgeActivity.this, rationale).show();
                        }
                    })
                    .callback(this)
                    .start();
        }
    }


    @PermissionYes(REQUEST_STORAGE)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        saveImage();
    }

    @PermissionNo(REQUEST_STORAGE)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        Toast.makeText(this, R.string.failure, Toast.LENGTH_SHORT).show();
    }


    private void saveImage() {
        // The Handler is created on the UI thread, so the delayed snapshot runs there 100 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("去向", "保存图片");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(obj, "首页文章-请朋友读页-分享去向");
                // 存图
                String path = ViewUtils.viewSaveToImage(ShareKnowledgeActivity.this, knowledge_share_rl);
                Toast.makeText(ShareKnowledgeActivity.this, path != null ? "保存图片成功" : "保存图片失败", Toast.LENGTH_LONG).show();
            }
        }, 100);
    }

    private void shareWeChat() {
        // 延迟100毫秒截屏
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("去向", "好友");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(obj, "首页文章-请朋友读页-分享去向");
                // 截屏
                Bitmap bitmap = ViewUtils.viewConversionBitmap(knowledge_share_rl);
                // 分享到微信会话
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneSession, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    private void shareWeChatCircle() {
        // 延迟100毫秒截屏
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("去向", "朋友圈");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeUtils.EventCount(obj, "首页文章-请朋友读页-分享去向");
                //截屏
                Bitmap bitmap = ViewUtils.viewConversionBitmap(knowledge_share_rl);
                //分享到微信朋友圈
                SharedUtils.shareBitmap2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                bitmap.recycle();
            }
        }, 100);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the bottom-out animation replaces the default exit, both
        // for the close button and for a swipe that closes the screen.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }


    /**
     * 分发事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The offset is updated here but the event always goes on to super, so children still
        // receive every touch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the vertical change is added. For example, a down at y=100 then a move to
                // y=160 gives mOffsetY 60.
                mOffsetY += (event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                // The layout follows the finger only while the scroll view is at its very top and
                // the drag has not gone above its start.
                if (knowledge_share_sv.getScrollY() == 0) {
                    if (mOffsetY >= 0) {
                        swipeBackLayout.setTranslationY(mOffsetY);
                        break;
                    }
                }
                // Scrolled content or an upward drag resets the offset, so a later release springs
                // back from 0 instead of closing.
                mOffsetY = 0;
                break;
            case MotionEvent.ACTION_UP:
                // The threshold is a third of the layout height, using integer division. With a
                // height of 1200 it is 400, so a drag of 450 closes the screen and one of 300
                // springs back.
                if (mOffsetY > swipeBackLayout.getHeight() / 3) {
                    finish();
                } else {
                    setAniRepeat();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 动画
     */
    private void setAniRepeat() {
        // Animates from the current drag offset back to rest; a tap with no drag animates 0 to 0.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(swipeBackLayout
                , "translationY", new float[]{mOffsetY, 0.0F});
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The offset is cleared only when the animation ends, so a new drag started during
                // it adds to the old value.
                mOffsetY = 0.0F;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setDuration(300L);
        objectAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // The disposable is null if the request never subscribed, so it is checked before
        // disposing.
        if (mCardDisposable != null) {
            mCardDisposable.dispose();
        }
        super.onDestroy();
        ZhugeUtils.count(" 首页文章-请朋友读页-关闭");


    }
}
