/*
 * Binds the item_speed_test_network layout: a ConstraintLayout root holding an EpoxyRecyclerView
 * and an included quality section, which is wrapped in its own ItemSpeedTestNetworkQualityBinding.
 * inflate creates the tree and bind finds both children, throwing a NullPointerException that
 * names the first missing id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeedTestNetwork;

  @NonNull
  public final EpoxyRecyclerView rvSpeedTestNetworkInfo;

  /**
   * A nested binding, not a view, so callers reach the quality section's views through its fields.
   */
  @NonNull
  public final ItemSpeedTestNetworkQualityBinding viewSpeedTestNetworkQuality;

  private ItemSpeedTestNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeedTestNetwork,
      @NonNull EpoxyRecyclerView rvSpeedTestNetworkInfo,
      @NonNull ItemSpeedTestNetworkQualityBinding viewSpeedTestNetworkQuality) {
    this.rootView = rootView;
    this.clSpeedTestNetwork = clSpeedTestNetwork;
    this.rvSpeedTestNetworkInfo = rvSpeedTestNetworkInfo;
    this.viewSpeedTestNetworkQuality = viewSpeedTestNetworkQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns this layout's root, not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_speed_test_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is set before each search, so a break reports the view that was being looked up.
    missingId: {
      ConstraintLayout clSpeedTestNetwork = (ConstraintLayout) rootView;

      id = R.id.rvSpeedTestNetworkInfo;
      EpoxyRecyclerView rvSpeedTestNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedTestNetworkInfo == null) {
        break missingId;
      }

      id = R.id.viewSpeedTestNetworkQuality;
      // The included section is found as a plain View and only then handed to the nested binding's
      // bind, so that call is reached only once the view is known to exist.
      View viewSpeedTestNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedTestNetworkQuality == null) {
        break missingId;
      }
      ItemSpeedTestNetworkQualityBinding binding_viewSpeedTestNetworkQuality = ItemSpeedTestNetworkQualityBinding.bind(viewSpeedTestNetworkQuality);

      return new ItemSpeedTestNetworkBinding((ConstraintLayout) rootView, clSpeedTestNetwork,
          rvSpeedTestNetworkInfo, binding_viewSpeedTestNetworkQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
