/* Stand-in for es.voghdev.pdfviewpager (PdfViewPager): a small working replacement written for this project (called members only). */
package es.voghdev.pdfviewpager.library.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The plain slide between pages: every page keeps its place, size and opacity. */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
