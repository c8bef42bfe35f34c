/*
 * Groups followed or visited products by date, pairing each date string with the products of that
 * date. The nested item type takes the same name as the top-level ItemListBean, so inside this
 * class ItemListBean means the product entry, not the filter option. Code outside must write
 * MyAttentionBean.ItemListBean to reach the product entry.
 */
package com.brariro.bean;

import java.util.List;

/**
 * The followed (or visited) products of one date.
 */
public class MyAttentionBean {

    /**
     * Date as text, kept as given; nothing here parses or sorts it.
     */
    private String date;
    private List<ItemListBean> itemList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * id is the follow (or footprint) record, productId the product.
     */
    public static class ItemListBean {

        private String id;
        private String productId;
        private String productName;
        /**
         * Price as text; parse it before any sum.
         */
        private String productPrice;
        private String productCover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }
    }
}
