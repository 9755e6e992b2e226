/*
 * Gives typed access to the views of the item_home_shortcut layout: a picker container, an icon
 * frame with its bezel, and the optimal, picker, streaming and expand icons. It also covers a
 * title, a description and an overlay. inflate creates the layout detached and optionally adds it
 * to a parent, then hands the root to bind. bind resolves ten child ids in sequence and throws on
 * the first one that is missing. The root itself must be a ConstraintLayout and is reachable both
 * as getRoot and as flShortcutDetailPickerItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemHomeShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortcutDetailPickerContainer;

  /**
   * Holds the root itself, not a descendant, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flShortcutDetailPickerItem;

  @NonNull
  public final FrameLayout flShortcutIcon;

  @NonNull
  public final ImageView ivShortcutDetailPickerExpand;

  @NonNull
  public final ImageView ivShortcutOptimalIcon;

  @NonNull
  public final ImageView ivShortcutPickerIcon;

  @NonNull
  public final ImageView ivShortcutStreamingIcon;

  @NonNull
  public final TextView tvShortcutHomeDescription;

  @NonNull
  public final TextView tvShortcutHomeTitle;

  @NonNull
  public final View vShortcutDetailPickerOverlay;

  /**
   * Declared as ImageView, so the view carrying this id in the layout must be an ImageView or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView vShortcutIconBezel;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so none of the arguments are null.
   */
  private ItemHomeShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutDetailPickerContainer,
      @NonNull ConstraintLayout flShortcutDetailPickerItem, @NonNull FrameLayout flShortcutIcon,
      @NonNull ImageView ivShortcutDetailPickerExpand, @NonNull ImageView ivShortcutOptimalIcon,
      @NonNull ImageView ivShortcutPickerIcon, @NonNull ImageView ivShortcutStreamingIcon,
      @NonNull TextView tvShortcutHomeDescription, @NonNull TextView tvShortcutHomeTitle,
      @NonNull View vShortcutDetailPickerOverlay, @NonNull ImageView vShortcutIconBezel) {
    this.rootView = rootView;
    this.clShortcutDetailPickerContainer = clShortcutDetailPickerContainer;
    this.flShortcutDetailPickerItem = flShortcutDetailPickerItem;
    this.flShortcutIcon = flShortcutIcon;
    this.ivShortcutDetailPickerExpand = ivShortcutDetailPickerExpand;
    this.ivShortcutOptimalIcon = ivShortcutOptimalIcon;
    this.ivShortcutPickerIcon = ivShortcutPickerIcon;
    this.ivShortcutStreamingIcon = ivShortcutStreamingIcon;
    this.tvShortcutHomeDescription = tvShortcutHomeDescription;
    this.tvShortcutHomeTitle = tvShortcutHomeTitle;
    this.vShortcutDetailPickerOverlay = vShortcutDetailPickerOverlay;
    this.vShortcutIconBezel = vShortcutIconBezel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is always the layout root; attaching,
    // when requested, happens separately below.
    View root = inflater.inflate(R.layout.item_home_shortcut, parent, false);
    // When this is true, parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups search only below rootView and run in this order. For example, if both
      // ivShortcutOptimalIcon and vShortcutIconBezel are absent, only ivShortcutOptimalIcon's id
      // appears in the exception.
      id = R.id.clShortcutDetailPickerContainer;
      ConstraintLayout clShortcutDetailPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailPickerContainer == null) {
        break missingId;
      }

      // Cast without a check; any other root type ends in ClassCastException here rather than in
      // the missing-view exception.
      ConstraintLayout flShortcutDetailPickerItem = (ConstraintLayout) rootView;

      id = R.id.flShortcutIcon;
      FrameLayout flShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (flShortcutIcon == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerExpand;
      ImageView ivShortcutDetailPickerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerExpand == null) {
        break missingId;
      }

      id = R.id.ivShortcutOptimalIcon;
      ImageView ivShortcutOptimalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutOptimalIcon == null) {
        break missingId;
      }

      id = R.id.ivShortcutPickerIcon;
      ImageView ivShortcutPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutPickerIcon == null) {
        break missingId;
      }

      id = R.id.ivShortcutStreamingIcon;
      ImageView ivShortcutStreamingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutStreamingIcon == null) {
        break missingId;
      }

      id = R.id.tvShortcutHomeDescription;
      TextView tvShortcutHomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutHomeDescription == null) {
        break missingId;
      }

      id = R.id.tvShortcutHomeTitle;
      TextView tvShortcutHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutHomeTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerOverlay;
      View vShortcutDetailPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerOverlay == null) {
        break missingId;
      }

      id = R.id.vShortcutIconBezel;
      ImageView vShortcutIconBezel = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutIconBezel == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside flShortcutDetailPickerItem, so both fields
      // refer to the same view.
      return new ItemHomeShortcutBinding((ConstraintLayout) rootView,
          clShortcutDetailPickerContainer, flShortcutDetailPickerItem, flShortcutIcon,
          ivShortcutDetailPickerExpand, ivShortcutOptimalIcon, ivShortcutPickerIcon,
          ivShortcutStreamingIcon, tvShortcutHomeDescription, tvShortcutHomeTitle,
          vShortcutDetailPickerOverlay, vShortcutIconBezel);
    }
    // id was last set by the failing lookup; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
