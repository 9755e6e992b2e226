/*
 * Builds a list of "key->value" lines about the pending and current shortcuts and the user
 * profile, emitted as one single. MessagingTaskAdapter collects the shortcut lines on subscribe.
 * The profile stream then appends the id, guest and premium lines to that same list. If the
 * profile stream completes empty, the shortcut lines alone are emitted. addSlugs prefixes each key
 * with a node id so the lines of the two shortcuts stay apart.
 */
package app.connection

import app.bundles.isGuestAccount
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel
import app.vpn.ShortcutConnectionShort as ShortcutEntity
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class ProfileFetchUseCase(
  private val profileService: SubscriptionSettings,
  private val shortcutService: MainViewModel,
) : SingleSubscriberBase<ArrayList<String>>() {

  /**
   * The profile lines are added to the list the adapter built and that list is returned, so the
   * shortcut lines always come before the profile lines.
   */
  override fun createSingle(): Single<ArrayList<String>> =
    Single.create(MessagingTaskAdapter(this, 5)).flatMap { messages ->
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
   * Example: nodeId "attempted" gives keys such as "attempted-shortcut-slug" and a node line of
   * the form "attempted-node-address->address->port", since nodeDetails reads nodePort.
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

  /**
   * Emits the slugs of the shortcut being connected ("attempted") before those of the connected
   * one ("connected"); either may be absent, and without both the list is empty.
   */
  private class MessagingTaskAdapter(private val collector: ProfileFetchUseCase, @Suppress("UNUSED_PARAMETER") variant: Int) :
    io.reactivex.SingleOnSubscribe<ArrayList<String>> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<ArrayList<String>>) {
      val shortcutSlugs = ArrayList<String>()
      collector.shortcutService.getPendingShortcut()?.let { collector.addSlugs(it, "attempted", shortcutSlugs) }
      collector.shortcutService.getCurrentShortcut()?.let { collector.addSlugs(it, "connected", shortcutSlugs) }
      emitter.onSuccess(shortcutSlugs)
    }
  }
}

private val ShortcutEntity.nodeDetails get() = nodePort
private val ShortcutEntity.enhancer get() = enhancers
