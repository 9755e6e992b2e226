/*
 * Gives typed access to the views of the fragment_welcome layout so callers avoid repeated id
 * lookups. Both inflate methods end in bind, and a caller can also pass bind a root it already
 * has. bind resolves thirteen child views by id in a fixed order and wraps the included sign-in
 * progress view in its own binding. Only after all of that does it build an instance through the
 * private constructor. A missing view makes bind throw rather than return a partial binding, and
 * every field is final, so re-inflating needs a new binding.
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

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clFragmentWelcome;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivStartBackground;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvWelcomeExploreApp;

  @NonNull
  public final TextView tvWelcomeLegal;

  @NonNull
  public final TextView tvWelcomeLogIn;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final View vWelcomeOverlay;

  /**
   * Holds a nested binding rather than the raw included view, so that view's children are reached
   * through this object.
   */
  @NonNull
  public final ViewProgressF2pBinding viewSignInProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clFragmentWelcome,
      @NonNull Guideline endGuideline, @NonNull ImageView ivStartBackground,
      @NonNull Guideline middleGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvWelcomeExploreApp,
      @NonNull TextView tvWelcomeLegal, @NonNull TextView tvWelcomeLogIn,
      @NonNull TextView tvWelcomeSubtitle, @NonNull TextView tvWelcomeTitle,
      @NonNull View vWelcomeOverlay, @NonNull ViewProgressF2pBinding viewSignInProgress) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clFragmentWelcome = clFragmentWelcome;
    this.endGuideline = endGuideline;
    this.ivStartBackground = ivStartBackground;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvWelcomeExploreApp = tvWelcomeExploreApp;
    this.tvWelcomeLegal = tvWelcomeLegal;
    this.tvWelcomeLogIn = tvWelcomeLogIn;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.vWelcomeOverlay = vWelcomeOverlay;
    this.viewSignInProgress = viewSignInProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are ignored, and the root stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand only on request; passing parent still lets the inflater
   * build layout parameters that fit it. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so only that id is reported: if endGuideline and
   * tvWelcomeTitle are both absent, the message names endGuideline. A view found under an id but
   * of another type fails with a ClassCastException, since the lookup result is cast to the local
   * variable's type.
   */
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the exception below, with id still holding the last id
    // tried.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      ConstraintLayout clFragmentWelcome = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivStartBackground;
      ImageView ivStartBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBackground == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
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

      id = R.id.tvWelcomeExploreApp;
      TextView tvWelcomeExploreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeExploreApp == null) {
        break missingId;
      }

      id = R.id.tvWelcomeLegal;
      TextView tvWelcomeLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLegal == null) {
        break missingId;
      }

      id = R.id.tvWelcomeLogIn;
      TextView tvWelcomeLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLogIn == null) {
        break missingId;
      }

      id = R.id.tvWelcomeSubtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.vWelcomeOverlay;
      View vWelcomeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vWelcomeOverlay == null) {
        break missingId;
      }

      id = R.id.viewSignInProgress;
      View viewSignInProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInProgress == null) {
        break missingId;
      }
      // Any failure while binding the included view's own children comes from that binding's bind,
      // not from the missingId path here.
      ViewProgressF2pBinding binding_viewSignInProgress = ViewProgressF2pBinding.bind(viewSignInProgress);

      return new FragmentWelcomeBinding((ConstraintLayout) rootView, bottomGuideline,
          clFragmentWelcome, endGuideline, ivStartBackground, middleGuideline, startGuideline,
          topGuideline, tvWelcomeExploreApp, tvWelcomeLegal, tvWelcomeLogIn, tvWelcomeSubtitle,
          tvWelcomeTitle, vWelcomeOverlay, binding_viewSignInProgress);
    }
    // Turns the numeric id into its full package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
