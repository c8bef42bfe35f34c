/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brariro.bean;

public class WeChatBean {
}
