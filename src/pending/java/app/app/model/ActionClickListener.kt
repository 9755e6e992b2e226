/*
 * Click listener that passes its tab's order to the optional callback. With a null callback,
 * clicks do nothing.
 */
package app.model

import android.view.View
import extension.ExtensionTabs

class ActionClickListener(
    val callback: ((String?) -> Unit)?,
    val owner: ExtensionTabs.ExtensionTab,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback?.invoke(owner.order)
    }
}
