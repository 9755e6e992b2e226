/*
 * Turns each SearchState into Epoxy models. IdleState builds nothing; EmptyState builds an
 * empty-state model followed by the popular searches; PopularState builds only the popular
 * searches; ResultsState builds one model per result. The two click-listener fields are read while
 * models are built, so a model built before a listener is assigned keeps whatever value the field
 * held then.
 */
package com.dorbevan.clearvpn.android.presentation.search

import com.airbnb.epoxy.TypedEpoxyController
import ke.PopularItem
import ke.SearchResult
import pf.EmptyStateModel
import pf.PopularHeaderModel
import pf.PopularItemModel
import pf.SearchResultModel
import pf.SearchState

class SearchController : TypedEpoxyController<SearchState>() {

    /**
     * Passed unchanged to every popular item model; a new value reaches the models only on the
     * next rebuild.
     */
    var popularClickListener: ((String) -> Unit)? = null
    var shortcutClickListener: ((String, String) -> Unit)? = null

    override fun buildModels(data: SearchState) {

        when(data) {
            // Adding no models leaves the list empty, so Epoxy clears anything shown by the
            // previous state.
            SearchState.IdleState -> return
            is SearchState.EmptyState -> data.bindEmpty()
            is SearchState.PopularState -> data.bindPopular()
            is SearchState.ResultsState -> data.bindResults()
        }
    }

    private fun SearchState.EmptyState.bindEmpty() {
        EmptyStateModel().apply {
            // A fixed id lets Epoxy match this model across rebuilds instead of recreating it.
            id("empty_state_id")
            add(this)
        }
        addPopularSearches(popular)
    }

    private fun SearchState.PopularState.bindPopular() { addPopularSearches(popular) }

    private fun SearchState.ResultsState.bindResults() { addSearchResults(results) }

    /**
     * Add popular search items
     *
     * @param items The list of popular items
     */
    private fun addPopularSearches(items: List<PopularItem>) {

        // Returning here also skips the header, so a header never shows without items under it.
        if (items.isEmpty()) return

        PopularHeaderModel().apply {
            id("popular_search_header_id")
            add(this)
        }

        for ((index, item) in items.withIndex()) {
            PopularItemModel().apply {
                // Ids come from position, e.g. popular_item_id#0, popular_item_id#1, so a
                // reordered list reuses ids by index rather than by item.
                id("popular_item_id#$index")
                title(item.text)
                clickListener(popularClickListener)
                add(this)
            }
        }
    }

    /**
     * Add search result items
     *
     * @param items The list of search result items
     */
    private fun addSearchResults(items: List<SearchResult>) {

        if (items.isEmpty()) return

        for (item in items) {
            SearchResultModel().apply {
                // The result's id keys the model, so ids must be unique within one results list.
                id(item.id)
                siteName(item.id)
                description(item.siteDescription)
                siteNameShortcut(item.siteNameShortcut)
                siteIcon(item.siteIcon)
                siteUrl(item.siteUrl)
                clickListener(shortcutClickListener)
                add(this)
            }
        }
    }
}
