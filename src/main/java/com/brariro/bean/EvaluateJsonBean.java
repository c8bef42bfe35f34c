/*
 * Collects the data for one evaluation post: text, pid, tag ids, grade and a growing list of image
 * URLs. Images only accumulate, either through save for one URL or through addOrSetImage for
 * several.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 页面名称：晒单——json数据
 */
public class EvaluateJsonBean implements Serializable {

    private String content;
    private String pid;
    private String tagIds;
    private String grade;
    private LinkedList<String> imgList = new LinkedList<>();
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Appends every entry in order to the existing list instead of replacing it, and returns that
     * same list. For example, holding [a] and passing [b, c] leaves and returns [a, b, c]. A null
     * argument throws NullPointerException.
     */
    public LinkedList<String> addOrSetImage(LinkedList<String> imgLists){
        for (int i =0;i<imgLists.size();i++){
            imgList.add(imgLists.get(i));
        }
        return imgList;
    }

    public void save(String url){
        imgList.add(url);
    }
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }


}
