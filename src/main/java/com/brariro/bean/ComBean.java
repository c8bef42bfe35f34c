/*
 * Generic response wrapper holding a typed payload, a message and a success flag, all as public
 * fields.
 */
package com.brariro.bean;

public class ComBean<T> {
    public T data;
    public String message;
    public boolean success;
}
