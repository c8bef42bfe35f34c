/*
 * Holds one option of a filter parameter: its id, its name and a selected flag.
 */
package com.brariro.bean;

/**
 * An option of a filter parameter.
 */
public class ItemListBean {

    private String id;
    private String item_name;
    /**
     * Starts false and changes only through setSelector as options are picked.
     */
    private boolean selector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
