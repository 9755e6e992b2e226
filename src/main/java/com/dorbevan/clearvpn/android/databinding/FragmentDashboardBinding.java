/*
 * Binds the dashboard layout's views to typed fields so callers reach them without their own
 * lookups. Either inflate overload loads R.layout.fragment_dashboard and hands the view to bind.
 * bind resolves each child by ID, wraps the six included sub-layouts in their own binding types,
 * and passes everything to the private constructor. The instance holds only final references set
 * once, and getRoot returns the inflated FrameLayout.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.BottomFadingEdgeScrollView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind's cast requires the layout's root to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDashboardContainer;

  @NonNull
  public final BottomFadingEdgeScrollView sVFragmentDashboard;

  /**
   * This and the next five fields are bindings for included sub-layouts, each built by that type's
   * own bind on the included view, so their children are reached through these objects rather than
   * through this class.
   */
  @NonNull
  public final ViewVpnPermissionBinding vPermissionVpn;

  @NonNull
  public final ItemDashboardEnhancersBinding viewDashboardEnhancers;

  @NonNull
  public final ItemDashboardNetworkBinding viewDashboardNetwork;

  @NonNull
  public final ItemDashboardOfflineBinding viewDashboardOffline;

  @NonNull
  public final ItemDashboardStatusBinding viewDashboardStatus;

  @NonNull
  public final ItemDashboardUsageBinding viewDashboardUsage;

  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDashboardContainer, @NonNull BottomFadingEdgeScrollView sVFragmentDashboard,
      @NonNull ViewVpnPermissionBinding vPermissionVpn,
      @NonNull ItemDashboardEnhancersBinding viewDashboardEnhancers,
      @NonNull ItemDashboardNetworkBinding viewDashboardNetwork,
      @NonNull ItemDashboardOfflineBinding viewDashboardOffline,
      @NonNull ItemDashboardStatusBinding viewDashboardStatus,
      @NonNull ItemDashboardUsageBinding viewDashboardUsage) {
    this.rootView = rootView;
    this.llDashboardContainer = llDashboardContainer;
    this.sVFragmentDashboard = sVFragmentDashboard;
    this.vPermissionVpn = vPermissionVpn;
    this.viewDashboardEnhancers = viewDashboardEnhancers;
    this.viewDashboardNetwork = viewDashboardNetwork;
    this.viewDashboardOffline = viewDashboardOffline;
    this.viewDashboardStatus = viewDashboardStatus;
    this.viewDashboardUsage = viewDashboardUsage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root,
    // while attaching is done by hand below; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return, leaving id set to the view that was missing; for
    // example, if only viewDashboardNetwork is absent, the first four checks pass and the message
    // names id/viewDashboardNetwork in getResourceName's package:type/entry form.
    missingId: {
      id = R.id.llDashboardContainer;
      LinearLayout llDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardContainer == null) {
        break missingId;
      }

      id = R.id.sVFragmentDashboard;
      BottomFadingEdgeScrollView sVFragmentDashboard = ViewBindings.findChildViewById(rootView, id);
      if (sVFragmentDashboard == null) {
        break missingId;
      }

      id = R.id.vPermissionVpn;
      View vPermissionVpn = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionVpn == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check passes, so no nested binding is
      // built from a missing view.
      ViewVpnPermissionBinding binding_vPermissionVpn = ViewVpnPermissionBinding.bind(vPermissionVpn);

      id = R.id.viewDashboardEnhancers;
      View viewDashboardEnhancers = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardEnhancers == null) {
        break missingId;
      }
      ItemDashboardEnhancersBinding binding_viewDashboardEnhancers = ItemDashboardEnhancersBinding.bind(viewDashboardEnhancers);

      id = R.id.viewDashboardNetwork;
      View viewDashboardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardNetwork == null) {
        break missingId;
      }
      ItemDashboardNetworkBinding binding_viewDashboardNetwork = ItemDashboardNetworkBinding.bind(viewDashboardNetwork);

      id = R.id.viewDashboardOffline;
      View viewDashboardOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardOffline == null) {
        break missingId;
      }
      ItemDashboardOfflineBinding binding_viewDashboardOffline = ItemDashboardOfflineBinding.bind(viewDashboardOffline);

      id = R.id.viewDashboardStatus;
      View viewDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardStatus == null) {
        break missingId;
      }
      ItemDashboardStatusBinding binding_viewDashboardStatus = ItemDashboardStatusBinding.bind(viewDashboardStatus);

      id = R.id.viewDashboardUsage;
      View viewDashboardUsage = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardUsage == null) {
        break missingId;
      }
      ItemDashboardUsageBinding binding_viewDashboardUsage = ItemDashboardUsageBinding.bind(viewDashboardUsage);

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // supplied view is not a FrameLayout.
      return new FragmentDashboardBinding((FrameLayout) rootView, llDashboardContainer,
          sVFragmentDashboard, binding_vPermissionVpn, binding_viewDashboardEnhancers,
          binding_viewDashboardNetwork, binding_viewDashboardOffline, binding_viewDashboardStatus,
          binding_viewDashboardUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
