/*
 * Shows the kill switch screen: a numbered list of instructions built from a string array, a
 * button for VPN settings and a back control. Button taps, the back icon and the system back press
 * all go to the view model as Command values, so back from any source takes the same route.
 * onCommand carries a command out, calling openVpnSettings for VPN_SETTINGS and popping navigation
 * for BACK. The back callback is registered in onAttach, the view model is bound in
 * onActivityCreated, and views are filled in onViewCreated.
 */
package com.dorbevan.clearvpn.android.presentation.settings.killswitch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentKillSwitchBinding
import com.dorbevan.clearvpn.android.databinding.ListItemKillSwitchInstructionBinding
import app.support.openVpnSettings
import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KillSwitchFragment : BaseFragment<FragmentKillSwitchBinding, KillSwitchViewModel>() {

    enum class Command {
        VPN_SETTINGS, BACK
    }

    /**
     * Both colors are read from fields that start as transparent.
     */
    override fun getStatusBarColor() = statusBarColorRes
    override fun getNavigationBarColor() = navigationBarColorRes

    val viewModel: KillSwitchViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKillSwitchBinding =
        FragmentKillSwitchBinding.bind(
            inflater.inflate(R.layout.fragment_kill_switch, container, false)
        )

    private var statusBarColorRes: Int = R.color.transparent
    private var navigationBarColorRes: Int = R.color.transparent

    override fun onCommand(command: Enum<*>, argument: Bundle?) {
        // The argument must be a Command; any other enum type makes the cast throw a
        // ClassCastException.
        when (command as Command) {
            Command.VPN_SETTINGS -> openVpnSettings(requireContext())
            Command.BACK -> navigation.pop()
        }
    }

    /**
     * Created enabled, so while registered it takes each system back press in place of the default
     * back handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onCommand(Command.BACK)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Keep the content clear of the system bars and the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(clKillSwitch) { v, insets ->
                val innerPadding =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                // Padding follows the larger of the system bar and keyboard inset on each side, so
                // an open keyboard lifts the bottom of the content.
                v.updatePadding(left = innerPadding.left, top = innerPadding.top, right = innerPadding.right, bottom = innerPadding.bottom)
                // Consumed here so children do not pad for the same insets.
                WindowInsetsCompat.CONSUMED
            }

            // Triggers an inset pass so the listener above runs for this view.
            ViewCompat.requestApplyInsets(view)

            // Emptied first so a recreated view does not show the instructions twice.
            llKillSwitchInstructions.removeAllViews()
            // Each row is inflated with the container as parent for its layout params but not
            // attached, so the binding wraps the row itself, which is then added in array order.
            resources.getStringArray(R.array.settings_kill_switch_subtitle_instructions)
                .forEachIndexed { index, instruction ->
                    ListItemKillSwitchInstructionBinding.bind(
                        layoutInflater.inflate(
                            R.layout.list_item_kill_switch_instruction,
                            llKillSwitchInstructions,
                            false
                        )
                    ).also {
                        // Numbers are one-based: an array of three strings gives rows 1, 2 and 3.
                        it.tvInstructionNumber.text = (index + 1).toString()
                        it.tvInstructionContent.text = instruction
                    }.let {
                        llKillSwitchInstructions.addView(it.root)
                    }
                }

            // Both taps go through the view model rather than acting directly, matching the system
            // back path.
            btnKillSwitchSettings.setOnClickListener { viewModel.onCommand(Command.VPN_SETTINGS) }
            ivKillSwitchBack.setOnClickListener { viewModel.onCommand(Command.BACK) }
        }
    }
}
