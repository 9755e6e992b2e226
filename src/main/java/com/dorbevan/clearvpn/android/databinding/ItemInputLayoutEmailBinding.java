/*
 * Gives typed access to the item_input_layout_email layout: a custom ExtendedFocusEditText, an end
 * Guideline, a clear icon, a label, an error label and a placeholder view. inflate creates the
 * layout detached, adds it to a parent when asked and passes the root to bind. bind looks up six
 * child ids in order and throws on the first one that is missing. The root must be a
 * ConstraintLayout; it is also published as clInputEmail.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText;

public final class ItemInputLayoutEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root instead of looking up this id.
   */
  @NonNull
  public final ConstraintLayout clInputEmail;

  /**
   * The view with this id must be an ExtendedFocusEditText or a subclass of it; any other class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final ExtendedFocusEditText edtInputEmail;

  /**
   * Looked up like the other children, so the Guideline must be a descendant of the root for bind
   * to succeed.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivInputEmailClear;

  @NonNull
  public final TextView tvInputEmailLabel;

  @NonNull
  public final TextView tvInputEmailLabelError;

  @NonNull
  public final View vInputPlaceholder;

  /**
   * Private: callers obtain instances through bind, which guarantees that every argument is
   * non-null.
   */
  private ItemInputLayoutEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputEmail, @NonNull ExtendedFocusEditText edtInputEmail,
      @NonNull Guideline endGuideline, @NonNull ImageView ivInputEmailClear,
      @NonNull TextView tvInputEmailLabel, @NonNull TextView tvInputEmailLabelError,
      @NonNull View vInputPlaceholder) {
    this.rootView = rootView;
    this.clInputEmail = clInputEmail;
    this.edtInputEmail = edtInputEmail;
    this.endGuideline = endGuideline;
    this.ivInputEmailClear = ivInputEmailClear;
    this.tvInputEmailLabel = tvInputEmailLabel;
    this.tvInputEmailLabelError = tvInputEmailLabelError;
    this.vInputPlaceholder = vInputPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.item_input_layout_email, parent, false);
    // parent is used directly here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // An unchecked cast; a non-ConstraintLayout root throws ClassCastException before any child
      // lookup.
      ConstraintLayout clInputEmail = (ConstraintLayout) rootView;

      // Lookups search below rootView in this order. For example, with both the clear icon and the
      // error label missing, the exception names ivInputEmailClear.
      id = R.id.edtInputEmail;
      ExtendedFocusEditText edtInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtInputEmail == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivInputEmailClear;
      ImageView ivInputEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmailClear == null) {
        break missingId;
      }

      id = R.id.tvInputEmailLabel;
      TextView tvInputEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvInputEmailLabelError;
      TextView tvInputEmailLabelError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEmailLabelError == null) {
        break missingId;
      }

      id = R.id.vInputPlaceholder;
      View vInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vInputPlaceholder == null) {
        break missingId;
      }

      return new ItemInputLayoutEmailBinding((ConstraintLayout) rootView, clInputEmail,
          edtInputEmail, endGuideline, ivInputEmailClear, tvInputEmailLabel, tvInputEmailLabelError,
          vInputPlaceholder);
    }
    // The message carries the full resource name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
