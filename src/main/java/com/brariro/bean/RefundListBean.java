/*
 * Holds one row of the refund list: id, refund order number, product name, cover, price, refunded
 * count, refund state and spec lines. It carries fewer fields than RefundBean and keeps the price
 * as a double instead of text.
 */
package com.brariro.bean;

import java.util.List;

public class RefundListBean {

    private String id;
    private String refundOrderNum;
    private String productName;
    /**
     * A double field defaults to 0.0, so a row whose price was never set shows a zero price rather
     * than null.
     */
    private double productPrice;
    /**
     * The count stays text, unlike the price.
     */
    private String refundProductNum;
    private String refundState;
    private String productCover;
    /**
     * The list uses this class's own nested SpecListBean, so lists of RefundBean's spec type or of
     * the top-level spec type cannot be assigned here.
     */
    private List<SpecListBean> specList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefundOrderNum() {
        return refundOrderNum;
    }

    public void setRefundOrderNum(String refundOrderNum) {
        this.refundOrderNum = refundOrderNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getRefundProductNum() {
        return refundProductNum;
    }

    public void setRefundProductNum(String refundProductNum) {
        this.refundProductNum = refundProductNum;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    /**
     * The spec line of the top-level SpecListBean.
     */
    public static class SpecListBean extends com.brariro.bean.SpecListBean {
    }
}
