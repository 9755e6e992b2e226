/*
 * Exposes the views of the item_home_banner layout as typed fields. inflate ends in bind, which
 * looks up six children by id in a fixed order, throws naming the first one absent, and otherwise
 * builds the instance. The root must be a ConstraintLayout and also fills
 * flShortcutDetailPickerItem, so that field and getRoot return one object.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortcutDetailPickerContainer;

  /**
   * Set from the root itself in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout flShortcutDetailPickerItem;

  @NonNull
  public final ImageView ivHomeBanner;

  @NonNull
  public final TextView tvHomeBannerAction;

  @NonNull
  public final TextView tvHomeBannerSubtitle;

  @NonNull
  public final TextView tvHomeBannerTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vShortcutDetailPickerOverlay;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutDetailPickerContainer,
      @NonNull ConstraintLayout flShortcutDetailPickerItem, @NonNull ImageView ivHomeBanner,
      @NonNull TextView tvHomeBannerAction, @NonNull TextView tvHomeBannerSubtitle,
      @NonNull TextView tvHomeBannerTitle, @NonNull View vShortcutDetailPickerOverlay) {
    this.rootView = rootView;
    this.clShortcutDetailPickerContainer = clShortcutDetailPickerContainer;
    this.flShortcutDetailPickerItem = flShortcutDetailPickerItem;
    this.ivHomeBanner = ivHomeBanner;
    this.tvHomeBannerAction = tvHomeBannerAction;
    this.tvHomeBannerSubtitle = tvHomeBannerSubtitle;
    this.tvHomeBannerTitle = tvHomeBannerTitle;
    this.vShortcutDetailPickerOverlay = vShortcutDetailPickerOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts; parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root added to parent above stays there if bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Example: if this lookup fails, id already holds R.id.clShortcutDetailPickerContainer, the
      // break skips every later lookup, and the message names that id.
      id = R.id.clShortcutDetailPickerContainer;
      ConstraintLayout clShortcutDetailPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailPickerContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is untouched; a root of another class throws
      // ClassCastException here.
      ConstraintLayout flShortcutDetailPickerItem = (ConstraintLayout) rootView;

      id = R.id.ivHomeBanner;
      ImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.tvHomeBannerAction;
      TextView tvHomeBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBannerAction == null) {
        break missingId;
      }

      id = R.id.tvHomeBannerSubtitle;
      TextView tvHomeBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHomeBannerTitle;
      TextView tvHomeBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBannerTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerOverlay;
      View vShortcutDetailPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerOverlay == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, clShortcutDetailPickerContainer,
          flShortcutDetailPickerItem, ivHomeBanner, tvHomeBannerAction, tvHomeBannerSubtitle,
          tvHomeBannerTitle, vShortcutDetailPickerOverlay);
    }
    // Runs only after a break; getResourceName converts the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
