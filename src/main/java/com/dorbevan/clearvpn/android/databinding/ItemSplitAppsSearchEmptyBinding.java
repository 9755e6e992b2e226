/*
 * Binds the item_split_apps_search_empty layout, a constraint layout root holding an image view
 * and a text view, to typed fields. inflate builds the tree and hands it to bind. bind takes the
 * root by cast, looks up the two children by id and throws naming the first one absent, so a
 * returned holder has every field set.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSplitAppsSearchEmptyBinding implements ViewBinding {
  /**
   * Root returned by getRoot; clShortcutDetailPickerSearchEmpty is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortcutDetailPickerSearchEmpty;

  @NonNull
  public final ImageView ivShortcutDetailPickerSearchEmpty;

  @NonNull
  public final TextView tvShortcutDetailPickerSearchEmpty;

  private ItemSplitAppsSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutDetailPickerSearchEmpty,
      @NonNull ImageView ivShortcutDetailPickerSearchEmpty,
      @NonNull TextView tvShortcutDetailPickerSearchEmpty) {
    this.rootView = rootView;
    this.clShortcutDetailPickerSearchEmpty = clShortcutDetailPickerSearchEmpty;
    this.ivShortcutDetailPickerSearchEmpty = ivShortcutDetailPickerSearchEmpty;
    this.tvShortcutDetailPickerSearchEmpty = tvShortcutDetailPickerSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitAppsSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitAppsSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; when attachToParent is true, the
    // addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_split_apps_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitAppsSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so it gets no null check and id is not yet
      // assigned; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clShortcutDetailPickerSearchEmpty = (ConstraintLayout) rootView;

      id = R.id.ivShortcutDetailPickerSearchEmpty;
      ImageView ivShortcutDetailPickerSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailPickerSearchEmpty == null) {
        break missingId;
      }

      // If only this view is absent, id holds its value at the break, and the message names
      // R.id.tvShortcutDetailPickerSearchEmpty.
      id = R.id.tvShortcutDetailPickerSearchEmpty;
      TextView tvShortcutDetailPickerSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerSearchEmpty == null) {
        break missingId;
      }

      return new ItemSplitAppsSearchEmptyBinding((ConstraintLayout) rootView,
          clShortcutDetailPickerSearchEmpty, ivShortcutDetailPickerSearchEmpty,
          tvShortcutDetailPickerSearchEmpty);
    }
    // Reached only after a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
