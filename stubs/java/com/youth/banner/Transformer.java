// Stand-in for the youth Banner 1.4 widget, whose 1.4 API no registry serves: the page
// animations that Banner.setBannerAnimation takes (only the one the app uses).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The leaving page fades and shrinks behind the page that slides in over it. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= -1 || position >= 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1f - position);
                // Cancel the pager's own slide so the page stays in place while it shrinks.
                page.setTranslationX(page.getWidth() * -position);
                float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
