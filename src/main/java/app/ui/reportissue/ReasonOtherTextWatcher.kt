/*
 * After each edit, trims the field's text and reports it to onInput with the reason id from the
 * root view's tag; blank input reports an empty string.
 */
package app.ui.reportissue

import android.text.Editable
import android.text.TextWatcher
import com.dorbevan.clearvpn.android.databinding.ListItemShortcutDetailReportReasonOtherBinding

internal class ReasonOtherTextWatcher(
    val onInput: (Int, String) -> Unit,
    val binding: ListItemShortcutDetailReportReasonOtherBinding,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        editable
            ?.toString()
            ?.trim()
            ?.let {
                // A null or non-Int tag makes this cast throw.
                onInput(binding.root.tag as Int, it)
            }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
