/*
 * Wraps a FrameLayout root that has no required children; it offers bind only, so the caller must
 * supply an already inflated view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the root of the enhancers test block, a plain container the enhancers screen includes. */
public final class ItemEnhancersTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEnhancersTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhancersTestBinding bind(@NonNull View rootView) {
    // No lookups are made, so the only possible failure is a ClassCastException when rootView is
    // not a FrameLayout.
    return new ItemEnhancersTestBinding((FrameLayout) rootView);
  }
}
