/*
 * Holds one refund reason as a single string, null until it is set.
 */
package com.brariro.bean;

/**
 * A refund reason.
 */
public class ReasonBean {

    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
