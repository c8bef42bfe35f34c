package com.brariro.utils;

import android.content.Context;
import android.util.AttributeSet;

import zalbefen.dev.view.common.fulllist.CustomerListView;

/**
 * A ListView that shows all its rows, for use inside a ScrollView: the CustomerListView.
 */
public class MyListView extends CustomerListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
