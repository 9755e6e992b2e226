/*
 * Dismisses the dialog, then runs the secondary action, whichever button of the dialog was
 * clicked.
 */
package app.support

import android.content.DialogInterface

class SecondaryActionClickListener(private val actionSecondary: () -> Unit):
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        actionSecondary()
    }
}
