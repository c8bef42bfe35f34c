/*
 * Holds a shopping cart's state as a plain data holder: the list of cart entries, the total price
 * and count kept as strings, and a select-all flag, with no logic beyond getters and setters.
 */
package com.brariro.bean;

import java.util.List;

public class ShopCartBean {
    private List<CartListBean> cartList;
    /**
     * Price is kept as text, so any arithmetic on it needs parsing first.
     */
    private String totlePrice;
    private String num;
    private boolean isSelectorAllCheckBox;

    public boolean isSelectorAllCheckBox() {
        return isSelectorAllCheckBox;
    }

    public void setSelectorAllCheckBox(boolean selectorAllCheckBox) {
        isSelectorAllCheckBox = selectorAllCheckBox;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public String getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(String totlePrice) {
        this.totlePrice = totlePrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
