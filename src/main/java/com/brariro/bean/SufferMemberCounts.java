/*
 * Plain holder for a monthly member count and reward amount, both kept as strings exactly as set,
 * with no parsing or checks.
 */
package com.brariro.bean;

/**
 * 员工当月有效会员数量
 */
public class SufferMemberCounts {
    private String count; //有效会员数量
    private String rewardMoney; //查询人员当月获得的奖励

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }
}
