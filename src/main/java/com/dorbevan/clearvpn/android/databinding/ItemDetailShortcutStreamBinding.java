/*
 * Binds one streaming service card with a FrameLayout root. inflate creates the card and calls
 * bind. bind finds six required descendants by id in order, stops at the first one missing, and
 * otherwise builds the binding with all fields set. The fields are final, so the card's views are
 * fixed once bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

/**
 * Holds the views of R.layout.item_detail_shortcut_stream, one streaming service card of a shortcut group.
 */
public final class ItemDetailShortcutStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageView and looked up as one, so bind needs an ImageView, or a subclass, under
   * this id.
   */
  @NonNull
  public final ImageView clShortcutDetailStreamIcon;

  @NonNull
  public final ConstraintLayout clShortcutDetailStreamContainer;

  @NonNull
  public final ImageView ivShortcutDetailStreamActive;

  /**
   * A TextView, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView tvShortcutDetailStreamLock;

  @NonNull
  public final TextView tvShortcutDetailStreamTitle;

  /**
   * Plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View vShortcutDetailStreamOverlay;

  private ItemDetailShortcutStreamBinding(@NonNull FrameLayout rootView, @NonNull ImageView clShortcutDetailStreamIcon, @NonNull ConstraintLayout clShortcutDetailStreamContainer, @NonNull ImageView ivShortcutDetailStreamActive, @NonNull TextView tvShortcutDetailStreamLock, @NonNull TextView tvShortcutDetailStreamTitle, @NonNull View vShortcutDetailStreamOverlay) {
    this.rootView = rootView;
    this.clShortcutDetailStreamIcon = clShortcutDetailStreamIcon;
    this.clShortcutDetailStreamContainer = clShortcutDetailStreamContainer;
    this.ivShortcutDetailStreamActive = ivShortcutDetailStreamActive;
    this.tvShortcutDetailStreamLock = tvShortcutDetailStreamLock;
    this.tvShortcutDetailStreamTitle = tvShortcutDetailStreamTitle;
    this.vShortcutDetailStreamOverlay = vShortcutDetailStreamOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailShortcutStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailShortcutStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and addView does it instead. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_shortcut_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailShortcutStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first missing view. Example:
    // if tvShortcutDetailStreamTitle is absent, the first four lookups succeed, id holds
    // R.id.tvShortcutDetailStreamTitle, and the overlay lookup is skipped.
    missingId: {
      id = R.id.clShortcutDetailStreamIcon;
      ImageView clShortcutDetailStreamIcon = ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailStreamIcon == null) {
        break missingId;
      }

      id = R.id.clShortcutDetailStreamContainer;
      ConstraintLayout clShortcutDetailStreamContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailStreamContainer == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailStreamActive;
      ImageView ivShortcutDetailStreamActive = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailStreamActive == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailStreamLock;
      TextView tvShortcutDetailStreamLock = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailStreamLock == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailStreamTitle;
      TextView tvShortcutDetailStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailStreamTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailStreamOverlay;
      View vShortcutDetailStreamOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailStreamOverlay == null) {
        break missingId;
      }

      // Only reached with every view found. The root is cast to FrameLayout here and throws
      // ClassCastException for any other root type.
      return new ItemDetailShortcutStreamBinding((FrameLayout) rootView, clShortcutDetailStreamIcon, clShortcutDetailStreamContainer, ivShortcutDetailStreamActive, tvShortcutDetailStreamLock, tvShortcutDetailStreamTitle, vShortcutDetailStreamOverlay);
    }
    // getResourceName converts the failed id into its readable resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
