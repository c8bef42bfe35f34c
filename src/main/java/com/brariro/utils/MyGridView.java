package com.brariro.utils;

import android.content.Context;
import android.util.AttributeSet;

import zalbefen.dev.view.common.fulllist.CustomerGridView;

/**
 * A GridView that shows all its rows, for use inside a ScrollView: the CustomerGridView.
 */
public class MyGridView extends CustomerGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
