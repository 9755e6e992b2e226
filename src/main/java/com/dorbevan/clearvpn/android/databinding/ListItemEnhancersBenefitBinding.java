package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds one enhancer benefit row; the root ConstraintLayout is also exposed as clEnhancerBenefit.
 */
public final class ListItemEnhancersBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Main container for one item
   */
  @NonNull
  public final ConstraintLayout clEnhancerBenefit;

  @NonNull
  public final ImageView ivEnhancerBenefit;

  /**
   * Title of the enhancer benefit
   */
  @NonNull
  public final TextView tvEnhancerBenefit;

  private ListItemEnhancersBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnhancerBenefit, @NonNull ImageView ivEnhancerBenefit,
      @NonNull TextView tvEnhancerBenefit) {
    this.rootView = rootView;
    this.clEnhancerBenefit = clEnhancerBenefit;
    this.ivEnhancerBenefit = ivEnhancerBenefit;
    this.tvEnhancerBenefit = tvEnhancerBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEnhancersBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEnhancersBenefitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent without adding the view; it is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_enhancers_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEnhancersBenefitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break reports the exact missing child.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clEnhancerBenefit = (ConstraintLayout) rootView;

      id = R.id.ivEnhancerBenefit;
      // A child with this id but another type throws ClassCastException, not the missing-view
      // error.
      ImageView ivEnhancerBenefit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnhancerBenefit == null) {
        break missingId;
      }

      id = R.id.tvEnhancerBenefit;
      TextView tvEnhancerBenefit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancerBenefit == null) {
        break missingId;
      }

      return new ListItemEnhancersBenefitBinding((ConstraintLayout) rootView, clEnhancerBenefit,
          ivEnhancerBenefit, tvEnhancerBenefit);
    }
    // Reached only by a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
