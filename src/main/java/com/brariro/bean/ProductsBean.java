/*
 * Maps one product row from JSON with Gson, where several keys are flattened names containing
 * dots. Plain fields match their JSON keys by field name. The four annotated fields take their
 * values from the exact key given in @SerializedName. The accessors only read and write the
 * fields.
 */
package com.brariro.bean;

import com.google.gson.annotations.SerializedName;

public class ProductsBean {

    private String id;
    private String product_id;
    /**
     * Gson treats the dotted name as one literal key, not as a path into a nested object. The JSON
     * must therefore contain a member named exactly "product_id.product_type_id", or the field
     * stays null. The field's own name plays no part in the mapping.
     */
    @SerializedName("product_id.product_type_id")
    private String _$Product_idProduct_type_id29;
    @SerializedName("product_id.product_type.tree_path")
    private String _$Product_idProduct_typeTree_path5;
    private String product_name;
    @SerializedName("product_id.product_name")
    private String _$Product_idProduct_name184;
    @SerializedName("product_id.product_cover")
    private String _$Product_idProduct_cover171;
    /**
     * An int here, while the other product beans use double. For an int field Gson rejects a JSON
     * value such as 12.5 with a JsonSyntaxException, which fails the whole parse.
     */
    private int product_price;
    private String product_code;
    private int sale_count;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The underscore-dollar accessor names are legal Java identifiers and follow the field names
     * exactly.
     */
    public String get_$Product_idProduct_type_id29() {
        return _$Product_idProduct_type_id29;
    }

    public void set_$Product_idProduct_type_id29(String _$Product_idProduct_type_id29) {
        this._$Product_idProduct_type_id29 = _$Product_idProduct_type_id29;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String get_$Product_idProduct_typeTree_path5() {
        return _$Product_idProduct_typeTree_path5;
    }

    public void set_$Product_idProduct_typeTree_path5(String _$Product_idProduct_typeTree_path5) {
        this._$Product_idProduct_typeTree_path5 = _$Product_idProduct_typeTree_path5;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String get_$Product_idProduct_name184() {
        return _$Product_idProduct_name184;
    }

    public void set_$Product_idProduct_name184(String _$Product_idProduct_name184) {
        this._$Product_idProduct_name184 = _$Product_idProduct_name184;
    }

    public String get_$Product_idProduct_cover171() {
        return _$Product_idProduct_cover171;
    }

    public void set_$Product_idProduct_cover171(String _$Product_idProduct_cover171) {
        this._$Product_idProduct_cover171 = _$Product_idProduct_cover171;
    }



    public int getProduct_price() {
        return product_price;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }


    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }



    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }
}
