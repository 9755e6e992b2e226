/*
 * Builds AccountRepository on BackendRule's API and state, with fresh relays and signals and a
 * NetworkProfiler that returns the online flag from every method. The tests check three things.
 * retry stores access and refresh tokens for a guest device. The guest login link ends with the
 * app identity and guest marker. Offline, retry yields ServiceStateException2 and stores no token.
 */
package app.vpn;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth.NetworkProfiler;
import app.core.EventRelay;
import app.core.NavigationRelay;
import app.core.RefreshSignals;
import app.core.ResetSignals;
import app.core.RetrySignals;
import app.core.ScreenSignals;
import app.core.TextRelay;
import backend.BackendRule;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sessions opened through the repository against the stand-in backend land in the store. */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
    @Rule public final BackendRule app = new BackendRule();

    @After
    public void close() {
        // Koin is global, so it is stopped after each test to let the next one start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private AccountRepository repository(boolean online) {
        // Every proxied method returns online whatever it is called, which is how connectivity is
        // set.
        NetworkProfiler network = (NetworkProfiler) Proxy.newProxyInstance(NetworkProfiler.class.getClassLoader(),
            new Class<?>[] {NetworkProfiler.class}, (proxy, method, args) -> online);
        return new AccountRepository(app.getApi(), network, new NavigationRelay(), new ResetSignals(), new ScreenSignals(),
            new RetrySignals(), new RefreshSignals(), new TextRelay(), app.getState(), new Gson(), new EventRelay());
    }

    @Test
    public void guestSessionIsStored() {
        // With a device id in the store, retry opens a guest session for phone-1.
        app.getStored().put("device", "phone-1");
        repository(true).retry().blockingAwait();
        assertTrue(!app.getStored().get("access").isEmpty());
        assertTrue(!app.getStored().get("refresh").isEmpty());
    }

    @Test
    public void guestLoginLinkKeepsTheAppIdentity() {
        assertTrue(repository(true).observeServerToken(true).blockingGet().endsWith("?app-identity=com.example.client&guest"));
    }

    @Test
    public void offlineSignInFailsWithoutACall() {
        // Completable.blockingGet returns the error the stream ended with instead of throwing it.
        assertTrue(repository(false).retry().blockingGet() instanceof ServiceStateException2);
        assertNull(app.getStored().get("access"));
    }
}
