/*
 * Binds a layout whose ConstraintLayout root holds a required ExtendedFocusEditText. inflate
 * builds the tree and calls bind. bind finds the edit text by id and reuses the root itself as
 * touchLayout. A missing edit text makes bind throw a NullPointerException that names the id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText;

/**
 * Binding for item_input_layout_email_forgot: the email field inside a touch area that takes the focus off it.
 */
public final class ItemInputLayoutEmailForgotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFocusEditText edtInputEmail;

  /**
   * Same object as rootView, because bind passes the cast root for both, so listeners set on
   * touchLayout act on the whole layout.
   */
  @NonNull
  public final ConstraintLayout touchLayout;

  private ItemInputLayoutEmailForgotBinding(@NonNull ConstraintLayout rootView, @NonNull ExtendedFocusEditText edtInputEmail, @NonNull ConstraintLayout touchLayout) {
    this.rootView = rootView;
    this.edtInputEmail = edtInputEmail;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutEmailForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutEmailForgotBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView below does it when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_layout_email_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutEmailForgotBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so a break here always reports edtInputEmail, and id holds its id for the
    // message below.
    missingId: {
      id = R.id.edtInputEmail;
      ExtendedFocusEditText edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout touchLayout = (ConstraintLayout) rootView;
      return new ItemInputLayoutEmailForgotBinding((ConstraintLayout) rootView, edtInputEmail, touchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
