/*
 * Binds the item_speed_test_network_metrics_address layout, a LinearLayout root with a label
 * TextView, a content TextView, a ShimmerFrameLayout and a plain placeholder view. Both inflate
 * overloads build the tree and pass it to bind. bind casts the root, looks up the four children in
 * order and constructs the binding only when all were found. A missing child ends binding with a
 * NullPointerException naming its resource id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkMetricsAddressBinding implements ViewBinding {
  /**
   * Same object as llSpeedTestNetworkInfoMetricAddress; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpeedTestNetworkInfoMetricAddress;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricAddressContent;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricAddressLabel;

  @NonNull
  public final ShimmerFrameLayout vShimmerContainerSpeedTestNetworkInfoMetricAddress;

  /**
   * Held as a plain View, so callers get no TextView or layout-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View vSpeedTestNetworkInfoMetricAddressContentPlaceholder;

  private ItemSpeedTestNetworkMetricsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeedTestNetworkInfoMetricAddress,
      @NonNull TextView tvSpeedTestNetworkInfoMetricAddressContent,
      @NonNull TextView tvSpeedTestNetworkInfoMetricAddressLabel,
      @NonNull ShimmerFrameLayout vShimmerContainerSpeedTestNetworkInfoMetricAddress,
      @NonNull View vSpeedTestNetworkInfoMetricAddressContentPlaceholder) {
    this.rootView = rootView;
    this.llSpeedTestNetworkInfoMetricAddress = llSpeedTestNetworkInfoMetricAddress;
    this.tvSpeedTestNetworkInfoMetricAddressContent = tvSpeedTestNetworkInfoMetricAddressContent;
    this.tvSpeedTestNetworkInfoMetricAddressLabel = tvSpeedTestNetworkInfoMetricAddressLabel;
    this.vShimmerContainerSpeedTestNetworkInfoMetricAddress = vShimmerContainerSpeedTestNetworkInfoMetricAddress;
    this.vSpeedTestNetworkInfoMetricAddressContentPlaceholder = vSpeedTestNetworkInfoMetricAddressContentPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the inflater returns this layout's root, which
    // bind expects; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_speed_test_network_metrics_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsAddressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id tracks the lookup in progress. If the label is found but the shimmer container is not, id
    // is R.id.vShimmerContainerSpeedTestNetworkInfoMetricAddress at the break, and the placeholder
    // is never looked up.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-view error.
      LinearLayout llSpeedTestNetworkInfoMetricAddress = (LinearLayout) rootView;

      id = R.id.tvSpeedTestNetworkInfoMetricAddressContent;
      TextView tvSpeedTestNetworkInfoMetricAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricAddressContent == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricAddressLabel;
      TextView tvSpeedTestNetworkInfoMetricAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricAddressLabel == null) {
        break missingId;
      }

      id = R.id.vShimmerContainerSpeedTestNetworkInfoMetricAddress;
      ShimmerFrameLayout vShimmerContainerSpeedTestNetworkInfoMetricAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerContainerSpeedTestNetworkInfoMetricAddress == null) {
        break missingId;
      }

      id = R.id.vSpeedTestNetworkInfoMetricAddressContentPlaceholder;
      View vSpeedTestNetworkInfoMetricAddressContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTestNetworkInfoMetricAddressContentPlaceholder == null) {
        break missingId;
      }

      return new ItemSpeedTestNetworkMetricsAddressBinding((LinearLayout) rootView,
          llSpeedTestNetworkInfoMetricAddress, tvSpeedTestNetworkInfoMetricAddressContent,
          tvSpeedTestNetworkInfoMetricAddressLabel, vShimmerContainerSpeedTestNetworkInfoMetricAddress,
          vSpeedTestNetworkInfoMetricAddressContentPlaceholder);
    }
    // The full resource name replaces the number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
