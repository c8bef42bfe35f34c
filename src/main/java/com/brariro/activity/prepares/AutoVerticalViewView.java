/*
 * ViewFlipper does the timing and animation. The constructor sets a 3000 ms interval and slide
 * animations, and setViews rebuilds one TextView child per item, starting the flipping only when
 * there are two or more. Each child's listener holds its own index, so the reported position is
 * that item's index in the list last passed to setViews.
 */
package com.brariro.activity.prepares;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line news ticker: the titles scroll up one after another every 3 s; a click reports the
 * position of the line shown.
 */
public class AutoVerticalViewView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Milliseconds between flips, passed to setFlipInterval.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private final List<AutoVerticalViewDataData> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AutoVerticalViewView(Context context) {
        this(context, null);
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The incoming line slides up from one of its own heights below into place while the
        // outgoing one slides up by one height, so the two 500 ms moves look like one scroll.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Shows these lines (the list is copied) and starts scrolling when there is more than one.
     */
    public void setViews(List<AutoVerticalViewDataData> data) {
        // Stopped and cleared first, so a repeat call neither keeps old lines nor keeps flipping
        // when the new list has only one line.
        stopFlipping();
        removeAllViews();
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        for (int i = 0; i < items.size(); i++) {
            AutoVerticalViewDataData item = items.get(i);
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            // With a label, the text is the label, a space, then the title; an empty or null label
            // shows the title alone.
            line.setText(TextUtils.isEmpty(item.getLabel()) ? item.getTitle() : item.getLabel() + " " + item.getTitle());
            final int position = i;
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line, or none, stays still.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
