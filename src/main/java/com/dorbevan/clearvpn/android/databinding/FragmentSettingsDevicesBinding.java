/*
 * Gives typed access to the views of the fragment_settings_devices layout, including the
 * EpoxyRecyclerView that lists entries and a footer. inflate builds the tree and hands it to bind.
 * bind resolves each required child in a fixed order, wraps the progress view in a
 * ViewProgressBinding, and throws NullPointerException naming the first id it cannot find.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

public final class FragmentSettingsDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clDevicesContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDevicesClose;

  @NonNull
  public final EpoxyRecyclerView rvSettingsDevices;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvDevicesToolbar;

  @NonNull
  public final TextView tvSettingsDevicesFooter;

  /**
   * Kept as a plain View, so callers get only generic View methods on it and must cast if they
   * need more.
   */
  @NonNull
  public final View vSettingsDevicesFooter;

  /**
   * A binding around the progress view rather than the view itself, so its children are reached
   * through this object.
   */
  @NonNull
  public final ViewProgressBinding viewDevicesProgress;

  /**
   * Called only from bind after every lookup has passed, so no argument is null.
   */
  private FragmentSettingsDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clDevicesContainer,
      @NonNull Guideline endGuideline, @NonNull ImageView ivDevicesClose,
      @NonNull EpoxyRecyclerView rvSettingsDevices, @NonNull Guideline startGuideline,
      @NonNull TextView tvDevicesToolbar, @NonNull TextView tvSettingsDevicesFooter,
      @NonNull View vSettingsDevicesFooter, @NonNull ViewProgressBinding viewDevicesProgress) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clDevicesContainer = clDevicesContainer;
    this.endGuideline = endGuideline;
    this.ivDevicesClose = ivDevicesClose;
    this.rvSettingsDevices = rvSettingsDevices;
    this.startGuideline = startGuideline;
    this.tvDevicesToolbar = tvDevicesToolbar;
    this.tvSettingsDevicesFooter = tvSettingsDevicesFooter;
    this.vSettingsDevicesFooter = vSettingsDevicesFooter;
    this.viewDevicesProgress = viewDevicesProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDevicesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses a non-null parent only to build layout params while attachToRoot is
    // false; the view is added below only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block for the throw at its end; the only exit that succeeds is the
    // return inside.
    missingId: {
      // bottomGuideline is checked before the root is cast. The cast does not depend on any
      // lookup, so this ordering changes only which error comes first: a missing guideline is
      // reported ahead of a ClassCastException.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      ConstraintLayout clDevicesContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDevicesClose;
      ImageView ivDevicesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicesClose == null) {
        break missingId;
      }

      id = R.id.rvSettingsDevices;
      EpoxyRecyclerView rvSettingsDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingsDevices == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvDevicesToolbar;
      TextView tvDevicesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesToolbar == null) {
        break missingId;
      }

      id = R.id.tvSettingsDevicesFooter;
      TextView tvSettingsDevicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDevicesFooter == null) {
        break missingId;
      }

      id = R.id.vSettingsDevicesFooter;
      View vSettingsDevicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsDevicesFooter == null) {
        break missingId;
      }

      id = R.id.viewDevicesProgress;
      View viewDevicesProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewDevicesProgress == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so ViewProgressBinding.bind always receives
      // a found view.
      ViewProgressBinding viewBinding_viewDevicesProgress = ViewProgressBinding.bind(viewDevicesProgress);

      return new FragmentSettingsDevicesBinding((ConstraintLayout) rootView, bottomGuideline,
          clDevicesContainer, endGuideline, ivDevicesClose, rvSettingsDevices, startGuideline,
          tvDevicesToolbar, tvSettingsDevicesFooter, vSettingsDevicesFooter,
          viewBinding_viewDevicesProgress);
    }
    // id still holds the failed lookup. For example, when vSettingsDevicesFooter is absent, the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
