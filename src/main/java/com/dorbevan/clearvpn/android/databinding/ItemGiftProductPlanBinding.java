/*
 * Maps the root and three children of the item_gift_product_plan layout to fields;
 * ItemGiftProductConfirmBinding.bind also calls bind on the view it finds under vGiftPLan. bind
 * casts the root, then looks up each child in order and throws naming the first absent id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemGiftProductPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it with the cast root, not a lookup.
   */
  @NonNull
  public final ConstraintLayout clGiftPlanContainer;

  @NonNull
  public final LinearLayout llGiftPlanContainer;

  @NonNull
  public final TextView tvGiftPlanPriceContinue;

  @NonNull
  public final TextView tvGiftPlanPriceStart;

  private ItemGiftProductPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftPlanContainer, @NonNull LinearLayout llGiftPlanContainer,
      @NonNull TextView tvGiftPlanPriceContinue, @NonNull TextView tvGiftPlanPriceStart) {
    this.rootView = rootView;
    this.clGiftPlanContainer = clGiftPlanContainer;
    this.llGiftPlanContainer = llGiftPlanContainer;
    this.tvGiftPlanPriceContinue = tvGiftPlanPriceContinue;
    this.tvGiftPlanPriceStart = tvGiftPlanPriceStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftProductPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftProductPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind receives the layout's root rather than
    // parent; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.item_gift_product_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftProductPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This first step sets no id; a break can only come from a later lookup, and each of those
      // assigns id beforehand. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout clGiftPlanContainer = (ConstraintLayout) rootView;

      id = R.id.llGiftPlanContainer;
      LinearLayout llGiftPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPlanContainer == null) {
        break missingId;
      }

      // Example: with llGiftPlanContainer present and this view absent, id holds
      // R.id.tvGiftPlanPriceContinue at the break and tvGiftPlanPriceStart is never checked.
      id = R.id.tvGiftPlanPriceContinue;
      TextView tvGiftPlanPriceContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPlanPriceContinue == null) {
        break missingId;
      }

      id = R.id.tvGiftPlanPriceStart;
      TextView tvGiftPlanPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPlanPriceStart == null) {
        break missingId;
      }

      return new ItemGiftProductPlanBinding((ConstraintLayout) rootView, clGiftPlanContainer,
          llGiftPlanContainer, tvGiftPlanPriceContinue, tvGiftPlanPriceStart);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
