/*
 * Binds the item_main_action_placeholder layout, whose FrameLayout root has one required child.
 * inflate builds the tree and hands it to bind, which either returns the binding or throws when
 * the child is absent.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemMainActionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself under a second name; bind sets it by casting.
   */
  @NonNull
  public final FrameLayout flMainActionPlaceholder;

  @NonNull
  public final View vMainShortcutActionPlaceholder;

  private ItemMainActionPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainActionPlaceholder, @NonNull View vMainShortcutActionPlaceholder) {
    this.rootView = rootView;
    this.flMainActionPlaceholder = flMainActionPlaceholder;
    this.vMainShortcutActionPlaceholder = vMainShortcutActionPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainActionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainActionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value for bind; the root is then added to parent
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_action_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainActionPlaceholderBinding bind(@NonNull View rootView) {
    // Cast outside the block, so a root that is not a FrameLayout throws ClassCastException before
    // any lookup.
    FrameLayout flMainActionPlaceholder = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.vMainShortcutActionPlaceholder;
      View vMainShortcutActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other bindings, success returns from inside the block and only a failed lookup
      // falls through to the break.
      if (vMainShortcutActionPlaceholder != null) {
        return new ItemMainActionPlaceholderBinding((FrameLayout) rootView,
            flMainActionPlaceholder, vMainShortcutActionPlaceholder);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
