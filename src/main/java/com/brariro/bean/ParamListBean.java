/*
 * Holds one filter parameter by name, with its list of options; each option is an ItemListBean
 * that carries a selected flag.
 */
package com.brariro.bean;

import java.util.List;

/**
 * A filter parameter and its options.
 */
public class ParamListBean {

    private String parameter_name;
    /**
     * Null until set; the given list is kept, not copied.
     */
    private List<ItemListBean> itemList;

    public String getParameter_name() {
        return parameter_name;
    }

    public void setParameter_name(String parameter_name) {
        this.parameter_name = parameter_name;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }
}
