package com.prileria.lms;

import com.google.gson.JsonObject;
import com.prileria.server.LmsServer;
import com.prileria.webservice.DataProvider.AccountStore;
import com.prileria.webservice.DataProvider.AppStore;
import com.prileria.webservice.webservice.response.GetTokenRes;
import com.prileria.webservice.webservice.response.UserInfoRes;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend's stand-in on 127.0.0.1 with api.link pointing at it (start
 * it in @BeforeClass, before the application reads the address), a signed-in start as the login
 * screen leaves it, and waiting on the main looper for replies.
 */
public final class LmsHost {

    public static final String USER = "0012345679";
    public static final String PASSWORD = "pass1234";

    public static LmsServer server;

    private LmsHost() {
    }

    /** A new server with the seed's state; stop the previous one first. */
    public static void start() throws Exception {
        if (server != null) server.stop();
        server = LmsServer.start(0, "stubs/server/seed.json");
        System.setProperty("api.link", server.url());
    }

    /** The server's live state, for a test that needs more than the seed gives. */
    public static JsonObject db() throws ReflectiveOperationException {
        java.lang.reflect.Field db = LmsServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server);
    }

    /** Signs in through the app's AccountStore and stores what LoginActivity stores. */
    public static void signIn(String user, String password) throws Exception {
        GetTokenRes[] token = {null};
        new AccountStore().getToken(user, password).subscribe(r -> token[0] = r);
        idleUntil(() -> token[0] != null);
        AppStore.setToken(token[0].getAccess_token());
        UserInfoRes[] info = {null};
        new AccountStore().getUserInfo(RuntimeEnvironment.getApplication()).subscribe(r -> info[0] = r);
        idleUntil(() -> info[0] != null);
        AppStore.setUserInfo(info[0].getUserInfo());
        AppStore.setLogin(true);
        AppStore.setCountOrder(info[0].getUserInfo().getOrderCount());
    }

    /** Runs the main looper, its clock included, until the condition holds (at most 20 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 400 && !reached; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            reached = condition.getAsBoolean();
        }
        assertTrue("the awaited state was not reached", reached);
    }
}
