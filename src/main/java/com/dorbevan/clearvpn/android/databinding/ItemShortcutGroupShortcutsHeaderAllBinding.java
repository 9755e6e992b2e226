/*
 * Binds the all-shortcuts header item, whose ConstraintLayout root holds two TextViews, to typed
 * fields. The inflate overloads build the layout and pass its root to bind, and bind can also take
 * a view inflated elsewhere. bind casts the root into both rootView and clShortcutsAll, then looks
 * up the two labels and throws on the first absent one. The constructor runs only after both
 * lookups succeed, so no field is ever null.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemShortcutGroupShortcutsHeaderAllBinding implements ViewBinding {
  /**
   * Same object as clShortcutsAll, since bind casts the one root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortcutsAll;

  @NonNull
  public final TextView tvShortcutsAll;

  @NonNull
  public final TextView tvShortcutsSortMode;

  private ItemShortcutGroupShortcutsHeaderAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutsAll, @NonNull TextView tvShortcutsAll,
      @NonNull TextView tvShortcutsSortMode) {
    this.rootView = rootView;
    this.clShortcutsAll = clShortcutsAll;
    this.tvShortcutsAll = tvShortcutsAll;
    this.tvShortcutsSortMode = tvShortcutsSortMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderAllBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout root and not the parent; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_shortcut_group_shortcuts_header_all, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderAllBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing ID after a break.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout clShortcutsAll = (ConstraintLayout) rootView;

      // tvShortcutsAll is checked first, so if both labels are absent only tvShortcutsAll is
      // reported.
      id = R.id.tvShortcutsAll;
      TextView tvShortcutsAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsAll == null) {
        break missingId;
      }

      id = R.id.tvShortcutsSortMode;
      TextView tvShortcutsSortMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsSortMode == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new ItemShortcutGroupShortcutsHeaderAllBinding((ConstraintLayout) rootView,
          clShortcutsAll, tvShortcutsAll, tvShortcutsSortMode);
    }
    // Converts the failing ID to its resource name, for example one ending in
    // id/tvShortcutsSortMode, so the exception names the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
