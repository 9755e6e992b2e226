/*
 * Binds the view_progress_diia layout, a ConstraintLayout root with four Guidelines, an ImageView
 * and three TextViews, to final non-null fields. Both inflate overloads inflate the layout and
 * delegate to bind. bind resolves the children by id in field-name order, takes clDiiaProgress
 * from the root itself, and throws a NullPointerException naming the first id it could not find.
 * Because of that, a binding that was actually built has every field set.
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

public final class ViewProgressDiiaBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same view as clDiiaProgress.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Filled from the cast root in bind, not from a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clDiiaProgress;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDiiaProgress;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvDiiaProgressAction;

  @NonNull
  public final TextView tvDiiaProgressSubtitle;

  @NonNull
  public final TextView tvDiiaProgressTitle;

  private ViewProgressDiiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clDiiaProgress,
      @NonNull Guideline endGuideline, @NonNull ImageView ivDiiaProgress,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvDiiaProgressAction, @NonNull TextView tvDiiaProgressSubtitle,
      @NonNull TextView tvDiiaProgressTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clDiiaProgress = clDiiaProgress;
    this.endGuideline = endGuideline;
    this.ivDiiaProgress = ivDiiaProgress;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvDiiaProgressAction = tvDiiaProgressAction;
    this.tvDiiaProgressSubtitle = tvDiiaProgressSubtitle;
    this.tvDiiaProgressTitle = tvDiiaProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDiiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The view is added by the explicit
    // addView step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_diia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDiiaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks this labelled block, and execution falls through to the throw
    // with id still holding the failed id. With ivDiiaProgress and tvDiiaProgressTitle both
    // absent, the message names ivDiiaProgress, which is searched first.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Cast of the root at this field's alphabetical place among the lookups. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clDiiaProgress = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDiiaProgress;
      ImageView ivDiiaProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivDiiaProgress == null) {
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

      id = R.id.tvDiiaProgressAction;
      TextView tvDiiaProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaProgressAction == null) {
        break missingId;
      }

      id = R.id.tvDiiaProgressSubtitle;
      TextView tvDiiaProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiiaProgressTitle;
      TextView tvDiiaProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaProgressTitle == null) {
        break missingId;
      }

      return new ViewProgressDiiaBinding((ConstraintLayout) rootView, bottomGuideline,
          clDiiaProgress, endGuideline, ivDiiaProgress, startGuideline, topGuideline,
          tvDiiaProgressAction, tvDiiaProgressSubtitle, tvDiiaProgressTitle);
    }
    // getResourceName maps the id to its package:type/entry name, for example one ending in
    // id/tvDiiaProgressSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
