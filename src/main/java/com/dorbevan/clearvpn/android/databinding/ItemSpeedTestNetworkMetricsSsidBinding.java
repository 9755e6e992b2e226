/*
 * Binds the item_speed_test_network_metrics_ssid layout, a LinearLayout root holding a
 * FrameLayout, an SSID text, its label and a permission text. inflate builds the tree and bind
 * finds each child by id, throwing a NullPointerException with the resource name of the first one
 * missing. Unlike the other LinearLayout bindings here, bind searches for the FrameLayout before
 * it casts the root.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkMetricsSsidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id; the root itself is exposed separately as
   * llSpeedTestNetworkInfoMetricSsid.
   */
  @NonNull
  public final FrameLayout flSpeedTestNetworkInfoMetricSsid;

  @NonNull
  public final LinearLayout llSpeedTestNetworkInfoMetricSsid;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricSsid;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricSsidLabel;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricSsidPermission;

  private ItemSpeedTestNetworkMetricsSsidBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSpeedTestNetworkInfoMetricSsid,
      @NonNull LinearLayout llSpeedTestNetworkInfoMetricSsid,
      @NonNull TextView tvSpeedTestNetworkInfoMetricSsid,
      @NonNull TextView tvSpeedTestNetworkInfoMetricSsidLabel,
      @NonNull TextView tvSpeedTestNetworkInfoMetricSsidPermission) {
    this.rootView = rootView;
    this.flSpeedTestNetworkInfoMetricSsid = flSpeedTestNetworkInfoMetricSsid;
    this.llSpeedTestNetworkInfoMetricSsid = llSpeedTestNetworkInfoMetricSsid;
    this.tvSpeedTestNetworkInfoMetricSsid = tvSpeedTestNetworkInfoMetricSsid;
    this.tvSpeedTestNetworkInfoMetricSsidLabel = tvSpeedTestNetworkInfoMetricSsidLabel;
    this.tvSpeedTestNetworkInfoMetricSsidPermission = tvSpeedTestNetworkInfoMetricSsidPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsSsidBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsSsidBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens below so bind gets this layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_speed_test_network_metrics_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsSsidBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // Because this lookup comes first, a root without this FrameLayout gives the missing-view
      // error even when the root is not a LinearLayout.
      id = R.id.flSpeedTestNetworkInfoMetricSsid;
      FrameLayout flSpeedTestNetworkInfoMetricSsid = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestNetworkInfoMetricSsid == null) {
        break missingId;
      }

      // The cast runs only after the FrameLayout check passes, so a root of another type that does
      // contain that FrameLayout throws ClassCastException here.
      LinearLayout llSpeedTestNetworkInfoMetricSsid = (LinearLayout) rootView;

      id = R.id.tvSpeedTestNetworkInfoMetricSsid;
      TextView tvSpeedTestNetworkInfoMetricSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricSsid == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricSsidLabel;
      TextView tvSpeedTestNetworkInfoMetricSsidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricSsidLabel == null) {
        break missingId;
      }

      // Last lookup: if only the permission text is missing, id holds
      // R.id.tvSpeedTestNetworkInfoMetricSsidPermission when the break fires, and the message
      // names it.
      id = R.id.tvSpeedTestNetworkInfoMetricSsidPermission;
      TextView tvSpeedTestNetworkInfoMetricSsidPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricSsidPermission == null) {
        break missingId;
      }

      return new ItemSpeedTestNetworkMetricsSsidBinding((LinearLayout) rootView,
          flSpeedTestNetworkInfoMetricSsid, llSpeedTestNetworkInfoMetricSsid,
          tvSpeedTestNetworkInfoMetricSsid, tvSpeedTestNetworkInfoMetricSsidLabel,
          tvSpeedTestNetworkInfoMetricSsidPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
