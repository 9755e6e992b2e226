/*
 * Hosts the notification list. onViewCreated sets up insets, the close button and the recycler,
 * and wires the controller's click, visibility and retry handlers. onActivityCreated then binds
 * the view model and observes its state through NotificationCenterListener for the view's
 * lifecycle. onActionSelected sends BACK to the router and ACTION to NavigationHelper.
 */
package com.dorbevan.clearvpn.android.presentation.notification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.settings.devices.ActionClickHandler
import notifications.MoreClickHandler
import notifications.NotifClickHandler
import notifications.NotificationCenterListener
import notifications.NotificationCenterViewModel
import notifications.NotificationSpacingDecoration
import notifications.RetryHandler
import notifications.VisibilityHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import utils.AnimatedDrawableLoader
import utils.NavigationHelper
import di.koinOf

class NotificationCenterFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    enum class Action {
        BACK,
        ACTION
    }

    override val layoutRes: Int = R.layout.fragment_notification_center

    /**
     * Resolved lazily on first access, so a single instance serves the list for this fragment
     * object's lifetime.
     */
    val controller by lazy { koinOf().get<NotificationCenterController>() }
    val viewModel by viewModel<NotificationCenterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ConstraintLayout>(R.id.clFragmentNotifications).also { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, NotificationCenterListener(this))
        }

        AnimatedDrawableLoader.prepareView(view)

        // The close button is looked up as nullable, so a layout without it skips the handler.
        requireView().findViewById<ImageView?>(R.id.ivNotificationsClose)?.setOnClickListener {
            popBackStack()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.rvNotifications).also { view ->
            view.itemAnimator = null
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            view.addItemDecoration(NotificationSpacingDecoration(view.context, AnimatedDrawableLoader.dpToPx(16)))

            // The tracker must be attached for the controller's visibility callbacks, and hence
            // VisibilityHandler, to fire.
            EpoxyVisibilityTracker().also { tracker ->
                tracker.attach(view)
            }

            // Listeners are assigned here, before state is observed in onActivityCreated, so the
            // first rows built already carry them.
            view.setController(controller)
            controller.notifClickListener = NotifClickHandler(this)
            controller.moreClickListener = MoreClickHandler(this)
            controller.actionClickListener = ActionClickHandler(this)
            controller.visibilityListener = VisibilityHandler(this)
            controller.retryClickListener = RetryHandler(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindToViewModel(viewModel)
        viewModel.state.observe(viewLifecycleOwner, NotificationCenterListener(this))
    }

    override fun onActionSelected(action: Enum<*>, data: Bundle?) {
        // The cast throws ClassCastException for any enum other than this fragment's Action.
        when (action as Action) {
            Action.BACK -> getRouter().back()
            // Passes the result Bundle as the url argument, which may be null.
            Action.ACTION -> NavigationHelper.navigate(
                source = requireContext(),
                url = data,
            )
        }
    }
}
