/*
 * Binds one reason row: tags its root with the reason id, lets the item bind its own views and
 * input callback, then sends root clicks to onClick.
 */
package app.ui.reportissue

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dorbevan.clearvpn.android.presentation.report.ReportReasonItem
import ui.clicks.EnhancersOrTagClickListener

internal fun <Binding : ViewBinding> bindReasonItem(
    item: ReportReasonItem<Binding>,
    binding: Binding,
    lifecycleEventDispatcher: View,
    position: Int,
    onInput: (Int, String) -> Unit,
    onClick: (Int) -> Unit,
) {
    // Set before bindItem so anything it wires can already read the tag.
    binding.root.tag = item.reasonId
    item.bindItem(binding, lifecycleEventDispatcher, position, onInput)
    // 1 selects the listener's variant for reason items
    binding.root.setOnClickListener(
        EnhancersOrTagClickListener(onClick, 1)
    )
}
