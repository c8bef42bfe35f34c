/*
 * Declares an empty class with no fields or methods.
 */
package com.velbedex.activity.bean;

public class CommunityServiceBean {
}
