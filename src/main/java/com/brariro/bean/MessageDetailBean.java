/*
 * Holds the full view of one message: its title, creation date and body text.
 */
package com.brariro.bean;

import java.util.Date;

public class MessageDetailBean {

    private String messageTitle;
    private Date createDate;
    /**
     * Body of the message, kept apart from the title; the list entry in MessageBean has no body
     * field.
     */
    private String messageContext;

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

    public String getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(String messageContext) {
        this.messageContext = messageContext;
    }
}
