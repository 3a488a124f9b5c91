/*
 * Builds a centred agreement dialog whose accept button stays disabled during an 8-second RxJava
 * countdown. create inflates the layout and turns the 《…》 part of the message into a link to a
 * local asset page. It then wires the buttons, pads the window and starts the countdown. Accepting
 * posts setAgreementOkService for the member, and a 200 status dismisses the dialog while leaving
 * the host running. Close or cancel disposes the countdown, finishes the host Activity if the
 * context is one, then dismisses.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.OrdinaryWebviewActivity;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindHintDialog extends Dialog {
    /**
     * Applies only the custom_dialog style; the builder supplies the content.
     */
    public BindHintDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }


    public static class builder {
        private BindHintDialog mCommonTextDialog;
        private Context mContext;
        private AppCompatTextView closeBtn;
        private AppCompatTextView dialog_text_common_tv;
        private AppCompatTextView confirm_button;
        private AppCompatTextView cancel_button;
        /**
         * Kept from onSubscribe so that dialogDismiss can stop the ticks; each countDown call
         * replaces it.
         */
        private Disposable mDisposable;
        /**
         * Read once by take when the stream is built and on every tick by map; create resets it to
         * 8.
         */
        private long count = 8; // 倒数计时


        public builder(Context context) {
            this.mContext = context;
        }

        public BindHintDialog create() {

            mCommonTextDialog = new BindHintDialog(mContext);
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_bind_hint, null);

            closeBtn = (AppCompatTextView) v.findViewById(R.id.dialog_close);
            dialog_text_common_tv = (AppCompatTextView) v.findViewById(R.id.dialog_text_common_tv);
            cancel_button = (AppCompatTextView) v.findViewById(R.id.cancel_button);
            confirm_button = (AppCompatTextView) v.findViewById(R.id.confirm_button);
            // Only outside touches are disabled here; the back key keeps the Dialog default
            // behaviour.
            mCommonTextDialog.setCanceledOnTouchOutside(false);
            // setTextBlue reads the inflated layout's text, so it has to run after inflation.
            setTextBlue(dialog_text_common_tv);
            setControl();
            setWindow(v);

            // The reset lets a reused builder count down from 8 again.
            count = 8;
            countDown();

            return mCommonTextDialog;
        }


        private void setWindow(View v) {
            Window window = mCommonTextDialog.getWindow();
            window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
            // The px80dp padding on each side of the decor view narrows the dialog by twice that
            // dimension.
            float w = mContext.getResources().getDimension(R.dimen.px80dp);
            View decor = window.getDecorView();
            decor.setPadding((int) w,0,(int) w,0);
            mCommonTextDialog.setContentView(v);
        }

        private void setControl() {
            // Starts disabled; only the countdown's onComplete enables it.
            confirm_button.setEnabled(false);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close and cancel both pass true, so either one also finishes a host
                    // Activity.
                    dialogDismiss(true);
                }
            });
            confirm_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAgreementOk();
                }
            });
            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogDismiss(true);
                }
            });
        }


        //给文本中《》括起的协议名称添加点击监听
        private void setTextBlue(AppCompatTextView tvImgReason) {
            // A transparent highlight hides the tap colour on the link.
            tvImgReason.setHighlightColor(Color.TRANSPARENT);
            String mString = tvImgReason.getText().toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(mString);
            // The text must contain 《 before 》, or the span bounds are invalid and setSpan throws.
            // Example: for "我已阅读《协议》", start is 4 and end is 8, so the span covers both brackets.
            int start = mString.indexOf("《");
            int end = mString.indexOf("》") + 1;
            // LinkMovementMethod routes taps to the ClickableSpan; without it TextClick never
            // fires.
            tvImgReason.setMovementMethod(LinkMovementMethod.getInstance());
            builder.setSpan(new TextClick(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvImgReason.setText(builder);
        }

        private void countDown() {
            // interval emits 0, 1, 2… with the first at once and then one per second. take(count +
            // 1) keeps 9 values for count 8, and map turns them into 8 down to 0. So the label
            // runs from "同意8s" to "同意0s", and onComplete fires about 8 seconds after the start.
            // observeOn moves the view updates to the main thread.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(count + 1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(@NonNull Long aLong) throws Exception {
                            return count - aLong;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        // Runs on the subscribing thread before the first tick, so the button is
                        // already disabled when counting starts.
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            setClickable(false);
                        }
                    })
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(@NonNull Long aLong) {
                            LogUtil.e("ljc", aLong);
                            if (confirm_button != null) {
                                confirm_button.setText("同意" + aLong + "s");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        // Re-enables the button and swaps its background once the last tick has
                        // been delivered.
                        @Override
                        public void onComplete() {
                            if (confirm_button != null) {
                                setClickable(true);
                            }
                        }
                    });
        }

        /**
         * 根据倒数是否结束可否点击
         *
         * @param isClick 是否可点击
         */
        public void setClickable(boolean isClick) {
            // Only the enabled branch rewrites the label; disabling leaves whatever text the
            // button currently shows.
            if (isClick) {
                confirm_button.setBackgroundResource(R.drawable.shape_blue_normal);
                confirm_button.setEnabled(true);
                confirm_button.setText("同意");
            } else {
                confirm_button.setBackgroundResource(R.drawable.shape_blue_normal_unselected);
                confirm_button.setEnabled(false);
            }

        }


        /**
         * Posts the agreement for the current member id. A non-200 status leaves the dialog open
         * without a message, and a network error shows a retry toast.
         */
        public void setAgreementOk() {
            APIManager.getApiManagerInstance().setAgreementOkService(new Observer<BaseBean<Object>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull BaseBean<Object> dateTime) {
                    // false keeps the host Activity alive after acceptance.
                    if (dateTime.getStatus() == 200) {
                        dialogDismiss(false);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Toast.makeText(mContext, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            }, CommonIntgerParameter.USER_MEMBER_ID);
        }


        /**
         * Disposing first stops the ticks from touching the button after dismissal. When isFinish
         * is true, the host Activity is finished before the dialog closes.
         */
        private void dialogDismiss(boolean isFinish) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            if (isFinish && mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
            mCommonTextDialog.dismiss();
        }

        /**
         * Opens OrdinaryWebviewActivity with a title and the studyProtocol.html asset URL.
         */
        private class TextClick extends ClickableSpan {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, OrdinaryWebviewActivity.class);
                intent.putExtra("title", "研究知情同意书");
                intent.putExtra("url", "file:///android_asset/studyProtocol.html");
                mContext.startActivity(intent);
            }

            /**
             * super is not called, so the span gets only the blue colour and no underline.
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.blue_normal));
            }
        }
    }

}
