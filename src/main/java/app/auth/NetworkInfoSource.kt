/*
 * Acts as a Single source chosen by the constructor key. One source sorts the active network into
 * a NetworkSecurity value, and the other lists the locales declared in the app's locale config
 * resource. The class also forwards RxJava one- and four-argument Function calls to the captured
 * Kotlin function. Every subscribe branch ends in one onSuccess, and captured must match the
 * chosen role or the cast throws.
 */
package app.auth

import android.os.Build
import com.dorbevan.clearvpn.android.R
import java.util.ArrayList
import java.util.Locale
import androidx.core.os.LocaleListCompat
import app.support.logDebug
import io.reactivex.functions.Function
import app.vpn.ProfileRepositoryImpl

// from selects the source: 0 reads the current network, anything else reads the app's locales
class NetworkInfoSource(captured: Any, key: Int) : io.reactivex.SingleOnSubscribe<Any?>, Function<Any?, Any?>, io.reactivex.functions.Function4<Any?, Any?, Any?, Any?, Any>
{
  val from: Int
  val captured: Any

  override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
    val c = captured as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
    // The !! turns a null result from the captured function into a NullPointerException instead of
    // handing null to RxJava.
    return c(t1, t2, t3, t4)!!
  }

  override fun apply(t: Any): Any? {
    val c = captured as Function1<Any?, Any?>
    return c(t)
  }

  override fun subscribe(emitter: io.reactivex.SingleEmitter<Any?>) {
    when (from){
      0 -> {
        val status = captured as AndroidNetworkStatus
        // On API 29 and later only the active network's capabilities are checked; older releases
        // scan the legacy NetworkInfo of every network.
        if (Build.VERSION.SDK_INT >= 29)
        {
          val activeNetwork = status.getConnectivityManager().getActiveNetwork()
          val capabilities = status.getConnectivityManager().getNetworkCapabilities(activeNetwork)
          // Transports are tested in the order Wi-Fi (1), cellular (0), Ethernet (3) as
          // NetworkCapabilities defines them, so a network that reports both Wi-Fi and cellular
          // counts as Wi-Fi. Missing capabilities, or none of these transports, yields Unknown.
          if (capabilities == null)
          {
            emitter.onSuccess(NetworkSecurity.Unknown)
          }
          else if (capabilities.hasTransport(1))
          {
            emitter.onSuccess(status.getLegacyWifiInfo())
          }
          else if (capabilities.hasTransport(0))
          {
            emitter.onSuccess(NetworkSecurity.Cellular())
          }
          else if (capabilities.hasTransport(3))
          {
            emitter.onSuccess(NetworkSecurity.Secured)
          }
          else
          {
            emitter.onSuccess(NetworkSecurity.Unknown)
          }
        }
        else
        {
          val allNetworks = status.getConnectivityManager().getAllNetworks()
          var wifi = false
          var cellular = false
          var ethernet = false
          // Flags are OR-ed across all networks, so one connected network of a type is enough;
          // legacy types 0, 1 and 9 are mobile, Wi-Fi and Ethernet.
          for (network in allNetworks)
          {
            val info = status.getConnectivityManager().getNetworkInfo(network)
            if (info != null)
            {
              logDebug("PROFILER defineLegacyInfo $info")
              when (info.getType()) {
                0 -> cellular = cellular or info.isConnected()
                1 -> wifi = wifi or info.isConnected()
                9 -> ethernet = ethernet or info.isConnected()
              }
            }
          }
          // Priority matches the newer path: a connected Wi-Fi network plus a connected cellular
          // one emits the Wi-Fi info.
          if (wifi)
          {
            emitter.onSuccess(status.getLegacyWifiInfo())
          }
          else if (cellular)
          {
            emitter.onSuccess(NetworkSecurity.Cellular())
          }
          else if (ethernet)
          {
            emitter.onSuccess(NetworkSecurity.Secured)
          }
          else
          {
            emitter.onSuccess(NetworkSecurity.Unknown)
          }
        }
      }
      else -> {
        val repository = captured as ProfileRepositoryImpl
        val context = repository.context
        val localeTags = ArrayList<String>()
        var localConfig: LocaleListCompat
        try
        {
          val config = context.getResources().getXml(R.xml.locales_config)
          // Walks the pull parser until END_DOCUMENT (1) and takes the first attribute of each
          // START_TAG (2) named locale.
          while (config.getEventType() != 1)
          {
            if (config.getEventType() == 2 && config.getName() == "locale")
            {
              val attribute = config.getAttributeValue(0)
              localeTags.add(attribute)
            }
            config.next()
          }
          // For tags en and fr this joins to "en,fr" and gives a two-entry list.
          localConfig = LocaleListCompat.forLanguageTags(localeTags.joinToString(","))
        }
        catch (e: Exception)
        {
          // Any failure while reading or parsing the resource yields an empty list, so the Single
          // still succeeds, with no locales.
          localConfig = LocaleListCompat.getEmptyLocaleList()
        }
        val locales = ArrayList<Locale>()
        val size = localConfig.size()
        var i = 0
        while (i < size)
        {
          val locale = localConfig.get(i)
          if (locale != null)
          {
            locales.add(locale)
          }
          i = i + 1
        }
        emitter.onSuccess(locales)
      }
    }
  }

  init {
    this.captured = captured
    this.from = key
  }
}
