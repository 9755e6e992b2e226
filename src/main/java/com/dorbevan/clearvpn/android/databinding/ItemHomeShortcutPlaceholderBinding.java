/*
 * Gives typed access to the item_home_shortcut_placeholder layout, which has three required
 * children below a ConstraintLayout root. inflate builds the layout detached, optionally adds it
 * to a parent and then calls bind. bind resolves the children and either returns the binding or
 * throws with the first missing id. Every child field is typed as plain View, so any view class
 * carrying the right id satisfies it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemHomeShortcutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flShortcutDetailPickerItem;

  /**
   * Plain View type: bind imposes no class requirement on this id, only that it exists below the
   * root.
   */
  @NonNull
  public final View ivShortcutIconPlaceholder;

  @NonNull
  public final View tvShortcutHomeDescription;

  @NonNull
  public final View tvShortcutHomeTitle;

  private ItemHomeShortcutPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flShortcutDetailPickerItem, @NonNull View ivShortcutIconPlaceholder,
      @NonNull View tvShortcutHomeDescription, @NonNull View tvShortcutHomeTitle) {
    this.rootView = rootView;
    this.flShortcutDetailPickerItem = flShortcutDetailPickerItem;
    this.ivShortcutIconPlaceholder = ivShortcutIconPlaceholder;
    this.tvShortcutHomeDescription = tvShortcutHomeDescription;
    this.tvShortcutHomeTitle = tvShortcutHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortcutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortcutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; adding it to parent is done
    // separately and only on request.
    View root = inflater.inflate(R.layout.item_home_shortcut_placeholder, parent, false);
    // Needs a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortcutPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all children exist.
      ConstraintLayout flShortcutDetailPickerItem = (ConstraintLayout) rootView;

      // Searches below rootView; the first id in this order that is missing is the one reported.
      id = R.id.ivShortcutIconPlaceholder;
      View ivShortcutIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvShortcutHomeDescription;
      View tvShortcutHomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutHomeDescription == null) {
        break missingId;
      }

      id = R.id.tvShortcutHomeTitle;
      View tvShortcutHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutHomeTitle == null) {
        break missingId;
      }

      return new ItemHomeShortcutPlaceholderBinding((ConstraintLayout) rootView,
          flShortcutDetailPickerItem, ivShortcutIconPlaceholder, tvShortcutHomeDescription,
          tvShortcutHomeTitle);
    }
    // id holds the failing lookup, because each lookup assigns it just before the null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
