/*
 * Runs the account use cases over AccountRepository with the BackendRule server behind it: code
 * sign-in, a wrong code, the device limit, logging out, deleting the account from settings, and
 * removing a device. Failures are checked by the exception type the repository maps them to.
 * NetworkProfiler, MainViewModel and SubscriptionSettings are reflective proxies, so the tests can
 * record which MainViewModel methods the use cases call, and in what order.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.auth.NetworkProfiler;
import app.core.EventRelay;
import app.core.NavigationRelay;
import app.core.RefreshSignals;
import app.core.ResetSignals;
import app.core.RetrySignals;
import app.core.ScreenSignals;
import app.core.TextRelay;
import app.model.LogOutRequest;
import app.model.RemoveDeviceRequest;
import app.model.RequestOneTimeCodeRequest;
import app.model.VerifyOneTimeCodeRequest;
import app.vpn.AccountRepository;
import app.vpn.CacheStateException;
import app.vpn.MainViewModel;
import app.vpn.ServiceStateException;
import app.vpn.SessionStateException;
import app.vpn.SubscriptionSettings;
import backend.BackendRule;
import com.google.gson.Gson;
import io.reactivex.Completable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5, 9, 10 and 11: the account use cases over the repository against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountUseCasesTest {
    private static final String EMAIL = "someone@example.test";
    @Rule public final BackendRule app = new BackendRule();
    /**
     * Rebuilt before each test around the rule's api and state, so session changes land in the
     * rule's stored map.
     */
    private AccountRepository repo;

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, answer);
    }

    @Before
    public void connect() {
        // The NetworkProfiler proxy answers true to every method.
        repo = new AccountRepository(app.getApi(), proxy(NetworkProfiler.class, (p, m, a) -> true), new NavigationRelay(),
            new ResetSignals(), new ScreenSignals(), new RetrySignals(), new RefreshSignals(), new TextRelay(), app.getState(),
            new Gson(), new EventRelay());
    }

    @After
    public void close() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Asks for a code (RequestOneTimeCode) from the device and verifies the given one, or the one mailed. */
    private Completable signInWithCode(String device, String code) {
        // Set first, because the state proxy reads the device id from stored on every call.
        app.getStored().put("device", device);
        new AccountActionUseCase2(repo).createObservable(new RequestOneTimeCodeRequest(EMAIL)).blockingAwait();
        // Returned unsubscribed, so callers use blockingAwait to expect success or blockingGet to
        // capture the error.
        return repo.sendReceipt(new VerifyOneTimeCodeRequest(EMAIL, code != null ? code : app.server.issuedCode(EMAIL)));
    }

    @Test
    public void codeRequestedThenVerifiedSignsIn() {
        signInWithCode("phone-1", null).blockingAwait();
        assertTrue(app.getState().isLoggedIn());
        // After sign-in, the account info's deep link must start with the expected scheme.
        assertTrue(new AccountInfoUseCase(repo).createSingle().blockingGet().getDeepLink().startsWith("diia://"));
    }

    @Test
    public void wrongCodeIsRejected() {
        // Completable.blockingGet returns the error instead of throwing it, so its type can be
        // checked.
        assertTrue(signInWithCode("phone-1", "000000").blockingGet() instanceof SessionStateException);
    }

    @Test
    public void deviceBeyondTheLimitIsRefused() {
        // Five devices sign in; the sixth is over the limit and surfaces as ServiceStateException.
        for (int i = 0; i < 5; i++) signInWithCode("phone-" + i, null).blockingAwait();
        assertTrue(signInWithCode("phone-5", null).blockingGet() instanceof ServiceStateException);
    }

    @Test
    public void logOutEndsTheSessionThenResetsTheShortcuts() {
        List<String> calls = new ArrayList<>();
        signInWithCode("phone-1", null).blockingAwait();
        // Records every MainViewModel call by name; add returns true, and both branches give null
        // anyway.
        MainViewModel shortcuts = proxy(MainViewModel.class, (p, m, a) -> calls.add(m.getName()) ? null : null);
        new AccountRemoveUseCase(repo, shortcuts).createObservable(new LogOutRequest()).blockingAwait();
        // The shortcuts see start, then clearState.
        assertEquals(Arrays.asList("start", "clearState"), calls);
    }

    /** App settings' deletion (AccountSignOutUseCase2): AccountDeletion, the session cleared, then the shortcuts reset; the account cannot sign in again. */
    @Test
    public void appSettingsDeletionClearsTheSessionThenResetsTheShortcuts() {
        List<String> calls = new ArrayList<>();
        signInWithCode("phone-1", null).blockingAwait();
        new AccountSignOutUseCase2(repo, proxy(MainViewModel.class, (p, m, a) -> calls.add(m.getName()) ? null : null)).createCompletable().blockingAwait();
        assertEquals(Arrays.asList("start", "clearState"), calls);
        // The refresh token is gone from stored, so the session was cleared.
        assertEquals(null, app.getStored().get("refresh"));
        // A new code sign-in for the deleted account fails with CacheStateException.
        assertTrue(signInWithCode("phone-1", null).blockingGet() instanceof CacheStateException);
    }

    @Test
    public void removedDeviceIsGone() {
        // phone-2 signs in first, so it becomes a device of the account; phone-1 then holds the
        // session that removes it.
        signInWithCode("phone-2", null).blockingAwait();
        signInWithCode("phone-1", null).blockingAwait();
        // AccountSignInUseCase performs the device removal here; its SubscriptionSettings proxy
        // completes every call.
        AccountSignInUseCase remove = new AccountSignInUseCase(repo, proxy(SubscriptionSettings.class, (p, m, a) -> Completable.complete()));
        remove.createObservable(new RemoveDeviceRequest("phone-2")).blockingAwait();
        // Removing phone-2 a second time fails, so blockingGet returns a non-null error.
        assertNotNull(remove.createObservable(new RemoveDeviceRequest("phone-2")).blockingGet());
    }
}
