/*
 * Binds the views of the item_gift_product_confirm layout to typed fields, including a nested
 * ItemGiftProductPlanBinding for one child. inflate ends in bind, which looks up required children
 * by id in a fixed order, throws on the first absent one, and otherwise builds the instance.
 * clGiftConfirmContainer is the root itself, not a child. The vGiftPLan view is handed to
 * ItemGiftProductPlanBinding.bind, so a gap inside that view fails in that class instead.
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

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemGiftProductConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGiftPurchase;

  @NonNull
  public final ConstraintLayout clGiftConfirmContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivGiftConfirmClose;

  @NonNull
  public final TextView ivGiftConfirmHeaderFirst;

  @NonNull
  public final ImageView ivGiftConfirmHeaderSecond;

  @NonNull
  public final ImageView ivGiftPlanOverlay;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvGiftConfirmGuarantee;

  @NonNull
  public final TextView tvGiftConfirmRestore;

  @NonNull
  public final TextView tvGiftConfirmTerms;

  /**
   * Holds a binding rather than a view; its getRoot is the child bind found under R.id.vGiftPLan.
   */
  @NonNull
  public final ItemGiftProductPlanBinding vGiftPLan;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemGiftProductConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiftPurchase, @NonNull ConstraintLayout clGiftConfirmContainer,
      @NonNull Guideline endGuideline, @NonNull ImageView ivGiftConfirmClose,
      @NonNull TextView ivGiftConfirmHeaderFirst, @NonNull ImageView ivGiftConfirmHeaderSecond,
      @NonNull ImageView ivGiftPlanOverlay, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvGiftConfirmGuarantee,
      @NonNull TextView tvGiftConfirmRestore, @NonNull TextView tvGiftConfirmTerms,
      @NonNull ItemGiftProductPlanBinding vGiftPLan) {
    this.rootView = rootView;
    this.btnGiftPurchase = btnGiftPurchase;
    this.clGiftConfirmContainer = clGiftConfirmContainer;
    this.endGuideline = endGuideline;
    this.ivGiftConfirmClose = ivGiftConfirmClose;
    this.ivGiftConfirmHeaderFirst = ivGiftConfirmHeaderFirst;
    this.ivGiftConfirmHeaderSecond = ivGiftConfirmHeaderSecond;
    this.ivGiftPlanOverlay = ivGiftPlanOverlay;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvGiftConfirmGuarantee = tvGiftConfirmGuarantee;
    this.tvGiftConfirmRestore = tvGiftConfirmRestore;
    this.tvGiftConfirmTerms = tvGiftConfirmTerms;
    this.vGiftPLan = vGiftPLan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ItemGiftProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's root, which bind expects,
    // while parent still shapes its layout params; attaching happens on the next step.
    View root = inflater.inflate(R.layout.item_gift_product_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftProductConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the failed view. Example: if
      // btnGiftPurchase and endGuideline are found but ivGiftConfirmClose is not, the exception
      // names R.id.ivGiftConfirmClose.
      id = R.id.btnGiftPurchase;
      TextView btnGiftPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftPurchase == null) {
        break missingId;
      }

      // Cast, not looked up: the root must be a ConstraintLayout or this throws
      // ClassCastException, and id keeps its last value.
      ConstraintLayout clGiftConfirmContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivGiftConfirmClose;
      ImageView ivGiftConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftConfirmClose == null) {
        break missingId;
      }

      id = R.id.ivGiftConfirmHeaderFirst;
      TextView ivGiftConfirmHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftConfirmHeaderFirst == null) {
        break missingId;
      }

      id = R.id.ivGiftConfirmHeaderSecond;
      ImageView ivGiftConfirmHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftConfirmHeaderSecond == null) {
        break missingId;
      }

      id = R.id.ivGiftPlanOverlay;
      ImageView ivGiftPlanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPlanOverlay == null) {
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

      id = R.id.tvGiftConfirmGuarantee;
      TextView tvGiftConfirmGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftConfirmGuarantee == null) {
        break missingId;
      }

      id = R.id.tvGiftConfirmRestore;
      TextView tvGiftConfirmRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftConfirmRestore == null) {
        break missingId;
      }

      id = R.id.tvGiftConfirmTerms;
      TextView tvGiftConfirmTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftConfirmTerms == null) {
        break missingId;
      }

      // Fetched as a plain View because it gets its own binding below; any view class under this
      // id passes this check.
      id = R.id.vGiftPLan;
      View vGiftPLan = ViewBindings.findChildViewById(rootView, id);
      if (vGiftPLan == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and checks its own children. It can
      // therefore throw ClassCastException, or a NullPointerException naming one of its own ids,
      // even after every lookup here succeeded.
      ItemGiftProductPlanBinding binding_vGiftPLan = ItemGiftProductPlanBinding.bind(vGiftPLan);

      // rootView is cast again for the root field, giving the same object as
      // clGiftConfirmContainer.
      return new ItemGiftProductConfirmBinding((ConstraintLayout) rootView, btnGiftPurchase,
          clGiftConfirmContainer, endGuideline, ivGiftConfirmClose, ivGiftConfirmHeaderFirst,
          ivGiftConfirmHeaderSecond, ivGiftPlanOverlay, startGuideline, topGuideline,
          tvGiftConfirmGuarantee, tvGiftConfirmRestore, tvGiftConfirmTerms, binding_vGiftPLan);
    }
    // Runs only after a break, so id holds the first absent view; later ones go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
