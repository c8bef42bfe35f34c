package com.brariro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.util.concurrent.Callable;

import server.StubServer;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** Shared test helpers: the server stand-in and waiting for replies that come back from its thread. */
public final class Tests {
    private Tests() {
    }

    /**
     * Starts the server stand-in on a free loopback port and points the app's base URL at it; images stay
     * unloaded, so nothing leaves this machine.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        InjectSrvProcessor.BASE_URL = server.baseUrl();
        noImages(RuntimeEnvironment.getApplication());
        enableClicks();
        return server;
    }

    /**
     * ButterKnife's debounce turns clicks back on by posting to the clicked view; a click on a view that is
     * gone before its looper runs would leave every later click of the test sandbox dropped.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Images stay unloaded: every web address that Glide is given fails at once, nothing leaves this machine. */
    private static void noImages(Context context) {
        Glide.get(context).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
                return new StreamModelLoader<GlideUrl>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(final GlideUrl url, int width, int height) {
                        return new DataFetcher<InputStream>() {
                            @Override
                            public InputStream loadData(Priority priority) throws Exception {
                                throw new IOException("no images in tests: " + url);
                            }

                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public String getId() {
                                return url.toString();
                            }

                            @Override
                            public void cancel() {
                            }
                        };
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** Clicks a view as a user does and lets the main looper run. */
    public static void click(View view) {
        enableClicks();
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
