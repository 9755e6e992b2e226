/*
 * Binds the views of R.layout.fragment_diia to typed fields. The inflate overloads load that
 * layout and pass the result to bind. bind looks up each required child, wraps the three included
 * error, progress and success sub-layouts in their own binding types, and hands everything to the
 * private constructor. Unlike the other children, clDiiaContainer is not looked up; it is the root
 * ConstraintLayout itself, so that field and getRoot return the same object. bind fails with a
 * NullPointerException naming the first missing ID.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class FragmentDiiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are looked up and required like any other child, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clDiiaContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDiiaClose;

  @NonNull
  public final LinearLayout llDiiaBenefits;

  @NonNull
  public final LinearLayout llDiiaContent;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ScrollView svDiia;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvDiiaAction;

  @NonNull
  public final TextView tvDiiaDetail;

  @NonNull
  public final TextView tvDiiaDisclaimer;

  @NonNull
  public final TextView tvDiiaSubtitle;

  @NonNull
  public final TextView tvDiiaTitle;

  /**
   * This and the next two fields are bindings for included sub-layouts, each built by that type's
   * own bind on the included view.
   */
  @NonNull
  public final ViewErrorDiiaBinding viewDiiaError;

  @NonNull
  public final ViewProgressDiiaBinding viewDiiaProgress;

  @NonNull
  public final ViewSuccessDiiaBinding viewDiiaSuccess;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private FragmentDiiaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout clDiiaContainer, @NonNull Guideline endGuideline,
      @NonNull ImageView ivDiiaClose, @NonNull LinearLayout llDiiaBenefits,
      @NonNull LinearLayout llDiiaContent, @NonNull Guideline startGuideline,
      @NonNull ScrollView svDiia, @NonNull Guideline topGuideline, @NonNull TextView tvDiiaAction,
      @NonNull TextView tvDiiaDetail, @NonNull TextView tvDiiaDisclaimer,
      @NonNull TextView tvDiiaSubtitle, @NonNull TextView tvDiiaTitle,
      @NonNull ViewErrorDiiaBinding viewDiiaError, @NonNull ViewProgressDiiaBinding viewDiiaProgress,
      @NonNull ViewSuccessDiiaBinding viewDiiaSuccess) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clDiiaContainer = clDiiaContainer;
    this.endGuideline = endGuideline;
    this.ivDiiaClose = ivDiiaClose;
    this.llDiiaBenefits = llDiiaBenefits;
    this.llDiiaContent = llDiiaContent;
    this.startGuideline = startGuideline;
    this.svDiia = svDiia;
    this.topGuideline = topGuideline;
    this.tvDiiaAction = tvDiiaAction;
    this.tvDiiaDetail = tvDiiaDetail;
    this.tvDiiaDisclaimer = tvDiiaDisclaimer;
    this.tvDiiaSubtitle = tvDiiaSubtitle;
    this.tvDiiaTitle = tvDiiaTitle;
    this.viewDiiaError = viewDiiaError;
    this.viewDiiaProgress = viewDiiaProgress;
    this.viewDiiaSuccess = viewDiiaSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a container's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while this method decides about attaching; with attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_diia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiiaBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order, so with several views missing the one
      // reported is the first in this sequence; if bottomGuideline and tvDiiaTitle are both
      // absent, the message names bottomGuideline.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout clDiiaContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDiiaClose;
      ImageView ivDiiaClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDiiaClose == null) {
        break missingId;
      }

      id = R.id.llDiiaBenefits;
      LinearLayout llDiiaBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llDiiaBenefits == null) {
        break missingId;
      }

      id = R.id.llDiiaContent;
      LinearLayout llDiiaContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiiaContent == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.svDiia;
      ScrollView svDiia = ViewBindings.findChildViewById(rootView, id);
      if (svDiia == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvDiiaAction;
      TextView tvDiiaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaAction == null) {
        break missingId;
      }

      id = R.id.tvDiiaDetail;
      TextView tvDiiaDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaDetail == null) {
        break missingId;
      }

      id = R.id.tvDiiaDisclaimer;
      TextView tvDiiaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDiiaSubtitle;
      TextView tvDiiaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiiaTitle;
      TextView tvDiiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaTitle == null) {
        break missingId;
      }

      id = R.id.viewDiiaError;
      View viewDiiaError = ViewBindings.findChildViewById(rootView, id);
      if (viewDiiaError == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check passes, so the nested bind never
      // receives null.
      ViewErrorDiiaBinding binding_viewDiiaError = ViewErrorDiiaBinding.bind(viewDiiaError);

      id = R.id.viewDiiaProgress;
      View viewDiiaProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewDiiaProgress == null) {
        break missingId;
      }
      ViewProgressDiiaBinding binding_viewDiiaProgress = ViewProgressDiiaBinding.bind(viewDiiaProgress);

      id = R.id.viewDiiaSuccess;
      View viewDiiaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewDiiaSuccess == null) {
        break missingId;
      }
      ViewSuccessDiiaBinding binding_viewDiiaSuccess = ViewSuccessDiiaBinding.bind(viewDiiaSuccess);

      // Reached only after all sixteen lookups succeeded; rootView is passed twice, once as the
      // root and once as clDiiaContainer.
      return new FragmentDiiaBinding((ConstraintLayout) rootView, bottomGuideline,
          clDiiaContainer, endGuideline, ivDiiaClose, llDiiaBenefits, llDiiaContent, startGuideline,
          svDiia, topGuideline, tvDiiaAction, tvDiiaDetail, tvDiiaDisclaimer, tvDiiaSubtitle,
          tvDiiaTitle, binding_viewDiiaError, binding_viewDiiaProgress, binding_viewDiiaSuccess);
    }
    // id still holds the constant assigned just before the failed check, so the message names that
    // view in package:type/entry form, for example ending in id/tvDiiaAction when that TextView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
