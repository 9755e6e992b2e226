/*
 * Binds the item_intro_product_plan layout, exposing its ConstraintLayout root and five children
 * as typed final fields. inflate builds the tree from the resource and passes it to bind. bind
 * looks up each child by id and stops at the first one not found. It calls the private constructor
 * only when all five are present.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemIntroProductPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so it shares identity with rootView.
   */
  @NonNull
  public final ConstraintLayout clIntroPlanContainer;

  /**
   * A Guideline is matched by id like any visible child, so removing it from the layout also makes
   * bind fail.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final ImageView ivPlanBenefit;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final TextView tvIntroPlanPriceContinue;

  @NonNull
  public final TextView tvIntroPlanPriceStart;

  private ItemIntroProductPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntroPlanContainer, @NonNull Guideline iconGuideline,
      @NonNull ImageView ivPlanBenefit, @NonNull LinearLayout llBenefit,
      @NonNull TextView tvIntroPlanPriceContinue, @NonNull TextView tvIntroPlanPriceStart) {
    this.rootView = rootView;
    this.clIntroPlanContainer = clIntroPlanContainer;
    this.iconGuideline = iconGuideline;
    this.ivPlanBenefit = ivPlanBenefit;
    this.llBenefit = llBenefit;
    this.tvIntroPlanPriceContinue = tvIntroPlanPriceContinue;
    this.tvIntroPlanPriceStart = tvIntroPlanPriceStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroProductPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays unattached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroProductPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so bind gets the layout's root instead of the parent that
    // LayoutInflater would return when attaching; a non-null parent is needed when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_intro_product_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroProductPlanBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it identifies the missing child.
    int id;
    // On a null lookup the code leaves this block and skips the return, ending at the throw below.
    missingId: {
      // Throws ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout clIntroPlanContainer = (ConstraintLayout) rootView;

      id = R.id.iconGuideline;
      Guideline iconGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.ivPlanBenefit;
      ImageView ivPlanBenefit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlanBenefit == null) {
        break missingId;
      }

      id = R.id.llBenefit;
      LinearLayout llBenefit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.tvIntroPlanPriceContinue;
      TextView tvIntroPlanPriceContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroPlanPriceContinue == null) {
        break missingId;
      }

      id = R.id.tvIntroPlanPriceStart;
      TextView tvIntroPlanPriceStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroPlanPriceStart == null) {
        break missingId;
      }

      return new ItemIntroProductPlanBinding((ConstraintLayout) rootView, clIntroPlanContainer,
          iconGuideline, ivPlanBenefit, llBenefit, tvIntroPlanPriceContinue, tvIntroPlanPriceStart);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
