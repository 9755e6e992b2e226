/*
 * Gives typed access to the views of the fragment_speed_test layout, including a chart view from
 * the vico library and two included layouts that have their own bindings. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves each child by id in a fixed order
 * and then calls the private constructor. An instance is returned only when every lookup succeeds;
 * the first view not found ends bind with a NullPointerException that names it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

public final class FragmentSpeedTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout that getRoot returns; clSpeedTestContainer refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CartesianChartView from the vico chart library, found by id like the platform views.
   */
  @NonNull
  public final CartesianChartView ccvSpeedTest;

  @NonNull
  public final ConstraintLayout clSpeedTestContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flSpeedTestButtonContainer;

  @NonNull
  public final FrameLayout flSpeedTestContainer;

  @NonNull
  public final FrameLayout flSpeedTestStop;

  @NonNull
  public final ImageView ivSpeedTestClose;

  @NonNull
  public final ImageView ivSpeedTestIdle;

  @NonNull
  public final NestedScrollView nsvSpeedTestNetworkInfoContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvSpeedTestRestart;

  @NonNull
  public final TextView tvSpeedTestStop;

  @NonNull
  public final TextView tvSpeedTestToolbar;

  /**
   * Nested binding for an included layout; its inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final ItemSpeedTestMetricsBinding vSpeedTestChartMetrics;

  /**
   * Kept as a plain View with no nested binding, unlike vSpeedTestChartMetrics and
   * viewSpeedTestNetwork, which are found the same way but wrapped.
   */
  @NonNull
  public final View vSpeedTestError;

  @NonNull
  public final ItemSpeedTestNetworkBinding viewSpeedTestNetwork;

  /**
   * Private and only called from bind, after every reference has been checked to be non-null.
   */
  private FragmentSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartesianChartView ccvSpeedTest, @NonNull ConstraintLayout clSpeedTestContainer,
      @NonNull Guideline endGuideline, @NonNull FrameLayout flSpeedTestButtonContainer,
      @NonNull FrameLayout flSpeedTestContainer, @NonNull FrameLayout flSpeedTestStop,
      @NonNull ImageView ivSpeedTestClose, @NonNull ImageView ivSpeedTestIdle,
      @NonNull NestedScrollView nsvSpeedTestNetworkInfoContainer, @NonNull Guideline startGuideline,
      @NonNull TextView tvSpeedTestRestart, @NonNull TextView tvSpeedTestStop,
      @NonNull TextView tvSpeedTestToolbar, @NonNull ItemSpeedTestMetricsBinding vSpeedTestChartMetrics,
      @NonNull View vSpeedTestError, @NonNull ItemSpeedTestNetworkBinding viewSpeedTestNetwork) {
    this.rootView = rootView;
    this.ccvSpeedTest = ccvSpeedTest;
    this.clSpeedTestContainer = clSpeedTestContainer;
    this.endGuideline = endGuideline;
    this.flSpeedTestButtonContainer = flSpeedTestButtonContainer;
    this.flSpeedTestContainer = flSpeedTestContainer;
    this.flSpeedTestStop = flSpeedTestStop;
    this.ivSpeedTestClose = ivSpeedTestClose;
    this.ivSpeedTestIdle = ivSpeedTestIdle;
    this.nsvSpeedTestNetworkInfoContainer = nsvSpeedTestNetworkInfoContainer;
    this.startGuideline = startGuideline;
    this.tvSpeedTestRestart = tvSpeedTestRestart;
    this.tvSpeedTestStop = tvSpeedTestStop;
    this.tvSpeedTestToolbar = tvSpeedTestToolbar;
    this.vSpeedTestChartMetrics = vSpeedTestChartMetrics;
    this.vSpeedTestError = vSpeedTestError;
    this.viewSpeedTestNetwork = viewSpeedTestNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false; parent only shapes the layout params,
   * and attaching happens below with addView.
   */
  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; a false flag allows a
    // null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, so a break out of the labeled block leaves
   * it pointing at the first view in this order that was not found.
   */
  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccvSpeedTest;
      CartesianChartView ccvSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (ccvSpeedTest == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root container is obtained by a cast;
      // a root of another type throws ClassCastException here.
      ConstraintLayout clSpeedTestContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flSpeedTestButtonContainer;
      FrameLayout flSpeedTestButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestButtonContainer == null) {
        break missingId;
      }

      id = R.id.flSpeedTestContainer;
      FrameLayout flSpeedTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestContainer == null) {
        break missingId;
      }

      id = R.id.flSpeedTestStop;
      FrameLayout flSpeedTestStop = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestStop == null) {
        break missingId;
      }

      id = R.id.ivSpeedTestClose;
      ImageView ivSpeedTestClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTestClose == null) {
        break missingId;
      }

      id = R.id.ivSpeedTestIdle;
      ImageView ivSpeedTestIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTestIdle == null) {
        break missingId;
      }

      id = R.id.nsvSpeedTestNetworkInfoContainer;
      NestedScrollView nsvSpeedTestNetworkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvSpeedTestNetworkInfoContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestRestart;
      TextView tvSpeedTestRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestRestart == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestStop;
      TextView tvSpeedTestStop = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestStop == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestToolbar;
      TextView tvSpeedTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestToolbar == null) {
        break missingId;
      }

      id = R.id.vSpeedTestChartMetrics;
      View vSpeedTestChartMetrics = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTestChartMetrics == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding's bind, which resolves the views inside
      // it; errors from that call do not pass through missingId.
      ItemSpeedTestMetricsBinding binding_vSpeedTestChartMetrics = ItemSpeedTestMetricsBinding.bind(vSpeedTestChartMetrics);

      id = R.id.vSpeedTestError;
      View vSpeedTestError = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTestError == null) {
        break missingId;
      }

      id = R.id.viewSpeedTestNetwork;
      View viewSpeedTestNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedTestNetwork == null) {
        break missingId;
      }
      ItemSpeedTestNetworkBinding binding_viewSpeedTestNetwork = ItemSpeedTestNetworkBinding.bind(viewSpeedTestNetwork);

      // The cast root is passed twice, once as rootView and once as clSpeedTestContainer.
      return new FragmentSpeedTestBinding((ConstraintLayout) rootView, ccvSpeedTest,
          clSpeedTestContainer, endGuideline, flSpeedTestButtonContainer, flSpeedTestContainer,
          flSpeedTestStop, ivSpeedTestClose, ivSpeedTestIdle, nsvSpeedTestNetworkInfoContainer,
          startGuideline, tvSpeedTestRestart, tvSpeedTestStop, tvSpeedTestToolbar,
          binding_vSpeedTestChartMetrics, vSpeedTestError, binding_viewSpeedTestNetwork);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name for the id that
    // was not found, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
