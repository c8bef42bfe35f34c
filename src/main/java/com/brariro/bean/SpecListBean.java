package com.brariro.bean;

import java.io.Serializable;

/**
 * One spec line of a product row ("颜色 : 红色"): the spec name and the chosen item.
 * The cart, order, refund and review rows all carry this shape.
 */
public class SpecListBean implements Serializable {

    private String specName;
    private String specItemName;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecItemName() {
        return specItemName;
    }

    public void setSpecItemName(String specItemName) {
        this.specItemName = specItemName;
    }
}
