/*
 * Holds a single image URL string for a member code, which stays null until setCodeImgUrl assigns
 * it.
 */
package com.brariro.bean;

public class MemberCodeQRcode {
    private String codeImgUrl;

    public String getCodeImgUrl() {
        return codeImgUrl;
    }

    public void setCodeImgUrl(String codeImgUrl) {
        this.codeImgUrl = codeImgUrl;
    }
}
