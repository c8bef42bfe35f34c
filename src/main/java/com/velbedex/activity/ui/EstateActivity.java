/*
 * Opens the estate management screen: it sets the layout, then builds the title bar through
 * TitleTools with a fixed title.
 */
package com.velbedex.activity.ui;

import android.os.Bundle;

import com.brariro.R;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;

public class EstateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estate);
        TitleTools.build(this,"物业管理");
    }
}
