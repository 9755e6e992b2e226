/*
 * Submits the fragment's search on every text change, so each typed or deleted character triggers
 * a submit. The before and after callbacks do nothing.
 */
package app.ui.shortcut

import android.text.Editable
import android.text.TextWatcher
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SearchTextWatcher(private val fragment: ShortcutDetailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        ShortcutDetailFragment.submitSearch(fragment)
    }

    override fun afterTextChanged(s: Editable?) {}

}
