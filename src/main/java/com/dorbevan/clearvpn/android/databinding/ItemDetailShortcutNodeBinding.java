/*
 * Gives typed access to the views of one shortcut node row. inflate creates the row from its
 * layout and hands it to bind. bind finds six required children by id and keeps them in final
 * public fields beside the root. The tree is searched only once, in bind, so later code reads
 * fields and does not search again. The root is cast to ConstraintLayout, so a layout with a
 * different root type fails in bind.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for item_detail_shortcut_node, one city row of the shortcut's node picker
 * (NodeItemModel).
 */
public final class ItemDetailShortcutNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShortcutDetailPickerNodeActive;

  @NonNull
  public final ImageView ivShortcutDetailPickerNodePing;

  @NonNull
  public final TextView tvShortcutDetailPickerNodeFastest;

  @NonNull
  public final TextView tvShortcutDetailPickerNodePing;

  @NonNull
  public final TextView tvShortcutDetailPickerNodeTitle;

  /**
   * Typed as ShimmerFrameLayout from the Facebook shimmer library, so callers can drive its
   * shimmer effect without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout vShortcutDetailPickerNodePingShimmer;

  private ItemDetailShortcutNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShortcutDetailPickerNodeActive,
      @NonNull ImageView ivShortcutDetailPickerNodePing,
      @NonNull TextView tvShortcutDetailPickerNodeFastest,
      @NonNull TextView tvShortcutDetailPickerNodePing,
      @NonNull TextView tvShortcutDetailPickerNodeTitle,
      @NonNull ShimmerFrameLayout vShortcutDetailPickerNodePingShimmer) {
    this.rootView = rootView;
    this.ivShortcutDetailPickerNodeActive = ivShortcutDetailPickerNodeActive;
    this.ivShortcutDetailPickerNodePing = ivShortcutDetailPickerNodePing;
    this.tvShortcutDetailPickerNodeFastest = tvShortcutDetailPickerNodeFastest;
    this.tvShortcutDetailPickerNodePing = tvShortcutDetailPickerNodePing;
    this.tvShortcutDetailPickerNodeTitle = tvShortcutDetailPickerNodeTitle;
    this.vShortcutDetailPickerNodePingShimmer = vShortcutDetailPickerNodePingShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailShortcutNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither sized against a parent nor attached;
    // only suitable when the caller adds and lays out the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailShortcutNodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_detail_shortcut_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailShortcutNodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported. Example: if the ping text is absent, id is R.id.tvShortcutDetailPickerNodePing
    // when the block breaks, and the exception names that id.
    missingId: {
      id = R.id.ivShortcutDetailPickerNodeActive;
      ImageView ivShortcutDetailPickerNodeActive = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerNodeActive == null) {
        break missingId;
      }
      id = R.id.ivShortcutDetailPickerNodePing;
      ImageView ivShortcutDetailPickerNodePing = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerNodePing == null) {
        break missingId;
      }
      id = R.id.tvShortcutDetailPickerNodeFastest;
      TextView tvShortcutDetailPickerNodeFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerNodeFastest == null) {
        break missingId;
      }
      id = R.id.tvShortcutDetailPickerNodePing;
      TextView tvShortcutDetailPickerNodePing = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerNodePing == null) {
        break missingId;
      }
      id = R.id.tvShortcutDetailPickerNodeTitle;
      TextView tvShortcutDetailPickerNodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerNodeTitle == null) {
        break missingId;
      }
      id = R.id.vShortcutDetailPickerNodePingShimmer;
      // findChildViewById is generic, so the result is cast to ShimmerFrameLayout at this
      // assignment; a view of another type under this id throws ClassCastException here rather
      // than returning null.
      ShimmerFrameLayout vShortcutDetailPickerNodePingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerNodePingShimmer == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded. The cast of the root to ConstraintLayout can
      // still throw ClassCastException if the layout's root is of another type.
      return new ItemDetailShortcutNodeBinding((ConstraintLayout) rootView,
          ivShortcutDetailPickerNodeActive, ivShortcutDetailPickerNodePing,
          tvShortcutDetailPickerNodeFastest, tvShortcutDetailPickerNodePing,
          tvShortcutDetailPickerNodeTitle, vShortcutDetailPickerNodePingShimmer);
    }
    // Converts the int id held at the break into its resource name, so the NullPointerException
    // message names the missing view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
