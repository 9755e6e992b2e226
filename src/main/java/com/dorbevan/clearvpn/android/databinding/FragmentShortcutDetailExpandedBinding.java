/*
 * Collects the views of the fragment_shortcut_detail_expanded layout into one object of final,
 * non-null fields, so callers reach them without repeated lookups. Both inflate methods end in
 * bind, and bind can also be given a root that is already inflated. bind resolves every ID in a
 * fixed order and throws on the first one it cannot find, so any instance it returns holds every
 * view. The nested permission layout is kept as its own binding object rather than as a raw view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

public final class FragmentShortcutDetailExpandedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clDetailExpandedContainer, because bind assigns
   * the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomDetailGuideline;

  @NonNull
  public final Guideline bottomInnerGuideline;

  @NonNull
  public final ConstraintLayout clDetailExpandedContainer;

  @NonNull
  public final ConstraintLayout clNestedShortcutsContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInnerGuideline;

  @NonNull
  public final FrameLayout flDetailButtonContainer;

  @NonNull
  public final FrameLayout flDetailShortcutsWrapper;

  @NonNull
  public final ImageView ivDetailClose;

  @NonNull
  public final ImageView ivDetailReport;

  /**
   * Typed as Epoxy's RecyclerView subclass, so callers can use its Epoxy-specific members without
   * casting.
   */
  @NonNull
  public final EpoxyRecyclerView rvDetailShortcuts;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startInnerGuideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetailToolbar;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Holds a binding built from the view found under the vPermissionVpn ID, so that layout's
   * children are reached through this object and not through a raw View.
   */
  @NonNull
  public final ViewVpnPermissionBinding vPermissionVpn;

  /**
   * Private and called only from bind after every lookup has succeeded, which is why every field
   * can be declared non-null.
   */
  private FragmentShortcutDetailExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomDetailGuideline, @NonNull Guideline bottomInnerGuideline,
      @NonNull ConstraintLayout clDetailExpandedContainer,
      @NonNull ConstraintLayout clNestedShortcutsContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline endInnerGuideline, @NonNull FrameLayout flDetailButtonContainer,
      @NonNull FrameLayout flDetailShortcutsWrapper, @NonNull ImageView ivDetailClose,
      @NonNull ImageView ivDetailReport, @NonNull EpoxyRecyclerView rvDetailShortcuts,
      @NonNull Guideline startGuideline, @NonNull Guideline startInnerGuideline,
      @NonNull TextView tvCancel, @NonNull TextView tvDetailToolbar, @NonNull TextView tvDisconnect,
      @NonNull TextView tvTryAgain, @NonNull ViewVpnPermissionBinding vPermissionVpn) {
    this.rootView = rootView;
    this.bottomDetailGuideline = bottomDetailGuideline;
    this.bottomInnerGuideline = bottomInnerGuideline;
    this.clDetailExpandedContainer = clDetailExpandedContainer;
    this.clNestedShortcutsContainer = clNestedShortcutsContainer;
    this.endGuideline = endGuideline;
    this.endInnerGuideline = endInnerGuideline;
    this.flDetailButtonContainer = flDetailButtonContainer;
    this.flDetailShortcutsWrapper = flDetailShortcutsWrapper;
    this.ivDetailClose = ivDetailClose;
    this.ivDetailReport = ivDetailReport;
    this.rvDetailShortcuts = rvDetailShortcuts;
    this.startGuideline = startGuideline;
    this.startInnerGuideline = startInnerGuideline;
    this.tvCancel = tvCancel;
    this.tvDetailToolbar = tvDetailToolbar;
    this.tvDisconnect = tvDisconnect;
    this.tvTryAgain = tvTryAgain;
    this.vPermissionVpn = vPermissionVpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutDetailExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutDetailExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attachToRoot stays false so that attaching is decided below by this method's own flag.
    View root = inflater.inflate(R.layout.fragment_shortcut_detail_expanded, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutDetailExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still set to the ID that failed.
    missingId: {
      id = R.id.bottomDetailGuideline;
      // Lookups run in field-name order, so when several views are missing only the first in this
      // order is named; with both tvCancel and tvTryAgain absent, the message names tvCancel.
      Guideline bottomDetailGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailGuideline == null) {
        break missingId;
      }

      id = R.id.bottomInnerGuideline;
      Guideline bottomInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerGuideline == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no null check; this cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clDetailExpandedContainer = (ConstraintLayout) rootView;

      id = R.id.clNestedShortcutsContainer;
      ConstraintLayout clNestedShortcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNestedShortcutsContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.endInnerGuideline;
      Guideline endInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endInnerGuideline == null) {
        break missingId;
      }

      id = R.id.flDetailButtonContainer;
      FrameLayout flDetailButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDetailButtonContainer == null) {
        break missingId;
      }

      id = R.id.flDetailShortcutsWrapper;
      FrameLayout flDetailShortcutsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flDetailShortcutsWrapper == null) {
        break missingId;
      }

      id = R.id.ivDetailClose;
      ImageView ivDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailClose == null) {
        break missingId;
      }

      id = R.id.ivDetailReport;
      ImageView ivDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailReport == null) {
        break missingId;
      }

      id = R.id.rvDetailShortcuts;
      EpoxyRecyclerView rvDetailShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailShortcuts == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startInnerGuideline;
      Guideline startInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startInnerGuideline == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetailToolbar;
      TextView tvDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailToolbar == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.vPermissionVpn;
      // Fetched as a plain View and then passed to ViewVpnPermissionBinding.bind, so the field
      // stores that binding instead of the view.
      View vPermissionVpn = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionVpn == null) {
        break missingId;
      }
      ViewVpnPermissionBinding binding_vPermissionVpn = ViewVpnPermissionBinding.bind(vPermissionVpn);

      return new FragmentShortcutDetailExpandedBinding((ConstraintLayout) rootView,
          bottomDetailGuideline, bottomInnerGuideline, clDetailExpandedContainer,
          clNestedShortcutsContainer, endGuideline, endInnerGuideline, flDetailButtonContainer,
          flDetailShortcutsWrapper, ivDetailClose, ivDetailReport, rvDetailShortcuts, startGuideline,
          startInnerGuideline, tvCancel, tvDetailToolbar, tvDisconnect, tvTryAgain,
          binding_vPermissionVpn);
    }
    // Reached only through a break; getResourceName turns the failed ID into a name of the form
    // package:id/entry, for example one ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception carrying the resource name, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
