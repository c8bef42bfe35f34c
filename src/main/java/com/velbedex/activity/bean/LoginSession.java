package com.velbedex.activity.bean;

/**
 * The signed-in member of the session: id, user name and name.
 */
public class LoginSession {

    private String mid;
    private String uname;
    private String name;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
