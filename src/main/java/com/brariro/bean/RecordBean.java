/*
 * Holds one growth-value entry: a remark, when it happened and the grade value.
 */
package com.brariro.bean;

import java.util.Date;

/**
 * A growth-value record.
 */
public class RecordBean {

    private String remark;
    /**
     * createDate is a java.util.Date, unlike the string date in RechargeRecordBean, so whoever
     * shows it does the formatting.
     */
    private Date createDate;
    /**
     * gradeValue is text, not a number.
     */
    private String gradeValue;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
    }
}
