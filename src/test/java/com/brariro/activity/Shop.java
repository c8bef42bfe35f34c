package com.brariro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the shop tests: log in by the stored member id, find shown texts, started screens. */
public final class Shop {
    private Shop() {
    }

    /** Stores the member id as the login flows do ("" = logged out). */
    public static void login(String mid) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
    }

    /** Lets the main looper run a few frames, so lists lay out the rows that changed. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Every shown TextView under root whose text equals the given one. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    /** The first shown TextView with this text, or null. */
    public static TextView text(View root, String text) {
        List<TextView> all = texts(root, text);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), text, out);
            }
        }
    }

    /** The next screen the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen the activity started, or null. */
    public static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
