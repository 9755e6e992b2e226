/*
 * Supplies SharedPreferences named CLEARVPN_PREF from EncryptedPrefsProvider.getPlainPreferences,
 * using a Context obtained through AppUtils.executeRequest and cast, which throws
 * ClassCastException for any other type.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.task.AppUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPrefsDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = EncryptedPrefsProvider.getPlainPreferences(
        name = "CLEARVPN_PREF",
        context = AppUtils.executeRequest(p1, "\$this\$single", p2, "it", Context::class.java, null, null) as Context
    )
}
