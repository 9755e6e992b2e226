// Stand-in for the Unleash proxy client SDK (io.getunleash), which no registry serves:
// a small working client. It polls the proxy URL of its config over HTTP, sending the app name,
// the environment and the context's properties as query parameters and the client key as
// Authorization, reads the proxy's {"toggles":[...]} answer into its cache, answers isEnabled and
// getVariant from that cache, and tells the polling policy's listener when the toggles change.
// No metrics are sent.
package io.getunleash

import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.data.Payload
import io.getunleash.data.Toggle
import io.getunleash.data.Variant
import io.getunleash.data.disabledVariant
import io.getunleash.polling.AutoPollingPolicy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class UnleashConfig private constructor(
    val proxyUrl: String,
    val clientKey: String,
    val appName: String,
    val environment: String,
    val pollingMode: AutoPollingPolicy?,
) {
    class Builder {
        private var proxyUrl = ""
        private var clientKey = ""
        private var appName = ""
        private var environment = ""
        private var pollingMode: AutoPollingPolicy? = null

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun appName(name: String) = apply { appName = name }
        fun environment(name: String) = apply { environment = name }
        fun pollingMode(mode: AutoPollingPolicy) = apply { pollingMode = mode }

        /** The stand-in sends no metrics at all. */
        fun disableMetrics() = this

        fun build() = UnleashConfig(proxyUrl, clientKey, appName, environment, pollingMode)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class UnleashContext private constructor(val properties: Map<String, String>) {

    /** A builder that starts from this context's properties. */
    fun newBuilder() = Builder(properties)

    class Builder(properties: Map<String, String> = emptyMap()) {
        private val properties = properties.toMutableMap()

        fun addProperty(key: String, value: String) = apply { properties[key] = value }

        /** Replaces all properties. */
        fun properties(properties: Map<String, String>) = apply {
            this.properties.clear()
            this.properties.putAll(properties)
        }

        fun build() = UnleashContext(properties.toMap())
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class UnleashClient private constructor(
    private val config: UnleashConfig,
    @Volatile private var context: UnleashContext,
    private val cache: InMemoryToggleCache,
) {
    private val http = OkHttpClient()
    private val poller = Executors.newSingleThreadScheduledExecutor { Thread(it, "unleash-poll").apply { isDaemon = true } }

    init {
        val mode = config.pollingMode
        if (mode != null) poller.scheduleWithFixedDelay(::poll, 0, mode.pollRateSeconds, TimeUnit.SECONDS)
        else poller.execute(::poll)
    }

    fun isEnabled(toggleName: String): Boolean = cache.read()[toggleName]?.enabled ?: false

    fun getVariant(toggleName: String): Variant = cache.read()[toggleName]?.variant ?: disabledVariant

    fun getUnleashContext(): UnleashContext = context

    /** Sets the context and fetches the toggles for it. */
    fun updateContext(context: UnleashContext) {
        this.context = context
        poller.execute(::poll)
    }

    private fun poll() {
        val url = config.proxyUrl.toHttpUrl().newBuilder()
            .addQueryParameter("appName", config.appName)
            .addQueryParameter("environment", config.environment)
        context.properties.forEach { (key, value) -> url.addQueryParameter("properties[$key]", value) }
        val request = Request.Builder().url(url.build()).header("Authorization", config.clientKey).build()
        // A failed poll or an unreadable answer keeps the toggles it had and the next poll scheduled.
        val toggles = try {
            http.newCall(request).execute().use { if (it.isSuccessful) parseToggles(it.body!!.string()) else null }
        } catch (e: Exception) {
            null
        } ?: return
        if (toggles != cache.read()) {
            cache.write(toggles)
            config.pollingMode?.listener?.onTogglesUpdated()
        }
    }

    private fun parseToggles(body: String): Map<String, Toggle> {
        val array = JSONObject(body).getJSONArray("toggles")
        return (0 until array.length()).associate { i ->
            val toggle = array.getJSONObject(i)
            val name = toggle.getString("name")
            val variant = toggle.optJSONObject("variant")?.let { v ->
                val payload = v.optJSONObject("payload")?.let { Payload(it.optString("type"), it.opt("value")?.toString()) }
                Variant(v.getString("name"), v.optBoolean("enabled"), payload)
            }
            name to Toggle(name, toggle.optBoolean("enabled"), variant ?: disabledVariant)
        }
    }

    class Builder {
        private var config: UnleashConfig? = null
        private var context = UnleashContext.newBuilder().build()
        private var cache = InMemoryToggleCache()

        fun unleashConfig(config: UnleashConfig) = apply { this.config = config }
        fun unleashContext(context: UnleashContext) = apply { this.context = context }
        fun cache(cache: InMemoryToggleCache) = apply { this.cache = cache }

        fun build() = UnleashClient(config!!, context, cache)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
