/*
 * Wraps the item_dashboard_offline layout, whose root LinearLayout holds two TextViews found by
 * ID. The inflate methods inflate the layout and hand it to bind. bind casts the root, looks up
 * the label before the title, and throws on the first one missing, so a built object has no null
 * fields.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDashboardOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind fills it with the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llOfflineStatus;

  @NonNull
  public final TextView tvDashboardOfflineLabel;

  @NonNull
  public final TextView tvDashboardOfflineTitle;

  private ItemDashboardOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOfflineStatus, @NonNull TextView tvDashboardOfflineLabel,
      @NonNull TextView tvDashboardOfflineTitle) {
    this.rootView = rootView;
    this.llOfflineStatus = llOfflineStatus;
    this.tvDashboardOfflineLabel = tvDashboardOfflineLabel;
    this.tvDashboardOfflineTitle = tvDashboardOfflineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; the layout is inflated unattached and then
   * added with addView.
   */
  @NonNull
  public static ItemDashboardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the missing ID on failure.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either
      // TextView is looked up.
      LinearLayout llOfflineStatus = (LinearLayout) rootView;

      id = R.id.tvDashboardOfflineLabel;
      TextView tvDashboardOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardOfflineLabel == null) {
        break missingId;
      }

      // If only the title is missing, id now holds R.id.tvDashboardOfflineTitle, and that is the
      // name the exception reports.
      id = R.id.tvDashboardOfflineTitle;
      TextView tvDashboardOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardOfflineTitle == null) {
        break missingId;
      }

      return new ItemDashboardOfflineBinding((LinearLayout) rootView, llOfflineStatus,
          tvDashboardOfflineLabel, tvDashboardOfflineTitle);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
