/*
 * Immutable value pairing an installed app's identity and icon with a disallowed flag.
 */
package app.model

import android.graphics.drawable.Drawable

data class InstalledAppModel(
    val packageName: String,
    val appName: String,
    val icon: Drawable,
    val disallowed: Boolean,
)
