/*
 * Pairs a group name with an article title; both are plain strings with no checks and are null
 * until they are set.
 */
package com.brariro.bean;

public class ScrollBean {

    private String groupName;
    private String articleTitle;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }
}
