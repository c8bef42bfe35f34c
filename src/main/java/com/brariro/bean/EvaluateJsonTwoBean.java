package com.brariro.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the add-review page: the order item and its picture, the stars and text typed for
 * it, and the pictures picked for it (bitmaps for the view, file names in imgList, kept in step).
 */
public class EvaluateJsonTwoBean {

    private String id;
    private String icon;
    private String starts;
    private String content;
    private List<Bitmap> bitmapList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();

    public EvaluateJsonTwoBean(String id, String icon) {
        this.id = id;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getBitMapListSize() {
        return bitmapList.size();
    }

    public int getimgListSize() {
        return imgList.size();
    }
}
