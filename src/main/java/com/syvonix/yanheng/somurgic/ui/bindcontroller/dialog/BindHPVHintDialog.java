/*
 * Builds an agreement dialog that shows a web page and keeps its confirm button disabled during a
 * five second countdown. create sets up the WebView, calls the cookie helper, loads the page,
 * wires the buttons, sizes the window and starts countDown. The Rx timer updates the button label
 * every second and enables the button when it completes. Confirm dismisses the dialog and calls
 * the AcceptAgreement callback, while close disposes the timer before dismissing.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.utils.CookieUtils;
import com.syvonix.yanheng.somurgic.utils.WebViewSettingUtils;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindHPVHintDialog extends Dialog {

    public BindHPVHintDialog ( @NonNull Context context ) {
        super (context, R.style.custom_dialog);
    }

    public static class builder {
        private BindHPVHintDialog     mCommonTextDialog;
        private Context               mContext;
        private AppCompatTextView     closeBtn, confirm_button;
        private WebView               content_web;
        private Disposable            mDisposable;
        /**
         * Countdown length in seconds. countDown reads it for the number of ticks and again for
         * each remaining value.
         */
        private long                  count = 5;
        /**
         * This is read only when confirm is clicked, so setAcceptAgreement can be called before or
         * after create.
         */
        private builder.AcceptAgreement acceptAgreement;

        public interface AcceptAgreement {
            void acceptAgreement ();
        }

        public builder ( Context mContext ) {
            this.mContext = mContext;
        }

        public BindHPVHintDialog create () {
            mCommonTextDialog = new BindHPVHintDialog (mContext);
            View v = LayoutInflater.from (mContext).inflate (R.layout.dia_bind_hpv_hint, null);
            closeBtn = (AppCompatTextView) v.findViewById (R.id.dialog_close);
            confirm_button = (AppCompatTextView) v.findViewById (R.id.confirm_button);
            content_web = (WebView) v.findViewById (R.id.content_web);
            mCommonTextDialog.setCanceledOnTouchOutside (false);
            WebViewSettingUtils.setWebSetting (content_web, mContext);
            String agreement_url = "https://common.cdn.example/hpvagremment.html";
            // The cookie helper runs before loadUrl. It gets the page address, the member id as a
            // string, USER_MEMBER_HURL and USER_MEMBER_NAME.
            CookieUtils.synAllCookies (mContext, agreement_url, String.valueOf (CommonIntgerParameter.USER_MEMBER_ID), CommonIntgerParameter.USER_MEMBER_HURL, CommonIntgerParameter.USER_MEMBER_NAME);
            content_web.loadUrl (agreement_url);
            setControl ();
            setWindow (v);
            // count is set back to 5 just before the timer starts, so every countdown begins at
            // five seconds.
            count = 5;
            countDown ();
            return mCommonTextDialog;
        }


        private void setWindow ( View v ) {

            Window win = mCommonTextDialog.getWindow ();
            win.setGravity (Gravity.CENTER);

            float dialogWidth = mContext.getResources ().getDimension (R.dimen.px80dp);

            // The px80dp dimension is used as left and right padding, which narrows the dialog by
            // that amount on each side. The float is cast to whole pixels.
            win.getDecorView ().setPadding ((int) dialogWidth, 0, (int) dialogWidth, 0);
            mCommonTextDialog.setContentView (v);
        }

        // 设置事件
        private void setControl () {
            confirm_button.setEnabled (false);
            closeBtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick ( View v ) {
                    dialogDismiss (true);
                }
            });
            confirm_button.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick ( View v ) {
                    mCommonTextDialog.dismiss ();
                    if (acceptAgreement != null) {
                        acceptAgreement.acceptAgreement ();
                    }
                }
            });
        }

        private void countDown () {
            // interval emits 0, 1, 2 and so on, the first at once and then one per second. With
            // count 5, take(count + 1) keeps six values, and map turns them into 5, 4, 3, 2, 1, 0
            // seconds remaining. observeOn moves the label updates onto the main thread.
            Observable.interval (0, 1, TimeUnit.SECONDS)
                .take (count + 1)
                .map (new Function<Long, Long> () {
                    @Override
                    public Long apply ( Long aLong ) throws Exception {
                        return count - aLong;
                    }
                })//转换成剩余的时长
                .observeOn (AndroidSchedulers.mainThread ())
                .doOnSubscribe (new Consumer<Disposable> () {
                    @Override
                    public void accept ( Disposable disposable ) throws Exception {
                        // The button is greyed out and disabled on subscribe, before the first
                        // tick arrives.
                        setClickable (false);
                    }
                })
                .subscribe (new Observer<Long> () {
                    @Override
                    public void onSubscribe ( Disposable disposable ) {
                        // Kept so that dialogDismiss can stop the timer when the dialog is closed
                        // early.
                        mDisposable = disposable;
                    }

                    @SuppressLint ( "SetTextI18n" )
                    @Override
                    public void onNext ( Long aLong ) {
                        LogUtil.e ("HpvHint", aLong);
                        if (null != confirm_button) {
                            confirm_button.setText ("已阅读并同意" + "(" + aLong + "s" + ")");
                        }

                    }

                    @Override
                    public void onError ( Throwable throwable ) {

                    }

                    @Override
                    public void onComplete () {
                        // After the sixth value the timer completes, and the button is enabled
                        // with a label that has no seconds suffix.
                        if (null != confirm_button) {
                            setClickable (true);
                        }
                    }
                });

        }

        /**
         * Switches the background and the enabled state together. Only enabling rewrites the
         * label.
         */
        public void setClickable ( boolean isClickable ) {
            if (isClickable) {
                confirm_button.setBackgroundResource (R.drawable.shape_blue_normal);
                confirm_button.setEnabled (true);
                confirm_button.setText ("已阅读并同意");
            } else {
                confirm_button.setBackgroundResource (R.drawable.shape_blue_normal_unselected);
                confirm_button.setEnabled (false);
            }
        }

        public builder setAcceptAgreement ( builder.AcceptAgreement acceptAgreement ) {
            this.acceptAgreement = acceptAgreement;
            return this;
        }

        private void dialogDismiss ( boolean isClose ) {
            if (mDisposable != null) {
                // Stops the countdown so it no longer updates a dismissed dialog. The confirm path
                // skips this step, because confirm is enabled only after the timer has completed.
                mDisposable.dispose ();
            }
            mCommonTextDialog.dismiss ();
        }

    }
}
