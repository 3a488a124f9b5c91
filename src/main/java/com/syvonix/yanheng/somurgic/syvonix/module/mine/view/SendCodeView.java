/*
 * A phone-number and verification-code input block. The send button is enabled only when the phone
 * field holds 11 characters and no countdown is running. A tap requests a code for the typed
 * number in auto mode, or otherwise for the number given to setMobile, and a 200 reply focuses the
 * code field and starts a 60-second resend countdown on a Timer. A complete 6-character code, or a
 * phone change while a 6-character code is present, is checked with the server, and the result
 * appears as a tick or a cross and is reported through SendCodeCallBack. The countdown counter is
 * shared between the timer thread and the UI thread, and the timer posts every UI change back to
 * the view.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

public class SendCodeView extends LinearLayout {
    private Context mContext;
    /**
     * The number used for sending and checking codes when isAuto is false. It is set only by
     * setMobile and is independent of the phone field.
     */
    private String mPhone;
    /**
     * Chooses where the phone number comes from: true uses the phone field's text, false uses
     * mPhone. The default is false.
     */
    private boolean isAuto;

    public interface SendCodeCallBack {
        //通知手机号输入有变化
        void notifyPhone();

        //通知验证码校验通过
        void codeCorrect();

        //通知验证码或手机号不正确
        void codeError();

        //提示错误信息
        void hintError(String msg);
    }

    @BindView(R.id.update_phone_et)
    EditText update_phone_et;
    @BindView(R.id.update_phone_send_code)
    TextView update_phone_send_code;
    @BindView(R.id.update_phone_code_et)
    EditText update_phone_code_et;
    @BindView(R.id.update_phone_code_correct)
    ImageView update_phone_code_correct;

    public SendCodeView(Context context) {
        // Both shorter constructors pass null attrs and style 0 through, so every path reaches
        // initView.
        this(context, null);
    }

    public SendCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.layout_input_code, this);
        // Binding has to come before setControl, because setControl attaches listeners to the
        // bound fields.
        ButterKnife.bind(this);
        setControl();
    }

    public void setAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    private void setControl() {
        update_phone_send_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when FastClickUtils reports a repeat tap.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                if (isAuto) {
                    sendAutoCode(update_phone_et.getText().toString());
                } else {
                    sendCode(mPhone);
                }
            }
        });

        update_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the counter is at 60, no countdown is running, so typing the 11th character
                // during a countdown leaves the button disabled until the countdown ends.
                if (update_phone_et.getText().toString().length() == 11) {
                    if (times == 60) {
                        update_phone_send_code.setEnabled(true);
                        update_phone_send_code.getBackground().setAlpha(255);
                        update_phone_send_code.setTextColor(getResources().getColor(R.color.color_blue_80f0));
                    }
                } else {
                    // Any length other than 11 dims and disables the button, even in the middle of
                    // a countdown.
                    update_phone_send_code.getBackground().setAlpha(80);
                    update_phone_send_code.setTextColor(getResources().getColor(R.color.color_blue40_80f0));
                    update_phone_send_code.setEnabled(false);
                }
                // Rechecks any code already entered against the new number, then tells the host
                // that the phone changed.
                setCorrectPhone(update_phone_et.getText().toString());
                if (sendCodeCallBack != null) {
                    sendCodeCallBack.notifyPhone();
                }
            }
        });

        update_phone_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCorrect(update_phone_code_et.getText().toString());
            }
        });
    }

    /**
     * 手机号变化时重新校验已输入的验证码
     */
    private void setCorrectPhone(String phone) {
        String code = update_phone_code_et.getText().toString();
        // Only a complete 6-character code is rechecked here; a shorter code keeps the icon that
        // setCorrect last set.
        if (code.length() == 6) {
            // A number shorter than 11 characters marks the code wrong without calling the server.
            if (phone.length() < 11) {
                update_phone_code_correct.setImageResource(R.mipmap.cha);
                if (sendCodeCallBack != null) {
                    sendCodeCallBack.codeError();
                }
            } else {
                // Uses the typed number in auto mode, otherwise the number given through setMobile().
                toCheckCode(isAuto ? phone : mPhone, code);
            }
        }
    }

    /**
     * 发送自动验证码
     */
    private void sendAutoCode(String mobile) {
        // The reply goes to readyGetCode, which is shared with sendCode.
        APIManager.getApiManagerInstance().getMobileAutoCode(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                readyGetCode(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // On a network failure no countdown starts, so the button stays usable for a
                // retry.
                if (sendCodeCallBack != null) {
                    sendCodeCallBack.hintError("验证码发送失败，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        }, mobile);
    }

    /**
     * @param code 验证码是否输入正确
     */
    private void setCorrect(String code) {
        // An empty code hides the icon, 1 to 5 characters show a cross, and 6 or more go to the
        // server. For example, "12345" shows a cross, while "123456" triggers toCheckCode.
        if (code.length() == 0) {
            update_phone_code_correct.setVisibility(GONE);
        } else if (code.length() > 0 && code.length() < 6) {
            update_phone_code_correct.setImageResource(R.mipmap.cha);
            update_phone_code_correct.setVisibility(VISIBLE);
        } else {
            if (isAuto) {
                toCheckCode(update_phone_et.getText().toString(), code);
            } else {
                toCheckCode(mPhone, code);
            }
        }
    }

    /**
     * 检验验证码
     */
    private void toCheckCode(String mobile, String code) {
        // Every call sends a new request, so each edit that completes the code causes a separate
        // server check.
        APIManager.getApiManagerInstance().verificationPhone(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                // A status of 200 means the server accepted the number and code pair.
                if (baseBean.getStatus() == 200) {
                    update_phone_code_correct.setImageResource(R.mipmap.duigou);
                    update_phone_code_correct.setVisibility(VISIBLE);
                    if (sendCodeCallBack != null) {
                        sendCodeCallBack.codeCorrect();
                    }
                } else {
                    if (sendCodeCallBack != null) {
                        update_phone_code_correct.setImageResource(R.mipmap.cha);
                        update_phone_code_correct.setVisibility(VISIBLE);
                        sendCodeCallBack.codeError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors are shown the same way as a wrong code.
                update_phone_code_correct.setImageResource(R.mipmap.cha);
                update_phone_code_correct.setVisibility(VISIBLE);
                if (sendCodeCallBack != null) {
                    sendCodeCallBack.codeError();
                }
            }

            @Override
            public void onComplete() {

            }
        }, mobile, code);
    }

    /**
     * @param able 是否可以编辑手机号
     */
    public void setPhoneInput(boolean able) {
        update_phone_et.setEnabled(able);
    }

    /**
     * @param phone 设置手机号
     */
    public void setPhoneText(String phone) {
        // Setting the text fires the phone watcher, so this also updates the button state and
        // calls notifyPhone.
        update_phone_et.setText(phone);
    }

    /**
     * @return 返回手机号
     */
    public String getPhone() {
        return update_phone_et.getText().toString();
    }

    /**
     * @return 返回验证码
     */
    public String getCode() {
        return update_phone_code_et.getText().toString();
    }

    /**
     * Only affects sending and checking when isAuto is false; the phone field's text is left
     * unchanged.
     */
    public void setMobile(String mobile) {
        this.mPhone = mobile;
    }

    private SendCodeCallBack sendCodeCallBack;

    public void setSendCodeCallBack(SendCodeCallBack sendCodeCallBack) {
        this.sendCodeCallBack = sendCodeCallBack;
    }

    /**
     * Public, so a host can send a code directly; the reply is handled the same way as in
     * sendAutoCode, through readyGetCode.
     */
    public void sendCode(String mobile) {
        APIManager.getApiManagerInstance().getMobileCode(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                readyGetCode(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                if (sendCodeCallBack != null) {
                    sendCodeCallBack.hintError("验证码发送失败，请检查网络");
                }
            }

            @Override
            public void onComplete() {

            }
        }, mobile);
    }

    /**
     * 处理验证码发送结果
     */
    private void readyGetCode(BaseBean<Object> baseBean) {
        // On any status other than 200, the server's message goes to hintError and no countdown
        // starts.
        if (baseBean.getStatus() == 200) {
            update_phone_code_et.requestFocus();
            Toast.makeText(mContext, "验证码发送成功，请注意查收", Toast.LENGTH_SHORT).show();
            startTimer();
        } else {
            if (sendCodeCallBack != null) {
                sendCodeCallBack.hintError(baseBean.getMsg());
            }
        }
    }

    /**
     * Seconds left in the countdown; the value 60 means idle. It is volatile because the timer
     * thread decrements it while the UI thread reads it in the phone watcher.
     */
    private volatile int times = 60;

    /**
     * Non-null while a countdown is running or paused by detach. It is cleared on the UI thread
     * when the countdown ends.
     */
    private Timer mTimer;

    /**
     * 开始重新发送的倒计时
     */
    private void startTimer() {
        // Posting to the view makes the button and timer setup run on the UI thread.
        update_phone_send_code.post(new Runnable() {
            @Override
            public void run() {
                update_phone_send_code.setEnabled(false);
                final Timer timer = new Timer();
                mTimer = timer;
                // The first tick comes after 1000 ms, and later ticks come every 1000 ms.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Captures the value before the decrement, so the ticks show "60s" down to
                        // "1s": 60 ticks for a fresh start.
                        final int left = times;
                        update_phone_send_code.post(new Runnable() {
                            @Override
                            public void run() {
                                update_phone_send_code.getBackground().setAlpha(80);
                                update_phone_send_code.setTextColor(getResources().getColor(R.color.color_blue40_80f0));
                                update_phone_send_code.setText(left + "s再次获取");
                            }
                        });
                        times--;
                        // After the tick that shows "1s", the counter reaches 0 and is reset to
                        // 60, which lets the phone watcher enable the button again.
                        if (times <= 0) {
                            times = 60;
                            // Posted after the "1s" update, so "重新发送" replaces that text.
                            update_phone_send_code.post(new Runnable() {
                                @Override
                                public void run() {
                                    update_phone_send_code.getBackground().setAlpha(255);
                                    update_phone_send_code.setTextColor(getResources().getColor(R.color.color_blue_80f0));
                                    update_phone_send_code.setEnabled(true);
                                    update_phone_send_code.setText("重新发送");
                                    // Clearing the field keeps onAttachedToWindow from restarting
                                    // a countdown that has already finished.
                                    mTimer = null;
                                    if (sendCodeCallBack != null) {
                                        // Lets the host re-evaluate its state once sending is
                                        // possible again.
                                        sendCodeCallBack.notifyPhone();
                                    }
                                }
                            });
                            // Ends the timer's thread once the countdown finishes; detaching the
                            // view also cancels it.
                            timer.cancel();
                        }

                    }
                }, 1000, 1000);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown stopped on detach continues from where it was.
        if (mTimer != null) {
            // Starts a new Timer without resetting times, so the first tick after attach shows the
            // remaining count one second later.
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            // Stops further ticks but leaves mTimer set, which is how onAttachedToWindow knows to
            // resume the countdown.
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
