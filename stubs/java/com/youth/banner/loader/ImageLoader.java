// Stand-in for the youth Banner 1.4 widget, whose 1.4 API no registry serves: an image loader
// whose pages are plain ImageViews; subclasses load the image (displayImage).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
