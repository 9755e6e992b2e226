/*
 * Binds the view_progress_main_shortcuts layout, whose root is a ShimmerFrameLayout and which has
 * no child lookups. bind casts the root and stores it in both fields, so there is no missing-view
 * case.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

public final class ViewProgressMainShortcutsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Identical to the private rootView, because bind passes the same cast root for both.
   */
  @NonNull
  public final ShimmerFrameLayout vShimmerContainerMainShortcuts;

  private ViewProgressMainShortcutsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout vShimmerContainerMainShortcuts) {
    this.rootView = rootView;
    this.vShimmerContainerMainShortcuts = vShimmerContainerMainShortcuts;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressMainShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressMainShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_main_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressMainShortcutsBinding bind(@NonNull View rootView) {
    // The only check in bind: a null root throws here with the message rootView. A non-null root
    // of another class fails at the ShimmerFrameLayout cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout vShimmerContainerMainShortcuts = (ShimmerFrameLayout) rootView;

    return new ViewProgressMainShortcutsBinding((ShimmerFrameLayout) rootView,
        vShimmerContainerMainShortcuts);
  }
}
