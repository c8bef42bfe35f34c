/*
 * Describes one area node for a picker and, through child, the nodes beneath it, forming a tree of
 * any depth. getPickerViewText gives the picker the area name as the label for each row.
 */
package com.brariro.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable,IPickerViewData {

    private String id;
    private String area_name;
    /**
     * The parent is stored as its id text, separately from the child list, so this class does not
     * keep the two links in step.
     */
    private String area_parent_id;
    private String area_type;
    private String full_name;
    private String tree_path;
    private int area_sort;
    /**
     * The child list is null when never set, so walk the tree with a null check. Java
     * serialization writes the whole subtree, and throws NotSerializableException if the List
     * assigned here is not serializable.
     */
    private List<ProvinceBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getTree_path() {
        return tree_path;
    }

    public void setTree_path(String tree_path) {
        this.tree_path = tree_path;
    }

    public int getArea_sort() {
        return area_sort;
    }

    public void setArea_sort(int area_sort) {
        this.area_sort = area_sort;
    }

    public List<ProvinceBean> getChild() {
        return child;
    }

    public void setChild(List<ProvinceBean> child) {
        this.child = child;
    }

    @Override
    public String getPickerViewText() {
        return area_name;
    }
}
