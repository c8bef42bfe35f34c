/*
 * Holds the detail of one order: its ids and state, the delivery contact and address, freight,
 * tracking number, pay type, payGrade, netReceipts and the order lines. Each line carries a
 * product name, quantity, prices, sale type, saleGrade, state, cover and spec entries; the nested
 * spec type adds no fields to the top-level SpecListBean. All numbers, states and money are held
 * as text. Lines are declared Serializable while the order type is not, so a single line fits
 * where a Serializable is required but the whole order does not.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 页面名称：订单详情
 */
public class OrderDetailBean {

    /**
     * Record id of the order, kept apart from orderNum, which holds the order number as text.
     */
    private String id;
    private String orderNum;
    /**
     * State as text, so compare it as a string, for example against "1", not as a number.
     */
    private String orderState;
    private String addressUser;
    private String addressUserPhone;
    private String addressFullName;
    private String addressDetailed;
    /**
     * freight, payGrade and netReceipts are text, so "10" + "5" joins to "105" unless each is
     * parsed first.
     */
    private String freight;
    /**
     * Stays null until set; check for that before using it to look up tracking.
     */
    private String logisticsNum;
    private String orderPayType;
    private String payGrade;
    private String netReceipts;
    /**
     * Null until set, and the given list is kept as is, so check for null as well as for an empty
     * list.
     */
    private List<ItemListBean> itemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    public String getAddressFullName() {
        return addressFullName;
    }

    public void setAddressFullName(String addressFullName) {
        this.addressFullName = addressFullName;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getPayGrade() {
        return payGrade;
    }

    public void setPayGrade(String payGrade) {
        this.payGrade = payGrade;
    }

    public String getNetReceipts() {
        return netReceipts;
    }

    public void setNetReceipts(String netReceipts) {
        this.netReceipts = netReceipts;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * An order line; itemState is "1" once a refund is asked for it.
     */
    public static class ItemListBean implements Serializable {

        private String id;
        /**
         * Points back to an order id; nothing here ties it to the enclosing bean's id.
         */
        private String orderId;
        private String productName;
        /**
         * Quantity as text; parse it and multiply by a parsed price to get a line total, so "2"
         * and "9.50" give 19.00.
         */
        private String productNum;
        private String productPrice;
        /**
         * A second price beside productPrice, with a snake_case name unlike the fields around it,
         * so its getter is getDiscount_price.
         */
        private String discount_price;
        private String productSaleType;
        private String saleGrade;
        /**
         * Null until set, so compare with "1".equals(itemState) to avoid a null pointer.
         */
        private String itemState;
        private String productCover;
        /**
         * Spec entries of this line, held by reference and null until set.
         */
        private List<SpecListBean> specList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getProductSaleType() {
            return productSaleType;
        }

        public void setProductSaleType(String productSaleType) {
            this.productSaleType = productSaleType;
        }

        public String getSaleGrade() {
            return saleGrade;
        }

        public void setSaleGrade(String saleGrade) {
            this.saleGrade = saleGrade;
        }

        public String getItemState() {
            return itemState;
        }

        public void setItemState(String itemState) {
            this.itemState = itemState;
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
}
