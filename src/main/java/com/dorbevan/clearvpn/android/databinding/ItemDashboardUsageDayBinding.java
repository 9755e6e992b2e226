/*
 * Holds typed references to the views of the item_dashboard_usage_day layout, created through
 * inflate or bind in the same way as the other bindings here. bind resolves the children by id and
 * fails with a NullPointerException naming the first missing one, while the root LinearLayout
 * doubles as llUsageStatsChartDayContainer.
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

/**
 * UsageStat Overview item: per day week chart.
 */
public final class ItemDashboardUsageDayBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final FrameLayout flUsageStatsChartDayBarContainer;
/**
 * Same object as rootView; bind fills it by casting the root, not by an id lookup.
 */
@NonNull
public final LinearLayout llUsageStatsChartDayContainer;
@NonNull
public final TextView tvUsageStatsChartDayLabel;
/**
 * This view and the stub below are looked up without a cast, so any View subclass is accepted
 * under their ids.
 */
@NonNull
public final View vUsageStatsChartDayBar;
@NonNull
public final View vUsageStatsChartDayBarStub;

private ItemDashboardUsageDayBinding(@NonNull LinearLayout rootView,
    @NonNull FrameLayout flUsageStatsChartDayBarContainer,
    @NonNull LinearLayout llUsageStatsChartDayContainer,
    @NonNull TextView tvUsageStatsChartDayLabel, @NonNull View vUsageStatsChartDayBar,
    @NonNull View vUsageStatsChartDayBarStub) {
  this.rootView = rootView;
  this.flUsageStatsChartDayBarContainer = flUsageStatsChartDayBarContainer;
  this.llUsageStatsChartDayContainer = llUsageStatsChartDayContainer;
  this.tvUsageStatsChartDayLabel = tvUsageStatsChartDayLabel;
  this.vUsageStatsChartDayBar = vUsageStatsChartDayBar;
  this.vUsageStatsChartDayBarStub = vUsageStatsChartDayBarStub;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDashboardUsageDayBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDashboardUsageDayBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflates with attach false and adds by hand so that root is the item itself; attachToParent
  // true requires a non-null parent.
  View root = inflater.inflate(R.layout.item_dashboard_usage_day, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDashboardUsageDayBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.flUsageStatsChartDayBarContainer;
    FrameLayout flUsageStatsChartDayBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (flUsageStatsChartDayBarContainer == null) {
      break missingId;
    }

    // The root cast comes after the first child lookup, so a missing bar container is reported
    // before a root of the wrong type would raise ClassCastException.
    LinearLayout llUsageStatsChartDayContainer = (LinearLayout) rootView;

    id = R.id.tvUsageStatsChartDayLabel;
    TextView tvUsageStatsChartDayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsChartDayLabel == null) {
      break missingId;
    }

    id = R.id.vUsageStatsChartDayBar;
    View vUsageStatsChartDayBar = ViewBindings.findChildViewById(rootView, id);
    if (vUsageStatsChartDayBar == null) {
      break missingId;
    }

    id = R.id.vUsageStatsChartDayBarStub;
    View vUsageStatsChartDayBarStub = ViewBindings.findChildViewById(rootView, id);
    if (vUsageStatsChartDayBarStub == null) {
      break missingId;
    }

    return new ItemDashboardUsageDayBinding((LinearLayout) rootView,
        flUsageStatsChartDayBarContainer, llUsageStatsChartDayContainer, tvUsageStatsChartDayLabel,
        vUsageStatsChartDayBar, vUsageStatsChartDayBarStub);
  }
  // Example: if the stub view is absent, id still holds R.id.vUsageStatsChartDayBarStub, and the
  // message ends with that id's resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
