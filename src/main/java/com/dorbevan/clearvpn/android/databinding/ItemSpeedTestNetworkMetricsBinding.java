/*
 * Binds the item_speed_test_network_metrics layout, a LinearLayout root with a label and a content
 * TextView. inflate builds the tree; bind casts the root and finds both texts, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkMetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root seen as the layout field; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llSpeedTestNetworkInfoMetric;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricContent;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricLabel;

  private ItemSpeedTestNetworkMetricsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeedTestNetworkInfoMetric,
      @NonNull TextView tvSpeedTestNetworkInfoMetricContent,
      @NonNull TextView tvSpeedTestNetworkInfoMetricLabel) {
    this.rootView = rootView;
    this.llSpeedTestNetworkInfoMetric = llSpeedTestNetworkInfoMetric;
    this.tvSpeedTestNetworkInfoMetricContent = tvSpeedTestNetworkInfoMetricContent;
    this.tvSpeedTestNetworkInfoMetricLabel = tvSpeedTestNetworkInfoMetricLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root; attachToParent
    // true still needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_speed_test_network_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      LinearLayout llSpeedTestNetworkInfoMetric = (LinearLayout) rootView;

      // Content is looked up before label, so when both are missing the error names the content
      // id.
      id = R.id.tvSpeedTestNetworkInfoMetricContent;
      TextView tvSpeedTestNetworkInfoMetricContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricContent == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricLabel;
      TextView tvSpeedTestNetworkInfoMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricLabel == null) {
        break missingId;
      }

      // The root is passed twice: as the private root and as the public layout field.
      return new ItemSpeedTestNetworkMetricsBinding((LinearLayout) rootView,
          llSpeedTestNetworkInfoMetric, tvSpeedTestNetworkInfoMetricContent,
          tvSpeedTestNetworkInfoMetricLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
