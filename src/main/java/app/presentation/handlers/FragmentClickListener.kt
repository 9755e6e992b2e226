/*
 * Dispatches a click to one of three actions chosen by id: 0 restores purchases for the intro
 * product screen, 1 toggles the debug mode switch, and any other value sends BACK to the shortcut
 * nodes screen. The receiver must be the type its id expects, or the cast throws
 * ClassCastException.
 */
package app.presentation.handlers

import android.view.View
import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsDebugBinding
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductFragment
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductViewModel
import com.dorbevan.clearvpn.android.presentation.introductory.RetryPurchaseAction
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.ShortcutDetailNodesFragment

/**
 * Click listener shared by several screens; [id] selects which action runs for the [receiver].
 */
class FragmentClickListener(private val receiver: Any?, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = (receiver as IntroProductFragment)
                val vm = fragment.viewModel
                // Nothing happens when the state or its product is null; otherwise the proceed
                // event is posted before the restore request starts.
                vm.stateLiveData.value?.product?.let { item ->
                    vm.resultLiveData.postValue(IntroProductViewModel.PurchaseEvent.ProceedEvent)
                    // The restore subscription joins the view model's disposables so it is
                    // disposed with them; success hands this same product to RetryPurchaseAction
                    // and failures go to ErrorHandler.
                    DisposableUtils.addTo(
                        vm.disposables,
                        vm.restorePurchaseUseCase.execute(
                            refreshAlways = false,
                            onSuccess = RetryPurchaseAction(vm, item),
                            onError = ErrorHandler(vm),
                        )
                    )
                }
            }
            // Here the receiver is a binding rather than a fragment, which is why the constructor
            // takes Any?.
            1 -> {
                (receiver as FragmentSettingsDebugBinding).switchDebugMode.toggle()
            }
            else -> {
                (receiver as ShortcutDetailNodesFragment).viewModel.sendAction(ShortcutDetailNodesFragment.Action.BACK, null)
            }
        }
    }
}
