/*
 * Holds one home menu entry as five strings: name, icon, navigation mode, search keywords and
 * target address.
 */
package com.brariro.bean.homeBean;

/**
 * A home menu entry. to_way "0" searches by keywords, "2" opens menu_url.
 */
public class MenuBean {

    private String menu_name;
    private String menu_ico;
    /**
     * to_way is compared as text, so "0" and "00" are different modes; this class defines no
     * values beyond the two named above.
     */
    private String to_way;
    /**
     * Under those modes, keywords serves the search mode and menu_url the address mode; the field
     * the current mode does not use can stay null.
     */
    private String keywords;
    private String menu_url;

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getMenu_ico() {
        return menu_ico;
    }

    public void setMenu_ico(String menu_ico) {
        this.menu_ico = menu_ico;
    }

    public String getTo_way() {
        return to_way;
    }

    public void setTo_way(String to_way) {
        this.to_way = to_way;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public void setMenu_url(String menu_url) {
        this.menu_url = menu_url;
    }
}
