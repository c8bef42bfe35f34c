/*
 * Holds one product image record: its id, the owning product id, full and small image paths, and a
 * sort value, each read and written through plain accessors. It implements Serializable, which
 * works because every field is a String or an int.
 */
package com.brariro.bean;

import java.io.Serializable;

/**
 * 页面名称：商品_图片
 */

public class CommodityDetailImageBean implements Serializable {

    private String id;
    private String product_id;
    private String product_img;
    private String product_img_small;
    /**
     * As a primitive, the sort value is 0 until set, never null.
     */
    private int product_sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }



    public int getProduct_sort() {
        return product_sort;
    }

    public void setProduct_sort(int product_sort) {
        this.product_sort = product_sort;
    }

    public String getProduct_img_small() {
        return product_img_small;
    }

    public void setProduct_img_small(String product_img_small) {
        this.product_img_small = product_img_small;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
