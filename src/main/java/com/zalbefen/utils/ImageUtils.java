package com.zalbefen.utils;

import android.content.Context;

/**
 * Size conversions for views and images.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * dp to px, rounded: 50 dp is 150 px at density 3.
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
