/*
 * Binds the item_split_tunnel_app layout to typed fields: four guidelines, the root constraint
 * layout, an option frame, four image views, a title text view and an overlay view. inflate builds
 * the tree and passes it to bind. bind checks each required child in a fixed order and throws for
 * the first one absent; it builds the immutable holder only when all of them are found. The
 * selected and unselected option images are both required and exposed side by side, so the layout
 * must declare both ids.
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

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSplitTunnelAppBinding implements ViewBinding {
  /**
   * Root returned by getRoot; clSplitTunnelAppItem refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines must exist in the layout under these ids even though they only position other
   * views; bind treats a missing guideline like any other missing view.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clSplitTunnelAppItem;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flSplitOption;

  @NonNull
  public final ImageView ivSplitOptionSelected;

  @NonNull
  public final ImageView ivSplitOptionUnselected;

  @NonNull
  public final ImageView ivSplitProtection;

  @NonNull
  public final ImageView ivSplitTunnelApp;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvSplitTunnelAppTitle;

  /**
   * Held as plain View, so bind does not care which view class the layout declares for this id.
   */
  @NonNull
  public final View vSplitTunnelSelectedOverlay;

  /**
   * Private; bind has already checked every argument against null.
   */
  private ItemSplitTunnelAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clSplitTunnelAppItem,
      @NonNull Guideline endGuideline, @NonNull FrameLayout flSplitOption,
      @NonNull ImageView ivSplitOptionSelected, @NonNull ImageView ivSplitOptionUnselected,
      @NonNull ImageView ivSplitProtection, @NonNull ImageView ivSplitTunnelApp,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvSplitTunnelAppTitle, @NonNull View vSplitTunnelSelectedOverlay) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clSplitTunnelAppItem = clSplitTunnelAppItem;
    this.endGuideline = endGuideline;
    this.flSplitOption = flSplitOption;
    this.ivSplitOptionSelected = ivSplitOptionSelected;
    this.ivSplitOptionUnselected = ivSplitOptionUnselected;
    this.ivSplitProtection = ivSplitProtection;
    this.ivSplitTunnelApp = ivSplitTunnelApp;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvSplitTunnelAppTitle = tvSplitTunnelAppTitle;
    this.vSplitTunnelSelectedOverlay = vSplitTunnelSelectedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemSplitTunnelAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitTunnelAppBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, because the parent only supplies layout params;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_split_tunnel_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitTunnelAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so on a break it names the view just looked for. For
      // example, a missing startGuideline leaves id at R.id.startGuideline and skips the top
      // guideline, title and overlay lookups.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup. Because the cast comes after the bottom
      // guideline check, a missing bottom guideline is reported before a root of the wrong type.
      ConstraintLayout clSplitTunnelAppItem = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flSplitOption;
      FrameLayout flSplitOption = ViewBindings.findChildViewById(rootView, id);
      if (flSplitOption == null) {
        break missingId;
      }

      id = R.id.ivSplitOptionSelected;
      ImageView ivSplitOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitOptionSelected == null) {
        break missingId;
      }

      id = R.id.ivSplitOptionUnselected;
      ImageView ivSplitOptionUnselected = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitOptionUnselected == null) {
        break missingId;
      }

      id = R.id.ivSplitProtection;
      ImageView ivSplitProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitProtection == null) {
        break missingId;
      }

      id = R.id.ivSplitTunnelApp;
      ImageView ivSplitTunnelApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTunnelApp == null) {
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

      id = R.id.tvSplitTunnelAppTitle;
      TextView tvSplitTunnelAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTunnelAppTitle == null) {
        break missingId;
      }

      id = R.id.vSplitTunnelSelectedOverlay;
      View vSplitTunnelSelectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vSplitTunnelSelectedOverlay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the four Guideline and four ImageView
      // parameters share types, so a swap would compile and misassign fields.
      return new ItemSplitTunnelAppBinding((ConstraintLayout) rootView, bottomGuideline,
          clSplitTunnelAppItem, endGuideline, flSplitOption, ivSplitOptionSelected,
          ivSplitOptionUnselected, ivSplitProtection, ivSplitTunnelApp, startGuideline,
          topGuideline, tvSplitTunnelAppTitle, vSplitTunnelSelectedOverlay);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view surfaces as this exception, with its name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
