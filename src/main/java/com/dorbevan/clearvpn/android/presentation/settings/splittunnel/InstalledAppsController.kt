/*
 * Builds the Epoxy model list for the split-tunnel app picker from an InstalledAppsListState.
 * buildModels goes through bindSelector, which yields one of three outputs: a single loader row
 * while loading, a filtered list or an empty-result row during search, or the full list otherwise.
 * Both list paths sort by app name with a primary-strength collator, then fillUpSelector emits one
 * row per app. Glide loads each row's icon on bind, and the companion helpers clear it on unbind.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.widget.ImageView
import app.model.InstalledAppModel
import app.support.clearImage
import app.support.getSupportedLocale
import com.bumptech.glide.Glide
import base.BindableItemModel.Holder as TermsBundleCallback
import com.airbnb.epoxy.TypedEpoxyController
import com.dorbevan.clearvpn.android.databinding.ItemSplitTunnelAppBinding
import java.text.Collator

class InstalledAppsController : TypedEpoxyController<InstalledAppsListState>() {

    var onClickedListener: ((String) -> Unit)? = null

    private fun bindSelector(state: InstalledAppsListState) {
        // Loading takes precedence: while isLoading is true, the search state is ignored and only
        // the loader row is built.
        if (state.isLoading) {
            splitTunnelLoaderItemModel {
                id("selector_split_loader_item")
            }
        } else if (state.searchActive) {
            bindSelectorSearch(state)
        } else {
            bindSelectorDefault(state)
        }
    }

    private fun bindSelectorDefault(state: InstalledAppsListState) {
        fillUpSelector(alphabetSort(state.apps))
    }

    private fun bindSelectorSearch(state: InstalledAppsListState) {
        val apps = state.apps
            .filter {
                if (state.searchActive) {
                    it.checkInputMatch(state.inputState)
                } else {
                    true
                }
            }
        val sortedApps = alphabetSort(apps)

        val isEmpty = sortedApps.isEmpty()

        if (isEmpty) {
            installedAppsSearchEmptyItemModel {
                id("selector_search_empty_item")
            }
        } else if (!isEmpty) {
            fillUpSelector(sortedApps)
        }
    }

    /**
     * Matches when the input appears anywhere in either the display name or the package name,
     * ignoring case; for example "map" matches the package "com.example.maps".
     */
    private fun InstalledAppModel.checkInputMatch(input: String): Boolean {
        return appName.contains(input, ignoreCase = true)
                || packageName.contains(input, ignoreCase = true)
    }

    private fun fillUpSelector(sortedApps: List<InstalledAppModel>) {
        sortedApps.forEach { app ->
            installedAppItemModel {
                // Using the package name as the id lets Epoxy keep the same row across rebuilds
                // when selection or filtering changes.
                id(app.packageName)
                packageName(app.packageName)
                // An app marked disallowed is shown as a selected row.
                selected(app.disallowed)
                appName(app.appName)
                onClickedListener(this@InstalledAppsController.onClickedListener)
                onBind { model, holder, _ -> loadAppIcon(app, model, holder) }
                onUnbind { model, holder -> unloadAppIcon(model, holder) }
            }
        }
    }

    private fun alphabetSort(models: List<InstalledAppModel>): List<InstalledAppModel> {
        // A new collator is created for each sort, using the locale returned by
        // getSupportedLocale.
        val collator = Collator.getInstance(getSupportedLocale())
        // Compare base letters only, ignoring case and accents
        collator.strength = Collator.PRIMARY
        return models.sortedWith(AppNameComparator(collator))
    }

    override fun buildModels(data: InstalledAppsListState) {
        bindSelector(data)
    }

    companion object {
        private fun loadAppIcon(
            app: InstalledAppModel,
            model: InstalledAppItemModel_,
            holder: TermsBundleCallback
        ) {
            val view: ImageView = (holder.binding as ItemSplitTunnelAppBinding).ivSplitTunnelApp

            Glide.with(view).load(app.icon).into(view)
        }

        private fun unloadAppIcon(
            model: InstalledAppItemModel_,
            holder: TermsBundleCallback
        ) {
            val view: ImageView = (holder.binding as ItemSplitTunnelAppBinding).ivSplitTunnelApp
            view.clearImage()
        }
    }
}
