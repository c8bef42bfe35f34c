/*
 * Holds one wallet record: id, a nested member summary, wallet type, amount, remark, creation
 * time, record type and a reward flag. All access goes through plain getters and setters with no
 * logic.
 */
package com.brariro.bean;

import java.util.Date;

public class RewardMember {

    private String id;
    private MemberIdBean memberId;
    private String walletType;
    /**
     * A double amount, so it reads as 0.0 when unset, and sums carry binary rounding.
     */
    private double walletNum;
    private String recordRemark;
    /**
     * java.util.Date is mutable, and getCreateDate returns the stored object itself. A caller that
     * calls setTime on the returned value therefore changes this record.
     */
    private Date createDate;
    private String recordType;
    /**
     * Text rather than a boolean, so test it with equals called on a literal, which also handles
     * null.
     */
    private String isReward;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MemberIdBean getMemberId() {
        return memberId;
    }

    public void setMemberId(MemberIdBean memberId) {
        this.memberId = memberId;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public double getWalletNum() {
        return walletNum;
    }

    public void setWalletNum(double walletNum) {
        this.walletNum = walletNum;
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

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getIsReward() {
        return isReward;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    /**
     * A static nested member summary. rewardMoney is text, so parse it before any arithmetic.
     */
    public static class MemberIdBean {

        private String id;
        private String memberUname;
        private String rewardMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberUname() {
            return memberUname;
        }

        public void setMemberUname(String memberUname) {
            this.memberUname = memberUname;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(String rewardMoney) {
            this.rewardMoney = rewardMoney;
        }
    }
}
