/*
 * Builds one shortcut with a single cluster and wraps it in a home item for each ShortcutMode. It
 * then checks badges, enhancement rules and widget models. applyProfile sets a shortcut's paywall
 * badge from a profile. withUpdatedStatus does the same for a home item, where the mode can
 * outweigh the premium flag. toWidgetModel turns an item into the model that connect uses.
 */
package app.model

import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which badge a shortcut shows for a profile, and what the home row of each mode allows and connects to. */
class ShortcutRulesTest {

    /**
     * A free account with a chosen subscribed flag and subscription state. Every other field is
     * fixed.
     */
    private fun profile(subscribed: Boolean, state: SubscriptionState = SubscriptionState.ACTIVE) = ProfileEntity(
        "p1", AccountType.FREE, state, UserRole.USER, "a@b.c", true, true, "", "A B", "Monthly", 0, 0, 0,
        subscribed, "", PaymentVendor.ANDROID, "", 0, "USD", false, false, false, 1, 5, "", 0, 3, "", 0)

    /**
     * A Germany shortcut with a Berlin cluster whose node slug is berlin. Only premium and
     * expandable vary, and the badge starts as Yeah.
     */
    private fun shortcut(premium: Boolean, expandable: Boolean = false) = ShortcutWithCluster(
        ShortcutV2Model("s1", "germany", "Germany", "", "", "", "", "", premium, Badge.Yeah, 0, 0, expandable,
            "DE", "Germany", "Germany", "Berlin", emptyList(), 40),
        ClusterModel("c1", "DE", "Berlin", 10, 100, "ikev2", "de1.host", 40, "berlin", true))

    private fun item(mode: ShortcutMode, premium: Boolean = true, expandable: Boolean = false) =
        OptimalLocationResult.ShortcutItem("g1", "countries", shortcut(premium, expandable), mode)

    @Test
    fun aShortcutIsOpenWhenFreeOrSubscribed() {
        // The badge is Nope when the shortcut is not premium or when the profile is subscribed.
        assertEquals(Badge.Nope, shortcut(premium = false).shortcut.applyProfile(profile(subscribed = false)).paywall)
        assertEquals(Badge.Nope, shortcut(premium = true).shortcut.applyProfile(profile(subscribed = true)).paywall)
    }

    @Test
    fun aLockedShortcutOffersATrialOnlyToNewAccounts() {
        val locked = shortcut(premium = true).shortcut
        // For a premium shortcut and an unsubscribed profile, the state decides. NEW_ACC gets
        // Trial, while EXPIRED keeps Yeah.
        assertEquals(Badge.Trial, locked.applyProfile(profile(false, SubscriptionState.NEW_ACC)).paywall)
        assertEquals(Badge.Yeah, locked.applyProfile(profile(false, SubscriptionState.EXPIRED)).paywall)
    }

    @Test
    fun optimalAndStreamingAreBadgedEvenForFreeShortcutsWhilePickerFollowsThePremiumFlag() {
        val free = profile(subscribed = false)
        // Optimal is badged Yeah even with premium false. Streaming likewise gets Trial for a new
        // account.
        assertEquals(Badge.Yeah, (item(ShortcutMode.Optimal, premium = false).withUpdatedStatus(free) as OptimalLocationResult.ShortcutItem).paywall)
        assertEquals(Badge.Trial, (item(ShortcutMode.Streaming, premium = false)
            .withUpdatedStatus(profile(false, SubscriptionState.NEW_ACC)) as OptimalLocationResult.ShortcutItem).paywall)
        // Picker follows premium false and shows Nope. A subscribed profile clears the badge on a
        // premium Optimal item too.
        assertEquals(Badge.Nope, (item(ShortcutMode.Picker, premium = false).withUpdatedStatus(free) as OptimalLocationResult.ShortcutItem).paywall)
        assertEquals(Badge.Nope, (item(ShortcutMode.Optimal).withUpdatedStatus(profile(subscribed = true)) as OptimalLocationResult.ShortcutItem).paywall)
    }

    @Test
    fun onlyStreamingAndExpandablePickerShortcutsTakeEnhancements() {
        // Optimal refuses enhancements even when expandable. Streaming accepts them, and Picker
        // accepts them only when expandable.
        assertFalse(item(ShortcutMode.Optimal, expandable = true).isEnhancementAllowed)
        assertTrue(item(ShortcutMode.Streaming).isEnhancementAllowed)
        assertFalse(item(ShortcutMode.Picker).isEnhancementAllowed)
        assertTrue(item(ShortcutMode.Picker, expandable = true).isEnhancementAllowed)
    }

    @Test
    fun widgetModelConnectsTheItemsGroupAndKeepsTheCityOnlyForPicker() {
        // An Optimal item under the optimal group id. Its widget model keeps that group id, blanks
        // the node slug and reports the Picker source.
        val optimal = OptimalLocationResult.ShortcutItem("optimal_location_group_id", "countries", shortcut(true), ShortcutMode.Optimal)
            .toWidgetModel()!!
        assertEquals(listOf("optimal_location_group_id", ""), listOf(optimal.groupId, optimal.nodeSlug))
        assertEquals(ShortcutSource.Picker, optimal.groupType)
        val picker = item(ShortcutMode.Picker).toWidgetModel()!!
        // A Picker item keeps group g1 and the cluster's berlin slug.
        assertEquals(listOf("g1", "berlin"), listOf(picker.groupId, picker.nodeSlug))
        // A Streaming item maps to the Streaming source. NoShortcut has no widget model at all.
        assertEquals(ShortcutSource.Streaming, item(ShortcutMode.Streaming).toWidgetModel()!!.groupType)
        assertNull(OptimalLocationResult.NoShortcut.toWidgetModel())
    }
}
