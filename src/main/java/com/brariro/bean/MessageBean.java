/*
 * Holds one entry of the message list: its id, title and creation date.
 */
package com.brariro.bean;

import java.util.Date;

public class MessageBean {

    private String id;
    private String messageTitle;
    /**
     * A mutable java.util.Date held by reference, so changing the returned object changes this
     * bean's date as well.
     */
    private Date createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
