/*
 * Holds one notice as an id, a title and an image, the same three fields as HomePageMessageBean's
 * notice entry.
 */
package com.brariro.bean;

/**
 * A community notice.
 */
public class LifeBean {

    private String id;
    private String noticeTitle;
    /**
     * Image reference kept as text; nothing here checks its form.
     */
    private String noticeImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }
}
