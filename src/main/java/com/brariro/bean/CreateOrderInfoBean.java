/*
 * Holds what the order-confirmation step shows: the product sale type, the member's points
 * figures, the cart rows to be ordered and the delivery options. Each field is a plain mutable
 * value that stays null, or zero for numbers, until its setter runs. The two list setters keep the
 * caller's list itself rather than a copy, so later edits to that list show through the getters.
 * The nested cart row adds no fields to the top-level cart row type, and each delivery option
 * carries a check flag for the chosen option.
 */
package com.brariro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 页面名称：确认订单
 */
public class CreateOrderInfoBean {

    /**
     * Kept as text, so any check on it is a string comparison, not a numeric one.
     */
    private String product_sale_type;
    private MemberInfoBean memberInfo;
    private List<CartListBean> cartList;
    private List<SendListBean> sendList;

    public String getProduct_sale_type() {
        return product_sale_type;
    }

    public void setProduct_sale_type(String product_sale_type) {
        this.product_sale_type = product_sale_type;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public List<SendListBean> getSendList() {
        return sendList;
    }

    public void setSendList(List<SendListBean> sendList) {
        this.sendList = sendList;
    }

    /**
     * integral and mortgageIntegral are whole numbers, while mortgageMoney is a double, so a money
     * value such as 0.1 is not held exactly and should be rounded before display.
     */
    public static class MemberInfoBean {

        private int integral;
        private int mortgageIntegral;
        private double mortgageMoney;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getMortgageIntegral() {
            return mortgageIntegral;
        }

        public void setMortgageIntegral(int mortgageIntegral) {
            this.mortgageIntegral = mortgageIntegral;
        }

        public double getMortgageMoney() {
            return mortgageMoney;
        }

        public void setMortgageMoney(double mortgageMoney) {
            this.mortgageMoney = mortgageMoney;
        }
    }

    /**
     * The cart row of the top-level CartListBean.
     */
    public static class CartListBean extends com.brariro.bean.CartListBean {
    }

    /**
     * A delivery option; check is set on the client.
     */
    public static class SendListBean implements Serializable {

        private String id;
        private String sendName;
        /**
         * Price as text; parse it before adding it to an order total.
         */
        private String sendPrice;
        /**
         * Defaults to false; nothing here keeps only one option checked at a time, so a single
         * choice has to be enforced by whoever sets the flags.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getSendPrice() {
            return sendPrice;
        }

        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
