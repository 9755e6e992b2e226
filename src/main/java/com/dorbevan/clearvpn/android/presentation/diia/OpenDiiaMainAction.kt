/*
 * Action that sends the Diia view model to its MAIN destination each time it is invoked.
 */
package com.dorbevan.clearvpn.android.presentation.diia

class OpenDiiaMainAction(
    private val viewModelObj: DiiaLoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModelObj.navigate(DiiaFragment.Destination.MAIN)
    }
}
