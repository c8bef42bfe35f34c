/*
 * Holds one ranked product: its id, name, price, sales count and cover, all kept as strings.
 */
package com.brariro.bean;

/**
 * A product of the sales ranking.
 */
public class ShopRankingBean {

    private String productId;
    private String productName;
    /**
     * The price and the sales count are text, so sorting or summing them needs parsing first; in
     * string order "10" comes before "9".
     */
    private String productPrice;
    private String saleCount;
    private String productCover;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }
}
