/*
 * Displays the activity_you_aay layout under a titled header whose left button closes the screen.
 */
package com.velbedex.activity.ui;

import android.os.Bundle;

import com.brariro.R;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;

public class YouSayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_aay);
        // Runs after setContentView so TitleTools can find the header views.
        TitleTools.build(this,"你说我听");
    }
}
