/*
 * Binds the view_progress_main_button layout, whose root is a ShimmerFrameLayout and which has no
 * looked-up children. bind only casts the root and stores it twice, so it cannot fail on a missing
 * child.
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

public final class ViewProgressMainButtonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView; both fields come from a single cast in bind.
   */
  @NonNull
  public final ShimmerFrameLayout vShimmerContainerMainAction;

  private ViewProgressMainButtonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout vShimmerContainerMainAction) {
    this.rootView = rootView;
    this.vShimmerContainerMainAction = vShimmerContainerMainAction;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressMainButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_progress_main_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressMainButtonBinding bind(@NonNull View rootView) {
    // bind's only check: a null root fails here with the message rootView, before the cast. A root
    // that is not a ShimmerFrameLayout instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout vShimmerContainerMainAction = (ShimmerFrameLayout) rootView;

    return new ViewProgressMainButtonBinding((ShimmerFrameLayout) rootView,
        vShimmerContainerMainAction);
  }
}
