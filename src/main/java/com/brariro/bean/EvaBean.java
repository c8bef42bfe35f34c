/*
 * Carries the list of review tags of a product, each with its name, its count and a selected flag.
 * The nested tag defines only a two-argument constructor, so it has no no-argument constructor,
 * and every tag starts unselected.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Review tags of a product with their counts; the detail page builds its tag filter from them.
 */
public class EvaBean implements Serializable {

    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public static class TagListBean implements Serializable {

        private String tag_name;
        private int tcount;
        /**
         * Starts false and is not part of the constructor; only setSelector changes it when a tag
         * is picked.
         */
        private boolean selector;

        public TagListBean(String tag_name, int tcount) {
            this.tag_name = tag_name;
            this.tcount = tcount;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public int getTcount() {
            return tcount;
        }

        public void setTcount(int tcount) {
            this.tcount = tcount;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
