/*
 * Forwards a button's checked-state change to the callback with the holder's order, read when the
 * change happens.
 */
package app.model

import android.widget.CompoundButton

class CheckedChangeListener(
    val callback: ((Int, Boolean) -> Unit)?,
    val holder: FeatureTab.EnhancersTab
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null callback makes this a no-op.
        callback?.invoke(holder.order, isChecked)
    }
}
