/*
 * Copies a ReportIssueRequest's group and shortcut slugs, feedback, node fields and timestamp into
 * work input, one key each.
 */
package app.work

import androidx.work.Data
import app.model.ReportIssueRequest

class NodeDataSetter(
    private val data: ReportIssueRequest
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putString("KEY_GROUP_SLUG", data.groupSlug)
        builder.putString("KEY_SHORTCUT_SLUG", data.shortcutSlug)
        builder.putString("KEY_FEEDBACK", data.userFeedback)
        builder.putString("KEY_NODE_ID", data.nodeId)
        builder.putString("KEY_NODE_ADDRESS", data.nodeAddress)
        // The protocol is stored as a string here, so KEY_NODE_PROTOCOL must be read with
        // getString.
        builder.putString("KEY_NODE_PROTOCOL", data.nodeProtocol)
        builder.putLong("KEY_TIMESTAMP", data.timestamp)
    }
}
