/*
 * Binds the views of one inflated success layout, a ConstraintLayout root, four Guidelines, an
 * ImageView and three TextViews, and exposes them as final fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id in name order and throws
 * naming the first id it cannot find. Otherwise it builds the instance through the private
 * constructor.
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

public final class ViewSuccessDiiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Same object as rootView and as getRoot(), because bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clDiiaSuccess;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDiiaSuccess;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvDiiaSuccessAction;

  @NonNull
  public final TextView tvDiiaSuccessSubtitle;

  @NonNull
  public final TextView tvDiiaSuccessTitle;

  /**
   * Stores references only; it is reached solely from bind after every lookup has succeeded.
   */
  private ViewSuccessDiiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clDiiaSuccess,
      @NonNull Guideline endGuideline, @NonNull ImageView ivDiiaSuccess,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvDiiaSuccessAction, @NonNull TextView tvDiiaSuccessSubtitle,
      @NonNull TextView tvDiiaSuccessTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clDiiaSuccess = clDiiaSuccess;
    this.endGuideline = endGuideline;
    this.ivDiiaSuccess = ivDiiaSuccess;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvDiiaSuccessAction = tvDiiaSuccessAction;
    this.tvDiiaSuccessSubtitle = tvDiiaSuccessSubtitle;
    this.tvDiiaSuccessTitle = tvDiiaSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuccessDiiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a given
    // parent still provides layout params, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.view_success_diia, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuccessDiiaBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this block with id naming the view just tried, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The cast sits between lookups to keep name order; it cannot take the missing-id path, but
      // if the root is not a ConstraintLayout it throws ClassCastException after bottomGuideline
      // has been found.
      ConstraintLayout clDiiaSuccess = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDiiaSuccess;
      ImageView ivDiiaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDiiaSuccess == null) {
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

      id = R.id.tvDiiaSuccessAction;
      TextView tvDiiaSuccessAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaSuccessAction == null) {
        break missingId;
      }

      id = R.id.tvDiiaSuccessSubtitle;
      TextView tvDiiaSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiiaSuccessTitle;
      TextView tvDiiaSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaSuccessTitle == null) {
        break missingId;
      }

      return new ViewSuccessDiiaBinding((ConstraintLayout) rootView, bottomGuideline,
          clDiiaSuccess, endGuideline, ivDiiaSuccess, startGuideline, topGuideline,
          tvDiiaSuccessAction, tvDiiaSuccessSubtitle, tvDiiaSuccessTitle);
    }
    // Converts the failing id to its package:type/entry name, for example one ending in
    // id/tvDiiaSuccessTitle if only the title is missing, since every earlier lookup then passes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
