/*
 * Gives typed access to the view_sign_in_email layout, which SignInNewBinding binds as its email
 * section and which can also be inflated alone. bind looks up the edit field and then the clear
 * icon by ID. The first one missing stops the search and its resource name goes into a
 * NullPointerException; otherwise both views are wrapped with the ConstraintLayout root.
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
 * Binding for view_sign_in_email: the email field with its clear button.
 */
public final class ViewSignInEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFocusEditText edtInputEmail;

  @NonNull
  public final ImageView ivClearEmail;

  /**
   * Private, so every instance holds views that bind has already found.
   */
  private ViewSignInEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFocusEditText edtInputEmail, @NonNull ImageView ivClearEmail) {
    this.rootView = rootView;
    this.edtInputEmail = edtInputEmail;
    this.ivClearEmail = ivClearEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.view_sign_in_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInEmailBinding bind(@NonNull View rootView) {
    // Holds the ID being sought, so the error after the block names edtInputEmail or ivClearEmail,
    // whichever was missing first.
    int id;
    missingId: {
      id = R.id.edtInputEmail;
      ExtendedFocusEditText edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ViewSignInEmailBinding((ConstraintLayout) rootView, edtInputEmail, ivClearEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
