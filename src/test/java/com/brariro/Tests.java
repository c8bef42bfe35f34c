package com.brariro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.Callable;

import server.StubServer;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** Shared test helpers: the server stand-in and waiting for replies that come back from its thread. */
public final class Tests {
    private Tests() {
    }

    /** Starts the server stand-in on a free loopback port and points the app's base URL at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        InjectSrvProcessor.BASE_URL = server.baseUrl();
        return server;
    }

    /** Clicks a view as a user does and lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for a reply");
            }
            Thread.sleep(20);
        }
    }
}
