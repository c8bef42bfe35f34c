package com.brariro.bean;

/**
 * A home banner; productId is empty when the banner opens no product.
 */
public class BannerBean {

    private String bannerImg;
    private String productId;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
