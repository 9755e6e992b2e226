/*
 * Forwards any click to the gift fragment's view model as a dismiss request.
 */
package app.ui.clicks2

import android.view.View
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment

class GiftClickListener(fragment: GiftProductFragment) : View.OnClickListener {

    val fragment = fragment

    override fun onClick(view: View?) {
        fragment.getViewModel().onDismiss()
    }
}
