/*
 * Turns a coordinator-layout view tree into one object whose final fields hold guidelines, images,
 * text views, layouts, an overlay view and three nested bindings. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind, and both paths
 * reach the same id-by-id lookup. bind checks each child in a fixed order and throws on the first
 * absent one; only when all are found does it call the private constructor. The result keeps
 * references into the same view tree, and the fields never change after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline bottomOuterGuideline;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout clFragmentPayWall;

  @NonNull
  public final ConstraintLayout clPayWallContent;

  @NonNull
  public final Guideline endBenefitsGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivPlansProgress;

  @NonNull
  public final ImageView ivProductsClose;

  @NonNull
  public final ImageView ivProductsMap;

  @NonNull
  public final LinearLayout llProductsDetails;

  @NonNull
  public final Guideline startBenefitsGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ScrollView svPaywallProducts;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvPlansFail;

  @NonNull
  public final TextView tvPlansProgress;

  @NonNull
  public final TextView tvPlansRetry;

  @NonNull
  public final TextView tvProductsDiia;

  @NonNull
  public final TextView tvProductsLabel;

  @NonNull
  public final TextView tvProductsRestore;

  @NonNull
  public final TextView tvProductsSeeOther;

  @NonNull
  public final TextView tvProductsTitle;

  /**
   * Kept as a plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View vProductsOverlay;

  /**
   * Built by ItemPaywallPlansSheetBinding.bind from the child found under the viewOtherPlans id,
   * so any failure there propagates out of this class's bind.
   */
  @NonNull
  public final ItemPaywallPlansSheetBinding viewOtherPlans;

  /**
   * Built by ListItemProductSubscriptionPlanNewBinding.bind from the child with id
   * viewPlanContainer.
   */
  @NonNull
  public final ListItemProductSubscriptionPlanNewBinding viewPlanContainer;

  @NonNull
  public final LinearLayout viewPlanError;

  @NonNull
  public final LinearLayout viewPlanProgress;

  /**
   * Built by ViewProgressBinding.bind from the child with id viewProductsProgress; it is the last
   * view bind resolves.
   */
  @NonNull
  public final ViewProgressBinding viewProductsProgress;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null references it
   * has already checked.
   */
  private FragmentPaywallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomOuterGuideline, @NonNull CoordinatorLayout clFragmentPayWall,
      @NonNull ConstraintLayout clPayWallContent, @NonNull Guideline endBenefitsGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView ivPlansProgress,
      @NonNull ImageView ivProductsClose, @NonNull ImageView ivProductsMap,
      @NonNull LinearLayout llProductsDetails, @NonNull Guideline startBenefitsGuideline,
      @NonNull Guideline startGuideline, @NonNull ScrollView svPaywallProducts,
      @NonNull Guideline topGuideline, @NonNull TextView tvPlansFail,
      @NonNull TextView tvPlansProgress, @NonNull TextView tvPlansRetry,
      @NonNull TextView tvProductsDiia, @NonNull TextView tvProductsLabel,
      @NonNull TextView tvProductsRestore, @NonNull TextView tvProductsSeeOther,
      @NonNull TextView tvProductsTitle, @NonNull View vProductsOverlay,
      @NonNull ItemPaywallPlansSheetBinding viewOtherPlans,
      @NonNull ListItemProductSubscriptionPlanNewBinding viewPlanContainer,
      @NonNull LinearLayout viewPlanError, @NonNull LinearLayout viewPlanProgress,
      @NonNull ViewProgressBinding viewProductsProgress) {
    this.rootView = rootView;
    this.bottomOuterGuideline = bottomOuterGuideline;
    this.clFragmentPayWall = clFragmentPayWall;
    this.clPayWallContent = clPayWallContent;
    this.endBenefitsGuideline = endBenefitsGuideline;
    this.endGuideline = endGuideline;
    this.ivPlansProgress = ivPlansProgress;
    this.ivProductsClose = ivProductsClose;
    this.ivProductsMap = ivProductsMap;
    this.llProductsDetails = llProductsDetails;
    this.startBenefitsGuideline = startBenefitsGuideline;
    this.startGuideline = startGuideline;
    this.svPaywallProducts = svPaywallProducts;
    this.topGuideline = topGuideline;
    this.tvPlansFail = tvPlansFail;
    this.tvPlansProgress = tvPlansProgress;
    this.tvPlansRetry = tvPlansRetry;
    this.tvProductsDiia = tvProductsDiia;
    this.tvProductsLabel = tvProductsLabel;
    this.tvProductsRestore = tvProductsRestore;
    this.tvProductsSeeOther = tvProductsSeeOther;
    this.tvProductsTitle = tvProductsTitle;
    this.vProductsOverlay = vProductsOverlay;
    this.viewOtherPlans = viewOtherPlans;
    this.viewPlanContainer = viewPlanContainer;
    this.viewPlanError = viewPlanError;
    this.viewPlanProgress = viewPlanProgress;
    this.viewProductsProgress = viewProductsProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, happens in the next step. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.bottomOuterGuideline;
      // findChildViewById searches below rootView, not rootView itself, and the cast throws
      // ClassCastException if a view with this id has another type.
      Guideline bottomOuterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomOuterGuideline == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a tree missing bottomOuterGuideline reports
      // that id even if the root is not a CoordinatorLayout.
      CoordinatorLayout clFragmentPayWall = (CoordinatorLayout) rootView;

      id = R.id.clPayWallContent;
      ConstraintLayout clPayWallContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPayWallContent == null) {
        break missingId;
      }

      id = R.id.endBenefitsGuideline;
      Guideline endBenefitsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endBenefitsGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivPlansProgress;
      ImageView ivPlansProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlansProgress == null) {
        break missingId;
      }

      id = R.id.ivProductsClose;
      ImageView ivProductsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductsClose == null) {
        break missingId;
      }

      id = R.id.ivProductsMap;
      ImageView ivProductsMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductsMap == null) {
        break missingId;
      }

      id = R.id.llProductsDetails;
      LinearLayout llProductsDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProductsDetails == null) {
        break missingId;
      }

      id = R.id.startBenefitsGuideline;
      Guideline startBenefitsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startBenefitsGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.svPaywallProducts;
      ScrollView svPaywallProducts = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svPaywallProducts == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvPlansFail;
      TextView tvPlansFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlansFail == null) {
        break missingId;
      }

      id = R.id.tvPlansProgress;
      TextView tvPlansProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlansProgress == null) {
        break missingId;
      }

      id = R.id.tvPlansRetry;
      TextView tvPlansRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlansRetry == null) {
        break missingId;
      }

      id = R.id.tvProductsDiia;
      TextView tvProductsDiia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsDiia == null) {
        break missingId;
      }

      id = R.id.tvProductsLabel;
      TextView tvProductsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsLabel == null) {
        break missingId;
      }

      id = R.id.tvProductsRestore;
      TextView tvProductsRestore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsRestore == null) {
        break missingId;
      }

      id = R.id.tvProductsSeeOther;
      TextView tvProductsSeeOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsSeeOther == null) {
        break missingId;
      }

      id = R.id.tvProductsTitle;
      TextView tvProductsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.vProductsOverlay;
      // No cast here, matching the plain View field.
      View vProductsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vProductsOverlay == null) {
        break missingId;
      }

      id = R.id.viewOtherPlans;
      View viewOtherPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherPlans == null) {
        break missingId;
      }
      // The nested bind runs before viewPlanContainer is looked up, so an error inside the sheet
      // binding surfaces ahead of any later missing id.
      ItemPaywallPlansSheetBinding binding_viewOtherPlans = ItemPaywallPlansSheetBinding.bind(viewOtherPlans);

      id = R.id.viewPlanContainer;
      View viewPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanContainer == null) {
        break missingId;
      }
      // Same pattern: find the child, then hand it to its own binding class's bind.
      ListItemProductSubscriptionPlanNewBinding binding_viewPlanContainer = ListItemProductSubscriptionPlanNewBinding.bind(viewPlanContainer);

      id = R.id.viewPlanError;
      LinearLayout viewPlanError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPlanError == null) {
        break missingId;
      }

      id = R.id.viewPlanProgress;
      LinearLayout viewPlanProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPlanProgress == null) {
        break missingId;
      }

      id = R.id.viewProductsProgress;
      View viewProductsProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsProgress == null) {
        break missingId;
      }
      // Last check; reaching the constructor means every lookup and nested bind succeeded.
      ViewProgressBinding binding_viewProductsProgress = ViewProgressBinding.bind(viewProductsProgress);

      // The root is cast again for the rootView field; the same view also fills clFragmentPayWall.
      return new FragmentPaywallBinding((CoordinatorLayout) rootView, bottomOuterGuideline,
          clFragmentPayWall, clPayWallContent, endBenefitsGuideline, endGuideline, ivPlansProgress,
          ivProductsClose, ivProductsMap, llProductsDetails, startBenefitsGuideline, startGuideline,
          svPaywallProducts, topGuideline, tvPlansFail, tvPlansProgress, tvPlansRetry,
          tvProductsDiia, tvProductsLabel, tvProductsRestore, tvProductsSeeOther, tvProductsTitle,
          vProductsOverlay, binding_viewOtherPlans, binding_viewPlanContainer, viewPlanError,
          viewPlanProgress, binding_viewProductsProgress);
    }
    // getResourceName gives the full package:type/entry name, e.g. a missing tvPlansFail yields
    // "Missing required view with ID: " followed by a name ending in id/tvPlansFail.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a null return, so callers
    // get either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
