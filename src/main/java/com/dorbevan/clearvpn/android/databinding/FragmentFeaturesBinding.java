/*
 * Binds the views of the R.layout.fragment_features layout, whose root must be a ConstraintLayout,
 * to typed final fields. The inflate methods build the tree and pass it to bind. bind looks up
 * each required child by id, wraps the viewFeaturesProgress child in a ViewProgressBinding, and
 * returns a filled instance. A missing child ends in a NullPointerException naming its id, and
 * both clFragmentFeatures and getRoot give the root view that bind received.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Same object as rootView: bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout clFragmentFeatures;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tlFeatures;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvFeaturesHeader;

  /**
   * Holds a ViewProgressBinding over the child with that id, not the raw view.
   */
  @NonNull
  public final ViewProgressBinding viewFeaturesProgress;

  @NonNull
  public final ViewPager2 vpFeatures;

  private FragmentFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clFragmentFeatures,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TabLayout tlFeatures, @NonNull Guideline topGuideline,
      @NonNull TextView tvFeaturesHeader, @NonNull ViewProgressBinding viewFeaturesProgress,
      @NonNull ViewPager2 vpFeatures) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clFragmentFeatures = clFragmentFeatures;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tlFeatures = tlFeatures;
    this.topGuideline = topGuideline;
    this.tvFeaturesHeader = tvFeaturesHeader;
    this.viewFeaturesProgress = viewFeaturesProgress;
    this.vpFeatures = vpFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root rather than parent. Attachment, if requested,
    // happens through addView next, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the failing id, which skips the
    // return. Success returns from inside the block.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // No lookup and no change to id. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clFragmentFeatures = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tlFeatures;
      TabLayout tlFeatures = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlFeatures == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvFeaturesHeader;
      TextView tvFeaturesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesHeader == null) {
        break missingId;
      }

      id = R.id.viewFeaturesProgress;
      View viewFeaturesProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFeaturesProgress == null) {
        break missingId;
      }
      // Built before vpFeatures is checked, so this nested bind runs even when bind later fails on
      // vpFeatures.
      ViewProgressBinding binding_viewFeaturesProgress = ViewProgressBinding.bind(viewFeaturesProgress);

      id = R.id.vpFeatures;
      ViewPager2 vpFeatures = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpFeatures == null) {
        break missingId;
      }

      return new FragmentFeaturesBinding((ConstraintLayout) rootView, bottomGuideline,
          clFragmentFeatures, endGuideline, startGuideline, tlFeatures, topGuideline,
          tvFeaturesHeader, binding_viewFeaturesProgress, vpFeatures);
    }
    // Example: with no view for R.id.tlFeatures, id keeps that value at the break. The thrown
    // message then ends with the resource's full name, which ends in id/tlFeatures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
