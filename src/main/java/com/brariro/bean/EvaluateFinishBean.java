package com.brariro.bean;

/**
 * A saved review; its eid receives the review images.
 */
public class EvaluateFinishBean {

    private String eid;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
