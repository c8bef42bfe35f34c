/*
 * Wraps a single int image value, set through the constructor or the setter; there is no
 * no-argument constructor.
 */
package com.brariro.bean.homeBean;

public class AdvertisementBean  {
    private int advertisementImage;

    public int getAdvertisementImage() {
        return advertisementImage;
    }

    public void setAdvertisementImage(int advertisementImage) {
        this.advertisementImage = advertisementImage;
    }

    public AdvertisementBean(int advertisementImage) {

        this.advertisementImage = advertisementImage;
    }
}
