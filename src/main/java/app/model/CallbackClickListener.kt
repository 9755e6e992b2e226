/*
 * Forwards every view click to the optional receiver callback, invoking it with 0; a null callback
 * does nothing.
 */
package app.model

import android.view.View
import app.model.FeatureTab.LimitedFeatureTab.DevicesTab

class CallbackClickListener(
    val callback: (Int.() -> Unit)?, val owner: DevicesTab
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(0)
    }
}
