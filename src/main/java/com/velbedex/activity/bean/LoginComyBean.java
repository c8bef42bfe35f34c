/*
 * A plain holder of three text fields with getters and setters. Nothing is checked or derived, so
 * each field reads null until it is set.
 */
package com.velbedex.activity.bean;

/**
 * The community of the signed-in user.
 */
public class LoginComyBean {

    private String areaId;
    private String areaName;
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
