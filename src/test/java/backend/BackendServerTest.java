// Tests of the stand-in backend replacement (stubs/backend), through a real channel and the app's own stub.
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.billing.Account;
import app.billing.AccountType;
import app.billing.AppsServiceGrpc;
import app.billing.EmailUpdate;
import app.billing.EmptyRequest;
import app.billing.GuestCredentials;
import app.billing.GuestId;
import app.billing.OneTimeCodeAuth;
import app.billing.PaymentDataOptions;
import app.billing.ReceiptRequest;
import app.billing.RefreshRequest;
import app.billing.SessionTokens;
import app.billing.SignUpRequest;
import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test gets a new BackendServer and a plaintext channel to it, and calls through the app's
 * asynchronous stub, made blocking by call.
 */
public class BackendServerTest {
    private BackendServer server;
    private ManagedChannel channel;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reports.
        server = new BackendServer(0);
        channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port()).usePlaintext().build();
    }

    @After
    public void stop() {
        // shutdownNow cancels calls still in flight before the server goes away.
        channel.shutdownNow();
        server.close();
    }

    /** The app's stub, sending the access token and device id as the app's headers do. */
    private AppsServiceGrpc.AppsServiceStub stub(String accessToken, String deviceId) {
        Metadata headers = new Metadata();
        // A null argument leaves the header out entirely, as for a client without a token or
        // device id.
        if (accessToken != null) headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), accessToken);
        if (deviceId != null) headers.put(Metadata.Key.of("device-uuid", Metadata.ASCII_STRING_MARSHALLER), deviceId);
        return new AppsServiceGrpc.AppsServiceStub(channel, CallOptions.DEFAULT).withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers));
    }

    /**
     * Completes with the first onNext and ignores onCompleted. A call that ends with no value
     * waits the full 10 seconds and then throws TimeoutException.
     */
    private static <Q, R> R call(BiConsumer<Q, StreamObserver<R>> rpc, Q request) throws Exception {
        CompletableFuture<R> result = new CompletableFuture<>();
        rpc.accept(request, new StreamObserver<R>() {
            public void onNext(R value) { result.complete(value); }
            public void onError(Throwable t) { result.completeExceptionally(t); }
            public void onCompleted() { }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwrapping the cause hands the caller the StatusRuntimeException given to onError,
            // which assertFails and the tests' catch blocks match on.
            throw (Exception) e.getCause();
        }
    }

    /**
     * fail() throws AssertionError, which is an Error, so it passes both catch blocks. A
     * StatusRuntimeException passes only with the expected code, and any other exception becomes
     * an AssertionError.
     */
    private static void assertFails(Status.Code code, Callable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (StatusRuntimeException e) {
            assertEquals(code, e.getStatus().getCode());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike java.util.concurrent.Callable, run returns nothing, so an expression lambda whose
     * value is dropped fits.
     */
    private interface Callable { void run() throws Exception; }

    private Account profile(String accessToken) throws Exception {
        // No device header is sent; only the access token identifies the account.
        return call(stub(accessToken, null)::getProfile, PaymentDataOptions.getDefaultInstance()).getProfile();
    }

    @Test
    public void guestAccountGetsProfileWithItsDevice() throws Exception {
        GuestCredentials guest = call(stub(null, "phone-1")::createGuestAccount, EmptyRequest.getDefaultInstance());
        Account account = profile(guest.getAccessToken());
        assertEquals(AccountType.AccountType_guest, account.getType());
        // The device that created the guest account is first in its list.
        assertEquals("phone-1", account.getDevicesList().get(0).getId());
        assertEquals(5, account.getDeviceLimit());
        assertFails(Status.Code.UNAUTHENTICATED, () -> profile("at-unknown"));
    }

    @Test
    public void signUpNeedsTheIssuedCode() throws Exception {
        call(stub(null, null)::requestOneTimeCode, EmailUpdate.newBuilder().setEmail("a@example.test").build());
        String code = server.issuedCode("a@example.test");
        // Any code other than the issued one is wrong: if the server issued 000000 the test sends
        // 111111, otherwise it sends 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFails(Status.Code.INVALID_ARGUMENT, () -> call(stub(null, null)::verifyOneTimeCode,
                OneTimeCodeAuth.newBuilder().setOneTimeCode(wrong).setRespondTo("a@example.test").build()));
        // Wire writes string fields 1, 2 and 6 by number, holding the email, the password and the
        // issued code. It yields a SignUpRequest built from SignUpRequest's default instance.
        SignUpRequest signUp = new Wire().str(1, "a@example.test").str(2, "secret-pass").str(6, code).as(SignUpRequest.getDefaultInstance());
        String access = call(stub(null, null)::signUp, signUp).getAccessToken();
        assertTrue(profile(access).getEmailVerified());
    }

    @Test
    public void refreshTokenIsExchangedOnce() throws Exception {
        GuestCredentials guest = call(stub(null, null)::createGuestAccount, EmptyRequest.getDefaultInstance());
        RefreshRequest request = RefreshRequest.newBuilder().setRefreshToken(guest.getRefreshToken()).build();
        SessionTokens fresh = call(stub(null, null)::refreshSession, request);
        assertNotEquals(guest.getAccessToken(), fresh.getAccessToken());
        assertEquals(AccountType.AccountType_guest, profile(fresh.getAccessToken()).getType());
        // This is the same refresh request as before: once exchanged, the token is refused.
        assertFails(Status.Code.UNAUTHENTICATED, () -> call(stub(null, null)::refreshSession, request));
    }

    @Test
    public void sixthDeviceExceedsTheLimit() throws Exception {
        GuestCredentials guest = call(stub(null, "device-0")::createGuestAccount, EmptyRequest.getDefaultInstance());
        GuestId id = GuestId.newBuilder().setGuestId(guest.getGuestId()).build();
        // device-0 created the account and device-1 to device-4 sign in, which fills five devices;
        // device-5 is then the sixth.
        for (int i = 1; i < 5; i++) call(stub(null, "device-" + i)::signInWithGuestAccount, id);
        try {
            call(stub(null, "device-5")::signInWithGuestAccount, id);
            fail();
        } catch (StatusRuntimeException e) {
            assertEquals(Status.Code.RESOURCE_EXHAUSTED, e.getStatus().getCode());
            // The status carries the description as well as the code.
            assertEquals("device limit", e.getStatus().getDescription());
        }
    }

    @Test
    public void registeredReceiptActivatesTheSubscription() throws Exception {
        String access = call(stub(null, null)::createGuestAccount, EmptyRequest.getDefaultInstance()).getAccessToken();
        assertFalse(profile(access).getSubscription().getHasActiveSubscription());
        ReceiptRequest receipt = ReceiptRequest.newBuilder()
                .setReceipt("{\"productId\":\"vpn.subscription.yearly\",\"purchaseToken\":\"test-token\"}").build();
        // Registered with the access token as authorization, so it applies to that guest's
        // account.
        call(stub(access, null)::registerPurchase, receipt);
        Account account = profile(access);
        assertTrue(account.getSubscription().getHasActiveSubscription());
        assertEquals("vpn.subscription.yearly", account.getSubscription().getSku());
    }
}
