package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import app.model.InstalledAppModel

/** What the installed-apps list shows: the loader, the search results or every app. */
data class InstalledAppsListState(
    val isLoading: Boolean,
    val searchActive: Boolean,
    val apps: List<InstalledAppModel>,
    val inputState: String,
)
