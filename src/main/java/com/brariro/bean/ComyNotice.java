/*
 * Declares an empty bean type with no fields and no methods.
 */
package com.brariro.bean;

public class ComyNotice {
}
