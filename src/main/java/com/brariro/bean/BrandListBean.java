/*
 * Describes a brand in the filter list: its id and name, plus a selection flag that the server
 * does not send.
 */
package com.brariro.bean;

/**
 * A brand of the filter; the filter screen reads isSeclector directly.
 */
public class BrandListBean {

    private String id;
    private String brand_name;
    /**
     * The public field and the isSeclector/setSeclector pair share one value, so a direct write to
     * the field and a write through the setter have the same effect.
     */
    public boolean isSeclector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isSeclector() {
        return isSeclector;
    }

    public void setSeclector(boolean isSeclector) {
        this.isSeclector = isSeclector;
    }
}
