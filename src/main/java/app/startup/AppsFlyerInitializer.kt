/*
 * Configures the AppsFlyer SDK with the conversion listener, a deep-link subscription and fully
 * silenced logging, then starts it and begins observing purchase transactions. The device-ID
 * hand-off does not run here; it is installed as pendingCallback and runs later, when the
 * conversion listener invokes it.
 */
package app.startup

import android.app.Application
import app.api.AppsFlyerListener as ConversionListener
import app.connection.CallbackAdapter
import app.core.RetrySignals
import app.prefs.AppState
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient

class AppsFlyerInitializer(
    val cache: AppState,
    val conversionListener: ConversionListener,
    val purchaseClient: PurchaseClient,
    val autologinWallStartPipe: RetrySignals
) : Initializer {

    val appsFlyerLib: AppsFlyerLib by lazy {
        AppsFlyerLib.getInstance()
    }

    override fun initialize(application: Application) {
        appsFlyerLib.apply {
            init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)

            setCollectIMEI(false)

            setDebugLog(false)

            setLogLevel(AFLogger.LogLevel.NONE)

            subscribeForDeepLink(CallbackAdapter(this@AppsFlyerInitializer, 1))

            // Runs only when conversionListener calls it: stores the AppsFlyer UID, or an empty
            // string if the SDK returns null, then passes the cached Android ID to the SDK.
            conversionListener.pendingCallback = {
                val appsFlyerUID = appsFlyerLib.getAppsFlyerUID(application) ?: ""

                cache.setDeviceId(appsFlyerUID)

                appsFlyerLib.setAndroidIdData(cache.getAndroidId())
            }

            // Set before start so that the SDK holds back until a customer user ID is supplied.
            appsFlyerLib.waitForCustomerUserId(true)

            appsFlyerLib.start(application)

            // Purchase observation begins only after the SDK has been started.
            purchaseClient.startObservingTransactions()
        }
    }
}
