package app.connection

import app.bundles.isGuestAccount
import app.bridge.MessagingTaskAdapter
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel
import app.vpn.ShortcutEntity
import app.vpn.SubscriptionSettings
import io.reactivex.Single as p_2

internal class ProfileFetchUseCase(
  private val profileService: SubscriptionSettings,
  private val shortcutService: MainViewModel,
) : SingleSubscriberBase<ArrayList<String>>() {

  /**
   * Collects diagnostic lines into one list; if the profile is absent, the list is emitted without
   * profile lines.
   */
  override fun createSingle(): p_2<ArrayList<String>> =
    p_2.create(MessagingTaskAdapter(this, 5)).flatMap { messages ->
      profileService.observeServerEvents()
        .map { profile ->
          messages.add("userId->${profile.id}")
          messages.add("guest->${profile.isGuestAccount()}")
          messages.add("premium->${profile.subscriptionActive}")
          messages
        }
        .defaultIfEmpty(messages)
        .toSingle()
    }

  /**
   * Keys are prefixed with the node id, e.g. nodeId "n1" gives "n1-shortcut-slug->slug".
   */
  fun addSlugs(shortcut: ShortcutEntity, nodeId: String, messages: ArrayList<String>) {
    messages.add("${String.format("%1\$s-shortcut-slug", nodeId)}->${shortcut.shortcutSlug}")
    messages.add("${String.format("%1\$s-group-slug", nodeId)}->${shortcut.groupSlug}")
    messages.add(
      "${String.format(
        "%1\$s-node-address",
        nodeId,
      )}->${shortcut.nodeAddress}->${shortcut.nodeDetails}",
    )

    // The enhancer line is only written when one is set
    when {
      shortcut.enhancer.isEmpty() -> {}
      else -> messages.add(
        "${String.format("%1\$s-enhancer", nodeId)}->${shortcut.enhancer}",
      )
    }
  }
}
