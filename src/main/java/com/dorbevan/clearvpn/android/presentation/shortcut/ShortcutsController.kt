/*
 * Turns a ShortcutsListState into Epoxy models for the shortcut screen: a block of mode rows from
 * nonPicker, shown only when search is off, followed by a picker list of individual locations.
 * bindPicker chooses one of three layouts: a Recent section plus an All section when any picker
 * item has been activated, a plain All section, or a filtered result when search or hashtag
 * filters are active. Every picker row goes through fillUpPicker, which shares shouldShowSelection
 * and the listener fields with the mode rows, and list order comes from the sort extension driven
 * by state.sortMode.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.airbnb.epoxy.TypedEpoxyController
import kotlin.Function4
import java.text.Collator
import app.model.ConnectionState2
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.isActive
import app.model.isEnhancementAllowed
import app.ui.shortcut.Hashtag
import app.ui.shortcut.NodeSortMode
import app.ui.shortcut.ShortcutsListState
import app.support.getSupportedLocale

class ShortcutsController : TypedEpoxyController<ShortcutsListState>() {

    /**
     * Listeners are read only while models are built and are copied into each model, so assigning
     * a new one takes effect on the next build.
     */
    var shortcutClickListener: Function4<String, String, Int, Int, Unit>? = null
    var shortcutExpandClickListener: ((String, String) -> Unit)? = null
    var headerAllClickListener: (() -> Unit)? = null
    var onSearchEmptyListener: (() -> Unit)? = null

    /**
     * Mode rows are added before picker rows, so they appear above them; during a search only the
     * picker part is built.
     */
    override fun buildModels(state: ShortcutsListState) {
        if (!state.searchActive) {
            bindDefault(state = state)
        }
        bindPicker(state = state)
    }

    private fun bindDefault(state: ShortcutsListState) {
        state.nonPicker.forEach { item ->
            val shortcut = item.shortcut.model
            // The shortcut id serves both as the Epoxy model id, which Epoxy uses to match rows
            // across builds, and as the id handed to the click listeners.
            add(
                ShortcutModeItemModel_()
                    .id(shortcut.id)
                    .shortcutId(shortcut.id)
                    .groupId(item.groupId)
                    .titleResId(item.mode.titleRes)
                    .subTitleResId(item.mode.subtitleRes)
                    .iconResId(item.mode.iconRes)
                    .expandable(item.isEnhancementAllowed)
                    .selected(
                        shouldShowSelection(
                            item = item,
                            selectionGroupId = state.selectionGroupId,
                            selectionId = state.selectionId,
                            connectionState = state.connectionState
                        )
                    )
                    .connecting(state.connectionState == ConnectionState2.Connecting)
                    .connected(state.connectionState == ConnectionState2.Connected)
                    .shouldPay(item.isActive)
                    .shortcutClickListener(shortcutClickListener)
                    .shortcutExpandClickListener(shortcutExpandClickListener)
            )
        }
    }

    private fun bindPicker(state: ShortcutsListState) {
        // The Recent split is used only with no search and no hashtag filter; any active filter
        // routes to bindPickerSearch.
        if (!state.searchActive && state.activeHashtags.isEmpty()) {
            // An activationCount above zero marks an item as used before; a single such item is
            // enough to switch to the Recent layout.
            val hasRecentlyUsed = state.picker.any { it.shortcut.model.activationCount > 0 }
            if (hasRecentlyUsed) {
                bindPickerRecent(state)
            } else {
                bindPickerDefault(state)
            }
        } else {
            bindPickerSearch(state)
        }
    }

    private fun bindPickerDefault(state: ShortcutsListState) {
        add(
            ShortcutsHeaderAll_()
                .id("picker_all_header_id")
                .sortMode(state.sortMode)
                .headerClickListener(headerAllClickListener)
        )

        fillUpPicker(
            list = state.picker.sort(state.sortMode),
            selectionGroupId = state.selectionGroupId,
            selectionId = state.selectionId,
            connectionState = state.connectionState,
            pingIsRunning = state.pingIsRunning
        )
    }

    private fun bindPickerRecent(state: ShortcutsListState) {
        // partition keeps the input order: first holds used items, second the never-used ones.
        val split = state.picker.partition { item ->
            item.shortcut.model.activationCount > 0
        }
        val recentSorted = split.first.sortedWith(UsageComparator())
        val recentFilled: MutableList<ShortcutItem> = mutableListOf()
        val restFilled: MutableList<ShortcutItem> = mutableListOf()

        // Only the two most recently activated items go under Recent; the others rejoin the All
        // list. Example: five used and ten unused items give two Recent rows and thirteen All
        // rows, since takeLast(3) returns the three items after the first two.
        if (recentSorted.size > 2) {
            recentFilled.addAll(recentSorted.take(2))
            restFilled.addAll(split.second + recentSorted.takeLast(recentSorted.size - 2))
        } else {
            recentFilled.addAll(recentSorted)
            restFilled.addAll(split.second)
        }

        // The Recent header and its rows are added only when some item qualifies, and always
        // before the All header so they appear on top.
        if (recentFilled.isNotEmpty()) {
            add(
                ShortcutsHeaderRecent_()
                    .id("picker_recent_header_id")
            )

            fillUpPicker(
                list = recentFilled,
                selectionGroupId = state.selectionGroupId,
                selectionId = state.selectionId,
                connectionState = state.connectionState,
                pingIsRunning = state.pingIsRunning
            )
        }

        add(
            ShortcutsHeaderAll_()
                .id("picker_all_header_id")
                .sortMode(state.sortMode)
                .headerClickListener(headerAllClickListener)
        )

        // The All list is re-sorted by sortMode, so items moved out of Recent are placed by ping
        // or title rather than kept at the end.
        fillUpPicker(
            list = restFilled.sort(state.sortMode),
            selectionGroupId = state.selectionGroupId,
            selectionId = state.selectionId,
            connectionState = state.connectionState,
            pingIsRunning = state.pingIsRunning
        )
    }

    private fun bindPickerSearch(state: ShortcutsListState) {
        val filterList = mutableListOf<ShortcutItem>()
        state.picker.forEach { item ->
            val matched = if (state.searchActive && state.activeHashtags.isNotEmpty()) {
                checkInputMatch(item, state.inputState) && checkHashtagMatch(
                    item,
                    state.activeHashtags
                )
            } else if (state.searchActive) {
                checkInputMatch(item, state.inputState)
            } else if (state.activeHashtags.isNotEmpty()) {
                checkHashtagMatch(item, state.activeHashtags)
            } else {
                true
            }
            if (matched) {
                filterList.add(item)
            }
        }

        val pickerSorted = filterList.sort(state.sortMode)

        // onSearchEmptyListener fires on each build that yields no rows, and the empty-state row
        // then takes the place of the whole list.
        if (pickerSorted.isEmpty()) {
            onSearchEmptyListener?.invoke()
            add(
                ShortcutsSearchEmptyItemModel_()
                    .id("picker_search_empty_item")
                    .withHashtag(state.activeHashtags.isNotEmpty())
            )
        } else {
            // The All header with its sort control appears only when filtering by hashtags alone;
            // a text search shows the bare result rows.
            if (!state.searchActive) {
                add(
                    ShortcutsHeaderAll_()
                        .id("picker_all_header_id")
                        .sortMode(state.sortMode)
                        .headerClickListener(headerAllClickListener)
                )
            }

            fillUpPicker(
                list = pickerSorted,
                selectionGroupId = state.selectionGroupId,
                selectionId = state.selectionId,
                connectionState = state.connectionState,
                pingIsRunning = state.pingIsRunning
            )
        }
    }

    /**
     * Matches when the item carries at least one of the active hashtags, so selecting more
     * hashtags widens the result rather than narrowing it.
     */
    private fun checkHashtagMatch(it: ShortcutItem, hashtags: List<Hashtag>): Boolean {
        val modelHashtags = it.shortcut.model.hashtags
        return modelHashtags.any { hashtag -> hashtag in hashtags }
    }

    /**
     * Whole-value, case-insensitive comparison against title, country code and both country names;
     * partial input does not match, so "ger" does not match a country named "Germany" while
     * "GERMANY" does.
     */
    private fun checkInputMatch(it: ShortcutItem, inputState: String): Boolean {
        val model = it.shortcut.model
        return model.title.equals(inputState, true) ||
                model.countryCode.equals(inputState, true) ||
                model.countryEn.equals(inputState, true) ||
                model.country.equals(inputState, true)
    }

    /**
     * Adds one picker row per item in the given order; each ping is turned into a PingState, and
     * pingRunning is the same for every row.
     */
    private fun fillUpPicker(
        list: List<ShortcutItem>,
        selectionGroupId: String,
        selectionId: String,
        connectionState: ConnectionState2,
        pingIsRunning: Boolean
    ) {
        list.forEach { item ->
            val shortcut = item.shortcut.model
            add(
                ShortcutPickerItemModel_()
                    .id(shortcut.id)
                    .shortcutId(shortcut.id)
                    .groupId(item.groupId)
                    .title(shortcut.title)
                    .iconUrl(shortcut.iconUrl)
                    .ping(forPingTime(shortcut.ping))
                    .expandable(item.isEnhancementAllowed)
                    .city(shortcut.city)
                    .pingRunning(pingIsRunning)
                    .selected(
                        shouldShowSelection(
                            item = item,
                            selectionGroupId = selectionGroupId,
                            selectionId = selectionId,
                            connectionState = connectionState
                        )
                    )
                    .connecting(connectionState == ConnectionState2.Connecting)
                    .connected(connectionState == ConnectionState2.Connected)
                    .hashtags(shortcut.hashtags)
                    .shouldPay(item.isActive)
                    .shortcutClickListener(shortcutClickListener)
                    .shortcutExpandClickListener(shortcutExpandClickListener)
            )
        }
    }

    /**
     * No row is highlighted while disconnected or before any connection. Otherwise Optimal and
     * Streaming items are selected on a group match alone, while other modes also need the
     * shortcut id to equal selectionId. Example: group g, selectionId 7, Connecting: a Streaming
     * item in g with id 3 is selected, an item of another mode in g with id 3 is not.
     */
    private fun shouldShowSelection(
        item: ShortcutItem,
        selectionGroupId: String,
        selectionId: String,
        connectionState: ConnectionState2
    ): Boolean = when (connectionState) {
        ConnectionState2.Initial, ConnectionState2.Disconnected -> false
        else ->
            when (item.mode) {
                ShortcutMode.Optimal, ShortcutMode.Streaming -> item.groupId == selectionGroupId
                else -> item.groupId == selectionGroupId && item.shortcut.model.id == selectionId
            }
    }

    /**
     * Ping mode sorts ascending, so items whose ping is Integer.MAX_VALUE, shown as Na, land last;
     * Alphabet mode sorts by title with a locale collator. Both sorts are stable, so ties keep
     * their input order.
     */
    private fun List<ShortcutItem>.sort(sortMode: NodeSortMode): List<ShortcutItem> =
        when (sortMode) {
            NodeSortMode.Ping -> this.sortedWith(PingComparator())
            NodeSortMode.Alphabet -> this.alphabetSort()
        }

    private fun List<ShortcutItem>.alphabetSort(): List<ShortcutItem> {
        // A collator is built on each call from the supported locale; PRIMARY strength compares
        // base letters only, so case and accents do not change the order.
        val locale = getSupportedLocale()
        val collator = Collator.getInstance(locale)
        collator.strength = Collator.PRIMARY
        return this.sortedWith(AlphabetComparator(collator))
    }
}
