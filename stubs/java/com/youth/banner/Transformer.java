/* Stand-in for com.youth.banner (Banner 1.x): a small working replacement written for this project (called members only). */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {

    /** The plain horizontal slide. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves every page at its place, size and opacity, so pages simply slide. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
