package com.brariro.bean.homeBean;

/**
 * A row of a home list: its type picks the row adapter, data holds what the row shows.
 */
public class IndexItem<T> {

    private String title;
    private String more;
    private T data;
    private String type;

    public IndexItem(String title, String more, T data, String type) {
        this.title = title;
        this.more = more;
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
