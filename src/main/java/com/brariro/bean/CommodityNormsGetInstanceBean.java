/*
 * Carries one product's full data as plain fields, each with a getter and setter, and has no logic
 * or validation: ids and type data, names, prices, stock counts, sale and evaluation figures, and
 * a few status values. Unset String fields read as null. The int and double fields read as 0 or
 * 0.0, so a missing number cannot be told apart from a real zero. Java serialization works because
 * every field is a String, int or double.
 */
package com.brariro.bean;

import java.io.Serializable;

/**
 * 页面名称：商品
 */

public class CommodityNormsGetInstanceBean implements Serializable {


    private String id;
    private String product_brand_id;
    private String product_type_id;
    private String product_code;
    private String product_name;
    private int product_integral;
    /**
     * The date is kept as raw text; this class does no parsing or format check on it.
     */
    private String create_date;
    private int sale_count;
    private String product_cover;
    private String product_sale_type;
    private int sale_grade;
    private int evaluate_count;
    /**
     * Prices here are doubles, so arithmetic carries binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing them.
     */
    private double discount_price;
    private String type_name;
    /**
     * Unlike the other price fields this one is an int, so it cannot hold a fractional part.
     */
    private int product_price_sale;
    private String product_id;
    private double product_price;
    private double product_cost_price;
    private double product_weight;
    /**
     * Two separate stock counters are kept, and this class never relates or checks one against the
     * other.
     */
    private int product_stock_lock;
    private int product_stock;
    /**
     * Stored as a String rather than a boolean, so callers must compare it as text, and an unset
     * value is null.
     */
    private String isCare;
    private int gzCount;
    /**
     * Kept alongside product_name as its own field; neither value is derived from the other.
     */
    private String p_product_name;

    public String getP_product_name() {
        return p_product_name;
    }

    public void setP_product_name(String p_product_name) {
        this.p_product_name = p_product_name;
    }

    public String getProduct_cover() {
        return product_cover;
    }

    public void setProduct_cover(String product_cover) {
        this.product_cover = product_cover;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * The weight is a plain double with no unit or range enforced here.
     */
    public double getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(double product_weight) {
        this.product_weight = product_weight;
    }

    public double getProduct_cost_price() {
        return product_cost_price;
    }

    public void setProduct_cost_price(double product_cost_price) {
        this.product_cost_price = product_cost_price;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getProduct_stock_lock() {
        return product_stock_lock;
    }

    public void setProduct_stock_lock(int product_stock_lock) {
        this.product_stock_lock = product_stock_lock;
    }

    public int getProduct_stock() {
        return product_stock;
    }

    public void setProduct_stock(int product_stock) {
        this.product_stock = product_stock;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public int getProduct_integral() {
        return product_integral;
    }

    public void setProduct_integral(int product_integral) {
        this.product_integral = product_integral;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getProduct_sale_type() {
        return product_sale_type;
    }

    public void setProduct_sale_type(String product_sale_type) {
        this.product_sale_type = product_sale_type;
    }

    public int getSale_grade() {
        return sale_grade;
    }

    public void setSale_grade(int sale_grade) {
        this.sale_grade = sale_grade;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public String getProduct_brand_id() {
        return product_brand_id;
    }

    public void setProduct_brand_id(String product_brand_id) {
        this.product_brand_id = product_brand_id;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getProduct_price_sale() {
        return product_price_sale;
    }

    public void setProduct_price_sale(int product_price_sale) {
        this.product_price_sale = product_price_sale;
    }

    /**
     * Can return null when never set. Calling equals on a literal with this value as the argument
     * avoids a NullPointerException.
     */
    public String getIsCare() {
        return isCare;
    }

    public void setIsCare(String isCare) {
        this.isCare = isCare;
    }

    /**
     * An int, so an absent value reads as 0.
     */
    public int getGzCount() {
        return gzCount;
    }

    public void setGzCount(int gzCount) {
        this.gzCount = gzCount;
    }
}
