/*
 * Binds the single-text row whose root is a FrameLayout. inflate builds it and calls bind, and
 * bind requires one TextView by id before it constructs the binding.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

/**
 * Holds the views of R.layout.item_detail_shortcut_search_empty, the row shown when a search finds no location.
 */
public final class ItemDetailShortcutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShortcutDetailPickerSearchEmpty;

  private ItemDetailShortcutSearchEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShortcutDetailPickerSearchEmpty) {
    this.rootView = rootView;
    this.tvShortcutDetailPickerSearchEmpty = tvShortcutDetailPickerSearchEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailShortcutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailShortcutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_shortcut_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailShortcutSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means tvShortcutDetailPickerSearchEmpty was
    // missing, and id names it.
    missingId: {
      id = R.id.tvShortcutDetailPickerSearchEmpty;
      TextView tvShortcutDetailPickerSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailPickerSearchEmpty == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout's root is of
      // another type.
      return new ItemDetailShortcutSearchEmptyBinding((FrameLayout) rootView, tvShortcutDetailPickerSearchEmpty);
    }
    // getResourceName turns the missing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
