/*
 * Gives typed access to the view_sign_in_progress layout, which SignInNewBinding binds as its
 * progress section. bind requires the one progressView child, a ProgressView, together with the
 * FrameLayout root. Without that child it throws a NullPointerException that names the missing ID.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.presentation.signin.ProgressView;

/**
 * Binding for view_sign_in_progress: the overlay shown while a sign-in runs.
 */
public final class ViewSignInProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ProgressView rather than a standard widget, so callers use that class's own members through
   * this field.
   */
  @NonNull
  public final ProgressView progressView;

  private ViewSignInProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; adding it when attachToParent
    // is true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sign_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after progressView was found; a root that is not a FrameLayout fails this
      // cast.
      return new ViewSignInProgressBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
