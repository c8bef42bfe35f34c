/*
 * Holds one group-buy offer: the product and activity ids, the name, the cover image, the
 * discounted and normal prices, the sold count, and two counts named signNum and reachNum. Every
 * field is text, so prices and counts have to be parsed before any arithmetic or comparison.
 */
package com.brariro.bean;

/**
 * A group-buy product.
 */
public class GroupBuyProduct {

    private String productId;
    /**
     * A second id beside productId; neither one is derived from the other here.
     */
    private String activityId;
    private String productName;
    private String productCover;
    /**
     * Both prices are strings, so comparing them as text goes wrong: "9.9" sorts after "10"
     * because '9' > '1'. Parse both before comparing.
     */
    private String discountPrice;
    private String productPrice;
    private String saleCount;
    /**
     * signNum and reachNum are stored as given; nothing here checks one against the other.
     */
    private String signNum;
    private String reachNum;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getReachNum() {
        return reachNum;
    }

    public void setReachNum(String reachNum) {
        this.reachNum = reachNum;
    }
}
