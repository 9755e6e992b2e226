/*
 * Koin definition object that opens encrypted SharedPreferences through EncryptedPrefsProvider.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.task.AppUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Encrypted SharedPreferences, unlike the plain CLEARVPN_PREF and CLEARVPN_GUEST_PREF files.
 */
object EncryptedSharedPrefsDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * The Context comes from AppUtils.executeRequest over the scope and parameters and is cast
     * with as, so a result that is not a Context fails before the provider runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = EncryptedPrefsProvider.openEncryptedPreferences(
        context = AppUtils.executeRequest(p1, "\$this\$single", p2, "it", Context::class.java, null, null) as Context
    )
}
