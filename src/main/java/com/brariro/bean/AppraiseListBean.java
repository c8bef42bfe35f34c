/*
 * Holds one product review: the reviewer's name and avatar, the review text and grade, when it was
 * written, an optional shop reply with its date, the attached pictures and the specs of the
 * reviewed item. The class and both nested element types implement Serializable, so a review with
 * all its pictures and specs can be passed whole between screens.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 页面名称：商品评价
 */
public class AppraiseListBean implements Serializable {

    private String memberName;
    private String memberImg;
    private String productName;
    private String evaluateContext;
    /**
     * The grade is a String here, while CommodityDetailBean keeps sale_grade as an int, so numeric
     * use needs a parse first.
     */
    private String evaluateGrade;
    /**
     * java.util.Date is Serializable, so both timestamps survive when the review is serialized.
     */
    private Date createDate;
    private String replyEvaluate;
    private Date replyDate;
    /**
     * Serialization also writes these lists, so their element types must stay Serializable for a
     * review to be passed as an extra.
     */
    private List<ImgListBean> imgList;
    private List<SpecListBean> specList;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEvaluateContext() {
        return evaluateContext;
    }

    public void setEvaluateContext(String evaluateContext) {
        this.evaluateContext = evaluateContext;
    }

    public String getEvaluateGrade() {
        return evaluateGrade;
    }

    public void setEvaluateGrade(String evaluateGrade) {
        this.evaluateGrade = evaluateGrade;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getReplyEvaluate() {
        return replyEvaluate;
    }

    public void setReplyEvaluate(String replyEvaluate) {
        this.replyEvaluate = replyEvaluate;
    }

    public Date getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(Date replyDate) {
        this.replyDate = replyDate;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    /**
     * One entry per attached picture; a review with no pictures has an empty or absent list.
     */
    public static class ImgListBean implements Serializable {

        private String evaluateImg;

        public String getEvaluateImg() {
            return evaluateImg;
        }

        public void setEvaluateImg(String evaluateImg) {
            this.evaluateImg = evaluateImg;
        }
    }

    /**
     * The spec line of the top-level SpecListBean.
     */
    public static class SpecListBean extends com.brariro.bean.SpecListBean {
    }
}
