/*
 * Binds the view_progress_f2p layout, a ConstraintLayout root with an overlay view and a Lottie
 * animation view, to final typed fields. The inflate overloads inflate the layout and call bind,
 * which finds both children by id and throws naming the first one absent.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevan.clearvpn.android.R;

public final class ViewProgressF2pBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the private rootView, because bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout clF2Progress;

  @NonNull
  public final View ivLoadingOverlay;

  @NonNull
  public final LottieAnimationView lavF2P;

  private ViewProgressF2pBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clF2Progress, @NonNull View ivLoadingOverlay,
      @NonNull LottieAnimationView lavF2P) {
    this.rootView = rootView;
    this.clF2Progress = clF2Progress;
    this.ivLoadingOverlay = ivLoadingOverlay;
    this.lavF2P = lavF2P;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressF2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressF2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, and requires a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.view_progress_f2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressF2pBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The root is cast, not looked up, so only ivLoadingOverlay and lavF2P can fail. They are
    // checked in that order, and a break leaves id set to the missing one.
    missingId: {
      ConstraintLayout clF2Progress = (ConstraintLayout) rootView;

      id = R.id.ivLoadingOverlay;
      View ivLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.lavF2P;
      // findChildViewById is generic, so the result is typed as LottieAnimationView by this
      // declaration; the view found under this id must be of that class.
      LottieAnimationView lavF2P = ViewBindings.findChildViewById(rootView, id);
      if (lavF2P == null) {
        break missingId;
      }

      return new ViewProgressF2pBinding((ConstraintLayout) rootView, clF2Progress, ivLoadingOverlay,
          lavF2P);
    }
    // The message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
