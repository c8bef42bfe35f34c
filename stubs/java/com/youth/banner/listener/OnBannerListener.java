// Stand-in for the youth Banner 1.4 widget, whose 1.4 API no registry serves: a click on a
// banner page, by its 0-based index in the images list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
