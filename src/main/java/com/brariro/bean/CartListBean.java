/*
 * Describes one line of the shopping cart, with its own id, the product ids, the name, the
 * quantity, the prices, the grade, the sale type, the cover image and the chosen specs. Every
 * numeric value is kept as a String, so totals and comparisons have to parse them first.
 */
package com.brariro.bean;

import java.util.List;

/**
 * A cart row. checked is set on the client; product_id and productId both come from the server.
 */
public class CartListBean {

    /**
     * A new instance starts with checked false, so a row is unselected until the client sets it.
     */
    private boolean checked;
    private String id;
    /**
     * Two product id fields exist side by side; which one a row fills depends on what the server
     * sends, so readers may need to try both.
     */
    private String product_id;
    private String productId;
    private String product_name;
    /**
     * The quantity and both prices are text; a null or non-numeric value fails when it is parsed,
     * not when it is stored here.
     */
    private String product_num;
    private String product_price;
    private String discount_price;
    private String sale_grade;
    private String product_sale_type;
    private String product_cover;
    /**
     * The element type is the top-level com.brariro.bean.SpecListBean, not the one nested in
     * CommodityDetailBean.
     */
    private List<SpecListBean> specList;

    /**
     * The getter is named getChecked rather than isChecked, so tools that look only for the is-
     * form of a boolean getter will not find it.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getSale_grade() {
        return sale_grade;
    }

    public void setSale_grade(String sale_grade) {
        this.sale_grade = sale_grade;
    }

    public String getProduct_sale_type() {
        return product_sale_type;
    }

    public void setProduct_sale_type(String product_sale_type) {
        this.product_sale_type = product_sale_type;
    }

    public String getProduct_cover() {
        return product_cover;
    }

    public void setProduct_cover(String product_cover) {
        this.product_cover = product_cover;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }
}
