/*
 * Pairs one recharge amount, as text, with a selection flag. The constructor takes only the
 * amount, so the flag is false until setSelector changes it.
 */
package com.brariro.bean;

public class RechargeBean {

    private String rechargeCost;

    public RechargeBean(String rechargeCost) {
        this.rechargeCost = rechargeCost;
    }

    private boolean isSelector;

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public String getRechargeCost() {
        return rechargeCost;
    }

    public void setRechargeCost(String rechargeCost) {
        this.rechargeCost = rechargeCost;
    }
}
