/*
 * Calls PaywallStateUseCase.proceed with a features tab plus the secondary and enabled flags, and
 * checks the AuthAction it yields. It covers the devices tab for guests and for experienced users,
 * and the enhancers tab when unavailable and when mutable.
 */
package app.connection

import app.model.AuthAction
import app.model.FeatureTab
import app.model.ProcessAdditionalFeatureRequest
import app.model.ProtectionState2
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 39: what a tap on a features tab leads to (sign-in, devices, paywall or an enhancer toggle). */
class PaywallStateUseCaseTest {
    /**
     * Both flags default to false. blockingGet returns the single action.
     */
    private fun action(tab: FeatureTab, secondary: Boolean = false, enabled: Boolean = false) =
        PaywallStateUseCase().proceed(ProcessAdditionalFeatureRequest(tab, secondary, isEnabled = enabled)).blockingGet()

    @Test
    fun devicesTabSendsGuestsToSignInOrSignUp() {
        // A guest's secondary tap gives Auth(false), and a primary tap gives Auth(true).
        assertEquals(AuthAction.Account.Auth(false), action(FeatureTab.LimitedFeatureTab.DevicesTab(isGuest = true), secondary = true))
        assertEquals(AuthAction.Account.Auth(true), action(FeatureTab.LimitedFeatureTab.DevicesTab(isGuest = true)))
        // An experienced user's secondary tap gives Cancel.
        assertEquals(AuthAction.Account.Cancel, action(FeatureTab.LimitedFeatureTab.DevicesTab(isExperienced = true), secondary = true))
    }

    @Test
    fun enhancersTabTogglesOnlyWhenAvailable() {
        // An unavailable enhancer gives Open, even with enabled set. A mutable one toggles to the
        // enabled value.
        assertEquals(AuthAction.Enhancer.Open, action(FeatureTab.EnhancersTab(ProtectionState2.UnavailableState), enabled = true))
        assertEquals(AuthAction.Enhancer.ToggleEnhancer(true),
            action(FeatureTab.EnhancersTab(ProtectionState2.ConfigurableState.Mutable()), enabled = true))
    }
}
