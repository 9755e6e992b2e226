/*
 * Gives typed access to the root and six child views of the item_input_layout_password_new layout.
 * It works the same way as ItemInputLayoutPasswordBinding but has no tvInputPassLabel lookup.
 * inflate creates the tree and hands it to bind, which checks each required child and throws if
 * any is absent. Only then does bind call the private constructor, so every looked-up field of a
 * returned binding is non-null.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemInputLayoutPasswordNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clInputPassword;

  @NonNull
  public final ExtendedFocusEditText edtInputPass;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivInputPassHide;

  @NonNull
  public final ImageView ivInputPassShow;

  @NonNull
  public final TextView tvInputPassLabelError;

  @NonNull
  public final View vInputPlaceholder;

  private ItemInputLayoutPasswordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputPassword, @NonNull ExtendedFocusEditText edtInputPass,
      @NonNull Guideline endGuideline, @NonNull ImageView ivInputPassHide,
      @NonNull ImageView ivInputPassShow, @NonNull TextView tvInputPassLabelError,
      @NonNull View vInputPlaceholder) {
    this.rootView = rootView;
    this.clInputPassword = clInputPassword;
    this.edtInputPass = edtInputPass;
    this.endGuideline = endGuideline;
    this.ivInputPassHide = ivInputPassHide;
    this.ivInputPassShow = ivInputPassShow;
    this.tvInputPassLabelError = tvInputPassLabelError;
    this.vInputPlaceholder = vInputPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes are not applied and nothing is
    // attached, leaving getRoot() for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater returning the layout's root, not the parent; when
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_input_layout_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutPasswordNewBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out past the return; id still holds that lookup's
    // value, so the error names the first missing child in the order checked.
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clInputPassword = (ConstraintLayout) rootView;

      id = R.id.edtInputPass;
      ExtendedFocusEditText edtInputPass = (ExtendedFocusEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInputPass == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivInputPassHide;
      ImageView ivInputPassHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputPassHide == null) {
        break missingId;
      }

      id = R.id.ivInputPassShow;
      ImageView ivInputPassShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputPassShow == null) {
        break missingId;
      }

      id = R.id.tvInputPassLabelError;
      TextView tvInputPassLabelError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassLabelError == null) {
        break missingId;
      }

      id = R.id.vInputPlaceholder;
      // No cast here, so any view type with this id satisfies the check.
      View vInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vInputPlaceholder == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new ItemInputLayoutPasswordNewBinding((ConstraintLayout) rootView, clInputPassword,
          edtInputPass, endGuideline, ivInputPassHide, ivInputPassShow, tvInputPassLabelError,
          vInputPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals an absent view in the tree, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
