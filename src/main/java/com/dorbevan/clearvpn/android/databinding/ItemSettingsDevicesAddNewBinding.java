/*
 * Wraps the item_settings_devices_add_new layout, whose root is itself the single TextView.
 * Binding therefore needs no child lookups: bind checks for null, casts the root, and stores it
 * both as the root and as tvSupportFaqAction.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorbevan.clearvpn.android.R;

public final class ItemSettingsDevicesAddNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final TextView tvSupportFaqAction;

  private ItemSettingsDevicesAddNewBinding(@NonNull TextView rootView,
      @NonNull TextView tvSupportFaqAction) {
    this.rootView = rootView;
    this.tvSupportFaqAction = tvSupportFaqAction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDevicesAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDevicesAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the returned view is the TextView root itself, which the cast in
    // bind relies on. Attaching to parent is the separate step below.
    View root = inflater.inflate(R.layout.item_settings_devices_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDevicesAddNewBinding bind(@NonNull View rootView) {
    // Needed because nothing else touches rootView before the casts, and casting null succeeds.
    // Without this check, a null root would produce a binding holding nulls in fields marked
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    TextView tvSupportFaqAction = (TextView) rootView;

    return new ItemSettingsDevicesAddNewBinding((TextView) rootView, tvSupportFaqAction);
  }
}
