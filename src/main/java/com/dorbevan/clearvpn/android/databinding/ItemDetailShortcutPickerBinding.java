/*
 * Binds one location row of a shortcut's picker list: a FrameLayout root holding eleven required
 * descendants, among them icons, texts, an overlay and a shimmer around the ping. inflate creates
 * the row and delegates to bind. bind resolves each view by id in turn and passes all of them to
 * the private constructor. The fields are final and set once, so a binding always reflects the
 * views found at bind time. A missing id aborts bind at the first gap and reports that id.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

/**
 * Holds the views of R.layout.item_detail_shortcut_picker, one location row of a shortcut's picker list.
 */
public final class ItemDetailShortcutPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant of the root found by id; rootView and this container are separate views.
   */
  @NonNull
  public final ConstraintLayout clShortcutDetailPickerContainer;

  @NonNull
  public final ImageView ivShortcutDetailPickerActive;

  @NonNull
  public final ImageView ivShortcutDetailPickerExpand;

  @NonNull
  public final ImageView ivShortcutDetailPickerIcon;

  @NonNull
  public final ImageView ivShortcutDetailPickerLock;

  @NonNull
  public final ImageView ivShortcutDetailPickerPing;

  /**
   * Typed as TextView, so bind requires a TextView, or a subclass, under this id; another type
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final TextView tvShortcutDetailPickerHashtags;

  @NonNull
  public final TextView tvShortcutDetailPickerPing;

  @NonNull
  public final TextView tvShortcutDetailPickerTitle;

  /**
   * Plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View vShortcutDetailPickerOverlay;

  /**
   * Typed as ShimmerFrameLayout, so callers can control the shimmer on the ping area directly
   * without casting.
   */
  @NonNull
  public final ShimmerFrameLayout vShortcutDetailPickerPingShimmer;

  private ItemDetailShortcutPickerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clShortcutDetailPickerContainer, @NonNull ImageView ivShortcutDetailPickerActive, @NonNull ImageView ivShortcutDetailPickerExpand, @NonNull ImageView ivShortcutDetailPickerIcon, @NonNull ImageView ivShortcutDetailPickerLock, @NonNull ImageView ivShortcutDetailPickerPing, @NonNull TextView tvShortcutDetailPickerHashtags, @NonNull TextView tvShortcutDetailPickerPing, @NonNull TextView tvShortcutDetailPickerTitle, @NonNull View vShortcutDetailPickerOverlay, @NonNull ShimmerFrameLayout vShortcutDetailPickerPingShimmer) {
    this.rootView = rootView;
    this.clShortcutDetailPickerContainer = clShortcutDetailPickerContainer;
    this.ivShortcutDetailPickerActive = ivShortcutDetailPickerActive;
    this.ivShortcutDetailPickerExpand = ivShortcutDetailPickerExpand;
    this.ivShortcutDetailPickerIcon = ivShortcutDetailPickerIcon;
    this.ivShortcutDetailPickerLock = ivShortcutDetailPickerLock;
    this.ivShortcutDetailPickerPing = ivShortcutDetailPickerPing;
    this.tvShortcutDetailPickerHashtags = tvShortcutDetailPickerHashtags;
    this.tvShortcutDetailPickerPing = tvShortcutDetailPickerPing;
    this.tvShortcutDetailPickerTitle = tvShortcutDetailPickerTitle;
    this.vShortcutDetailPickerOverlay = vShortcutDetailPickerOverlay;
    this.vShortcutDetailPickerPingShimmer = vShortcutDetailPickerPingShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailShortcutPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the row to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailShortcutPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView, never through the inflater's third
    // argument. With attachToParent true, parent must be non-null despite its Nullable mark, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_shortcut_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailShortcutPickerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure breaks to the same error path after the block. Because id is updated
    // right before each lookup, it always identifies the first missing view. Example: if
    // tvShortcutDetailPickerHashtags is absent, the six earlier lookups succeed, id is
    // R.id.tvShortcutDetailPickerHashtags at the break, and the four later lookups never run.
    missingId: {
      id = R.id.clShortcutDetailPickerContainer;
      ConstraintLayout clShortcutDetailPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailPickerContainer == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerActive;
      ImageView ivShortcutDetailPickerActive = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerActive == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerExpand;
      ImageView ivShortcutDetailPickerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerExpand == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerIcon;
      ImageView ivShortcutDetailPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerIcon == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerLock;
      ImageView ivShortcutDetailPickerLock = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerLock == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailPickerPing;
      ImageView ivShortcutDetailPickerPing = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerPing == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailPickerHashtags;
      TextView tvShortcutDetailPickerHashtags = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerHashtags == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailPickerPing;
      TextView tvShortcutDetailPickerPing = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerPing == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailPickerTitle;
      TextView tvShortcutDetailPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerOverlay;
      View vShortcutDetailPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerOverlay == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerPingShimmer;
      // The last lookup; it is assigned as ShimmerFrameLayout through the generic return, so a
      // view of another type here throws ClassCastException instead of breaking.
      ShimmerFrameLayout vShortcutDetailPickerPingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerPingShimmer == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null. The root is cast to FrameLayout
      // here, which throws for any other root type.
      return new ItemDetailShortcutPickerBinding((FrameLayout) rootView, clShortcutDetailPickerContainer, ivShortcutDetailPickerActive, ivShortcutDetailPickerExpand, ivShortcutDetailPickerIcon, ivShortcutDetailPickerLock, ivShortcutDetailPickerPing, tvShortcutDetailPickerHashtags, tvShortcutDetailPickerPing, tvShortcutDetailPickerTitle, vShortcutDetailPickerOverlay, vShortcutDetailPickerPingShimmer);
    }
    // Reached only through a break. id still holds the failed id, and getResourceName turns it
    // into the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
