/*
 * Wraps the speed test capability item, whose whole layout is one TextView, in a typed binding.
 * bind stores that TextView as both rootView and tvSpeedCapability, so it needs no child lookups.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSpeedTestCapabilityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpeedCapability;

  private ItemSpeedTestCapabilityBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpeedCapability) {
    this.rootView = rootView;
    this.tvSpeedCapability = tvSpeedCapability;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestCapabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestCapabilityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the TextView root is returned, then adds it to parent only
    // when asked; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_speed_test_capability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestCapabilityBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of failing later
    // in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The capability label is the root itself; a root of any other view class throws
    // ClassCastException.
    TextView tvSpeedCapability = (TextView) rootView;

    return new ItemSpeedTestCapabilityBinding((TextView) rootView, tvSpeedCapability);
  }
}
