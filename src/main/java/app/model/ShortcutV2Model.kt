/*
 * Holds one shortcut's text, links, paywall badge, activation data, server location, hashtags and
 * ping as a data class that the extension functions update through copy.
 */
package app.model

import app.ui.shortcut.Hashtag

public data class ShortcutV2Model(
    val id: String,
    val slug: String,
    val title: String,
    val description: String,
    val descriptionEn: String,
    val iconUrl: String,
    val actionUrl: String,
    val actionTitle: String,
    val premium: Boolean,
    val paywall: Badge,
    val activatedAt: Long,
    val activationCount: Int,
    val expandable: Boolean,
    val countryCode: String,
    val country: String,
    val countryEn: String,
    val city: String,
    val hashtags: List<Hashtag>,
    val ping: Int
)
