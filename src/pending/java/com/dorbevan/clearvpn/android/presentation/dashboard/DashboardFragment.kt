package com.dorbevan.clearvpn.android.presentation.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.view.BlurLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import re.DashboardListener
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel
import base.BaseFragment

class DashboardFragment : BaseFragment() {

    private val viewModel: DashboardViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_dashboard

    override val statusBarColorId: Int
        get() = R.color.transparent

    override val backgroundColorId: Int
        get() = R.color.transparent

    companion object {
        const val DEFAULT_INDEX = 0
    }

    enum class DashboardAction {
        BACK
    }

    override fun onCleanup() {

    }

    override fun onAction(action: Enum<*>, args: Bundle?) {
        // The cast throws if any enum other than DashboardAction is passed in.
        when (action as DashboardAction) {
            DashboardAction.BACK -> navigator().popBackStack()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing here, after the view exists, lets the events observer bind to
        // viewLifecycleOwner rather than the fragment's own lifecycle.
        subscribe(viewModel)
        viewModel.events.observe(viewLifecycleOwner, DashboardListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard), DashboardListener(this))
        // Requests a fresh inset pass so the listener set above runs for this view even if insets
        // were already dispatched.
        ViewCompat.requestApplyInsets(view)

        // Blur is enabled before it is invalidated, so the first invalidate draws with blur on.
        requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard)?.apply{
            enableBlur()
        }
        requireView().findViewById<BlurLayout>(R.id.clFragmentDashboard)?.apply{
            invalidateBlur()
        }

        // The safe call skips wiring when the layout has no close icon.
        requireView().findViewById<ImageView>(R.id.ivSearchClose)?.let{
            it.setOnClickListener(l5.ClickListener(this, 5))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
