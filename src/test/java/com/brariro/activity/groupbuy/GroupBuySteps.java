package com.brariro.activity.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

import server.StubServer;

/** Shared steps of the group-buy tests: logging in, opening the group-buy detail, the keypad, the server's records. */
public final class GroupBuySteps {
    private GroupBuySteps() {
    }

    /** Logs a member in through LoginActivity (user_id and the session cookie); no image leaves this machine. */
    public static void login(String uname) throws Exception {
        noImages(RuntimeEnvironment.getApplication());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(uname);
        ((EditText) login.findViewById(R.id.loginPsw)).setText("123456");
        Tests.click(login.findViewById(R.id.loginBtn));
        Tests.waitFor(login::isFinishing);
    }

    /** The group-buy detail of a product as the group-buy list opens it, once its open groups have come. */
    public static GroupCommodityActivity detail(String pid, String reachNum) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCommodityActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", "Groupbuy");
        intent.putExtra("signNum", "128");
        intent.putExtra("reachNum", reachNum);
        intent.putExtra("aid", "a1");
        final GroupCommodityActivity d = Robolectric.buildActivity(GroupCommodityActivity.class, intent).setup().get();
        final TextView open = d.findViewById(R.id.Buynum);
        final TextView name = d.findViewById(R.id.productName);
        Tests.waitFor(() -> open.getText().toString().endsWith("人在拼单") && name.getText().length() > 0);
        return d;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Presses digits on the security-code keypad (1..9, blank, 0, del). */
    public static void press(PwdDialogActivity d, String digits) {
        RecyclerView keys = d.findViewById(R.id.pwd_recycleview);
        for (char ch : digits.toCharArray()) {
            int position = ch == '0' ? 10 : ch - '1';
            Tests.click(keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view));
        }
    }

    public static String field(StubServer server, String table, String id, String key) {
        synchronized (server.data()) {
            JsonObject o = server.db().byId(table, id);
            return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsJsonPrimitive().getAsString();
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every web address that Glide is given fails at once: tests load no images. */
    static void noImages(Context context) {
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
}
