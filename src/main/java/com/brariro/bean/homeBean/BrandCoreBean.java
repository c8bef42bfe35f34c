/*
 * Pairs a name with an int image value for one entry; the constructor sets both together, and
 * setters can replace them later.
 */
package com.brariro.bean.homeBean;

public class BrandCoreBean {
    private String brandCoreName;
    private int brandCoreImage;

    public String getBrandCoreName() {
        return brandCoreName;
    }

    public void setBrandCoreName(String brandCoreName) {
        this.brandCoreName = brandCoreName;
    }

    public int getBrandCoreImage() {
        return brandCoreImage;
    }

    public void setBrandCoreImage(int brandCoreImage) {
        this.brandCoreImage = brandCoreImage;
    }

    /**
     * The image comes first here, before the name.
     */
    public BrandCoreBean(int brandCoreImage, String brandCoreName) {

        this.brandCoreImage = brandCoreImage;
        this.brandCoreName = brandCoreName;
    }
}
