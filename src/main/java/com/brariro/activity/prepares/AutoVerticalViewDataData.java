package com.brariro.activity.prepares;

/**
 * One line of the AutoVerticalViewView ticker: an optional label, the title shown and the value
 * handed back on a click (getUrl).
 */
public class AutoVerticalViewDataData {

    private final String label;
    private final String title;
    private final String url;

    public AutoVerticalViewDataData(String label, String title, String url) {
        this.label = label;
        this.title = title;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
