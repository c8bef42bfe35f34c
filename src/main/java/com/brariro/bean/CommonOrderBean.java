/*
 * Describes one order in the order list: its ids, state, payment type, freight, amount paid and
 * its order lines. Every scalar field is a String, so states are compared as text and money is
 * parsed before any arithmetic.
 */
package com.brariro.bean;

import java.util.List;

/**
 * An order of the order list.
 */
public class CommonOrderBean {

    private String id;
    private String orderNum;
    /**
     * The state and the payment type are codes kept as text; this class gives them no meaning.
     */
    private String orderState;
    private String orderPayType;
    /**
     * Freight and the amount paid are text, so they must be parsed before summing or comparing.
     */
    private String freight;
    private String netReceipts;
    /**
     * The element type is the nested ItemListBean declared below, which reuses every field of
     * OrderDetailBean.ItemListBean; a list of the parent type is not assignable here.
     */
    private List<ItemListBean> itemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNetReceipts() {
        return netReceipts;
    }

    public void setNetReceipts(String netReceipts) {
        this.netReceipts = netReceipts;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * The order line of OrderDetailBean.
     */
    public static class ItemListBean extends OrderDetailBean.ItemListBean {
    }
}
