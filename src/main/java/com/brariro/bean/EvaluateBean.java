/*
 * Describes an order item waiting for its review: its record id, the product id, the cover image
 * and the tags offered for it. Each tag has its own id, name and a selected flag that starts false
 * and changes only through setSelector.
 */
package com.brariro.bean;

import java.util.List;

/**
 * An order item waiting for its review, with the tags to choose from.
 */
public class EvaluateBean {

    /**
     * Id of this item record, held separately from productId below.
     */
    private String id;
    private String productId;
    private String productCover;
    private List<TagListBean> tagList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * Unlike the review tag in EvaBean, this tag has an id and a default constructor, but no
     * count.
     */
    public static class TagListBean {

        private String id;
        private String tagName;
        private boolean selector;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
