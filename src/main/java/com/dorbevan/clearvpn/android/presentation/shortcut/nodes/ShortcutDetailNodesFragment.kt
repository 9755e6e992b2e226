/*
 * Shows a shortcut's node clusters in an Epoxy RecyclerView and maps its close button onto
 * navigation commands. Once the activity exists, the view model is bound with the navigation args.
 * Each new view state is then rebuilt into a NodesListState and handed to the controller.
 * onViewCreated configures the list and the controller's click listener, and handleCommand
 * translates BACK and HOME into NavController back-stack pops.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import base.BaseFragment

import com.airbnb.epoxy.EpoxyItemSpacingDecorator

import com.dorbevan.clearvpn.android.R

import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailNodesBinding

import app.support.dpToPx

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import androidx.core.view.ViewCompat
import app.model.ConnectionState2
import app.ui.nodes.NodesListState
import app.ui.nodes.NodeSelectLambda

import app.ui.nodes.ShortcutDetailNodesFragmentArgs as ShortcutDetailNodesArgs
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesViewModel as ShortcutDetailNodesViewModel

class ShortcutDetailNodesFragment :
    BaseFragment<FragmentShortcutDetailNodesBinding, ShortcutDetailNodesFragment.NavigationCommand>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    internal val viewModel: ShortcutDetailNodesViewModel by viewModel()
    /**
     * Injected lazily with synchronized initialization; the observer and the list setup share this
     * one instance.
     */
    private val nodesController: NodesController by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val args: ShortcutDetailNodesArgs by navArgs()

    fun nodesViewModel(): ShortcutDetailNodesViewModel = viewModel

    @ColorRes
    override val statusBarColor: Int = R.color.transparent

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortcutDetailNodesBinding =
        FragmentShortcutDetailNodesBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, args)
        // A missing selected id becomes an empty string, and missing details fall back to
        // ConnectionState2.Initial and an empty cluster list, so the controller always gets
        // non-null data; observing on viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { s -> nodesController.setData(NodesListState(viewModel.selectedNodeId.orEmpty(), s.details?.state ?: ConnectionState2.Initial, s.details?.clusters.orEmpty(), s.pingIsRunning)) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning the insets unchanged replaces the container's default inset handling, so it
        // applies no system-bar padding itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clDetailNodesContainer) { _, windowInsets ->
            windowInsets
        }

        with(binding) {
            ViewCompat.requestApplyInsets(view)
            ivDetailNodesClose.setOnClickListener { handleCommand(NavigationCommand.BACK, null) }
        }

        with(binding.rvDetailNodes) {
            // With no animator, rebuilding rows on every state change, such as ping updates, does
            // not animate them.
            itemAnimator = null
            setController(nodesController)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Adds 8dp of spacing between list items.
            addItemDecoration(EpoxyItemSpacingDecorator(8.dpToPx()))
        }

        nodesController.nodeClickListener = NodeSelectLambda(this)
    }

    // The merged close listener names the back command Action.BACK.
    object Action { val BACK = NavigationCommand.BACK }

    enum class NavigationCommand {
        BACK,
        HOME
    }

    override fun handleCommand(command: NavigationCommand, extra: Bundle?) {
        when (command) {
            NavigationCommand.BACK -> navController().popBackStack()
            NavigationCommand.HOME -> {
                // Pops up to the previous entry's destination, or pops once when there is none
                val fragment = navController().previousBackStackEntry
                if (fragment == null) {
                    navController().popBackStack()
                } else {
                    // The pop is inclusive, so with a stack of A, B and this screen, the previous
                    // entry is B and popping up to B inclusive lands on A.
                    navController().popBackStack(fragment.destination.id, true)
                }
            }
        }
    }
}
