/*
 * Gives a SwipeRefreshLayout one shared look: spinner position and size, a colour from the app
 * resources, a white background and a trigger distance.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;

import com.syvonix.yanheng.somurgic.R;

public class SwipeRefreshUtils {

    /**
     * 统一设置下拉刷新样式
     *
     * @param mSwipeRefreshLayout
     */
    public static void setDefaultRefresh(Context context, SwipeRefreshLayout mSwipeRefreshLayout) {
        //调用setProgressViewEndTarget方法后，则转动的圆圈只显示在适当的位置
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 280);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // 进度条颜色
        mSwipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.refresh));
        // 背景圆形填充颜色
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // Both this 30 and the 280 end target are raw pixels, so the physical distances are
        // smaller on denser screens.
        mSwipeRefreshLayout.setDistanceToTriggerSync(30); // 转圈需要下拉的高度
    }
}
