package com.brariro.bean;

/**
 * An entry of a date-range spinner: the value sent to the server and its label.
 */
public class SpinnerBean {

    private String id;
    private String name;

    public SpinnerBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
