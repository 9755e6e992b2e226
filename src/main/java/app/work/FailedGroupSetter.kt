/*
 * Copies a failed shortcut connection's group, shortcut and node fields into a work input builder
 * under KEY_FAILED_* keys.
 */
package app.work

import androidx.work.Data
import app.vpn.ShortcutConnectionBundle
import app.api.model.GroupType

class FailedGroupSetter(
    private val failedGroup: ShortcutConnectionBundle
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        with(failedGroup) {
            builder.putString("KEY_FAILED_GROUP_ID", groupId)
            builder.putString("KEY_FAILED_GROUP_SLUG", groupSlug)
            // The group type and the node protocol are stored by their int value, so readers must
            // map the number back to the type.
            builder.putInt("KEY_FAILED_GROUP_TYPE", groupType.value)
            builder.putString("KEY_FAILED_SHORTCUT_ID", shortcutId)
            builder.putString("KEY_FAILED_SHORTCUT_SLUG", shortcutSlug)
            builder.putBoolean("KEY_FAILED_SHORTCUT_PREMIUM", premium)
            builder.putString("KEY_FAILED_NODE_ID", nodeId)
            builder.putString("KEY_FAILED_NODE_ADDRESS", nodeAddress)
            builder.putInt("KEY_FAILED_NODE_PROTOCOL", nodeProtocolType.value)
            builder.putLong("KEY_FAILED_NODE_PORT", nodePort)
            // Only PICKER groups get a node slug. For any other type the key is absent, so
            // getString on it returns null.
            if (groupType == GroupType.PICKER) {
                builder.putString("KEY_FAILED_NODE_SLUG", nodeSlug)
            }
        }
    }
}
