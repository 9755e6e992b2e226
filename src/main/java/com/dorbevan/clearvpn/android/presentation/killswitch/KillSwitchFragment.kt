/*
 * Displays the kill switch help screen. It builds a numbered list of instruction rows from a
 * string array, and turns the close icon, the settings card and the system back button into
 * KillSwitchAction values that go to the view model. handleCommand then carries out each action by
 * opening the system VPN settings or by popping this screen off the navigation back stack. The
 * view model is bound in onActivityCreated, and the back callback is registered in onAttach.
 */
package com.dorbevan.clearvpn.android.presentation.killswitch

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentKillSwitchBinding
import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment

class KillSwitchFragment : BaseFragment<FragmentKillSwitchBinding, KillSwitchFragment.KillSwitchAction>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKillSwitchBinding.inflate(inflater, container, false)
    override val statusBarColor = R.color.transparent
    override val navigationBarColor = R.color.transparent

    private val viewModel: KillSwitchViewModel by viewModel<KillSwitchViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as the lifecycle owner ties the callback to its lifecycle, so the
        // callback stops intercepting back presses once the fragment is destroyed.
        // backPressedCallback is a property set up at construction, so it already exists here even
        // though it is declared further down.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // Keeps the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView.findViewById<View>(R.id.clKillSwitchContainer)!!
        ) { container, insets ->
            container.setPadding(
                container.paddingLeft,
                insets.systemWindowInsetTop,
                container.paddingRight,
                insets.systemWindowInsetBottom
            )
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
        // Asks for a fresh inset dispatch so the listener runs even if insets were delivered
        // before it was attached.
        ViewCompat.requestApplyInsets(rootView)

        // Clears any children the layout already holds so that only the generated rows appear.
        rootView.findViewById<LinearLayout>(R.id.llKillSwitchInstructions)?.removeAllViews()
        resources.getStringArray(R.array.kill_switch_subtitle_instructions).forEachIndexed { index, text ->
            rootView.findViewById<LinearLayout>(R.id.llKillSwitchInstructions)?.let { container ->
                val view = layoutInflater.inflate(R.layout.list_item_kill_switch_instruction, container, false)
                // forEachIndexed counts from zero, so the first instruction is shown as 1.
                val number = index + 1
                view.findViewById<TextView>(R.id.tvKillSwitchInstructionNumber)?.text = number.toString()
                view.findViewById<TextView>(R.id.tvKillSwitchInstructionAction)?.text = text
                container.addView(view)
            }
        }
        rootView.findViewById<ImageView>(R.id.ivKillSwitchClose)?.setOnClickListener {
            viewModel.onAction(KillSwitchAction.BACK)
        }

        rootView.findViewById<View>(R.id.cvKillSwitchSettingsy)?.setOnClickListener {
            viewModel.onAction(KillSwitchAction.VPN_SETTINGS)
        }
    }

    override fun handleCommand(stateType: KillSwitchAction, data: Bundle?) {
        when (stateType as KillSwitchAction) {
            KillSwitchAction.VPN_SETTINGS -> {
                val context = requireContext()
                // ACTION_VPN_SETTINGS exists only from API 24 (N), so older devices are sent to
                // the wireless settings screen instead.
                val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
                } else {
                    Intent(android.provider.Settings.ACTION_VPN_SETTINGS)
                }
                context.startActivity(intent)
            }
            KillSwitchAction.BACK -> {
                navController.popBackStack()
            }
        }
    }
    enum class KillSwitchAction { VPN_SETTINGS, BACK }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onAction(KillSwitchAction.BACK)
        }
    }
}
