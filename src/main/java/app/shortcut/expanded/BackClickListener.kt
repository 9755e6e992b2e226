/*
 * Click listener that asks the fragment's view model to navigate back, with no arguments, whenever
 * the attached view is tapped.
 */
package app.shortcut.expanded

import android.view.View
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment

internal class BackClickListener(
    private val fragment: ShortcutExpandedFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.navigate(ShortcutExpandedFragment.Action.BACK, args = null)
    }
}
