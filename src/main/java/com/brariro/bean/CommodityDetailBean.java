/*
 * Carries everything the product detail page shows: ids, name and description, a follow flag,
 * prices, sales figures, stock, parameters, pictures, spec groups with their items, and a review
 * summary. Prices are doubles and counts are ints, unlike the String fields of the cart and order
 * beans. The class and every nested type are Serializable, so the whole detail can be passed
 * between screens. The spec groups also hold client-side state: currentCheck on each group and the
 * "1"/"0" flag on each item record the user's choices.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 页面名称：商品详情
 */
public class CommodityDetailBean implements Serializable {

    /**
     * There is both a record id and a product_id; they are separate fields and need not hold the
     * same value.
     */
    private String id;
    private String product_id;
    private String p_product_name;
    private String product_describe;
    /**
     * The follow state is kept as text, not as a boolean.
     */
    private String isCare;
    /**
     * Both prices are doubles, so a shown price such as 19.9 may need formatting to avoid binary
     * rounding digits; a missing value reads as 0.0, not null.
     */
    private double product_price;
    private double discount_price;
    /**
     * As primitive ints, a missing sale count or grade reads as 0, so zero cannot tell "none" from
     * "absent".
     */
    private int sale_count;
    private int sale_grade;
    private String product_sale_type;
    /**
     * Stock is text, so it must be parsed before any comparison with a chosen quantity.
     */
    private String product_stock;
    /**
     * specifications is a single string, separate from the structured specList below.
     */
    private String specifications;
    /**
     * Serializing the detail also writes these lists and eva, so each element type must stay
     * Serializable.
     */
    private List<ParamListBean> paramList;
    private List<ImgListBean> imgList;
    private List<SpecListBean> specList;
    private EvaBean eva;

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

    public String getP_product_name() {
        return p_product_name;
    }

    public void setP_product_name(String p_product_name) {
        this.p_product_name = p_product_name;
    }

    public String getProduct_describe() {
        return product_describe;
    }

    public void setProduct_describe(String product_describe) {
        this.product_describe = product_describe;
    }

    public String getIsCare() {
        return isCare;
    }

    public void setIsCare(String isCare) {
        this.isCare = isCare;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getSale_grade() {
        return sale_grade;
    }

    public void setSale_grade(int sale_grade) {
        this.sale_grade = sale_grade;
    }

    public String getProduct_sale_type() {
        return product_sale_type;
    }

    public void setProduct_sale_type(String product_sale_type) {
        this.product_sale_type = product_sale_type;
    }

    public String getProduct_stock() {
        return product_stock;
    }

    public void setProduct_stock(String product_stock) {
        this.product_stock = product_stock;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<ParamListBean> paramList) {
        this.paramList = paramList;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public EvaBean getEva() {
        return eva;
    }

    public void setEva(EvaBean eva) {
        this.eva = eva;
    }

    /**
     * One row of the parameter table, stored as a name and value pair.
     */
    public static class ParamListBean implements Serializable {

        private String parameter_name;
        private String parameter_value;

        public String getParameter_name() {
            return parameter_name;
        }

        public void setParameter_name(String parameter_name) {
            this.parameter_name = parameter_name;
        }

        public String getParameter_value() {
            return parameter_value;
        }

        public void setParameter_value(String parameter_value) {
            this.parameter_value = parameter_value;
        }
    }

    /**
     * A product picture, as CommodityDetailImageBean.
     */
    public static class ImgListBean extends CommodityDetailImageBean {
    }

    /**
     * A spec group (e.g. colour) with its items; currentCheck is set on the client.
     */
    public static class SpecListBean implements Serializable {

        /**
         * specName labels the group and child holds its choices; the group's own selection state
         * is in currentCheck.
         */
        private String specName;
        private List<ChildBean> child;
        /**
         * A new instance starts with currentCheck false; only client code sets it.
         */
        private boolean currentCheck;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public boolean isCurrentCheck() {
            return currentCheck;
        }

        public void setCurrentCheck(boolean currentCheck) {
            this.currentCheck = currentCheck;
        }

        /**
         * checked is "1" for the chosen item, "0" otherwise.
         */
        public static class ChildBean implements Serializable {

            /**
             * specItemId identifies the chosen item, and specItemName is the text shown for it.
             */
            private String specItemId;
            private String specItemName;
            /**
             * This flag is a String, so it is tested by comparing it with "1", not as a boolean.
             */
            private String checked;

            public String getSpecItemId() {
                return specItemId;
            }

            public void setSpecItemId(String specItemId) {
                this.specItemId = specItemId;
            }

            public String getSpecItemName() {
                return specItemName;
            }

            public void setSpecItemName(String specItemName) {
                this.specItemName = specItemName;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }
        }
    }

    /**
     * The review tags of the top-level EvaBean.
     */
    public static class EvaBean extends com.brariro.bean.EvaBean {
    }
}
