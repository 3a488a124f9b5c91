package com.syvonix.yanheng.somurgic.ui.integration.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.ConfigType;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.FindHomeArticleActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.AccountManagerActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.HeadPortraitActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.NickNameActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.ui.integration.entry.TaskEntry;
import com.syvonix.yanheng.somurgic.utils.SharedUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedDialogClick;
import com.syvonix.yanheng.somurgic.utils.dialog.shared.SharedMenmentDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskItemView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.image_task)
    ImageView image_task;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_todo)
    TextView tv_todo;

    /**
     * Set by initData and read on every click; null until then.
     */
    private TaskEntry.DataBean.ItemBean dataBean;

    public TaskItemView(Context context) {
        super(context);
        initView(context);
    }

    public TaskItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_task_layout, this);
        ButterKnife.bind(this);
        mContext = context;
    }

    public void initData(TaskEntry.DataBean.ItemBean data, int isHavaSample) {
        dataBean = data;
        tv_task_name.setText(data.getRule_name().trim());
        // Glide errors thrown here are caught and printed, so the rest of the row is still filled
        // in.
        try {
            Glide.with(mContext).load(data.getIcon()).into(image_task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_jifen.setText(data.getRule_point_name());
        // With no sample (flag 0) a bind task's button is greyed and disabled. The early return
        // leaves its text as the layout defined it.
        if (isHavaSample == 0 && data.getRule_type().equals("BINDTASK")) {
            tv_todo.setEnabled(false);
            tv_todo.setTextColor(0xffc4c4c4);
            tv_todo.setBackgroundResource(R.drawable.blue_track_nocenter_gray);
            return;
        } else {
            // num minus count is what remains. For example, count 3 and num 3 give 0 and the task
            // is treated as done, while count 1 and num 3 fall through to the label choice below.
            if (data.getNum() - data.getCount() <= 0) {
                // The buying rule (SPGM) keeps an active button even when nothing remains.
                if (data.getRule_code() == ConfigType.SPGM) {
                    tv_todo.setText("去购买");
                } else {
                    LogUtils.e("devuser>>已完成11");
                    tv_todo.setText("已完成");
                    tv_todo.setEnabled(false);
                    tv_todo.setTextColor(0xffc4c4c4);
                    tv_todo.setBackgroundResource(R.drawable.blue_track_nocenter_gray);
                }
            } else {
                // With work remaining, the MRQD rule and newbie tasks get fixed action labels, and
                // every other task shows progress as count/num, for example "1/3".
                if (data.getRule_code() == ConfigType.MRQD) {
                    tv_todo.setText("去签到");
                } else if (data.getRule_type().equals("NEWBIETASK")) {
                    tv_todo.setText("去完成");
                } else {
                    tv_todo.setText(data.getCount() + "/" + data.getNum());
                }
            }
        }
    }

    @OnClick({R.id.tv_todo})
    public void todoTak() {
        JSONObject jsonObject = new JSONObject();
        Intent intent = null;
        try {
            switch (dataBean.getRule_code()) {
                case ConfigType.GLWX:
                    intent = new Intent(mContext, AccountManagerActivity.class);
                    break;
                case ConfigType.GZWX: // 去关注公众号
                    intent = new Intent(getContext(), CommentWebviewActivity.class);
                    intent.putExtra("title", "关注微信公众号");
                    intent.putExtra("url", "https://www.app.example:8500/2017/app15/html/attention.html");
                    break;
                case ConfigType.SCTX: // 去完善头像
                    intent = new Intent(mContext, HeadPortraitActivity.class);
                    break;
                case ConfigType.XGNC: // 去完善昵称
                    intent = new Intent(mContext, NickNameActivity.class);
                    break;
                case ConfigType.MRQD: // 去签到
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
                    break;
                case ConfigType.FXWZPL:
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2202, "articale"));
                    break;
                case ConfigType.FXWZDZ:
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2202, "articale"));
                    break;
                case ConfigType.WDHFPL:
                    ZhugeUtils.EventCount(jsonObject, "【页面】问答");
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2202, "anwster"));
                    break;
                case ConfigType.WDHFDZ:
                    ZhugeUtils.EventCount(jsonObject, "【页面】问答");
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2202, "anwster"));
                    break;
                case ConfigType.TYSX:
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(9015, ""));
                    break;
                case ConfigType.WDBKTW:
                    ZhugeUtils.EventCount(jsonObject, "【页面】问答");
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2202, "anwster"));
                    break;
                case ConfigType.WDBKHD:
                    intent = new Intent(mContext, FindHomeArticleActivity.class);
                    break;
                case ConfigType.YDSYWZ:
                    intent = new Intent(mContext, FindHomeArticleActivity.class);
                    break;
                case ConfigType.LLJY:
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                    break;
                case ConfigType.BCJTS:
                    intent = new Intent(mContext, TreeCollectorActivity.class);
                    break;
                case ConfigType.SPGM:
                    intent = new Intent(mContext, SyvonixActivity.class);
                    EventBus.getDefault().post(new EventBusTypeObject<>(500, ""));
                    break;
                // Sharing returns here, so neither the task name nor the click event is recorded,
                // and no activity starts.
                case ConfigType.FXAPP: // 分享好友圈
                    sharedFriendCicle();
                    return;
            }
            // This stays inside the try because JSONObject.put declares JSONException. Any
            // exception from the switch or this put is printed, and the click event and any built
            // intent still go ahead.
            jsonObject.put("任务名称", dataBean.getRule_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject, "赚积分页-任务点击");
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Share state, filled on each sharedFriendCicle call and read later by the dialog callbacks.
     */
    private IWXAPI api;

    private Bitmap bmp;
    private SharedMenmentDialog mSharedDialog;
    /**
     * Static, so it is shared by every TaskItemView. It is set true after either share choice and
     * is never reset in this class.
     */
    public static boolean isShared = false;

    /**
     * Builds and shows a two-choice dialog that shares the same link, description and app icon
     * bitmap to either a chat session or the timeline. The callbacks read mSharedDialog only when
     * tapped, and by then it has been assigned.
     */
    public void sharedFriendCicle() {
        api = App.getApp().getApi();
        bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon);
        mSharedDialog = new SharedMenmentDialog(mContext, new SharedDialogClick() {
            @Override
            public void OnSharedWechat() {
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneSession, "http://short.example/share", "示例应用",
                        "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                mSharedDialog.dismiss();
                isShared = true;
            }

            @Override
            public void OnSharedWechatMoments() {
                // The timeline share differs only in its scene and in a title that appends the
                // description after a CRLF.
                SharedUtils.share2Wechat(api, SendMessageToWX.Req.WXSceneTimeline, "http://short.example/share", "示例应用\r\n解锁DNA，发现你的独一无二和最佳生活方式"
                        , "解锁DNA，发现你的独一无二和最佳生活方式", bmp);
                mSharedDialog.dismiss();
                isShared = true;
            }
        });
        mSharedDialog.showDialog();
    }
}
