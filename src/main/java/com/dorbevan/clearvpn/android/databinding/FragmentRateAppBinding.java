/*
 * Holds typed references to the views of the fragment_rate_app layout: four guidelines, three text
 * views, one plain view and the root itself. The inflate overloads inflate that layout and hand it
 * to bind. bind looks up each required child in a fixed order and calls the private constructor
 * only once all are found. Otherwise it throws a NullPointerException with the resource name of
 * the first missing view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Set from the root view in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flRateContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvRateNegative;

  @NonNull
  public final TextView tvRatePositive;

  @NonNull
  public final TextView tvRateTitle;

  /**
   * Typed only as View, so bind applies no cast and accepts any view class with this id.
   */
  @NonNull
  public final View vRateDragEdge;

  /**
   * Only bind calls this, after all lookups succeeded, so every stored reference is non-null.
   */
  private FragmentRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout flRateContainer, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvRateNegative,
      @NonNull TextView tvRatePositive, @NonNull TextView tvRateTitle, @NonNull View vRateDragEdge) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.flRateContainer = flRateContainer;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvRateNegative = tvRateNegative;
    this.tvRatePositive = tvRatePositive;
    this.tvRateTitle = tvRateTitle;
    this.vRateDragEdge = vRateDragEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflating
   * with attachment false keeps the returned view the layout root that bind expects.
   */
  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as it is cast to one for both the root field and
   * flRateContainer. Other children must match their field types, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Example: if both bottomGuideline and endGuideline are found but startGuideline is not, id
    // holds R.id.startGuideline when the block is left, and tvRateNegative onward are never looked
    // up.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // No lookup here, so id keeps the value from the last check, and the root needs no null
      // check.
      ConstraintLayout flRateContainer = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvRateNegative;
      TextView tvRateNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateNegative == null) {
        break missingId;
      }

      id = R.id.tvRatePositive;
      TextView tvRatePositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatePositive == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.vRateDragEdge;
      View vRateDragEdge = ViewBindings.findChildViewById(rootView, id);
      if (vRateDragEdge == null) {
        break missingId;
      }

      return new FragmentRateAppBinding((ConstraintLayout) rootView, bottomGuideline, endGuideline,
          flRateContainer, startGuideline, topGuideline, tvRateNegative, tvRatePositive, tvRateTitle,
          vRateDragEdge);
    }
    // The full resource name, not the raw integer, goes into the message, so the failing view can
    // be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
