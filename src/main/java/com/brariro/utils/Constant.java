/*
 * Shared string constants used as preference keys (for example USER_ID, which SPUtils reads in
 * BadgeViewUtil), intent extra names, broadcast action names and service identifiers.
 */
package com.brariro.utils;

public class Constant {

    public static final String TRANSPORT_RECEVIER = "class.transprot.pop";
    public static final String COMMODITY_NAME      = "class.filter.commodity";



    public static final String COMMODITY_DETAIL_URL = "commodity_detail_url";

    public static final String SPINNER_ID           = "spinner_id";
    public static final String TOKEN                = "token";
    public static final String USER_NAME            = "user_name";
    /**
     * BadgeViewUtil reads this key; an empty or missing value there means no user is logged in.
     */
    public static final String USER_ID              = "user_id";
    public static final String ORDER_STATUS         = "order_status";
    public static final String MESSAGE_NUMBER       = "message_number";

    public static final String CODE_TYPE = "92734";      //验证码类型
    public static final String APP_KEY = "YOUR_APP_KEY";     //appkey
    public static final String WEI_XIN_KEY           = "YOUR_WEIXIN_APP_ID"; // 微信APPID
    public static final String WEI_XIN_Result       = "WEI_XIN_Result";  //微信支付返回值
    //本地广播
    public static final String LOCAL_RECEIVER   = "com.brariro.action";
    public static final String ADDRESS_JSON   = "address_json";
    public static final String INTEGAL_WALLTE   = "INTEGAL_WALLTE";
    public static final String IS_Ok   = "IS_Ok";
    //消息广播
    public static final String MESSAGE_RECEIVER_FILETER="com.brariro.message";
    //环信
    public static final String HUAN_XIN = "HUAN_XIN";

    /**
     * Note that AREAID, PPID and TID are separate keys with different spellings and cases, so each
     * must be read with the same constant that stored it.
     */
    public static final String AREAID= "AreaId";            //省份Id
    public static final String PPID= "ppid";            //省份Id
    public static final String TID= "tid";            //城市Id
}
