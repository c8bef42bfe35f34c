/*
 * Holds the detail of one refund: the refund order number, the product's name, cover, price and
 * refunded count, the money returned, the reason type and description, the return carrier's name
 * and code, the return address with its contact, and the refund state. Every scalar is a String,
 * so amounts and counts need parsing before any arithmetic. specList and imgList use the nested
 * types below.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 页面名称：退款详情
 */
public class RefundBean {

    private String id;
    private String refundOrderNum;
    private String productName;
    private String productCover;
    /**
     * refundProductNum is a count kept as text, e.g. "2", so parse it before comparing it with
     * other counts.
     */
    private String refundProductNum;
    /**
     * Nothing here derives returnMoney from productPrice and refundProductNum; each one is set on
     * its own.
     */
    private String returnMoney;
    private String refundDescribe;
    private String reasonType;
    /**
     * The two logistics fields are independent strings; either one can be null while the other is
     * set.
     */
    private String logisticsName;
    private String logisticsCode;
    /**
     * addressUser, addressUserPhone, fullName and addressDetailed together describe the return
     * address; none of them is combined or checked here.
     */
    private String addressUser;
    private String addressUserPhone;
    private String fullName;
    private String addressDetailed;
    /**
     * refundState is text, so any test on it is a string comparison, in which "1" and "01" differ.
     */
    private String refundState;
    private String productPrice;
    /**
     * This list is typed with the nested SpecListBean, so a List of the top-level SpecListBean
     * cannot be assigned here even though the fields match; Java generics do not convert between
     * the two types.
     */
    private List<SpecListBean> specList;
    /**
     * Null until it is set, so readers must handle null as well as an empty list.
     */
    private List<ImgListBean> imgList;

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

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getRefundProductNum() {
        return refundProductNum;
    }

    public void setRefundProductNum(String refundProductNum) {
        this.refundProductNum = refundProductNum;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public void setRefundDescribe(String refundDescribe) {
        this.refundDescribe = refundDescribe;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getAddressUser() {
        return addressUser;
    }

    public void setAddressUser(String addressUser) {
        this.addressUser = addressUser;
    }

    public String getAddressUserPhone() {
        return addressUserPhone;
    }

    public void setAddressUserPhone(String addressUserPhone) {
        this.addressUserPhone = addressUserPhone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * The spec line of the top-level SpecListBean.
     */
    public static class SpecListBean extends com.brariro.bean.SpecListBean {
    }

    /**
     * Implements Serializable, so instances can go through Java serialization, such as a
     * Serializable Intent extra.
     */
    public static class ImgListBean implements Serializable {

        /**
         * img is the single image string of this entry, stored exactly as given.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
