/*
 * Wires MainActivity to DeepLinkViewModel through extension functions, which keeps that wiring out
 * of the activity class. Two LiveData observers are tied to the activity's lifecycle: commands go
 * to handleCommand, and view states go to showDeepLinkState. showDeepLinkState toggles the main
 * progress view and builds an error dialog from any ErrorState.
 */
package com.dorbevan.clearvpn.android.presentation

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.support.hide
import app.support.openSupportRequests
import app.support.show
import com.dorbevan.clearvpn.android.databinding.AlertDialogErrorLayoutBinding

/*
 * MainActivity's side of DeepLinkViewModel. MainActivity.onCreate calls bindDeepLinkViewModel
 * with its view model (by viewModel<DeepLinkViewModel>()), and handleCommand hands SUPPORT to
 * openSupport (DEEPLINK is handled in MainActivity).
 */

/**
 * Runs the view model's commands, shows its Loading state on viewMainProgress and its error
 * states as dialogs, starts its streams and resolves the link the activity was opened with.
 */
internal fun MainActivity.bindDeepLinkViewModel(viewModel: DeepLinkViewModel) {
    // The one-time-code link asks where the user is: the activity's navigation.
    viewModel.retryAction = { navController }
    // consume() may return null, and then nothing runs; the bundle is read from the event itself,
    // not from the consumed value.
    viewModel.commandLiveData.observe(this) { event ->
        event.consume()?.let { handleCommand(it, event.bundle) }
    }
    viewModel.stateLiveData.observe(this) { state -> showDeepLinkState(state) }
    // Called after both observers are registered, so what the started streams post is observed.
    viewModel.subscribe(this)
    // intent may be null, and a launch without data passes a null link to resolveDeepLink.
    viewModel.resolveDeepLink(this, intent?.dataString)
}

/** SUPPORT: the support requests with the bundle's "support_tags". */
internal fun MainActivity.openSupport(bundle: Bundle?) = openSupportRequests(bundle)

private fun MainActivity.showDeepLinkState(state: DeepLinkViewModel.ViewState) {
    // viewMainProgress is an included layout, so its root view is what gets shown and hidden.
    val progress = binding.viewMainProgress.root
    when (state) {
        DeepLinkViewModel.ViewState.Loading -> progress.show()
        DeepLinkViewModel.ViewState.Idle, DeepLinkViewModel.ViewState.Dismissed -> progress.hide()
        is DeepLinkViewModel.ViewState.ErrorState -> {
            // The progress view is hidden before the dialog is built, so the two never show at
            // once.
            progress.hide()
            showErrorDialog(state)
        }
    }
}

/**
 * An error state as a dialog: its title and message, its action (and secondary action) as the
 * dialog's buttons; without an action, one button closes it.
 */
private fun MainActivity.showErrorDialog(state: DeepLinkViewModel.ViewState.ErrorState) {
    val content = AlertDialogErrorLayoutBinding.inflate(layoutInflater)
    // A title resource of 0 means no title: the title view is hidden instead of being set.
    if (state.titleTextRes() != 0) content.tvAlertDialogErrorTitle.setText(state.titleTextRes()) else content.tvAlertDialogErrorTitle.hide()
    content.tvAlertDialogErrorMsg.setText(state.messageTextRes())
    val builder = AlertDialog.Builder(this).setView(content.root)
    if (state.hasAction()) {
        builder.setPositiveButton(state.actionTextRes()) { dialog, _ ->
            state.action()
            if (state.dismissOnAction()) dialog.dismiss()
        }
        // A secondary text resource of 0 leaves the dialog with only the positive button.
        if (state.secondaryActionTextRes() != 0) {
            builder.setNegativeButton(state.secondaryActionTextRes()) { _, _ -> state.actionSecondary() }
        }
    } else {
        // A null listener still lets the standard OK button close the dialog.
        builder.setPositiveButton(android.R.string.ok, null)
    }
    builder.show()
}
