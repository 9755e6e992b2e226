/*
 * Sends RPCs through AccountApiClient, BillingRepository, AccountRepository, AppsServiceClient and
 * IpInfoRepository against the BackendRule server, each test starting from a fresh guest session
 * on phone-1. Calls reach RPCs by their request types, so the trailing remarks name the RPC a call
 * reaches.
 */
package app.auth

import app.api.model.AuthMethod
import app.api.model.AutoSignInRequestApiModel
import app.api.model.ConfigRequest
import app.api.model.EmailConfirmationRequest
import app.api.model.GeoIpRequest
import app.api.model.GetProductRequestApiModel
import app.api.model.LocaleRequest
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel
import app.api.model.RequestOneTimeCodeRequestApiModel
import app.api.model.RestoreAccountByPurchaseRequestApiModel
import app.api.model.SettingsRequest
import app.api.model.TokenRequest
import app.api.model.UpgradeGuestAccountRequestApiModel
import app.api.model.VerifyOneTimeCodeRequestApiModel
import app.api.model.AccountRequest
import backend.BackendRule
import io.grpc.Status
import io.grpc.StatusRuntimeException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The RPCs no screen test reaches yet, each through the app's own client class, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RemoteCallsRoundTripTest {
    @get:Rule val app = BackendRule()

    @Before
    fun connect() {
        // Stopping the global Koin context first means none left by an earlier test class can
        // affect the sign-in.
        stopKoin()
        app.signInAsGuest("phone-1")
    }

    @After
    fun close() {
        stopKoin()
    }

    @Test
    fun guestUpgradesByCodeThenSignsInElsewhereWithItsPermanentToken() {
        // The server records the code it issues for the address, and issuedCode reads it back for
        // verification.
        app.api.requestOneTimeCode(RequestOneTimeCodeRequestApiModel("a@b.c")).blockingAwait()
        val code = app.server.issuedCode("a@b.c")
        // The one-time-code method upgrades the current guest session; the new access token is
        // stored for the calls that follow.
        val upgraded = app.api.upgradeGuestAccount(
            UpgradeGuestAccountRequestApiModel(AuthMethod.OneTimeCodeMethod(VerifyOneTimeCodeRequestApiModel(code, "a@b.c")))
        ).blockingGet()
        app.stored["access"] = upgraded.accessToken
        app.api.logEvent(EmailConfirmationRequest()).blockingAwait() // ResendVerificationEmail
        // Resending issues a fresh code, so the recorded one must differ.
        assertNotEquals(code, app.server.issuedCode("a@b.c"))

        val link = app.api.fetchLocale(LocaleRequest()).blockingGet() // GetProfileLink
        assertTrue(link.startsWith("http://localhost/profile?token="))
        // The token from TokenRequest lets autoSignIn open a session from another device id
        // without a code.
        val token = app.api.fetchToken(TokenRequest()).blockingGet()
        app.stored["device"] = "tablet-1"
        assertTrue(app.api.autoSignIn(AutoSignInRequestApiModel(token)).blockingGet().accessToken.isNotEmpty())
    }

    @Test
    fun purchaseRegisteredRestoresTheAccountAndItsSubscriptionRenews() {
        val billing = BillingRepository(app.handler, app.stub)
        val account = AccountRepository(app.handler, app.stub)
        assertEquals("http://localhost/manage-subscription", billing.getConfig(ConfigRequest()).blockingGet()) // GetLink
        assertEquals("vpn.subscription.yearly", billing.connect(GetProductRequestApiModel(sku = "vpn.subscription.yearly")).blockingGet().sku)

        // The receipt names the monthly sku; restoring by the same receipt must return an account
        // whose subscription has that sku.
        billing.cancelConnection(RegisterPurchaseRequestApiModel(receipt = "order:vpn.subscription.monthly")).blockingAwait()
        val restored = account.fetchDevices(RestoreAccountByPurchaseRequestApiModel("order:vpn.subscription.monthly")).blockingGet()
        assertEquals("vpn.subscription.monthly", restored.profile.subscription.sku)
        // Renewing by the restored subscription's id completes; an id the server does not know
        // fails with NOT_FOUND.
        billing.disconnect(RenewSubscriptionRequestApiModel(restored.profile.subscription.id)).blockingAwait()

        // test with awaitDone collects the error instead of throwing, as blockingAwait would.
        val unknown = billing.disconnect(RenewSubscriptionRequestApiModel("sub-other")).test().awaitDone(10, TimeUnit.SECONDS)
        assertEquals(Status.Code.NOT_FOUND, (unknown.errors()[0] as StatusRuntimeException).status.code)
        // The failed renewal leaves the earlier subscription active.
        assertTrue(account.fetchAccount(AccountRequest()).blockingGet().profile.subscription.hasActiveSubscription)
    }

    @Test
    fun pingAndGeoIpAnswerFromTheServer() {
        // SettingsRequest reaches Ping; completing without an error is the whole check.
        AppsServiceClient(app.stub).sendSettingsRequest(SettingsRequest()).blockingAwait()
        assertEquals("ZZ", IpInfoRepository(app.stub).fetchIpInfo(GeoIpRequest()).blockingGet().countryCode)
    }
}
