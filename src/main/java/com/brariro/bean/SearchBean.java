/*
 * Holds one search term as text, null until setSearchName is called.
 */
package com.brariro.bean;

public class SearchBean {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
