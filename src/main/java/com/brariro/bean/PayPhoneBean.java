/*
 * Holds one order string. The field has package access, so code in the same package can read or
 * write it without the accessors.
 */
package com.brariro.bean;

public class PayPhoneBean {


    String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
