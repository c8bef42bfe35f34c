/*
 * Finds an empty-state block (container, image and text) once, at construction, in an activity's
 * decor view or a fragment's root view, then shows, hides or fills it. The lookup happens in the
 * constructor, so the root must already contain the emptyView, emptyImg and emptyText ids.
 */
package com.brariro.utils;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brariro.R;

public class EmptyViewUtils {
    private View rootView;
    private ImageView emptyImg;
    private TextView emptyText;
    private LinearLayout emptyView;

    private void initViews() {
        emptyImg = (ImageView) rootView.findViewById(R.id.emptyImg);
        emptyText =(TextView) rootView.findViewById(R.id.emptyText);
        emptyView =(LinearLayout) rootView.findViewById(R.id.emptyView);
    }

    public EmptyViewUtils(Activity act) {
        this.rootView = act.getWindow().getDecorView();
        initViews();
    }

    /**
     * getView() returns null until the fragment's view has been created, so this constructor must
     * run after onCreateView.
     */
    public EmptyViewUtils(Fragment fragment) {
        this.rootView = fragment.getView();
        initViews();
    }

    /**
     *  show
     */
    public void show(){
       emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * hide
     */
    public void hide(){
        // GONE also removes the block from layout, so the surrounding views take up its space.
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImg(@DrawableRes int res) {
        emptyImg.setImageResource(res);
    }
}
