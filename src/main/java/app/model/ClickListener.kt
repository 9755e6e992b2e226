/*
 * Reports a click to the callback as the holder's order at click time.
 */
package app.model

import android.view.View

class ClickListener(
    val callback: ((Int) -> Unit)?,
    val holder: FeatureTab.EnhancersTab
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(holder.order)
    }
}
