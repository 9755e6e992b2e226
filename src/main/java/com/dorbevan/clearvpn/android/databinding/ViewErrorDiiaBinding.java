/*
 * Binds the view_error_diia layout: a ConstraintLayout root holding four Guidelines, one ImageView
 * and three TextViews, each exposed as a final non-null field. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by id, takes clDiiaError from the root
 * itself, and throws when any child is absent, so a constructed binding is complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ViewErrorDiiaBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot. It refers to the same view as clDiiaError.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Not looked up among the children. bind assigns the cast root to it, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDiiaError;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDiiaError;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvDiiaErrorAction;

  @NonNull
  public final TextView tvDiiaErrorSubtitle;

  @NonNull
  public final TextView tvDiiaErrorTitle;

  private ViewErrorDiiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clDiiaError,
      @NonNull Guideline endGuideline, @NonNull ImageView ivDiiaError,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvDiiaErrorAction, @NonNull TextView tvDiiaErrorSubtitle,
      @NonNull TextView tvDiiaErrorTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clDiiaError = clDiiaError;
    this.endGuideline = endGuideline;
    this.ivDiiaError = ivDiiaError;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvDiiaErrorAction = tvDiiaErrorAction;
    this.tvDiiaErrorSubtitle = tvDiiaErrorSubtitle;
    this.tvDiiaErrorTitle = tvDiiaErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root's layout params then come
    // only from the layout file, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorDiiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the view itself. Attaching
    // happens only through the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_diia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorDiiaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labelled block is left early by the first lookup that returns null. The id variable then
    // still holds that id for the message below. If, for example, ivDiiaError and tvDiiaErrorTitle
    // were both missing, only ivDiiaError would be reported, because it is looked up first.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // This cast runs between lookups, in field-name order, and fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      ConstraintLayout clDiiaError = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDiiaError;
      ImageView ivDiiaError = ViewBindings.findChildViewById(rootView, id);
      if (ivDiiaError == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvDiiaErrorAction;
      TextView tvDiiaErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaErrorAction == null) {
        break missingId;
      }

      id = R.id.tvDiiaErrorSubtitle;
      TextView tvDiiaErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiiaErrorTitle;
      TextView tvDiiaErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaErrorTitle == null) {
        break missingId;
      }

      return new ViewErrorDiiaBinding((ConstraintLayout) rootView, bottomGuideline, clDiiaError,
          endGuideline, ivDiiaError, startGuideline, topGuideline, tvDiiaErrorAction,
          tvDiiaErrorSubtitle, tvDiiaErrorTitle);
    }
    // Resolves the numeric id back to its package:type/entry name, so the exception names the
    // view, for example one ending in id/tvDiiaErrorAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
