/*
 * Builds the Epoxy rows of a shortcut screen from one ShortcutsViewState. buildModels adds the
 * mode rows unless a text search is active, then bindPicker chooses one of three picker layouts:
 * filtered search results, a recent section followed by the full list, or one sorted list. Every
 * picker row is built by fillUpPicker, which works out selection, connection flags and the
 * formatted ping, and hands each row the listener properties as they stand at build time. The
 * three sort paths and the search filter are all handled by the private helpers and the nested
 * comparators lower down.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import callback.ShortcutClickCallback
import com.airbnb.epoxy.TypedEpoxyController
import app.api.model.ConnectionState
import domain.ShortcutKind
import domain.ShortcutUtils
import domain.ShortcutsList
import java.text.Collator
import state.Hashtag
import state.PingFormatter
import state.ShortcutsViewState
import state.SortMode
import util.LocaleProvider
import app.support.dpToPx
import util.top

class ShortcutsControllerB : TypedEpoxyController<ShortcutsViewState>() {

    /**
     * These listener properties are read only while models are built, so a listener assigned after
     * a build reaches the rows on the next build.
     */
    var shortcutClickListener: ShortcutClickCallback<String, String, Int, Int, Unit>? = null
    var shortcutExpandClickListener: ((rootGroupId: String?, shortcutId: String?) -> Unit)? = null
    var headerAllClickListener: (() -> Unit)? = null
    /**
     * Invoked from inside buildModels whenever filtering leaves nothing, so it fires again on
     * every rebuild that is still empty.
     */
    var onSearchEmptyListener: (() -> Unit)? = null

    /**
     * No row shows as selected while connecting or disconnecting. Group and country rows match on
     * group id alone, and other kinds also need the shortcut id. With selection ("g1", "s2"), a
     * GroupKind row in "g1" is selected whatever its own id is, while a plain row needs id "s2" as
     * well.
     */
    private fun shouldShowSelection(
        shortcut: ShortcutsList.ShortcutItem,
        selectionGroupId: String,
        selectionId: String,
        connectionState: ConnectionState
    ): Boolean = when (connectionState) {
        ConnectionState.Connecting,
        ConnectionState.Disconnecting -> false
        else -> when (shortcut.kind) {
            ShortcutKind.GroupKind,
            ShortcutKind.CountryKind -> shortcut.groupId == selectionGroupId
            else -> shortcut.groupId == selectionGroupId && shortcut.node.shortcut.id == selectionId
        }
    }

    /**
     * Each row's Epoxy id is the shortcut id, so a shortcut should appear once per build.
     * bindPickerRecent's split keeps its two sections disjoint for this reason.
     */
    private fun fillUpPicker(
        shortcuts: List<ShortcutsList.ShortcutItem>,
        selectionGroupId: String,
        selectionId: String,
        connectionState: ConnectionState,
        pingIsRunning: Boolean,
    ) {
        shortcuts.forEach { shortcutTree ->
            ShortcutPickerItemModel_()
                .id(shortcutTree.node.shortcut.id)
                .shortcutId(shortcutTree.node.shortcut.id)
                .groupId(shortcutTree.groupId)
                .title(shortcutTree.node.shortcut.title)
                .iconUrl(shortcutTree.node.shortcut.iconUrl)
                .ping(PingFormatter.format(shortcutTree.node.shortcut.ping))
                .expandable(ShortcutUtils.isExpandable(shortcutTree))
                .city(shortcutTree.node.shortcut.city)
                .pingRunning(pingIsRunning)
                .selected(
                    shouldShowSelection(
                        shortcutTree,
                        selectionGroupId,
                        selectionId,
                        connectionState
                    )
                )
                .connecting(connectionState == ConnectionState.Connecting)
                .connected(connectionState == ConnectionState.Connected)
                .hashtags(shortcutTree.node.shortcut.hashtags)
                .shouldPay(ShortcutUtils.requiresPayment(shortcutTree))
                .shortcutClickListener(shortcutClickListener)
                .shortcutExpandClickListener(shortcutExpandClickListener)
                .addTo(this)
        }
    }

    /**
     * Mode rows take their title, subtitle and icon from resources chosen by the kind, not from
     * the shortcut's own title, and they carry no ping or hashtags.
     */
    private fun bindDefault(data: ShortcutsViewState) {
        data.modeShortcuts.forEach {
            ShortcutModeItemModel_()
                .id(it.node.shortcut.id)
                .shortcutId(it.node.shortcut.id)
                .groupId(it.groupId)
                .titleResId(it.kind.titleResId())
                .subTitleResId(it.kind.subTitleResId())
                .iconResId(it.kind.iconResId())
                .expandable(ShortcutUtils.isExpandable(it))
                .selected(shouldShowSelection(it, data.selectedGroupId, data.selectedShortcutId, data.connectionState))
                .connecting(data.connectionState == ConnectionState.Connecting)
                .connected(data.connectionState == ConnectionState.Connected)
                .shouldPay(ShortcutUtils.requiresPayment(it))
                .shortcutClickListener(shortcutClickListener)
                .shortcutExpandClickListener(shortcutExpandClickListener)
                .addTo(this)
        }
    }

    private fun bindPickerDefault(data: ShortcutsViewState) {
        ShortcutsHeaderAll_()
            .id("picker_all_header_id")
            .sortMode(data.sortMode)
            .headerClickListener(headerAllClickListener)
            .addTo(this)

        fillUpPicker(
            shortcuts = sort(data.pickerShortcuts, data.sortMode),
            data.selectedGroupId,
            data.selectedShortcutId,
            data.connectionState,
            data.isPingRunning,
        )
    }

    /**
     * The partition gives first = shortcuts used at least once and second = never used. The used
     * ones are ordered most recent first by PopularityComparator.
     */
    private fun bindPickerRecent(data: ShortcutsViewState) {
        val shortcutHistory = data.pickerShortcuts.partition { it.node.shortcut.usageCount > 0 }

        val recents = shortcutHistory.first.sortedWith(PopularityComparator())
        val recentsHeader = mutableListOf<ShortcutsList.ShortcutItem>()
        val allList = mutableListOf<ShortcutsList.ShortcutItem>()
        // Only the first RECENTS_COUNT used shortcuts go to the recent section; the rest join the full list
        if (recents.size > RECENTS_COUNT) {
            recentsHeader.addAll(recents.take(RECENTS_COUNT))
            // With 5 used shortcuts, the 3 most recent fill the recent section and the other 2
            // join the unused ones. That whole list is then re-sorted by sortMode, so their
            // recency order is not kept.
            allList.addAll(shortcutHistory.second + recents.takeLast(recents.size - RECENTS_COUNT))
        } else {
            recentsHeader.addAll(recents)
            allList.addAll(shortcutHistory.second)
        }

        val hasRecent = recentsHeader.isNotEmpty()

        // bindPicker routes here only when some shortcut has usageCount > 0, so recents is
        // normally non-empty, and this check skips the recent header otherwise.
        if (hasRecent) {
            ShortcutsHeaderRecent_()
                .id("picker_recent_header_id")
                .addTo(this)
            fillUpPicker(
                shortcuts = recentsHeader,
                data.selectedGroupId,
                data.selectedShortcutId,
                data.connectionState,
                data.isPingRunning,
            )
        }

        // This shares its id with the header in bindPickerDefault, which is allowed because only
        // one of the two methods runs per build.
        ShortcutsHeaderAll_()
            .id("picker_all_header_id")
            .sortMode(data.sortMode)
            .headerClickListener(headerAllClickListener)
            .onBind { model, view, position ->
                // Extra top spacing separates the header from the recent section above it
                val paddingTop = if (hasRecent) 8.dpToPx() else 0
                // onBind runs on every bind, so the padding is always set explicitly, including 0.
                // This keeps a recycled header view from carrying over 8dp it got earlier.
                view.viewBinding.root.top(paddingTop)
            }
            .addTo(this)

        fillUpPicker(
            shortcuts = sort(allList, data.sortMode),
            data.selectedGroupId,
            data.selectedShortcutId,
            data.connectionState,
            data.isPingRunning,
        )
    }

    /**
     * The text filter applies only while isSearchActive, and the hashtag filter applies only when
     * some hashtag is active. An item must pass both. When a filter is off it counts as a match.
     */
    private fun bindPickerSearch(data: ShortcutsViewState) {
        val searchResults = mutableListOf<ShortcutsList.ShortcutItem>()
        for (it in data.pickerShortcuts) {
            val inputMatch = if (data.isSearchActive) checkInputMatch(it, data.searchQuery) else true
            val hashTagMatch = if (data.activeHashtags.isNotEmpty()) {
                checkHashtagMatch(it, data.activeHashtags)
            } else {
                true
            }
            val hasMatch = inputMatch && hashTagMatch
            if (hasMatch) {
                searchResults.add(it)
            }
        }
        val sortedResults = sort(searchResults, data.sortMode)

        if (sortedResults.isEmpty()) {
            onSearchEmptyListener?.invoke()
            // withHashtag tells the empty row whether hashtags were part of the filter that
            // produced nothing.
            ShortcutsSearchEmptyItemModel_()
                .id("picker_search_empty_item")
                .withHashtag(data.activeHashtags.isNotEmpty())
                .addTo(this)
        } else {
            fillUpPicker(
                sortedResults,
                data.selectedGroupId,
                data.selectedShortcutId,
                data.connectionState,
                data.isPingRunning,
            )
        }
    }

    /**
     * Search or hashtag filtering takes precedence over recents, and the recent layout is used
     * only if some shortcut has been used.
     */
    private fun bindPicker(data: ShortcutsViewState) {
        when {
            data.isSearchActive || data.activeHashtags.isNotEmpty() -> bindPickerSearch(data)
            data.pickerShortcuts.any { it.node.shortcut.usageCount > 0 } -> bindPickerRecent(data)
            else -> bindPickerDefault(data)
        }
    }

    override fun buildModels(data: ShortcutsViewState) {
        // Mode rows are hidden during a text search but remain when only hashtags filter the
        // picker.
        if (!data.isSearchActive) {
            bindDefault(data)
        }
        bindPicker(data)
    }

    private fun sort(
        shortcuts: List<ShortcutsList.ShortcutItem>,
        sortMode: SortMode
    ) = when (sortMode) {
        // POPULARITY orders by ascending ping through PingComparator, not by usage. sortedWith is
        // stable, so equal pings keep their input order.
        SortMode.POPULARITY -> shortcuts.sortedWith(PingComparator())
        SortMode.ALPHABET -> alphabetSort(shortcuts)
    }

    private fun alphabetSort(
        list: List<ShortcutsList.ShortcutItem>
    ): List<ShortcutsList.ShortcutItem> {
        // A new collator is made per call from the current locale. PRIMARY strength compares base
        // letters only, so titles differing just in case or accents sort as equal and keep their
        // input order.
        val collator = Collator.getInstance(LocaleProvider.currentLocale()).apply {
            strength = Collator.PRIMARY
        }
        return list.sortedWith(LocalizedTitleComparator(collator))
    }

    class PingComparator :
        Comparator<ShortcutsList.ShortcutItem> {
        override fun compare(
            lhs: ShortcutsList.ShortcutItem,
            rhs: ShortcutsList.ShortcutItem
        ): Int = compareValues(lhs.node.shortcut.ping, rhs.node.shortcut.ping)
    }

    class PopularityComparator :
        Comparator<ShortcutsList.ShortcutItem> {
        override fun compare(
            lhs: ShortcutsList.ShortcutItem,
            rhs: ShortcutsList.ShortcutItem
        ): Int = compareValues(rhs.node.shortcut.lastUsedAt, lhs.node.shortcut.lastUsedAt)
    }

    /**
     * Compares only shortcut titles, delegating to the given string comparator, which is the
     * PRIMARY-strength collator in alphabetSort.
     */
    class LocalizedTitleComparator(
        private val comparator: Comparator<in String>
    ) :
        Comparator<ShortcutsList.ShortcutItem> {
        override fun compare(
            lhs: ShortcutsList.ShortcutItem,
            rhs: ShortcutsList.ShortcutItem
        ): Int = comparator.compare(lhs.node.shortcut.title, rhs.node.shortcut.title)
    }

    private fun checkInputMatch(
        item: ShortcutsList.ShortcutItem,
        input: String
    ): Boolean {
        // This is a case-insensitive substring test on title or description. An empty query
        // matches every item, because contains("") is true.
        return item.node.shortcut.title.contains(input, ignoreCase = true) ||
                item.node.shortcut.description.contains(input, ignoreCase = true)
    }

    private fun checkHashtagMatch(
        item: ShortcutsList.ShortcutItem,
        activeHashtags: List<Hashtag>,
    ): Boolean {
        // Sharing any one active hashtag is enough for a match, and this relies on Hashtag
        // equality.
        return item.node.shortcut.hashtags.any {
            activeHashtags.contains(it)
        }
    }

    companion object {
        /**
         * This is the maximum number of rows in the recent section. Used shortcuts beyond it are
         * sorted into the full list.
         */
        private const val RECENTS_COUNT = 3
    }
}
