/*
 * Adds a coloured view at the top of the activity window, sized to the status bar, and shows it
 * only when asked to and when the window has a translucent status bar. The translucency check and
 * the height are read once, in the constructor. The view starts hidden, and the two setters only
 * change its visibility and background.
 */
package com.syvonix.yanheng.somurgic.imagepicker.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏下，在状态栏的位置垫一块有颜色的视图
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;
    private final boolean mTranslucentStatus;

    public SystemBarTintManager(Activity activity) {
        // True only on API 19 or later when FLAG_TRANSLUCENT_STATUS was already set on the window
        // at construction. Flags changed later are not picked up.
        mTranslucentStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        int height = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, the height stays 0 and the view takes no space
        // even when shown.
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Gravity TOP, through FrameLayout params, pins the view to the top edge of the decor
        // view, where the status bar sits.
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mStatusBarTintView);
    }

    /** Shows the tint view; it only has an effect while the status bar is translucent. */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled && mTranslucentStatus ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        // The background is applied even while the view is hidden, so it shows once the tint is
        // enabled.
        mStatusBarTintView.setBackgroundResource(res);
    }
}
