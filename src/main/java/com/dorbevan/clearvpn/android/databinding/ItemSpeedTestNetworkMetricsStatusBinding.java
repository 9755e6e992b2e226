/*
 * Binds the item_speed_test_network_metrics_status layout to typed fields, so callers can reach
 * its frame, root row, five text views and shimmer container without doing their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds each required
 * child by id, casts the root and builds an immutable holder; a caller can also call bind directly
 * on a tree that is already inflated. If any required child is absent, construction stops with an
 * exception naming that id, so a returned instance always has every field set.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkMetricsStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; llSpeedTestNetworkInfoMetricStatus points at
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSpeedTestNetworkInfoMetricStatus;

  @NonNull
  public final LinearLayout llSpeedTestNetworkInfoMetricStatus;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricStatusFailed;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricStatusLabel;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricStatusOff;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricStatusOn;

  @NonNull
  public final TextView tvSpeedTestNetworkInfoMetricStatusProgress;

  /**
   * The layout must declare this id as a ShimmerFrameLayout, or the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout vSpeedTestNetworkInfoMetricStatusConnecting;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemSpeedTestNetworkMetricsStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSpeedTestNetworkInfoMetricStatus,
      @NonNull LinearLayout llSpeedTestNetworkInfoMetricStatus,
      @NonNull TextView tvSpeedTestNetworkInfoMetricStatusFailed,
      @NonNull TextView tvSpeedTestNetworkInfoMetricStatusLabel,
      @NonNull TextView tvSpeedTestNetworkInfoMetricStatusOff,
      @NonNull TextView tvSpeedTestNetworkInfoMetricStatusOn,
      @NonNull TextView tvSpeedTestNetworkInfoMetricStatusProgress,
      @NonNull ShimmerFrameLayout vSpeedTestNetworkInfoMetricStatusConnecting) {
    this.rootView = rootView;
    this.flSpeedTestNetworkInfoMetricStatus = flSpeedTestNetworkInfoMetricStatus;
    this.llSpeedTestNetworkInfoMetricStatus = llSpeedTestNetworkInfoMetricStatus;
    this.tvSpeedTestNetworkInfoMetricStatusFailed = tvSpeedTestNetworkInfoMetricStatusFailed;
    this.tvSpeedTestNetworkInfoMetricStatusLabel = tvSpeedTestNetworkInfoMetricStatusLabel;
    this.tvSpeedTestNetworkInfoMetricStatusOff = tvSpeedTestNetworkInfoMetricStatusOff;
    this.tvSpeedTestNetworkInfoMetricStatusOn = tvSpeedTestNetworkInfoMetricStatusOn;
    this.tvSpeedTestNetworkInfoMetricStatusProgress = tvSpeedTestNetworkInfoMetricStatusProgress;
    this.vSpeedTestNetworkInfoMetricStatusConnecting = vSpeedTestNetworkInfoMetricStatusConnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemSpeedTestNetworkMetricsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsStatusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for the root
    // from it, while the addView below does the attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_speed_test_network_metrics_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkMetricsStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the id just tried, so the code after the
    // block reports exactly the first missing view. For example, if the Off text view is absent,
    // id equals R.id.tvSpeedTestNetworkInfoMetricStatusOff at the break, and the Progress and
    // Connecting lookups never run.
    missingId: {
      id = R.id.flSpeedTestNetworkInfoMetricStatus;
      FrameLayout flSpeedTestNetworkInfoMetricStatus = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestNetworkInfoMetricStatus == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because it is this linear layout itself;
      // a root of any other type throws ClassCastException here, before the later lookups run.
      LinearLayout llSpeedTestNetworkInfoMetricStatus = (LinearLayout) rootView;

      id = R.id.tvSpeedTestNetworkInfoMetricStatusFailed;
      TextView tvSpeedTestNetworkInfoMetricStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricStatusFailed == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricStatusLabel;
      TextView tvSpeedTestNetworkInfoMetricStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricStatusOff;
      TextView tvSpeedTestNetworkInfoMetricStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricStatusOff == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricStatusOn;
      TextView tvSpeedTestNetworkInfoMetricStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricStatusOn == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkInfoMetricStatusProgress;
      TextView tvSpeedTestNetworkInfoMetricStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkInfoMetricStatusProgress == null) {
        break missingId;
      }

      id = R.id.vSpeedTestNetworkInfoMetricStatusConnecting;
      ShimmerFrameLayout vSpeedTestNetworkInfoMetricStatusConnecting = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTestNetworkInfoMetricStatusConnecting == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and
      // llSpeedTestNetworkInfoMetricStatus refer to the same view.
      return new ItemSpeedTestNetworkMetricsStatusBinding((LinearLayout) rootView,
          flSpeedTestNetworkInfoMetricStatus, llSpeedTestNetworkInfoMetricStatus,
          tvSpeedTestNetworkInfoMetricStatusFailed, tvSpeedTestNetworkInfoMetricStatusLabel,
          tvSpeedTestNetworkInfoMetricStatusOff, tvSpeedTestNetworkInfoMetricStatusOn,
          tvSpeedTestNetworkInfoMetricStatusProgress, vSpeedTestNetworkInfoMetricStatusConnecting);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
