/*
 * Reports app analytics to Sentry through the Logger2 interface. Most callbacks only add
 * breadcrumbs, which go into Sentry's global scope. Failures are captured as events with explicit
 * fingerprints so Sentry groups them by kind. These failures are connection timeouts, shortcut
 * preparation failures, VPN connection errors, API errors, in-app update outcomes and purchase
 * validation failures. The Sentry user comes from a UserBundle, while the account tags on VPN and
 * API errors are read from the preferences cache. Per-protocol Firebase Remote Config flags decide
 * whether a VPN error carries its log file.
 */
package app.analytics

import com.google.android.play.core.install.model.AppUpdateType
import io.grpc.Status
import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import io.sentry.protocol.User
import io.sentry.util.CollectionUtils
import app.billing.AppsServiceGrpc
import java.util.Calendar
import app.prefs.AppState as DefaultPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.api.model.ConnectionState
import app.api.model.ProtocolUtils
import app.api.model.UserBundle
import io.sentry.Hint
import io.sentry.Attachment
import io.sentry.Sentry as SentryHub
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt
import app.vpn.ShortcutConnectionBundle
import app.vpn.toParams

/**
 * cache feeds accountProperties for error tags; firebaseRemoteConfig holds the flags read by
 * isAttachLogs.
 */
class SentryAnalyticsLogger(
    val cache: DefaultPrefs,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
) : Logger2 {

    override fun addHandler(
        bundle: IspBundle
    ) {
        // The breadcrumb's country_code comes from bundle.countryCode; a null or empty value adds
        // no breadcrumb at all.
        val isp = bundle.countryCode
        if (isp.isNullOrEmpty()) {
            return
        }

        val crumb = Breadcrumb.info("ISP received")
        crumb.setData("country_code", isp)
        SentryHub.addBreadcrumb(crumb)
    }

    override fun setTag(
        proxyCountry: String?
    ) {
        // A null or empty country adds nothing, so original_ip_country is never recorded blank.
        if (proxyCountry.isNullOrEmpty()) {
            return
        }

        val crumb = Breadcrumb.info("Location received")
        crumb.setData("original_ip_country", proxyCountry)
        SentryHub.addBreadcrumb(crumb)
    }

    override fun swapRecords(
        oldStatus: ConnectionState,
        newStatus: ConnectionState
    ) {
        // Add breadcrumb
        val crumb = Breadcrumb.info("Shortcut connection changed")
        crumb.setData("conn_state_old", oldStatus.detail)
        crumb.setData("conn_state_new", newStatus.detail)
        SentryHub.addBreadcrumb(crumb)
    }

    override fun setSink(
        userBundle: UserBundle
    ) {
        // With no user id the current Sentry user is left as it was, so an earlier identity keeps
        // tagging events.
        if (userBundle.userId.isEmpty()) {
            return
        }

        // Update Sentry
        val user = User()
        user.id = userBundle.userId
        // All four values are stored, empty ones included, unlike accountProperties, which drops
        // empties; is_premium is kept as text.
        user.data = CollectionUtils.newConcurrentHashMap(
            mapOf(
                "account_type" to userBundle.accType,
                "account_state" to userBundle.accState,
                "account_role" to userBundle.accRole,
                "is_premium" to userBundle.subscriptionActive.toString(),
            )
        )

        SentryHub.getCurrentHub().setUser(user)
    }

    override fun debug(
        groupSlug: String,
        shortcutSlug: String,
        nodeAddress: String
    ) {
        // Create message
        val message = Message().apply {
            formatted = "Shortcut connection timeout"
        }

        // Create tags
        val tags = mapOf(
            "error_kind" to "vpn-establish-error",
            "shortcut_slug" to shortcutSlug,
            "group_slug" to groupSlug,
            "node_address" to nodeAddress,
        )

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            setTags(tags)
            // A fixed fingerprint puts every timeout into one Sentry issue, so shortcut, group and
            // node differ only as tags.
            setFingerprints(
                listOf("vpn-establish-error", "connection-timeout")
            )
        }

        SentryHub.captureEvent(event)
    }

    override fun logMessage(
        isRevival: Boolean,
        groupSlug: String,
        shortcutSlug: String,
        nodeAddress: String
    ) {
        // Create breadcrumb
        val crumb = Breadcrumb.info("Shortcut connection requested")
        crumb.setData("is_revival", isRevival)
        crumb.setData("group_slug", groupSlug)
        crumb.setData("shortcut_slug", shortcutSlug)
        // node_address is recorded only for requests that are not revivals.
        if (isRevival) {
            // None...
        } else {
            crumb.setData("node_address", nodeAddress)
        }
        SentryHub.addBreadcrumb(crumb)
    }

    override fun logThrowable(
        isRevival: Boolean,
        groupSlug: String,
        shortcutSlug: String,
        nodeAddress: String,
        error: Throwable?
    ) {
        // Create message
        val msg = when (error) {
            // A null error means no node was found, and any throwable gives the preparation-failed
            // text; both cases share one fingerprint and differ only in message.
            null -> "No suitable nodes for requested shortcut"
            else -> "Shortcut connection preparation failed"
        }
        val message = Message().apply {
            formatted = msg
        }

        // Create tags
        val tagsMap = mutableMapOf(
            "error_kind" to "vpn-establish-error",
            "is_revival" to isRevival.toString(),
            "group_slug" to groupSlug,
            "shortcut_slug" to shortcutSlug,
        )
        // As in logMessage, revival requests carry no node_address tag.
        if (!isRevival) {
            tagsMap["node_address"] = nodeAddress
        }

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            setTags(tagsMap)

            val fingerprints = listOf(
                "vpn-establish-error",
                "shortcut-not_prepared",
            )
            setFingerprints(fingerprints)
        }

        SentryHub.captureEvent(event)
    }

    /**
     * The event has no tags or fingerprint, so Sentry groups it by its default rules.
     */
    override fun openLogs() {
        val msg = Message().apply {
            formatted = "Empty auth request attempt"
        }

        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(msg)
        }

        SentryHub.captureEvent(event)
    }

    override fun logRecord(
        shortcut: ShortcutConnectionBundle,
        detail: String,
        prevStatus: ConnectionState,
        logfile: String
    ) {
        val protocolName = ProtocolUtils.protocolName(shortcut.nodeProtocolType)

        // Create message
        val msg = when (protocolName) {
            else -> String.format("VPN connection [%s] failed", protocolName)
        }
        val message = Message().apply {
            formatted = "$msg -> $detail"
        }

        // Prepare sentry data
        val tags = shortcut.toParams()
        // Map plus keeps the right-hand value when keys clash, so error_kind, failure_step,
        // account properties and timezone replace any same-named entries from toParams. A
        // Connected previous state marks a dropped link; any other state marks a failed setup.
        val tagsMap = tags +
                ("error_kind" to "vpn-connection-error") +
                ("failure_step" to when (prevStatus) {
                    is ConnectionState.Connected -> "interruption"
                    else -> "initialization"
                }) +
                accountProperties() +
                ("timezone" to Calendar.getInstance().timeZone.id)

        // Turns detail into a fingerprint token by lowercasing it, turning each underscore, slash
        // or space into a hyphen and keeping 30 characters; for example "AUTH_FAILED / timeout"
        // gives "auth-failed---timeout".
        val reason = detail.lowercase()
            .replace("[_/ ]".toRegex(), "-")
            .take(30)

        // Issues are grouped by protocol and normalised reason, so the same failure text on two
        // protocols becomes two issues.
        val fingerprints = listOf(
            "vpn-connection-error",
            "protocol-$protocolName",
            "reason-$reason",
        )

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            setTags(tagsMap)
            setFingerprints(fingerprints)
        }

        // The log file is attached only when a path is given and the remote flag for the protocol
        // is on; otherwise the event is sent alone.
        if (logfile.isEmpty() || !isAttachLogs(shortcut)) {
            SentryHub.captureEvent(event)
        } else {
            // The attachment is built from a file path, so the Sentry SDK reads the file rather
            // than this method.
            val attachment = Attachment(logfile)
            val hints = Hint()
            hints.addAttachment(attachment)
            SentryHub.getCurrentHub().captureEvent(event, hints)
        }
    }

    /**
     * Decides from Remote Config whether logRecord may attach a log file; ordinals other than 0, 1
     * and 2 return false without reading the config.
     */
    private fun isAttachLogs(
        shortcut: ShortcutConnectionBundle
    ): Boolean {
        // Protocols 0 and 1 use the OpenVPN flag, protocol 2 the IKEv2 flag
        val protocolTag = when (shortcut.nodeProtocolType.ordinal) {
            0, 1 -> "ovpn_log_enabled"
            2 -> "ikev_log_enabled"
            else -> return false
        }

        // A key with no fetched or default value reads as false, so logs stay unattached until the
        // flag is enabled.
        return RemoteConfigKt.get(firebaseRemoteConfig, protocolTag).asBoolean()
    }

    override fun setLevel(
        isTap2Shortcut: Boolean,
        shortcut: ShortcutConnectionBundle
    ) {
        // Create breadcrumb
        val crumb = Breadcrumb.info("Shortcut connection prepared")
        // is_revival carries isTap2Shortcut, and every entry of shortcut.toParams() is then copied
        // onto the same breadcrumb.
        crumb.setData("is_revival", isTap2Shortcut)

        val tags = shortcut.toParams()
        for (entry in tags) {
            crumb.setData(entry.key, entry.value)
        }
        SentryHub.addBreadcrumb(crumb)
    }



    /**
     * Success breadcrumb for an API call; the shared trace_id ties it to the start breadcrumb from
     * warn and any failure from logError.
     */
    override fun info2(
        method: String,
        traceId: String
    ) {
        // Create data fields
        val fields = mapOf(
            "method" to method,
            "trace_id" to traceId,
        )

        // Create breadcrumb
        val crumb = Breadcrumb.info("API request succeeded")
        for (entry in fields) {
            crumb.setData(entry.key, entry.value)
        }

        SentryHub.addBreadcrumb(crumb)
    }

    /**
     * Start breadcrumb for an API call, later matched by trace_id to the breadcrumb from info2 or
     * logError.
     */
    override fun warn(
        method: String,
        traceId: String
    ) {
        // Create data fields
        val fields = mapOf(
            "method" to method,
            "trace_id" to traceId,
        )

        // Create breadcrumb
        val crumb = Breadcrumb.info("API request started")
        for (entry in fields) {
            crumb.setData(entry.key, entry.value)
        }

        SentryHub.addBreadcrumb(crumb)
    }

    override fun logError(
        method: String,
        traceId: String,
        code: String,
        errorMessage: String?
    ) {
        // Create data fields
        val fields = mapOf(
            "method" to method,
            "status_code" to code,
            "trace_id" to traceId,
        )

        // Create breadcrumb
        val crumb = Breadcrumb().apply {
            // The breadcrumb is built by hand rather than with Breadcrumb.info so it carries ERROR
            // level and type error and stands out in the trail.
            type = "error"
            message = "API request failed"
            level = SentryLevel.ERROR
        }
        for (entry in fields) {
            crumb.setData(entry.key, entry.value)
        }

        // The breadcrumb is added before the filters below, so UNAVAILABLE codes and the connect
        // and ping methods still leave a trace without raising an event; code is compared with the
        // Status.Code name text.
        SentryHub.addBreadcrumb(crumb)

        // Skip the event for these statuses and methods
        if (code == Status.Code.UNAVAILABLE.name) {
            return
        }
        if (method == AppsServiceGrpc.getConnectMethod().fullMethodName) {
            return
        }
        if (method == AppsServiceGrpc.getPingMethod().fullMethodName) {
            return
        }

        val message = Message().apply {
            // For example, method m with a null errorMessage gives "API request [m] failed ->
            // N/A".
            formatted = "API request [%s] failed".format(method) + " -> " + (errorMessage ?: "N/A")
        }

        val tagsMap = mutableMapOf<String, String>()
        tagsMap["error_kind"] = "grpc-error"
        tagsMap.putAll(fields)
        // accountProperties drops empty values, so a missing cached account field adds no tag
        // instead of a blank one.
        tagsMap.putAll(accountProperties())
        tagsMap["timezone"] = Calendar.getInstance().timeZone.id

        // Issues are grouped per method and status, with the code lowercased and underscores or
        // slashes turned into hyphens, so DEADLINE_EXCEEDED gives status-code-deadline-exceeded;
        // trace_id stays out, so repeats merge.
        val fingerprints = listOf(
            "grpc-error",
            "method-$method",
            "status-code-${code.lowercase().replace("[_/]".toRegex(), "-")}",
        )

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            setTags(tagsMap)
            setFingerprints(fingerprints)
        }

        SentryHub.captureEvent(event)
    }

    override fun dumpLogs() {
        val crumb = Breadcrumb.info("In-App update check started")
        SentryHub.addBreadcrumb(crumb)
    }

    override fun rotateLogs() {
        val crumb = Breadcrumb.info("In-App update check processed")
        SentryHub.addBreadcrumb(crumb)
    }

    override fun setLimits(
        updateMode: Int,
        versionCode: Int
    ) {
        val crumb = Breadcrumb.info("In-App update initiated")
        // version_code is always set, but update_mode only for the FLEXIBLE and IMMEDIATE types;
        // any other value leaves it out.
        crumb.setData("version_code", versionCode)
        when (updateMode) {
            AppUpdateType.FLEXIBLE -> {
                crumb.setData("update_mode", "flexible")
            }
            AppUpdateType.IMMEDIATE -> {
                crumb.setData("update_mode", "immediate")
            }
        }
        SentryHub.addBreadcrumb(crumb)
    }

    override fun closeLogs() {
        val crumb = Breadcrumb.info("In-App update complete started")
        SentryHub.addBreadcrumb(crumb)
    }

    override fun error(
        step: String,
        e: Throwable?
    ) {
        // Create message
        val message = Message().apply {
            // A null error or one without a localized message gives "-> N/A"; step goes into the
            // fingerprint, so each failing step forms its own issue.
            formatted = "In-App update failed -> " + (e?.localizedMessage ?: "N/A")
        }

        // Create fingerprints
        val fingerprints = listOf(
            "in-app-update",
            "update-failed",
            "step-$step",
        )

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            setFingerprints(fingerprints)
        }

        SentryHub.captureEvent(event)
    }

    override fun flushLogs() {
        // Create message
        val message = Message().apply {
            formatted = "In-App update completed"
        }

        // Create fingerprints
        val fingerprints = listOf(
            "in-app-update",
            "update-success",
        )

        // Create event
        val event = SentryEvent().apply {
            // A successful update is sent as an INFO event, grouped under update-success apart
            // from the failure issues.
            level = SentryLevel.INFO
            setMessage(message)
            setFingerprints(fingerprints)
        }

        SentryHub.captureEvent(event)
    }

    override fun reportLogs() {
        val crumb = Breadcrumb.info("In-App update accepted")
        SentryHub.addBreadcrumb(crumb)
    }

    override fun clearLogs() {
        val crumb = Breadcrumb.info("In-App update cancelled")
        SentryHub.addBreadcrumb(crumb)
    }

    override fun logPurchaseValidationFailure(
        subscriptionId: String,
        failureData: String,
        e: Throwable?
    ) {
        // Create message
        val message = Message().apply {
            // Combines failureData with the throwable's message. Both present and equal gives one
            // copy, and both present but different gives both joined by a space. One present gives
            // that one, and none gives N/A; for example "x" and "y" yield "x y".
            var value = e?.localizedMessage
            formatted = "[AppsFlyer] Purchase validation failed -> " +
                    if (failureData.isNotEmpty() && !value.isNullOrEmpty()) {
                        if (failureData == value) failureData else failureData + " " + value
                    } else if (failureData.isNotEmpty()) {
                        failureData
                    } else if (!value.isNullOrEmpty()) {
                        value
                    } else {
                        "N/A"
                    }
        }

        val tagsMap = mutableMapOf<String, String>()
        val fingerprints = mutableListOf(
            "af-purchase-validation-failure",
        )

        // A non-empty subscriptionId becomes the only tag and selects the onResponse fingerprint;
        // an empty one selects onFailure and leaves the event without tags.
        if (subscriptionId.isNotEmpty()) {
            tagsMap["subscription_id"] = subscriptionId
            fingerprints.add("failed-at-onResponse")
        } else {
            fingerprints.add("failed-at-onFailure")
        }

        // Create event
        val event = SentryEvent().apply {
            level = SentryLevel.ERROR
            setMessage(message)
            if (tagsMap.isNotEmpty()) {
                setTags(tagsMap)
            }
            setFingerprints(fingerprints)
        }

        SentryHub.captureEvent(event)
    }


    // region Auxiliary methods

    fun accountProperties(): Map<String, String> = mapOf(
        "account_type" to cache.getAccountType(),
        "account_state" to cache.getUserStatus(),
        "account_role" to cache.getAccountRole(),
        "is_premium" to cache.isUserPremium().toString(),
    ).filter { (_, value) ->
        value.isNotEmpty()
    }

    // endregion
}
