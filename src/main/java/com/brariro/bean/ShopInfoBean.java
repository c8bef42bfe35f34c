/*
 * Holds the shop's logo value as text, null until it is set.
 */
package com.brariro.bean;

public class ShopInfoBean {

    private String shopLogo;

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
