/*
 * Turns a notification click into an in-app deep link: the deep link service parses the click's
 * action id, and a parsed link is forwarded to the relay.
 */
package app.vpn

import app.api.DeepLinkDelegate
import app.core.DeepLinkRelay
import com.onesignal.notifications.INotificationClickEvent as ClickEvent
import com.onesignal.notifications.INotificationClickListener as ClickEventListener

class DeepLinkClickListener(
    private val deepLinkDelegate: DeepLinkDelegate,
    private val deepLinkPipe: DeepLinkRelay
) : ClickEventListener {

    override fun onClick(event: ClickEvent) {

        val actionId = event.result.actionId

        // Clicks without an action id (null or empty) are ignored. A null parse result below also
        // sends nothing.
        if (actionId.isNullOrEmpty()) {
            return
        }

        val deepLink = deepLinkDelegate.deepLinkService.parseDeepLink(actionId)

        deepLink?.let {
            deepLinkPipe.send(it)
        }
    }
}
