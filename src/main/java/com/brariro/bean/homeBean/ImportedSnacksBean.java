/*
 * Describes one item for display: an int image value, a name, an explanatory text and a price; the
 * single four-argument constructor sets every field, and setters may change any of them later.
 */
package com.brariro.bean.homeBean;

public class ImportedSnacksBean {
    /**
     * An int, not a string, even though the constructor calls it a path.
     */
    private int imagePath;
    private String imageName;
    private String imageExplain;
    /**
     * Held as a double, so decimal prices such as 0.1 are stored only approximately.
     */
    private double imagePrice;

    public ImportedSnacksBean(int imagePath, String imageName, String imageExplain, double imagePrice) {
        this.imagePath = imagePath;
        this.imageName = imageName;
        this.imageExplain = imageExplain;
        this.imagePrice = imagePrice;
    }

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageExplain() {
        return imageExplain;
    }

    public void setImageExplain(String imageExplain) {
        this.imageExplain = imageExplain;
    }

    public double getImagePrice() {
        return imagePrice;
    }

    public void setImagePrice(double imagePrice) {
        this.imagePrice = imagePrice;
    }
}
