/*
 * Reacts to an account action result by first posting the billing message, whatever the result is,
 * and then routing by its kind. A profile URL or an Apple manage URL is wrapped by actionUrlBundle
 * and sent to the matching destination. Web management is handed to routeToSubscriptions with the
 * two non-Alt store callbacks. Unknown and every other result leave only the posted message.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.content.Context
import app.model.AccountActionResult as SubscriptionStatus
import app.support.actionUrlBundle
import app.support.routeToSubscriptions
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment.Destination
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.ViewState

class SubscriptionStatusHandler(
    private val settings: SettingsViewModel,
    private val context: Context
) : (SubscriptionStatus) -> Unit {

    override fun invoke(value: SubscriptionStatus) {
        settings.state.postValue(ViewState.Message.ShowBillingMessage)
        when (value) {
            SubscriptionStatus.Unknown -> Unit
            is SubscriptionStatus.Profile ->
                settings.navigate(
                    Destination.SUBS_PROFILE,
                    value.url.actionUrlBundle()
                )
            SubscriptionStatus.Manage.Web ->
                context.routeToSubscriptions(
                    SubsStoreAppBundleCallback(settings),
                    SubsStoreWebBundleCallback(settings)
                )
            is SubscriptionStatus.Manage.Apple ->
                settings.navigate(
                    Destination.SUBS_APPLE,
                    value.url.actionUrlBundle()
                )
            else -> Unit // the store flavours' results (Idle, Linked, ...) route nowhere here
        }
    }
}
