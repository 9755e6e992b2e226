/*
 * Holds one lazily created OneSignalApi instance; initialize creates it on first use and calls
 * initWithContext with a null app id.
 */
package app.push

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import ih.a_2

object Purchases {
    private val lazyService: Lazy<OneSignalApi> = lazy { a_2() }

    fun getProvider(): OneSignalApi = lazyService.value

    fun getServiceProvider() = getProvider() as IServiceProvider

    @JvmStatic
    fun initialize(context: Context): Boolean {
        return getProvider().initWithContext(context, null)
    }
}
