/*
 * Holds one type entry: an id and type_name, plus a boolean selector flag.
 */
package com.brariro.bean;

public class TypeListBean {

    private String id;
    private String type_name;
    /**
     * selector is not part of the id and name pair; it starts false and changes only through
     * setSelector.
     */
    private boolean selector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
