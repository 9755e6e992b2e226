/*
 * Turns the status bar's tile-add result code into an action: the success callback, or a generic
 * error toast for listed failure codes.
 */
package app.support

import android.content.Context
import com.dorbevan.clearvpn.android.R
import java.util.function.Consumer

class AddTileCallback(
    private val onAdded: () -> Unit,
    private val context: Context,
) : Consumer<Int?> {

    override fun accept(addResult: Int?) {
        // Null or any unlisted code matches no branch and does nothing.
        when (addResult) {
            // Tile added, or already present
            1,
            2,
            -> onAdded()

            // Request failed
            1000,
            1001,
            1002,
            1003,
            1004,
            1005,
            -> context.showToast(R.string.generic_error_msg)
        }
    }
}
