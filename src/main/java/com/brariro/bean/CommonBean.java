/*
 * Wraps one page of wallet history as a list of records. Each record holds an amount and a type as
 * text, a remark and a creation date.
 */
package com.brariro.bean;

import java.util.Date;
import java.util.List;

/**
 * One page of wallet records (getWalletRecordList).
 */
public class CommonBean {

    /**
     * A page with no records may arrive as null or as an empty list, so callers should check for
     * both.
     */
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public static class RecordListBean {
        /**
         * Text, compared with "0.0" by the wallet list.
         */
        private String walletNum;
        /**
         * "0" credit, "1" debit.
         */
        private String recordType;
        /**
         * A free-text note shown with the record.
         */
        private String recordRemark;
        /**
         * java.util.Date, so any display format is applied by the screen, not stored here.
         */
        private Date createDate;

        public String getWalletNum() {
            return walletNum;
        }

        public void setWalletNum(String walletNum) {
            this.walletNum = walletNum;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getRecordRemark() {
            return recordRemark;
        }

        public void setRecordRemark(String recordRemark) {
            this.recordRemark = recordRemark;
        }

        public Date getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Date createDate) {
            this.createDate = createDate;
        }
    }
}
