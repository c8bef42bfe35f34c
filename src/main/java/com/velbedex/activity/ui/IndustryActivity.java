/*
 * Shows the industry committee screen, which only has a styled title bar. The order in onCreate
 * matters: the layout is set, ButterKnife binds the header views, then initview builds the title
 * with TitleTools and restyles it. The title text turns white, the header takes the navigation
 * color, and the back icon is tinted white.
 */
package com.velbedex.activity.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;

public class IndustryActivity extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        // Binds headerLeft, headerText and rlTopHeader. initview needs them to be non-null.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        TitleTools.build(this, "业委会");
        headerText.setTextColor(getResources().getColor(R.color.white));
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.top_navpage));
        // The back icon is wrapped and mutated so that the white tint changes only this copy, not
        // the shared drawable.
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        Drawable drawableWrap = DrawableCompat.wrap(drawable);
        Drawable mutate = drawableWrap.mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(0XFFFFFFFF));
        headerLeft.setImageDrawable(mutate);
    }
}
