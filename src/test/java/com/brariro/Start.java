/*
 * Starts the server, launches PrepareActivity, lets the main looper run once and prints the
 * visible text of the launcher's window. The server is stopped in finally even if the launch
 * throws.
 */
package com.brariro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.activity.PrepareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The start: the server stand-in, then the launcher under Robolectric; prints what its screen shows.
 * Run by the README's start command (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = Tests.startServer();
        try {
            PrepareActivity launcher = Robolectric.buildActivity(PrepareActivity.class).setup().get();
            // The condition holds at once, so this idles the main looper a single time and does
            // not wait for any server reply.
            Tests.waitFor(() -> true);
            StringBuilder shown = new StringBuilder();
            collect(launcher.getWindow().getDecorView(), shown);
            System.out.println("== " + launcher.getClass().getSimpleName() + " (server " + server.baseUrl() + ") ==");
            System.out.print(shown);
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk of the view tree. A view that is not VISIBLE skips its whole subtree. A
     * TextView with text prints its text; any other view prints its content description in
     * brackets if it has one. The children of a group are visited either way.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
