/*
 * Acts as the configuration lambda for Koin startup: when invoked, it sets the application as the
 * Android context and then loads the supplied modules.
 */
package app.navactions

import com.dorbevan.clearvpn.android.ProVpnApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

class StartKoinBlock(
    private val application: ProVpnApplication,
    private val modules: List<Module>
) : Function1<KoinApplication, Unit> {

    override fun invoke(koinApp: KoinApplication) {
        koinApp.androidContext(application)
        koinApp.modules(modules)
    }
}
