/*
 * Holds one community application: an admission flag plus the area's id and name, all as strings.
 */
package com.brariro.bean;

/**
 * A community the user applied for; isEnter "0" means not admitted yet.
 */
public class registerComyBean {

    /**
     * isEnter is text, so only the exact string "0" marks the not-admitted state; null or "00"
     * does not.
     */
    private String isEnter;
    private String areaId;
    private String areaName;

    public String getIsEnter() {
        return isEnter;
    }

    public void setIsEnter(String isEnter) {
        this.isEnter = isEnter;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
