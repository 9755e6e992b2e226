/*
 * Shows a thank-you screen where the back press and the OK button both end in the view model's
 * onContinue. Commands from the view model arrive as Screen values, and the only one, BACK, pops
 * the back stack. The root layout's top padding follows the system bar insets.
 */
package com.dorbevan.clearvpn.android.presentation.gratitude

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
import com.dorbevan.clearvpn.android.databinding.FragmentThankYouBinding as ThankYouBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouViewModel

class ThankYouFragment : BaseFragment<ThankYouBinding, ThankYouFragment.Screen>() {

    private val viewModel by viewModel<ThankYouViewModel>()
    override val statusBarColor: Int get() = R.color.transparent
    val isFullScreen: Boolean get() = false
    val hasToolbar: Boolean get() = false
    override val navigationBarColor: Int get() = R.color.transparent

    enum class Screen {
        BACK
    }

    /**
     * Enabled from construction, so the back press is always handed to the view model instead of
     * popping the stack here.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(viewModel) {
                // Back and the continue button both end here.
                onContinue()
            }
        }
    }

    override fun handleCommand(command: Screen, args: Bundle?) {
        when (command) {
            Screen.BACK -> navController.popBackStack()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ThankYouBinding.bind(inflater.inflate(R.layout.fragment_thank_you, container, false))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // No nav args are passed, so there is nothing to infer the type from and NavArgs is given
        // explicitly.
        bindViewModel<androidx.navigation.NavArgs>(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the dispatcher uses the callback only while the
        // fragment is started and removes it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ThankYouBinding).apply {
            // Pad the content by the status bar so it is not drawn under it
            ViewCompat.setOnApplyWindowInsetsListener(clFragmentThank) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the top edge is padded and the other sides keep their values. Returning the
                // insets unconsumed lets child views still receive them.
                clFragmentThank.updatePadding(top = systemBars.top)
                insets
            }
            ViewCompat.requestApplyInsets(view)
            btnThankYouOk.setOnClickListener {
                // Calling the callback's handler directly gives OK exactly the same path as the
                // system back press.
                backCallback.handleOnBackPressed()
            }
        }
    }
}
