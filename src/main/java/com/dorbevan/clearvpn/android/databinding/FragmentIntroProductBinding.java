/*
 * Inflates the intro product screen and resolves its required child views into final public
 * fields, so callers reach each widget through one object instead of repeated lookups. Either
 * inflate overload loads the layout and hands the root to bind. bind looks up each id in a fixed
 * order, wraps two included sub-layouts in their own binding objects, and then calls the private
 * constructor. If a required view is absent, bind stops at the first one it misses and throws with
 * that view's resource name, so any instance it returns has every field filled.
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

public final class FragmentIntroProductBinding implements ViewBinding {
  /**
   * Same object as clFragmentIntroProductContainer, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIntroPurchase;

  @NonNull
  public final ConstraintLayout clFragmentIntroProduct;

  @NonNull
  public final ConstraintLayout clFragmentIntroProductContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivIntroClose;

  @NonNull
  public final ImageView ivProductsPlansOverlay;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvIntroDisclaimer;

  @NonNull
  public final TextView tvIntroProductRestore;

  @NonNull
  public final TextView tvIntroProductTerms;

  @NonNull
  public final TextView tvIntroSubtitle;

  @NonNull
  public final TextView tvIntroTitleFirst;

  @NonNull
  public final TextView tvIntroTitleSecond;

  @NonNull
  public final TextView tvProductsGuarantee;

  /**
   * Nested binding for the included plan item, built by bind from the view with id vIntroPLan
   * instead of being stored as a raw View.
   */
  @NonNull
  public final ItemIntroProductPlanBinding vIntroPLan;

  /**
   * Nested binding for the included progress view, built the same way from the view with id
   * viewIntroProductProgress.
   */
  @NonNull
  public final ViewProgressBinding viewIntroProductProgress;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentIntroProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIntroPurchase, @NonNull ConstraintLayout clFragmentIntroProduct,
      @NonNull ConstraintLayout clFragmentIntroProductContainer, @NonNull Guideline endGuideline,
      @NonNull ImageView ivIntroClose, @NonNull ImageView ivProductsPlansOverlay,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvIntroDisclaimer, @NonNull TextView tvIntroProductRestore,
      @NonNull TextView tvIntroProductTerms, @NonNull TextView tvIntroSubtitle,
      @NonNull TextView tvIntroTitleFirst, @NonNull TextView tvIntroTitleSecond,
      @NonNull TextView tvProductsGuarantee, @NonNull ItemIntroProductPlanBinding vIntroPLan,
      @NonNull ViewProgressBinding viewIntroProductProgress) {
    this.rootView = rootView;
    this.btnIntroPurchase = btnIntroPurchase;
    this.clFragmentIntroProduct = clFragmentIntroProduct;
    this.clFragmentIntroProductContainer = clFragmentIntroProductContainer;
    this.endGuideline = endGuideline;
    this.ivIntroClose = ivIntroClose;
    this.ivProductsPlansOverlay = ivProductsPlansOverlay;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvIntroDisclaimer = tvIntroDisclaimer;
    this.tvIntroProductRestore = tvIntroProductRestore;
    this.tvIntroProductTerms = tvIntroProductTerms;
    this.tvIntroSubtitle = tvIntroSubtitle;
    this.tvIntroTitleFirst = tvIntroTitleFirst;
    this.tvIntroTitleSecond = tvIntroTitleSecond;
    this.tvProductsGuarantee = tvProductsGuarantee;
    this.vIntroPLan = vIntroPLan;
    this.viewIntroProductProgress = viewIntroProductProgress;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; bind has already cast the root to
   * that type, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must add it to one itself.
   */
  @NonNull
  public static FragmentIntroProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentIntroProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent,
    // while the add itself is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_intro_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several are missing: if both
   * btnIntroPurchase and tvIntroSubtitle are absent, only btnIntroPurchase is named.
   */
  @NonNull
  public static FragmentIntroProductBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.btnIntroPurchase;
      TextView btnIntroPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroPurchase == null) {
        break missingId;
      }

      id = R.id.clFragmentIntroProduct;
      ConstraintLayout clFragmentIntroProduct = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentIntroProduct == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than by lookup; because this cast
      // comes after the first two lookups, a root of another type only fails here with
      // ClassCastException if those two ids were found.
      ConstraintLayout clFragmentIntroProductContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivIntroClose;
      ImageView ivIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroClose == null) {
        break missingId;
      }

      id = R.id.ivProductsPlansOverlay;
      ImageView ivProductsPlansOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProductsPlansOverlay == null) {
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

      id = R.id.tvIntroDisclaimer;
      TextView tvIntroDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvIntroProductRestore;
      TextView tvIntroProductRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroProductRestore == null) {
        break missingId;
      }

      id = R.id.tvIntroProductTerms;
      TextView tvIntroProductTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroProductTerms == null) {
        break missingId;
      }

      id = R.id.tvIntroSubtitle;
      TextView tvIntroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleFirst;
      TextView tvIntroTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleSecond;
      TextView tvIntroTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitleSecond == null) {
        break missingId;
      }

      id = R.id.tvProductsGuarantee;
      TextView tvProductsGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsGuarantee == null) {
        break missingId;
      }

      id = R.id.vIntroPLan;
      View vIntroPLan = ViewBindings.findChildViewById(rootView, id);
      if (vIntroPLan == null) {
        break missingId;
      }
      // The nested bind runs only once the view has been found, so it never receives null; any
      // exception it throws propagates out of this method unchanged.
      ItemIntroProductPlanBinding binding_vIntroPLan = ItemIntroProductPlanBinding.bind(vIntroPLan);

      id = R.id.viewIntroProductProgress;
      View viewIntroProductProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroProductProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewIntroProductProgress = ViewProgressBinding.bind(viewIntroProductProgress);

      // Casting rootView again for the root field gives the same object already held as
      // clFragmentIntroProductContainer.
      return new FragmentIntroProductBinding((ConstraintLayout) rootView, btnIntroPurchase,
          clFragmentIntroProduct, clFragmentIntroProductContainer, endGuideline, ivIntroClose,
          ivProductsPlansOverlay, startGuideline, topGuideline, tvIntroDisclaimer,
          tvIntroProductRestore, tvIntroProductTerms, tvIntroSubtitle, tvIntroTitleFirst,
          tvIntroTitleSecond, tvProductsGuarantee, binding_vIntroPLan,
          binding_viewIntroProductProgress);
    }
    // Reached only through a break, and each break follows an assignment to id, so id holds the
    // first missing view's id; getResourceName turns it into a readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
