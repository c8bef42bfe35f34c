/*
 * Exercises AppNet as the screens use it: InjectSrvProcessor.process fills Host's @InjectSrv field
 * with a proxy, and each AppNet call later answers by invoking Host's public method of the same
 * name with a ComBean. setUp starts the server and injects the host before any call. Callbacks
 * store the result and flags that the tests poll with Tests.waitFor. The last test points the
 * proxy at a port where nothing listens and expects a null result.
 */
package com.brariro.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.brariro.Tests;
import com.brariro.bean.ComBean;
import com.velbedex.activity.bean.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import server.StubServer;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** AppNet as the program joins it: InjectSrvProcessor's proxy against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppNetTest {

    /** A host as the screens are: an injected field and public callbacks named after the calls. */
    public static class Host {
        /**
         * Filled by InjectSrvProcessor.process; the answers come back through the public methods
         * below, which are named after the AppNet calls.
         */
        @InjectSrv(AppNet.class)
        private AppNet appNet;
        ComBean token;
        ComBean<LoginSession> session;
        boolean tokenArrived;
        boolean tokenOnMain;

        public void getLoginToken(ComBean res) {
            token = res;
            tokenArrived = true;
            // Records whether the answer was delivered on the main looper.
            tokenOnMain = Looper.myLooper() == Looper.getMainLooper();
        }

        public void getLoginSession(ComBean<LoginSession> res) {
            session = res;
        }
    }

    private StubServer server;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Injection has to happen before any test calls host.appNet.
        InjectSrvProcessor.process(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Callable<Boolean> tokenArrived() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the flag set by getLoginToken, which Tests.waitFor polls until it turns
                // true.
                return host.tokenArrived;
            }
        };
    }

    @Test
    public void rightPasswordGivesTheMemberAndThenTheSessionByCookie() throws Exception {
        host.appNet.getLoginToken("zhangsan", "123456");
        Tests.waitFor(tokenArrived());
        assertTrue(host.tokenOnMain);
        assertTrue(host.token.success);
        assertEquals("m1", host.token.data);

        // getLoginSession takes no member id, yet the test expects m1, the member from the login
        // just made.
        host.appNet.getLoginSession();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.session != null;
            }
        });
        assertTrue(host.session.success);
        assertEquals("m1", host.session.data.getMid());
        assertEquals("zhangsan", host.session.data.getUname());
    }

    @Test
    public void wrongPasswordArrivesWithTheServersMessage() throws Exception {
        host.appNet.getLoginToken("zhangsan", "wrong-password");
        Tests.waitFor(tokenArrived());
        assertFalse(host.token.success);
        // A failed login still arrives as a ComBean, with success false and a non-empty message.
        assertTrue(host.token.message.length() > 0);
    }

    @Test
    public void serverThatDoesNotAnswerHandsNull() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket right after leaves nothing
        // listening on it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Set before the call, so the proxy sends this request to the closed port.
        InjectSrvProcessor.BASE_URL = "http://127.0.0.1:" + port + "/";
        host.appNet.getLoginToken("zhangsan", "123456");
        Tests.waitFor(tokenArrived());
        // The callback still runs and sets tokenArrived, but with a null result instead of a
        // ComBean.
        assertNull(host.token);
    }
}
