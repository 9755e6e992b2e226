/*
 * Runs the support-tags use case, sends its result to the support list callback and keeps the
 * subscription in the view model's disposables.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import app.usecase.addTo
import app.usecase.subscribeWithDefaults

/** "Purchase belongs to another account" help: opens a support ticket with the profile's tags. */
class PurchaseNotBelongsHelpAction(private val viewModel: SupportViewModel) : () -> Unit {
    override fun invoke() {
        addTo(viewModel.disposables, viewModel.prepareSupportTagsUseCase.subscribeWithDefaults(SupportListCallback(viewModel)))
    }
}
