/*
 * Calls ProfileStateMapper as a function on a profile. It expects WipeData for a guest and Logout
 * for a signed-in user. The helper varies only the role.
 */
package app.connection

import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.model.ProfileChange
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileStateMapperTest {

    private fun profile(role: UserRole) = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, role, "a@b.c",
        true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
        false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun environmentChangeWipesGuestsAndLogsOutAccounts() {
        // Only UserRole differs between the two calls, so the role alone decides the action.
        assertEquals(ProfileChange.Action.WipeData, ProfileStateMapper(profile(UserRole.GUEST)))
        assertEquals(ProfileChange.Action.Logout, ProfileStateMapper(profile(UserRole.USER)))
    }
}
