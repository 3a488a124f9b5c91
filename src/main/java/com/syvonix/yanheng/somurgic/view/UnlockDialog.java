/*
 * Builds a dialog in code: a centered title above two full-width 40 dp buttons, each 12 dp below
 * the view above it. The click handlers read the listener fields at click time, so listeners may
 * be set or replaced after construction. A click with no listener set does nothing. Clicking a
 * button does not close the dialog; the listeners decide whether to call dismiss. The title stays
 * empty until setTitleText is called.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

/**
 * 提示开启消息通知的对话框：标题文字，上面的按钮“去开启”，下面的按钮“暂不开启”。
 */
public class UnlockDialog {

    public interface onTopBtnClcikListener {
        void onTopBtnClcik();
    }

    public interface onBottomBtnClcikListener {
        void onBottomBtnClcik();
    }

    private final Dialog mDialog;
    private final TextView titleTv;
    private onTopBtnClcikListener mTopListener;
    private onBottomBtnClcikListener mBottomListener;

    public UnlockDialog(Context context) {
        mDialog = new Dialog(context, R.style.cancel_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 20);
        root.setPadding(pad, pad, pad, pad);

        titleTv = new TextView(context);
        titleTv.setTextColor(0xFF1E2027);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);

        TextView topBtn = button(context, "去开启", Color.WHITE, 0xFF0E86FF);
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, not when the handler is created,
                // which is why a listener set later still takes effect.
                if (mTopListener != null) {
                    mTopListener.onTopBtnClcik();
                }
            }
        });
        root.addView(topBtn, buttonParams(context));

        TextView bottomBtn = button(context, "暂不开启", 0xFF999999, Color.WHITE);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomListener != null) {
                    mBottomListener.onBottomBtnClcik();
                }
            }
        });
        root.addView(bottomBtn, buttonParams(context));

        mDialog.setContentView(root);
        // Outside touches are ignored, but setCancelable keeps its default, so the back key still
        // closes the dialog without calling either listener.
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }

    public void setTopBtnClickListener(onTopBtnClcikListener listener) {
        mTopListener = listener;
    }

    public void setBottomBtnClickListener(onBottomBtnClcikListener listener) {
        mBottomListener = listener;
    }

    public void show() {
        // The isShowing guard keeps repeated show() calls from acting on a dialog that is already
        // visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Plain TextViews serve as buttons, colored by flat backgrounds: the top one is white on blue,
     * the bottom one gray on white.
     */
    private static TextView button(Context context, String text, int textColor, int bgColor) {
        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextColor(textColor);
        btn.setBackgroundColor(bgColor);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btn.setGravity(Gravity.CENTER);
        return btn;
    }

    /**
     * Each call makes new params, so the two buttons never share one LayoutParams object.
     */
    private static LinearLayout.LayoutParams buttonParams(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40));
        lp.topMargin = dp(context, 12);
        return lp;
    }

    /**
     * Converts dp to pixels and truncates the result; at a density of 2.75, 40 dp gives 110 px and
     * 12 dp gives 33 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
