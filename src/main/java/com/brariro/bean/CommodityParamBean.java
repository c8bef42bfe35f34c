/*
 * An empty class with no fields or methods.
 */
package com.brariro.bean;

public class CommodityParamBean {
}
