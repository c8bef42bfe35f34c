/*
 * Holds one message category: its id, the category name and an image reference, all as text.
 */
package com.brariro.bean;

public class MessageTypeBean {

    private String id;
    private String messageType;
    /**
     * Image reference stored as given, with no check.
     */
    private String typeImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }
}
