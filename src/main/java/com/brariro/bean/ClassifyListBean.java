/*
 * Describes one node of the product category tree: an id, a name, an image and its sub-categories.
 */
package com.brariro.bean;

import java.util.List;

/**
 * A product type; child holds its sub-types.
 */
public class ClassifyListBean {

    private String id;
    private String type_name;
    private String type_img;
    /**
     * The children are the same type as the parent, so the tree can nest to any depth; code that
     * walks it should expect a null or empty list at the leaves.
     */
    private List<ClassifyListBean> child;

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

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    public List<ClassifyListBean> getChild() {
        return child;
    }

    public void setChild(List<ClassifyListBean> child) {
        this.child = child;
    }
}
