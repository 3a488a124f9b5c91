package com.syvonix.yanheng.somurgic.ui.xgene.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Gallery effect: the centred page is full size and opaque, and neighbours fade to half alpha and
 * shrink to 90%.
 */
public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.90f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
                // pages outside [-1, 1] are dimmed and shrunk
                if (position < -1 || position > 1) {
            view.setAlpha(MAX_ALPHA);
            view.setScaleX(MAX_SCALE);
            view.setScaleY(MAX_SCALE);
        } else {

                        // fade towards MAX_ALPHA as the page moves off center
                        if (position <= 0) {
                // Alpha runs linearly from 1 at the centre to MAX_ALPHA at either edge, e.g.
                // position -0.5 gives 0.5 * 0.5 + 0.5 = 0.75.
                view.setAlpha((1 + position) * (1 - MAX_ALPHA) + MAX_ALPHA);
            } else {
                view.setAlpha((1 - position) * (1 - MAX_ALPHA) + MAX_ALPHA);
            }

                        // 1 - |position| falls below MAX_SCALE once |position| > 0.1, so e.g. 0.05
                        // gives 0.95 but 0.5 already sits at 0.90.
                        float scale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
