/*
 * Builds a popup in code that lists the reasons for not liking an article. Each showPopup resets
 * the selection and builds fresh views. Tapping a reason toggles it in the selected list and
 * changes its color. The commit button reads the selected list, closes the popup and sends the
 * joined names and values to the listener. A null reason list is replaced with an empty one, so
 * the popup then shows only the title and the commit button.
 */
package com.syvonix.yanheng.somurgic.utils.view.fitpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.api.bean.HomePageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐文章的“不感兴趣”弹窗：列出不喜欢的理由（可多选），点“不感兴趣”提交。
 * 提交时 tag 为选中理由的名称、reason 为其取值，多个用逗号隔开；一个都没选时都是空串。
 */
public class FitPopupUtil {

    /**
     * Receives the comma-joined names and the comma-joined values, in the order the reasons were
     * selected.
     */
    public interface OnCommitClickListener {
        void onClick(String tag, String reason);
    }

    private static final int COLOR_NORMAL = 0xFF4D4D4D;
    private static final int COLOR_SELECTED = 0xFF0E86FF;

    private final Activity activity;
    private final List<HomePageBean.UnlikeReasionsBean> reasons;
    /**
     * Holds the reasons the user tapped, in tap order; it is emptied each time the popup is shown.
     */
    private final List<HomePageBean.UnlikeReasionsBean> selected = new ArrayList<>();
    private OnCommitClickListener listener;
    /**
     * Replaced on every showPopup, so dismiss only closes the popup shown most recently.
     */
    private PopupWindow popupWindow;

    public FitPopupUtil(Activity activity, List<HomePageBean.UnlikeReasionsBean> reasons) {
        this.activity = activity;
        // An empty list switches the title to the no-reasons text, as createContent shows.
        this.reasons = reasons == null ? new ArrayList<HomePageBean.UnlikeReasionsBean>() : reasons;
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    /**
     * 在 anchor 下方弹出。
     */
    public void showPopup(View anchor) {
        // The selection is cleared first because the new views all start unselected; otherwise old
        // picks would be submitted without being shown.
        selected.clear();
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is open.
        popupWindow = new PopupWindow(createContent(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, lets touches outside close the popup on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private View createContent() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(12), dp(16), dp(12));

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        // The weight of 1 makes the title fill the row and pushes the commit button to the right
        // edge.
        TextView title = text(reasons.isEmpty() ? "不想看到这类内容" : "可选理由，精准屏蔽", COLOR_NORMAL);
        head.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView commit = text("不感兴趣", Color.WHITE);
        commit.setBackgroundColor(COLOR_SELECTED);
        commit.setPadding(dp(12), dp(6), dp(12), dp(6));
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        head.addView(commit);
        root.addView(head);

        // The reason and item are final so that each click handler toggles its own row.
        for (final HomePageBean.UnlikeReasionsBean reason : reasons) {
            final TextView item = text(reason.getReasonName(), COLOR_NORMAL);
            item.setPadding(0, dp(10), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove() returns true when the reason was already selected, which turns one
                    // tap into a toggle. It matches by the bean's equals, which is identity unless
                    // the bean overrides it.
                    if (selected.remove(reason)) {
                        item.setTextColor(COLOR_NORMAL);
                    } else {
                        selected.add(reason);
                        item.setTextColor(COLOR_SELECTED);
                    }
                }
            });
            root.addView(item);
        }
        return root;
    }

    private void commit() {
        List<String> tags = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // With A (name "x", value "1") tapped before B (name "y", value "2"), the tags are "x,y"
        // and the reasons are "1,2".
        for (HomePageBean.UnlikeReasionsBean reason : selected) {
            tags.add(reason.getReasonName());
            values.add(reason.getReasonValue());
        }
        // The popup is closed before the listener runs, so the listener may show other UI without
        // this popup still on screen.
        dismiss();
        if (listener != null) {
            // With nothing selected, TextUtils.join returns "" for both strings.
            listener.onClick(TextUtils.join(",", tags), TextUtils.join(",", values));
        }
    }

    private TextView text(String content, int color) {
        TextView tv = new TextView(activity);
        tv.setText(content);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(float value) {
        // Converts dp with the activity's display metrics, truncating any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
