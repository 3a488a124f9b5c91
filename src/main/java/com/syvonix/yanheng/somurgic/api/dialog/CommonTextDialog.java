/*
 * Builds a fixed notice dialog entirely in code: a white vertical LinearLayout holding a centred
 * title, a body text and a full-width button that dismisses the dialog. All spacing is given in dp
 * and converted to pixels by the builder's dp helper, so the layout scales with screen density.
 */
package com.syvonix.yanheng.somurgic.api.dialog;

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
 * 文字提示对话框：为他人绑定采集器时的提醒，点“我知道了”关闭。
 */
public class CommonTextDialog extends Dialog {

    public CommonTextDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public static class builder {
        private final Context mContext;

        public builder(Context context) {
            this.mContext = context;
        }

        public CommonTextDialog create() {
            // Declared final so the anonymous click listener below can capture it and dismiss it.
            final CommonTextDialog dialog = new CommonTextDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // For example, dp(20) at a density of 2.0 gives 40 px of padding on every side.
            int pad = dp(20);
            root.setPadding(pad, pad, pad, pad);

            TextView title = new TextView(mContext);
            title.setText("温馨提示");
            title.setTextColor(0xFF1E2027);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setGravity(Gravity.CENTER);
            root.addView(title);

            TextView content = new TextView(mContext);
            content.setText("您正在为他人绑定采集器，请确认已获得其本人（未成年人为监护人）的知情同意，检测报告将归属于被绑定人。");
            content.setTextColor(0xFF4D4D4D);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // MATCH_PARENT width lets the long body text wrap across the dialog's full inner
            // width.
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLp.topMargin = dp(12);
            root.addView(content, contentLp);

            TextView ok = new TextView(mContext);
            ok.setText("我知道了");
            ok.setTextColor(0xFF0E86FF);
            ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ok.setGravity(Gravity.CENTER);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A fixed 44 dp height combined with centre gravity gives a tap target whose label
            // sits in the vertical middle.
            LinearLayout.LayoutParams okLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
            okLp.topMargin = dp(16);
            root.addView(ok, okLp);

            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Converts dp to pixels with the current display metrics and truncates toward zero: 12 dp
         * at density 2.75 gives 33.0, so 33 px; 7 dp at 1.5 gives 10.5, cast to 10.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
        }
    }
}
