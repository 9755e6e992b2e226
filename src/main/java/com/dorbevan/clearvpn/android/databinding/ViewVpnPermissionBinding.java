/*
 * Binds the views of one inflated VPN permission layout, a ConstraintLayout root, four Guidelines,
 * an ImageView and two TextViews, and exposes each as a final field. inflate creates the layout
 * and forwards its root to bind, and bind also works on a view already inflated elsewhere. bind
 * checks every required child by id in name order. It either returns the filled instance or throws
 * naming the first id that is missing.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ViewVpnPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Holds the root itself, so it is the same object as rootView and as what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clVpnPermissions;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivPermissionOverlay;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvVpnPermissionsBody;

  @NonNull
  public final TextView tvVpnPermissionsHeader;

  /**
   * Private and free of checks; bind makes sure every argument is non-null before calling it.
   */
  private ViewVpnPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clVpnPermissions,
      @NonNull Guideline endGuideline, @NonNull ImageView ivPermissionOverlay,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvVpnPermissionsBody, @NonNull TextView tvVpnPermissionsHeader) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clVpnPermissions = clVpnPermissions;
    this.endGuideline = endGuideline;
    this.ivPermissionOverlay = ivPermissionOverlay;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvVpnPermissionsBody = tvVpnPermissionsBody;
    this.tvVpnPermissionsHeader = tvVpnPermissionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpnPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpnPermissionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(R.layout.view_vpn_permission, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpnPermissionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // id is reassigned before every lookup, so when a lookup yields null and the block is left
    // early, id still names that view for the message built after the block.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout clVpnPermissions = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivPermissionOverlay;
      ImageView ivPermissionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionOverlay == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvVpnPermissionsBody;
      TextView tvVpnPermissionsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnPermissionsBody == null) {
        break missingId;
      }

      id = R.id.tvVpnPermissionsHeader;
      TextView tvVpnPermissionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnPermissionsHeader == null) {
        break missingId;
      }

      return new ViewVpnPermissionBinding((ConstraintLayout) rootView, bottomGuideline,
          clVpnPermissions, endGuideline, ivPermissionOverlay, startGuideline, topGuideline,
          tvVpnPermissionsBody, tvVpnPermissionsHeader);
    }
    // For example, if only tvVpnPermissionsHeader is absent, all earlier lookups pass, the last
    // one breaks out, and the message ends with id/tvVpnPermissionsHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
