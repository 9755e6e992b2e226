/*
 * Routes clicks by kind. Kind 0 toggles a password field between masked and plain text, kind 1
 * runs the thank-you screen's deep-link check, and any other kind forwards the click to
 * ShortcutPickerItemModel.onItemClick.
 */
package app.clicklisteners

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouBackAction
import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutPickerItemModel

// Shared click listener; `kind` selects which handler runs for `target`.
class PasswordToggleClickListener(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The cast fails with ClassCastException if target is not a KoinAppQualifiers, so
                // kind and target must be created together.
                val fragment = target as KoinAppQualifiers
                val passwordField = fragment.passwordField ?: return
                // The cursor position is read before the transformation changes and applied again
                // afterwards, so the cursor stays where the user left it.
                val selectionEnd = passwordField.selectionEnd
                // A PasswordTransformationMethod means the text is masked, so removing it shows
                // plain text. Any other method, including none, is replaced by the shared masking
                // instance.
                if (passwordField.transformationMethod is PasswordTransformationMethod) {
                    passwordField.transformationMethod = null
                } else {
                    passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when there is no selection, and setSelection would reject
                // that, so restoring the cursor is skipped.
                if (selectionEnd >= 0) {
                    passwordField.setSelection(selectionEnd)
                }
                fragment.refreshState()
            }
            1 -> {
                val viewModel = (target as ThankYouFragment).getViewModel()
                viewModel.checkDeepLinkFacadeUseCase.execute(false, ThankYouBackAction(viewModel))
            }
            else -> ShortcutPickerItemModel.onItemClick(target as ShortcutPickerItemModel, v)
        }
    }
}
