package com.brariro.bean;

import java.io.Serializable;

/**
 * An open group of a group buy. timeRemaining is in seconds; endTime (ms) is set on the client.
 */
public class GroupInfo implements Serializable {

    private String memberName;
    private String lackNum;
    private String timeRemaining;
    private String memberImg;
    private String number;
    private long endTime;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getLackNum() {
        return lackNum;
    }

    public void setLackNum(String lackNum) {
        this.lackNum = lackNum;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Whole seconds from now to endTime, never below 0, as the group detail reads its countDown.
     */
    public String getSecondsLeft() {
        return String.valueOf(Math.max(0, (endTime - System.currentTimeMillis()) / 1000));
    }
}
