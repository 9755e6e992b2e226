/*
 * Checks that DeepLinkRouter, using DeepLinkRegistry2's templates, turns link strings into routes
 * and gated outcomes. Web and app forms of one link must give the same kind, destination and
 * arguments, with the query parameters as arguments. resolveAsync answers Navigate, Redirect or
 * NotFound, and sign-in and debug links redirect only once privacy is agreed.
 */
package app.api

import app.core.DeepLinkRelay
import app.prefs.AppState
import com.dorbevan.clearvpn.android.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkRouterTest {

    /**
     * The proxy reads this on every isPrivacyAgreed call, so flipping it mid-test changes the
     * router's answer without rebuilding anything.
     */
    private var privacyAgreed = false
    private val prefs = Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, m, _ ->
        when (m.name) { "isPrivacyAgreed" -> privacyAgreed; "isTrialActive" -> false; else -> null }
    } as AppState
    private val router = DeepLinkRouter(prefs, DeepLinkRelay(), DeepLinkRegistry2())

    @Test
    fun webAndAppLinksResolveToTheSameRouteWithTheQueryAsArguments() {
        val web = router.parseDeepLink("https://tunnel.example/offer?product=pro_1y&utm_source=mail")!!
        val app = router.parseDeepLink("tunnelapp://go/offer?product=pro_1y&utm_source=mail")!!
        assertEquals(DeepLinkKind.SPECIAL_OFFER.code, web.deepLinkKind)
        assertEquals(R.id.offerFragment, web.destinationId)
        assertEquals(web.args, app.args)
        assertEquals("pro_1y", web.args["product"])
        assertEquals("mail", web.args["utm_source"])
        // Sign-in, support and debug links exist only under the app scheme.
        assertNull(router.parseDeepLink("https://tunnel.example/debug?action=enable"))
        assertEquals(DeepLinkKind.DEBUG_MODE.code, router.parseDeepLink("tunnelapp://go/debug?action=enable")!!.deepLinkKind)
    }

    @Test
    fun signInAndDebugLinksRedirectOnlyOnceThePrivacyTermsAreAgreed() {
        // blockingGet waits for the single result, so each outcome reflects privacyAgreed at the
        // moment it is called.
        fun outcome(link: String) = router.resolveAsync(link).blockingGet()
        assertTrue(outcome("tunnelapp://go/register?permanent_token=t1") is DeepLinkEvent.Found.Navigate)
        privacyAgreed = true
        assertTrue(outcome("tunnelapp://go/register?permanent_token=t1") is DeepLinkEvent.Found.Redirect)
        assertTrue(outcome("tunnelapp://go/debug?action=enable") is DeepLinkEvent.Found.Redirect)
        assertTrue(outcome("tunnelapp://go/plans") is DeepLinkEvent.Found.Navigate)
        // An unknown path gives NotFound rather than an error.
        assertEquals(DeepLinkEvent.NotFound, outcome("tunnelapp://go/unknown"))
    }
}
