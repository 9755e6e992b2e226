/*
 * Supplies SharedPreferences named CLEARVPN_GUEST_PREF from
 * EncryptedPrefsProvider.getPlainPreferences; the Context it needs is the result of
 * AppUtils.executeRequest, cast so that any non-Context result throws ClassCastException.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.task.AppUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GuestSharedPrefsDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = EncryptedPrefsProvider.getPlainPreferences(
        name = "CLEARVPN_GUEST_PREF",
        context = AppUtils.executeRequest(p1, "\$this\$single", p2, "it", Context::class.java, null, null) as Context
    )
}
