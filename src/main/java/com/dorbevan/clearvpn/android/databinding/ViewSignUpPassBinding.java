/*
 * Gives typed access to the view_sign_up_pass layout: an edit field, a clear icon and a toggle
 * icon under a ConstraintLayout root. It shares the edtInputPass ID with ViewSignInPassBinding,
 * but its icons are looked up as ivClearPassword and ivTogglePassword, so each binding's bind
 * expects its own icon IDs. Lookups run in field order, and the first missing view ends bind with
 * a NullPointerException naming its resource.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText;

/**
 * Binding for view_sign_up_pass: the new password field with its show and clear buttons.
 */
public final class ViewSignUpPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFocusEditText edtInputPass;

  @NonNull
  public final ImageView ivClearPassword;

  @NonNull
  public final ImageView ivTogglePassword;

  /**
   * Private, so only bind creates instances, after all three views were found.
   */
  private ViewSignUpPassBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFocusEditText edtInputPass, @NonNull ImageView ivClearPassword, @NonNull ImageView ivTogglePassword) {
    this.rootView = rootView;
    this.edtInputPass = edtInputPass;
    this.ivClearPassword = ivClearPassword;
    this.ivTogglePassword = ivTogglePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignUpPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignUpPassBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_sign_up_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignUpPassBinding bind(@NonNull View rootView) {
    // Holds the ID being sought; if, say, ivTogglePassword alone is missing, the message names
    // that ID after the first two lookups succeed.
    int id;
    missingId: {
      id = R.id.edtInputPass;
      ExtendedFocusEditText edtInputPass = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPass == null) {
        break missingId;
      }

      id = R.id.ivClearPassword;
      ImageView ivClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPassword == null) {
        break missingId;
      }

      id = R.id.ivTogglePassword;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewSignUpPassBinding((ConstraintLayout) rootView, edtInputPass, ivClearPassword, ivTogglePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
