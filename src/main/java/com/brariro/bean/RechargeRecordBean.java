/*
 * Carries one recharge entry as plain strings: the paying bank, the card number and account name,
 * the amount and the creation date. Nothing is parsed or checked here, so each field keeps the
 * exact text it was given, and any field never set reads as null.
 */
package com.brariro.bean;

/**
 * A recharge record: bank, card number and account name, amount and date.
 */
public class RechargeRecordBean {

    private String payBank;
    private String createDate;
    /**
     * payMoney is text, not a number, so it must be parsed before any arithmetic.
     */
    private String payMoney;
    private String payBankCard;
    private String payBankName;

    public String getPayBank() {
        return payBank;
    }

    public void setPayBank(String payBank) {
        this.payBank = payBank;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayBankCard() {
        return payBankCard;
    }

    public void setPayBankCard(String payBankCard) {
        this.payBankCard = payBankCard;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }
}
