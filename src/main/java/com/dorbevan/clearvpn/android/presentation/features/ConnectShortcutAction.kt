/*
 * Connects the current shortcut when invoked: the state's shortcut becomes a summary, which goes
 * to the connect use case as a delayed post on the view model's main handler.
 */
package com.dorbevan.clearvpn.android.presentation.features

import app.connection.postDelayedApply
import app.model.ServerShortcut
import app.model.ShortcutSource
import app.model.toSummary

class ConnectShortcutAction(viewModel: AdditionalFeaturesViewModel) : Function0<Unit> {
    val viewModel = viewModel
    override fun invoke() {
        // Nothing happens when state, its shortcut or the summary is null.
        viewModel.state.value?.shortcut?.toSummary()?.let { summary ->
            // Streaming shortcuts are skipped
            if (summary.groupType != ShortcutSource.Streaming) {
                viewModel.connectShortcutUseCase.postDelayedApply(viewModel.mainHandler, summary)
            }
        }
    }
}
