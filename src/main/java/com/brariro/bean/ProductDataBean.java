/*
 * Holds one product section: a type name, a banner image with its target URL, the offsetRatil text
 * and the list of products. Each product reuses the fields of the top-level ProductsBean and adds
 * pId and activityId, so code holding the nested type sees both sets.
 */
package com.brariro.bean;

import java.util.List;

/**
 * One product floor of the shop home: type name, banner and products.
 */
public class ProductDataBean {

    private String typeName;
    private List<ProductsBean> products;
    /**
     * Same name and text type as the field in HomePageMessageBean; nothing here reads or converts
     * it.
     */
    private String offsetRatil;
    private String bannerImg;
    private String bannerUrl;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public String getOffsetRatil() {
        return offsetRatil;
    }

    public void setOffsetRatil(String offsetRatil) {
        this.offsetRatil = offsetRatil;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * A floor product: the product fields plus the ids that open its detail page.
     */
    public static class ProductsBean extends com.brariro.bean.ProductsBean {

        private String pId;
        private String activityId;

        /**
         * The getter is getPId with a capital P, so the field name and the accessor name differ in
         * case.
         */
        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
    }
}
