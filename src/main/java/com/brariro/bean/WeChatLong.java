package com.brariro.bean;

/**
 * Result of a WeChat sign-in. From mallWeChatLong, type "0" is a first sign-in (no member yet);
 * from signUpWeChat, type "2" is a new member who still sets a password. mid is the member id.
 */
public class WeChatLong {

    private String type;
    private String mid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
