package com.brariro.bean;

/**
 * A recommended product: the fields of ProductBean.
 */
public class Recommend extends ProductBean {
}
