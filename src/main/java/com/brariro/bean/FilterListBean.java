/*
 * Groups the three kinds of filter choices for a product list: types, brands and parameters. Each
 * is a list that stays null until set and is kept by reference.
 */
package com.brariro.bean;

import java.util.List;

/**
 * Filter conditions of a product list: types, brands and parameters.
 */
public class FilterListBean {

    private List<TypeListBean> typeList;
    private List<BrandListBean> brandList;
    /**
     * Each parameter carries its own options as ItemListBean entries, each with a selected flag.
     */
    private List<ParamListBean> paramList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<ParamListBean> paramList) {
        this.paramList = paramList;
    }
}
