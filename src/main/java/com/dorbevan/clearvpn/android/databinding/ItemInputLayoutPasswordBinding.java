/*
 * Holds typed references to the root and seven child views of the item_input_layout_password
 * layout, so callers reach them without their own id lookups. Objects come only from the static
 * factories. inflate builds the view tree from the layout resource and passes it to bind. bind
 * finds each required child and hands them to the private constructor, throwing instead of
 * returning a partial binding when any child is absent.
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

public final class ItemInputLayoutPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so it is the same object as
   * rootView and can never cause a missing-view error.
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
  public final TextView tvInputPassLabel;

  @NonNull
  public final TextView tvInputPassLabelError;

  @NonNull
  public final View vInputPlaceholder;

  private ItemInputLayoutPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputPassword, @NonNull ExtendedFocusEditText edtInputPass,
      @NonNull Guideline endGuideline, @NonNull ImageView ivInputPassHide,
      @NonNull ImageView ivInputPassShow, @NonNull TextView tvInputPassLabel,
      @NonNull TextView tvInputPassLabelError, @NonNull View vInputPlaceholder) {
    this.rootView = rootView;
    this.clInputPassword = clInputPassword;
    this.edtInputPass = edtInputPass;
    this.endGuideline = endGuideline;
    this.ivInputPassHide = ivInputPassHide;
    this.ivInputPassShow = ivInputPassShow;
    this.tvInputPassLabel = tvInputPassLabel;
    this.tvInputPassLabelError = tvInputPassLabelError;
    this.vInputPlaceholder = vInputPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the layout's root, and bind must receive the root; passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.item_input_layout_password, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this block and skips the return below; lookups run in the
    // order written, so if edtInputPass and endGuideline were both absent only edtInputPass would
    // be named.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is checked.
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

      id = R.id.tvInputPassLabel;
      TextView tvInputPassLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassLabel == null) {
        break missingId;
      }

      id = R.id.tvInputPassLabelError;
      TextView tvInputPassLabelError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassLabelError == null) {
        break missingId;
      }

      id = R.id.vInputPlaceholder;
      View vInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vInputPlaceholder == null) {
        break missingId;
      }

      return new ItemInputLayoutPasswordBinding((ConstraintLayout) rootView,
          clInputPassword, edtInputPass, endGuideline, ivInputPassHide, ivInputPassShow,
          tvInputPassLabel, tvInputPassLabelError, vInputPlaceholder);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
