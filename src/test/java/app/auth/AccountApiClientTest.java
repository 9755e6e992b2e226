/*
 * Drives AccountApiClient against the BackendRule server. The session lives in the rule's stored
 * map, so tests edit tokens and device ids directly and read back what the client wrote. The
 * global Koin context is stopped after every test so it does not outlive that test.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.api.model.DeleteAccountRequestApiModel;
import app.api.model.SignInWithGuestAccountRequestApiModel;
import app.api.model.TokenRequest;
import app.vpn.ErrorMatcher;
import backend.BackendRule;
import io.grpc.Status;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's gRPC client (LOCAL environment channel, auth headers, refresh and retry) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiClientTest {
    @Rule public final BackendRule app = new BackendRule();

    @After
    public void close() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Waits up to ten seconds and returns the first error; a call that succeeded has none, so
     * get(0) throws and the test fails.
     */
    private static Throwable error(TestObserver<?> call) throws InterruptedException {
        return call.awaitDone(10, TimeUnit.SECONDS).errors().get(0);
    }

    @Test
    public void expiredSessionIsRefreshedAndTheCallRepeated() {
        app.signInAsGuest("phone-1");
        String refreshToken = app.getStored().get("refresh");
        // Replaces only the access token with one the server never issued, so the client must
        // refresh before the call can succeed.
        app.getStored().put("access", "at-expired");

        assertTrue(!app.getApi().fetchToken(new TokenRequest()).blockingGet().isEmpty());
        // Both tokens change: the refresh rotated the pair and the client wrote it back through
        // AppState.
        assertNotEquals("at-expired", app.getStored().get("access"));
        assertNotEquals(refreshToken, app.getStored().get("refresh"));
    }

    @Test
    public void sixthDeviceGetsTheDeviceLimitStatus() throws Exception {
        String guestId = app.signInAsGuest("device-0");
        // device-0 plus devices 1 to 4 give the same guest five sign-ins, each under a new device
        // id read from stored.
        for (int i = 1; i < 5; i++) {
            app.getStored().put("device", "device-" + i);
            app.getApi().signInWithGuestAccount(new SignInWithGuestAccountRequestApiModel(guestId)).blockingGet();
        }
        app.getStored().put("device", "device-5");

        Throwable e = error(app.getApi().signInWithGuestAccount(new SignInWithGuestAccountRequestApiModel(guestId)).test());
        assertTrue(ErrorMatcher.INSTANCE.hasStatusMessage(e, Status.Code.RESOURCE_EXHAUSTED, "device limit"));
    }

    @Test
    public void deletedAccountFiresTheResetSignal() throws Exception {
        app.signInAsGuest("phone-1");
        app.getApi().deleteAccount(new DeleteAccountRequestApiModel(app.getStored().get("refresh"))).blockingAwait();
        // Subscribing before the failing call means a reset emitted during that call is counted.
        TestObserver<Unit> resets = app.getHandler().getAccountDeletedPipe().getRelay().test();

        Throwable e = error(app.getApi().fetchToken(new TokenRequest()).test());
        assertTrue(ErrorMatcher.INSTANCE.isAccountDeleted(e));
        assertEquals(1, resets.valueCount());
    }
}
