/*
 * Shows a centered consent dialog that the user cannot cancel. Its text links open bundled HTML
 * agreements in CommentWebviewActivity, and its contact link opens ChatServiceActivity. Tapping
 * the agree text sends an acceptance request. On a 200 status the dialog closes and, in the
 * first-time flow, a second yes/no dialog asks for research data consent and posts "y" or "n".
 * After setUpdate(true), the body text becomes an update notice, and acceptance goes to a separate
 * endpoint that posts an EventBus event and may finish the host activity; set both flags before
 * showDialog or any click.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.CommentWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.ChatServiceActivity;
import com.syvonix.yanheng.somurgic.view.CancelDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CustomServerDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mCustomDialog;
    private AppCompatTextView mTvfuWu;

    /**
     * When true, showDialog swaps in the update notice and the agree click takes the upProService
     * path instead of building the research consent dialog.
     */
    private boolean isUpdatePro;

    private AppCompatTextView mYinsi;
    private AppCompatTextView mTvShuJU;
    private AppCompatTextView mTvXieYI;
    private AppCompatTextView mTvCall;
    /**
     * Assigned on each first-time agree click and shown by the success callback in agreeService();
     * clickListener reads it, which works because the link span only lives inside this dialog's
     * content.
     */
    private CancelDialog mCancelDialog;
    private AppCompatTextView tv_content_service;
    private String clikFrom;

    public CustomServerDialog(Context context) {
        mContext = context;
        mCustomDialog = new Dialog(mContext, R.style.customs_dialog);
        mCustomDialog.setContentView(R.layout.dialog_server_layout);
        Window window = mCustomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog covers 60% of display height and 75% of width, e.g. a 1080x1920 display gives
        // 1152 px tall and 810 px wide; the (int) cast truncates fractions.
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75
        window.setAttributes(p);
        // With the key listener below, neither an outside touch nor a key closes the dialog, so it
        // closes through the accept callbacks or a caller holding the Dialog returned by
        // showDialog.
        mCustomDialog.setCanceledOnTouchOutside(false);
        // 拦截所有按键，返回键不能关闭对话框
        mCustomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // Must run after setContentView above, since findViewById searches the inflated layout.
        initView();
    }

    /**
     * Looks up the five links and the body text view; every link shares this class's onClick,
     * which dispatches on the view id.
     */
    public void initView() {
        mTvfuWu = mCustomDialog.findViewById(R.id.tv_fuwu);
        mYinsi = mCustomDialog.findViewById(R.id.tv_yinsi);
        mTvShuJU = mCustomDialog.findViewById(R.id.tv_shuju);
        mTvXieYI = mCustomDialog.findViewById(R.id.tv_agree_server);
        mTvCall = mCustomDialog.findViewById(R.id.tv_call_lianxi);
        tv_content_service = mCustomDialog.findViewById(R.id.tv_content_service);
        mTvfuWu.setOnClickListener(this);
        mYinsi.setOnClickListener(this);
        mTvShuJU.setOnClickListener(this);
        mTvXieYI.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
    }

    public Dialog showDialog() {
        // The replacement text is set on every call while isUpdatePro is true; with false the
        // layout's own body text stays.
        if (isUpdatePro) {
            tv_content_service.setText("为了提供更优质的服务保障，我们将相应的保护条款进行了更新与完善。 请阅读并接受，然后享受接下来的服务。");
        }
        mCustomDialog.show();
        return mCustomDialog;
    }

    @Override
    public void onClick(View v) {
        // One intent is created up front and reused by the three document cases; the default
        // branch launches it without title or url extras.
        Intent intent = new Intent(mContext, CommentWebviewActivity.class);
        switch (v.getId()) {
            default:
                mContext.startActivity(intent);
                break;
            case R.id.tv_fuwu:
                intent.putExtra("title", mTvfuWu.getText().toString());
                intent.putExtra("url", "file:///android_asset/negotiate.html");
                mContext.startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent.putExtra("title", mYinsi.getText().toString());
                intent.putExtra("url", "file:///android_asset/privacyProtocol.html");
                mContext.startActivity(intent);
                break;
            case R.id.tv_shuju:
                intent.putExtra("title", mTvShuJU.getText().toString());
                intent.putExtra("url", "file:///android_asset/dataProtocol.html");
                mContext.startActivity(intent);
                break;
            case R.id.tv_agree_server:
                // The request is sent before the consent dialog below is built; in update mode
                // agreeService() has already gone to upProService() and no consent dialog is made.
                agreeService();
                if (isUpdatePro) {
                    break;
                }
                mCancelDialog = new CancelDialog(mContext);
                mCancelDialog.setLeftBtnText("不愿意");
                mCancelDialog.setRightBtnText("愿意");
                mCancelDialog.setCancelBtnVisibility(false);
                // The right button "愿意" posts "y" and the left "不愿意" posts "n" through
                // agreeService(String); the cancel button is hidden so the user must pick one.
                mCancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
                    @Override
                    public void onRightBtnClcik() {
                        agreeService("y");
                    }
                });
                mCancelDialog.setLeftBtnClickListener(new CancelDialog.onLeftBtnClcikListener() {
                    @Override
                    public void onLeftBtnClcik() {
                        agreeService("n");
                    }
                });
                mCancelDialog.setTitleText("请求");
                String str = "您是否愿意授权您的个人数据或样本？示例公司可能会用其进行相关的科学研究，详情可阅读《研究知情同意书》了解。";
                Clickable mClickable = new Clickable(clickListener);
                String name = "研究知情同意书";
                // name must occur in str, or indexOf gives -1 and setSpan throws; here start lands
                // on the title inside the book-title marks and end = start + 7, the title's
                // length.
                int start = str.indexOf(name);
                int end = start + name.length();
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(mClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The builder keeps the clickable span and adds a blue foreground span over the
                // same range, which gives the link the color that Clickable's empty
                // updateDrawState leaves out.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(17, 130, 240));
                spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCancelDialog.setContentText(spannableStringBuilder);
                // The agreement dialog is dismissed and the prompt shown only once the request
                // returns status 200.
                break;
            case R.id.tv_call_lianxi:
                showCustomDialog();
                break;
        }
    }

    /**
     * Runs when the consent link is tapped: resets the CancelDialog content background to white
     * and clears its focus, then opens the study protocol page titled with the document name.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mCancelDialog.setContentBackground(Color.rgb(255, 255, 255));
            mCancelDialog.clearContentFocus();
            Intent intent = new Intent(mContext, CommentWebviewActivity.class);
            intent.putExtra("title", "研究知情同意书");
            intent.putExtra("url", "file:///android_asset/studyProtocol.html");
            mContext.startActivity(intent);
        }
    };


    /**
     * Forwards span taps to a View.OnClickListener; the empty updateDrawState leaves the TextPaint
     * unchanged, so the link gets no underline or default link color.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Posts the research consent choice ("y" or "n") with USER_MEMBER_ID; only failures are
     * reported, by toast for a non-200 status or an error, and success has no handler here.
     */
    public void agreeService(String choice) {
        APIManager.getApiManagerInstance().updateMemberService(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                int status = baseBean.getStatus();
                if (status != 200) {
                    Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, choice);
    }

    /**
     * Sends the first-time acceptance with USER_MEMBER_ID, or in update mode delegates to
     * upProService(); a non-200 status or an error is dropped without a message, leaving the
     * agreement dialog open for another try.
     */
    public void agreeService() {
        if (isUpdatePro) {
            upProService();
            return;
        }
        APIManager.getApiManagerInstance().getAgreeSerice(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                int status = baseBean.getStatus();
                if (status == 200) {
                    mCustomDialog.dismiss();
                    // The null check covers calls to this public method before any agree click has
                    // built the consent dialog.
                    if (mCancelDialog != null) {
                        mCancelDialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    /**
     * Sends the updated-terms acceptance; on 200 it posts event code 2201 with an empty payload,
     * closes this dialog and may end the host screen, while errors and other statuses do nothing.
     */
    public void upProService() {
        APIManager.getApiManagerInstance().getUpdateProAgreeSerice(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                int status = baseBean.getStatus();
                if (status == 200) {
                    EventBus.getDefault().post(new EventBusTypeObject<>(2201, ""));
                    mCustomDialog.dismiss();
                    // A null or non-"shop" clikFrom finishes the host, and the cast then needs
                    // mContext to be an Activity, or a ClassCastException is thrown.
                    if (!"shop".equals(clikFrom)) {
                        ((Activity) mContext).finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    private void showCustomDialog() {
        Intent intent = new Intent();
        intent.setClass(mContext, ChatServiceActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Call before showDialog() for the body text to change, and before the agree click for the
     * endpoint choice to apply.
     */
    public void setUpdate(boolean upadete){
        isUpdatePro = upadete;
    }

    /**
     * Any value other than "shop", null included, lets a successful update acceptance finish the
     * host Activity.
     */
    public void setShop(String shop){
        clikFrom = shop;
    }
}
