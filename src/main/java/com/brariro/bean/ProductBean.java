/*
 * Holds a product summary as plain fields with getters and setters and no logic. It overlaps
 * CommodityNormsGetInstanceBean, but keeps sale_grade as a String instead of an int and adds a
 * bare activityId String, so values copied between the two need conversion.
 */
package com.brariro.bean;

/**
 * 页面名称：商品小融
 */

public class ProductBean {

    /**
     * ProductAid wraps its activity id in an object, while here it is a bare String.
     */
    private String activityId;
    private String id;
    private String product_id;
    private String p_product_name;
    /**
     * A double, so an unset price reads as 0.0, and any arithmetic on it carries decimal rounding.
     */
    private double product_price;
    /**
     * The int counts read as 0 when unset, the same as a real zero.
     */
    private int sale_count;
    private String product_cover;
    private String product_type_id;
    private int evaluate_count;
    /**
     * Text rather than a number, so parse before comparing grades; as text, "10" sorts before "9".
     */
    private String sale_grade;

    /**
     * Separate from p_product_name, and neither setter updates the other.
     */
    private String product_name;

    public String getSale_grade() {
        return sale_grade;
    }

    public void setSale_grade(String sale_grade) {
        this.sale_grade = sale_grade;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_product_name() {
        return p_product_name;
    }

    public void setP_product_name(String p_product_name) {
        this.p_product_name = p_product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getProduct_cover() {
        return product_cover;
    }

    public void setProduct_cover(String product_cover) {
        this.product_cover = product_cover;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }
}
