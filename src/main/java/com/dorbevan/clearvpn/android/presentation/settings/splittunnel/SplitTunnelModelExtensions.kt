/*
 * Kotlin builders that let an Epoxy buildModels block add each split-tunnel row. Each builder
 * creates the concrete model, runs the caller's setter block on it and adds it to the collector.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import com.airbnb.epoxy.ModelCollector

// Generated-style Kotlin builders for the split-tunnel list models (EpoxyModelKotlinExtensions).

inline fun ModelCollector.installedAppItemModel(modelInitializer: InstalledAppItemModel_.() -> Unit) {
    // The setters run before add, so the model enters the collector already configured.
    add(InstalledAppItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.installedAppsSearchEmptyItemModel(modelInitializer: InstalledAppsSearchEmptyItemModel_.() -> Unit) {
    add(InstalledAppsSearchEmptyItemModel_().apply { modelInitializer() })
}

inline fun ModelCollector.splitTunnelLoaderItemModel(modelInitializer: SplitTunnelLoaderItemModel_.() -> Unit) {
    add(SplitTunnelLoaderItemModel_().apply { modelInitializer() })
}
