/*
 * Holds one member's profile and account figures as String fields, each with a plain getter and
 * setter. There is no constructor and no logic, so every field stays null until its setter runs,
 * and nothing here checks format or content.
 */
package com.brariro.bean;

public class MemberBean {


    /**
     * dfk, dfh, dsh and dpj are four independent text values, and this class never combines or
     * counts them.
     */
    private String dfk;
    private String dfh;
    private String dsh;
    private String dpj;
    private String id;
    private String memberName;
    private String memberRealname;
    private String memberUname;
    private String memberPhone;
    private String memberEmail;
    private String memberImg;
    private String memberGender;
    /**
     * The field and its accessors use the spelling memberBrith, so any lookup by name must use
     * that exact spelling.
     */
    private String memberBrith;
    private String memberGrade;
    /**
     * Money is held as text. Double.parseDouble on it throws NullPointerException when unset and
     * NumberFormatException on non-numeric text, so check the value before converting it.
     */
    private String memberMoney;
    /**
     * Like the money field, this is a String, so numeric use needs parsing and a null check first.
     */
    private String memberIntegral;
    private String memberCode;
    /**
     * Stored and returned as plain text, with no masking or transformation in this class.
     */
    private String memberSafetyCode;

    public String getDfk() {
        return dfk;
    }

    public void setDfk(String dfk) {
        this.dfk = dfk;
    }

    public String getDfh() {
        return dfh;
    }

    public void setDfh(String dfh) {
        this.dfh = dfh;
    }

    public String getDsh() {
        return dsh;
    }

    public void setDsh(String dsh) {
        this.dsh = dsh;
    }

    public String getDpj() {
        return dpj;
    }

    public void setDpj(String dpj) {
        this.dpj = dpj;
    }

    /**
     * Gender is free text, and no set of allowed values is enforced here.
     */
    public String getMemberGender() {
        return memberGender;
    }

    public void setMemberGender(String memberGender) {
        this.memberGender = memberGender;
    }

    public String getMemberRealname() {
        return memberRealname;
    }

    public void setMemberRealname(String memberRealname) {
        this.memberRealname = memberRealname;
    }

    public String getMemberUname() {
        return memberUname;
    }

    public void setMemberUname(String memberUname) {
        this.memberUname = memberUname;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberBrith() {
        return memberBrith;
    }

    public void setMemberBrith(String memberBrith) {
        this.memberBrith = memberBrith;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getMemberMoney() {
        return memberMoney;
    }

    public void setMemberMoney(String memberMoney) {
        this.memberMoney = memberMoney;
    }

    /**
     * The setter does no checking, so duplicate or empty ids are accepted as given.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberIntegral() {
        return memberIntegral;
    }

    public void setMemberIntegral(String memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberSafetyCode() {
        return memberSafetyCode;
    }

    public void setMemberSafetyCode(String memberSafetyCode) {
        this.memberSafetyCode = memberSafetyCode;
    }
}
