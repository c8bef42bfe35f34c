package com.brariro.activity;

import android.content.Context;
import android.util.AttributeSet;

import zalbefen.dev.view.common.fulllist.CustomerListView;

/**
 * A ListView that shows all its rows, for use inside a ScrollView: the CustomerListView.
 */
public class ListViewForScrollView extends CustomerListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
