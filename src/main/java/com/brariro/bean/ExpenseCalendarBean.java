/*
 * Holds one expense record as five text values: order number, order time, expense type, cost and
 * remark. The single constructor takes all five, and the setters allow later changes.
 */
package com.brariro.bean;

/**
 * 页面名称：代付款消费日历
 */

public class ExpenseCalendarBean {

    private String orderNumber;
    private String orderTime;
    private String expenseType;
    /**
     * The cost is text, so arithmetic needs parsing first, and parsing fails on null or
     * non-numeric content.
     */
    private String expenseCost;
    private String expenseRemark;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every creation must
     * supply all five values in this order.
     */
    public ExpenseCalendarBean(String orderNumber, String orderTime, String expenseType, String expenseCost, String expenseRemark) {
        this.orderNumber = orderNumber;
        this.orderTime = orderTime;
        this.expenseType = expenseType;
        this.expenseCost = expenseCost;
        this.expenseRemark = expenseRemark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseCost() {
        return expenseCost;
    }

    public void setExpenseCost(String expenseCost) {
        this.expenseCost = expenseCost;
    }

    public String getExpenseRemark() {
        return expenseRemark;
    }

    public void setExpenseRemark(String expenseRemark) {
        this.expenseRemark = expenseRemark;
    }
}
