/*
 * Holds one referred member: the account name, phone, picture and the reward earned from them,
 * each a string with no checks.
 */
package com.brariro.bean;

/**
 * A member referred by the user, with the reward earned from them.
 */
public class SufferMember {

    private String memberUname;
    private String memberPhone;
    private String memberImg;
    /**
     * rewardMoney is text; parse it before any arithmetic, and expect null when it was never set.
     */
    private String rewardMoney;

    public String getMemberUname() {
        return memberUname;
    }

    public void setMemberUname(String memberUname) {
        this.memberUname = memberUname;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }
}
