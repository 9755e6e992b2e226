/*
 * Binds one shortcut mode row, whose root is a FrameLayout holding a ConstraintLayout container.
 * inflate builds the row from its layout and passes it to bind. bind finds nine required
 * descendants by id in a fixed order and gives them to the private constructor, which stores them
 * in final public fields. Callers then change icons, texts and the overlay through these fields,
 * with no further lookups. The first missing id aborts bind with a NullPointerException that names
 * it, so a binding never exists with a null field.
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
 * Holds the views of R.layout.item_detail_shortcut_non_picker, one mode row (optimal, streaming) of a shortcut.
 */
public final class ItemDetailShortcutNonPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, not the root; unlike bindings whose root doubles as a content field, this
   * container and rootView are different views.
   */
  @NonNull
  public final ConstraintLayout clShortcutDetailPickerContainer;

  @NonNull
  public final ImageView ivShortcutDetailPickerActive;

  @NonNull
  public final ImageView ivShortcutDetailPickerExpand;

  @NonNull
  public final ImageView ivShortcutDetailPickerLock;

  @NonNull
  public final ImageView ivShortcutIcon;

  @NonNull
  public final TextView tvShortcutModeDescription;

  @NonNull
  public final TextView tvShortcutModeTitle;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id and never fails
   * with ClassCastException on it.
   */
  @NonNull
  public final View vShortcutDetailPickerOverlay;

  /**
   * Also a plain View, so only its presence under the id is checked, not its type.
   */
  @NonNull
  public final View vShortcutIconContainer;

  private ItemDetailShortcutNonPickerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clShortcutDetailPickerContainer, @NonNull ImageView ivShortcutDetailPickerActive, @NonNull ImageView ivShortcutDetailPickerExpand, @NonNull ImageView ivShortcutDetailPickerLock, @NonNull ImageView ivShortcutIcon, @NonNull TextView tvShortcutModeDescription, @NonNull TextView tvShortcutModeTitle, @NonNull View vShortcutDetailPickerOverlay, @NonNull View vShortcutIconContainer) {
    this.rootView = rootView;
    this.clShortcutDetailPickerContainer = clShortcutDetailPickerContainer;
    this.ivShortcutDetailPickerActive = ivShortcutDetailPickerActive;
    this.ivShortcutDetailPickerExpand = ivShortcutDetailPickerExpand;
    this.ivShortcutDetailPickerLock = ivShortcutDetailPickerLock;
    this.ivShortcutIcon = ivShortcutIcon;
    this.tvShortcutModeDescription = tvShortcutModeDescription;
    this.tvShortcutModeTitle = tvShortcutModeTitle;
    this.vShortcutDetailPickerOverlay = vShortcutDetailPickerOverlay;
    this.vShortcutIconContainer = vShortcutIconContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailShortcutNonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailShortcutNonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachToParent is handled by the explicit addView
    // below. parent is marked Nullable, but a null parent together with attachToParent true throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_detail_shortcut_non_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailShortcutNonPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so it names the view that failed. Example: if only
    // ivShortcutDetailPickerLock is missing, the first three lookups pass, id becomes
    // R.id.ivShortcutDetailPickerLock, and the break skips the remaining five lookups.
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

      id = R.id.ivShortcutDetailPickerLock;
      ImageView ivShortcutDetailPickerLock = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerLock == null) {
        break missingId;
      }

      id = R.id.ivShortcutIcon;
      ImageView ivShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutIcon == null) {
        break missingId;
      }

      id = R.id.tvShortcutModeDescription;
      TextView tvShortcutModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutModeDescription == null) {
        break missingId;
      }

      id = R.id.tvShortcutModeTitle;
      TextView tvShortcutModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutModeTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerOverlay;
      View vShortcutDetailPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerOverlay == null) {
        break missingId;
      }

      id = R.id.vShortcutIconContainer;
      View vShortcutIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutIconContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to FrameLayout here,
      // which throws ClassCastException for a layout with another root type.
      return new ItemDetailShortcutNonPickerBinding((FrameLayout) rootView, clShortcutDetailPickerContainer, ivShortcutDetailPickerActive, ivShortcutDetailPickerExpand, ivShortcutDetailPickerLock, ivShortcutIcon, tvShortcutModeDescription, tvShortcutModeTitle, vShortcutDetailPickerOverlay, vShortcutIconContainer);
    }
    // Only reachable after a break; id still holds the missing view's id, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
