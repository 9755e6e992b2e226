/*
 * Orders installed-app entries by display name, handing each comparison to the supplied collator
 * so its locale rules apply.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import app.model.InstalledAppModel

class AppNameComparator(private val collator: Comparator<Any>) : Comparator<InstalledAppModel> {
    override fun compare(o1: InstalledAppModel, o2: InstalledAppModel): Int {
        return collator.compare(o1.appName, o2.appName)
    }
}
