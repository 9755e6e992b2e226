/*
 * Reacts to a billing account result by first posting the Diia message, whatever the result is,
 * and then routing by its kind. A profile URL or an Apple manage URL is wrapped by actionUrlBundle
 * and sent to the matching destination. Web management is handed to routeToSubscriptions together
 * with the two Alt store callbacks. Unknown and every other result leave only the posted message.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.content.Context
import app.model.BillingAccountResult as SubscriptionStatusAlt
import app.support.actionUrlBundle
import app.support.routeToSubscriptions
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.ViewState

class SubscriptionStatusAltHandler(
    private val settings: SettingsViewModel,
    private val context: Context
) : (SubscriptionStatusAlt) -> Unit {

    override fun invoke(value: SubscriptionStatusAlt) {
        settings.state.postValue(ViewState.Message.ShowDiiaMessage)
        when (value) {
            SubscriptionStatusAlt.Unknown -> Unit
            is SubscriptionStatusAlt.Profile ->
                settings.navigate(
                    Destination.SUBS_PROFILE,
                    value.url.actionUrlBundle()
                )
            SubscriptionStatusAlt.Manage.Web ->
                context.routeToSubscriptions(
                    SubsStoreAppAltBundleCallback(settings),
                    SubsStoreWebAltBundleCallback(settings)
                )
            is SubscriptionStatusAlt.Manage.Apple ->
                settings.navigate(
                    Destination.SUBS_APPLE,
                    value.url.actionUrlBundle()
                )
            else -> Unit // the store flavours' results (Idle, Linked, ...) route nowhere here
        }
    }
}
