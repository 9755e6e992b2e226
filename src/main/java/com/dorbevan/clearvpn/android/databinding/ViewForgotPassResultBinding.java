/*
 * Gives typed access to the view_forgot_pass_result layout. inflate creates the layout and hands
 * its root to bind. bind requires the single emailInstructions child and wraps the root and that
 * child in a new instance. A missing child makes bind throw a NullPointerException that names its
 * resource ID.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;

/**
 * Binding for view_forgot_pass_result: the panel that tells where the reset instructions went.
 */
public final class ViewForgotPassResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextSwitcher, so callers change its text through the switcher, which swaps between its two
   * child views.
   */
  @NonNull
  public final TextSwitcher emailInstructions;

  private ViewForgotPassResultBinding(@NonNull LinearLayout rootView, @NonNull TextSwitcher emailInstructions) {
    this.rootView = rootView;
    this.emailInstructions = emailInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPassResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPassResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; adding it by hand when
    // attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_forgot_pass_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPassResultBinding bind(@NonNull View rootView) {
    // Set before the lookup, so the error message below names emailInstructions when it is absent.
    int id;
    missingId: {
      id = R.id.emailInstructions;
      TextSwitcher emailInstructions = ViewBindings.findChildViewById(rootView, id);
      if (emailInstructions == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; a root that is not a LinearLayout fails this
      // cast.
      return new ViewForgotPassResultBinding((LinearLayout) rootView, emailInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
