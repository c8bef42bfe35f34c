/*
 * Sets up a shared header in an activity's layout: title text, a left-button listener and a
 * right-side text action. The two-argument build supplies a listener that finishes the activity
 * and delegates to the three-argument build, which hides both right-side views. The five-argument
 * build re-shows the right text. Every overload needs header_text, header_left, header_right and
 * header_right_text in the current layout, or a lookup returns null.
 */
package com.tools;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.brariro.R;

public class TitleTools {

    public static void build(Activity activity,String text,String rightTitle,@DrawableRes int res,View.OnClickListener clickListener) {
        // The base build runs first and hides header_right_text; the text, listener and icon are
        // then set on it and it is shown again.
        build(activity, text);
        TextView view = (TextView) activity.findViewById(R.id.header_right_text);
        view.setText(rightTitle);
        view.setOnClickListener(clickListener);
        view.setVisibility(View.VISIBLE);
        // Places the drawable to the left of the text at its intrinsic size; the top, right and
        // bottom slots are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(res), null, null, null);
    }

    public static void build(final Activity activity,String text,View.OnClickListener clickListener) {
        TextView view = (TextView) activity.findViewById(R.id.header_text);
        activity.findViewById(R.id.header_left).setOnClickListener(clickListener);
        // Both right-side views start hidden, so a screen shows right text only through the
        // five-argument build.
        activity.findViewById(R.id.header_right).setVisibility(View.GONE);
        activity.findViewById(R.id.header_right_text).setVisibility(View.GONE);
        view.setText(text);
    }

    public static void build(final Activity activity,String text) {
        build(activity, text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default left-button action closes the screen.
                activity.finish();
            }
        });

    }
}
