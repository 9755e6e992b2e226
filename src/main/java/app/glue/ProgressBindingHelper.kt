/*
 * Shows the root view of the given progress binding, which must not be null.
 */
package app.glue

import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.ViewProgressBinding

object ProgressBindingHelper {
    @JvmStatic
    fun showProgressRoot(bindingProgress: ViewProgressBinding?, tag: String) {
        ViewUtils.show(bindingProgress!!.root)
    }
}
