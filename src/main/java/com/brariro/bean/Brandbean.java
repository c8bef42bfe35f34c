/*
 * A plain brand record with an id, a name, a description and an image reference, all kept as
 * strings.
 */
package com.brariro.bean;

public class Brandbean {

    private String id;
    private String brandName;
    private String brandDescribe;
    /**
     * The image is kept as it arrives; nothing here turns it into a full address.
     */
    private String brandImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDescribe() {
        return brandDescribe;
    }

    public void setBrandDescribe(String brandDescribe) {
        this.brandDescribe = brandDescribe;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }
}
