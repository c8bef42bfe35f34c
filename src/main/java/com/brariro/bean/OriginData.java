package com.brariro.bean;

/**
 * The WeChat user info of a sign-in.
 */
public class OriginData {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
