/*
 * Runs as a WorkManager job that reads a failed connection's group, shortcut and node details from
 * its input data. It stores the shortcut's node, protocol and port in the injected app state, then
 * asks the injected notifier to announce a revival shortcut. Both collaborators come from Koin by
 * lazy injection, so they resolve on first use inside doWork. Missing keys fall back to empty
 * strings, zero or false, the job only acts when a shortcut id is present, and any exception
 * becomes a failed result.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.api.model.ProtocolUtils
import app.bundles.toProtocol
import app.model.ServerShortcut
import app.prefs.AppState
import app.vpn.ReviveNotifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TunnelReviverWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val tunnelStore: AppState by inject()
    private val notifier: ReviveNotifier by inject()

    override fun doWork(): Result {
        return try {
            // Each value is read from the raw key-value map with a nullable cast, so a key stored
            // with another type throws ClassCastException, which the catch turns into
            // Result.failure().
            val groupId = (inputData.keyValueMap["KEY_FAILED_GROUP_ID"] as String?).orEmpty()
            val groupSlug = (inputData.keyValueMap["KEY_FAILED_GROUP_SLUG"] as String?).orEmpty()
            // An absent group type becomes id 0 before the GroupType.fromId lookup.
            val groupType = GroupType.fromId((inputData.keyValueMap["KEY_FAILED_GROUP_TYPE"] as Int?) ?: 0)
            val shortcutId = (inputData.keyValueMap["KEY_FAILED_SHORTCUT_ID"] as String?).orEmpty()
            val shortcutSlug = (inputData.keyValueMap["KEY_FAILED_SHORTCUT_SLUG"] as String?).orEmpty()
            val shortcutPremium = (inputData.keyValueMap["KEY_FAILED_SHORTCUT_PREMIUM"] as Boolean?) ?: false
            val nodeIdentifier = (inputData.keyValueMap["KEY_FAILED_NODE_ID"] as String?).orEmpty()
            val address = (inputData.keyValueMap["KEY_FAILED_NODE_ADDRESS"] as String?).orEmpty()
            val protocolId = (inputData.keyValueMap["KEY_FAILED_NODE_PROTOCOL"] as Int?) ?: 0
            // The port is cast to Long, so it must have been put in as a Long; an Int stored under
            // this key fails the cast.
            val port = (inputData.keyValueMap["KEY_FAILED_NODE_PORT"] as Long?) ?: 0L
            val nodeSlug = (inputData.keyValueMap["KEY_FAILED_NODE_SLUG"] as String?).orEmpty()

            // Without a shortcut id nothing is saved or shown, yet the job still reports success.
            if (shortcutId.isNotEmpty()) {
                val protocol = ProtocolType.fromId(protocolId)
                // The save happens before the notification is built, so a throw in the later steps
                // leaves the save in place while the job reports failure.
                tunnelStore.saveShortcut(shortcutId, nodeIdentifier, protocol, port)
                val groupProtocol = groupType.toProtocol()
                val protocolName = ProtocolUtils.protocolName(protocol)
                val shortcut = ServerShortcut.RevivalShortcut(
                    groupId = groupId,
                    groupSlug = groupSlug,
                    groupType = groupProtocol,
                    shortcutId = shortcutId,
                    shortcutSlug = shortcutSlug,
                    nodeId = nodeIdentifier,
                    nodeAddress = address,
                    nodeProtocol = protocolName,
                    premium = shortcutPremium,
                    nodeSlug = nodeSlug
                )
                notifier.notifyRevival(shortcut)
            }
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
