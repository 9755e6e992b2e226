/*
 * Binds the alert_dialog_error_layout views: inflate builds the view tree detached, optionally
 * adds it to parent, and hands it to bind, which checks three required children by id and
 * constructs the immutable holder. The root LinearLayout is exposed both through getRoot and as
 * flAlertDialogErrorContainer.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flAlertDialogErrorContainer;

  @NonNull
  public final ImageView ivAlertDialogError;

  @NonNull
  public final TextView tvAlertDialogErrorMsg;

  @NonNull
  public final TextView tvAlertDialogErrorTitle;

  private AlertDialogErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flAlertDialogErrorContainer, @NonNull ImageView ivAlertDialogError,
      @NonNull TextView tvAlertDialogErrorMsg, @NonNull TextView tvAlertDialogErrorTitle) {
    this.rootView = rootView;
    this.flAlertDialogErrorContainer = flAlertDialogErrorContainer;
    this.ivAlertDialogError = ivAlertDialogError;
    this.tvAlertDialogErrorMsg = tvAlertDialogErrorMsg;
    this.tvAlertDialogErrorTitle = tvAlertDialogErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand afterwards; addView runs
    // only when attachToParent is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogErrorLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The container field is the root itself, so it needs no lookup or null check; only the
      // image and the two text views can take the missing-id path.
      LinearLayout flAlertDialogErrorContainer = (LinearLayout) rootView;

      id = R.id.ivAlertDialogError;
      ImageView ivAlertDialogError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlertDialogError == null) {
        break missingId;
      }

      id = R.id.tvAlertDialogErrorMsg;
      TextView tvAlertDialogErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertDialogErrorTitle;
      TextView tvAlertDialogErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDialogErrorTitle == null) {
        break missingId;
      }

      return new AlertDialogErrorLayoutBinding((LinearLayout) rootView, flAlertDialogErrorContainer,
          ivAlertDialogError, tvAlertDialogErrorMsg, tvAlertDialogErrorTitle);
    }
    // Reached only through a break, with id holding the failed lookup: if the message view is
    // absent, the title is never searched and the message id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
