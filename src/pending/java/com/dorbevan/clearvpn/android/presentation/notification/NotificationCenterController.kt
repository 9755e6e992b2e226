/*
 * Turns a notification-center State into Epoxy rows: a progress row while loading, an error row
 * with retry, an empty-state row, or one row per notification, while Idle yields none. Listeners
 * set on the controller are copied into the models at build time, so they must be assigned before
 * data arrives for rows to react.
 */
package com.dorbevan.clearvpn.android.presentation.notification

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import app.shortcut.expanded.State
import notifications.NotificationItemModel_
import notifications.NotificationsEmptyModel_
import notifications.NotificationsErrorModel_
import notifications.NotificationsProgressModel_
import entities.NotificationItem

class NotificationCenterController : TypedEpoxyController<State>() {
    var notifClickListener: ((String) -> Unit)? = null
    var moreClickListener: ((String) -> Unit)? = null
    var actionClickListener: ((String) -> Unit)? = null
    /**
     * Receives a notification id when its row becomes focused-visible or fully seen; this fires
     * only while a visibility tracker is attached to the list.
     */
    var visibilityListener: ((String) -> Unit)? = null
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(data: State) {
        when (data) {
            // Returning without adding models leaves the list empty after this build.
            State.Idle -> return
            State.Loading -> {
                bindProgress()
            }
            State.Content.Error -> {
                bindError()
            }
            State.Content.Empty -> {
                bindEmpty()
            }
            is State.Content.Results -> {
                bindResults(data.items)
            }
        }
    }

    private fun bindProgress() {
        NotificationsProgressModel_()
            .prepare()
            .addTo(this)
    }

    private fun bindError() {
        NotificationsErrorModel_()
            .prepare()
            .onRetry(retryClickListener)
            .addTo(this)
    }

    private fun bindEmpty() {
        NotificationsEmptyModel_()
            .prepare()
            .addTo(this)
    }

    private fun bindResults(items: List<NotificationItem>) {
        items.forEach { item ->
            val model = NotificationItemModel_()
                .id(item.id)
                .inboxId(item.id)
                .title(item.title)
                .message(item.message)
                .icon(item.icon)
                .label(item.label)
                .subtitle(item.subtitle)
                .unread(item.unread == 1)
                .hasButton(item.action.isNotEmpty())
                .timestamp(item.time.toText())
                .onClick(notifClickListener)
                .onMore(moreClickListener)
                .onAction(actionClickListener)
                .onVisibilityStateChanged { model, _, state ->
                    if (state == VisibilityState.FOCUSED_VISIBLE || state == VisibilityState.FULL_IMPRESSION_VISIBLE) {
                        // Uses the id stored on the bound model, and may fire again each time the
                        // row re-enters either state.
                        visibilityListener?.invoke(model.inboxId())
                    }
                }

            model.addTo(this)
        }
    }
}
