/*
 * Gives typed access to the view_sign_in_pass layout, which SignInNewBinding binds as its password
 * section. bind checks edtInputPass, ivClearPass and ivShowPass in that order and stops at the
 * first missing one with a NullPointerException naming its ID. Otherwise the three views and the
 * ConstraintLayout root go into the private constructor. Both inflate overloads end in bind, so
 * the same checks apply however the binding is made.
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
 * Binding for view_sign_in_pass: the password field with its clear and show buttons.
 */
public final class ViewSignInPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFocusEditText edtInputPass;

  @NonNull
  public final ImageView ivClearPass;

  @NonNull
  public final ImageView ivShowPass;

  /**
   * Private, so every instance has passed bind's three lookups.
   */
  private ViewSignInPassBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFocusEditText edtInputPass, @NonNull ImageView ivClearPass, @NonNull ImageView ivShowPass) {
    this.rootView = rootView;
    this.edtInputPass = edtInputPass;
    this.ivClearPass = ivClearPass;
    this.ivShowPass = ivShowPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInPassBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_sign_in_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInPassBinding bind(@NonNull View rootView) {
    // If only ivClearPass is missing, id is left at R.id.ivClearPass and the message names it;
    // ivShowPass is then never looked up.
    int id;
    missingId: {
      id = R.id.edtInputPass;
      ExtendedFocusEditText edtInputPass = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPass == null) {
        break missingId;
      }

      id = R.id.ivClearPass;
      ImageView ivClearPass = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPass == null) {
        break missingId;
      }

      id = R.id.ivShowPass;
      ImageView ivShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another class throws ClassCastException
      // here.
      return new ViewSignInPassBinding((ConstraintLayout) rootView, edtInputPass, ivClearPass, ivShowPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
