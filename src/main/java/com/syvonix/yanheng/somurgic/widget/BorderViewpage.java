/*
 * A ViewPager that only pages when a touch begins in an edge band 160 pixels wide on either side
 * of the screen. Touches that begin in the middle are left to child views and are neither
 * intercepted nor handled here.
 */
package com.syvonix.yanheng.somurgic.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syvonix.yanheng.somurgic.utils.view.ScreenUtils;

public class BorderViewpage extends ViewPager {
    private String TAG = "BorderViewpage";
    /**
     * Width of each edge band, compared against raw event x coordinates, so it is in pixels.
     */
    private static final int border = 160;
    private boolean isSlide = false;
    private int  rootWidth;
    public BorderViewpage(Context context) {
        super(context);
        initData(context);
    }

    public BorderViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(Context context) {
        rootWidth  = ScreenUtils.getInstance(context).getScreenWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

          if(ev.getAction() == MotionEvent.ACTION_DOWN){
               // Example: with a screen width of 1080, a down at x 500 lies within 160..920, so it
               // is not intercepted and paging stays off for this gesture. A down at x 100 or x
               // 1000 turns paging on.
               if(ev.getX() >= border && ev.getX() <= rootWidth - border ){
                   isSlide = false;
                   return false;
               }else {
                   isSlide = true;
               }
          }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // isSlide is set only on ACTION_DOWN, so it holds for the whole gesture that follows.
        if(isSlide){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }
}
