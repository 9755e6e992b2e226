/*
 * Wraps the item_settings_devices_limit layout, whose root is the single TextView. bind needs no
 * child lookups: after a null check it casts the root and stores it both as the root and as
 * tvSettingsDevicesLimit.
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

public final class ItemSettingsDevicesLimitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final TextView tvSettingsDevicesLimit;

  private ItemSettingsDevicesLimitBinding(@NonNull TextView rootView,
      @NonNull TextView tvSettingsDevicesLimit) {
    this.rootView = rootView;
    this.tvSettingsDevicesLimit = tvSettingsDevicesLimit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDevicesLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDevicesLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the returned view is the TextView root that bind casts. Attaching to
    // parent is the separate step below.
    View root = inflater.inflate(R.layout.item_settings_devices_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDevicesLimitBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView before the casts, and casting null succeeds.
    // Without it, a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    TextView tvSettingsDevicesLimit = (TextView) rootView;

    return new ItemSettingsDevicesLimitBinding((TextView) rootView, tvSettingsDevicesLimit);
  }
}
