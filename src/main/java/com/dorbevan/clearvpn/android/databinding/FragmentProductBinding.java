/*
 * Builds a typed holder for the views of the fragment_product layout, so callers reach each child
 * through a final field instead of repeated id lookups. Both inflate overloads inflate that layout
 * and pass the result to bind. bind resolves every required child by id in a fixed order, wraps
 * the two included sub-layouts in their own bindings, and only then calls the private constructor.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so a returned binding never holds a null field. Instances keep no state beyond these
 * references.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot hands it back to the host so it can be shown or
   * attached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ConstraintLayout clFragmentProduct;

  /**
   * Set from the root view itself rather than from a lookup, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout clFragmentProductContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endOuterGuideline;

  @NonNull
  public final ImageView ivProductClose;

  @NonNull
  public final LinearLayout llPremiumItems;

  @NonNull
  public final NestedScrollView nsvFragmentProduct;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startOuterGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvAfterTrial;

  @NonNull
  public final TextView tvBillingDetailsEncryption;

  @NonNull
  public final TextView tvBillingDetailsRefund;

  @NonNull
  public final TextView tvBillingDetailsServers;

  @NonNull
  public final TextView tvBillingDetailsShortcuts;

  @NonNull
  public final TextView tvBillingDetailsSupport;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvProductHeader;

  @NonNull
  public final TextView tvProductHeaderTrial1;

  @NonNull
  public final TextView tvProductHeaderTrial2;

  @NonNull
  public final TextView tvProductRestore;

  @NonNull
  public final TextView tvProductTerms;

  /**
   * Nested binding for the included plan layout; its own fields give access to the views inside
   * that include.
   */
  @NonNull
  public final ItemBillingSingleProductBinding viewProductPlanContainer;

  /**
   * Nested binding for the included progress layout, built from the view found under
   * viewProductProgress.
   */
  @NonNull
  public final ViewProgressBinding viewProductProgress;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it just stores the references.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnPurchase,
      @NonNull ConstraintLayout clFragmentProduct,
      @NonNull ConstraintLayout clFragmentProductContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline endOuterGuideline, @NonNull ImageView ivProductClose,
      @NonNull LinearLayout llPremiumItems, @NonNull NestedScrollView nsvFragmentProduct,
      @NonNull Guideline startGuideline, @NonNull Guideline startOuterGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvAfterTrial,
      @NonNull TextView tvBillingDetailsEncryption, @NonNull TextView tvBillingDetailsRefund,
      @NonNull TextView tvBillingDetailsServers, @NonNull TextView tvBillingDetailsShortcuts,
      @NonNull TextView tvBillingDetailsSupport, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductDetails, @NonNull TextView tvProductHeader,
      @NonNull TextView tvProductHeaderTrial1, @NonNull TextView tvProductHeaderTrial2,
      @NonNull TextView tvProductRestore, @NonNull TextView tvProductTerms,
      @NonNull ItemBillingSingleProductBinding viewProductPlanContainer,
      @NonNull ViewProgressBinding viewProductProgress) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnPurchase = btnPurchase;
    this.clFragmentProduct = clFragmentProduct;
    this.clFragmentProductContainer = clFragmentProductContainer;
    this.endGuideline = endGuideline;
    this.endOuterGuideline = endOuterGuideline;
    this.ivProductClose = ivProductClose;
    this.llPremiumItems = llPremiumItems;
    this.nsvFragmentProduct = nsvFragmentProduct;
    this.startGuideline = startGuideline;
    this.startOuterGuideline = startOuterGuideline;
    this.topGuideline = topGuideline;
    this.tvAfterTrial = tvAfterTrial;
    this.tvBillingDetailsEncryption = tvBillingDetailsEncryption;
    this.tvBillingDetailsRefund = tvBillingDetailsRefund;
    this.tvBillingDetailsServers = tvBillingDetailsServers;
    this.tvBillingDetailsShortcuts = tvBillingDetailsShortcuts;
    this.tvBillingDetailsSupport = tvBillingDetailsSupport;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDetails = tvProductDetails;
    this.tvProductHeader = tvProductHeader;
    this.tvProductHeaderTrial1 = tvProductHeaderTrial1;
    this.tvProductHeaderTrial2 = tvProductHeaderTrial2;
    this.tvProductRestore = tvProductRestore;
    this.tvProductTerms = tvProductTerms;
    this.viewProductPlanContainer = viewProductPlanContainer;
    this.viewProductProgress = viewProductProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it. A non-null parent with attachToParent false still lets the inflater build layout
   * params for the root without attaching it.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout's root rather than parent; with true
    // it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException from bind, after the
    // view may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout, since it is
   * cast to one, and each child found must match its field type, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // failed, and later views are not checked. Example: if every view before tvAfterTrial is found
    // but tvAfterTrial is not, the block exits with id equal to R.id.tvAfterTrial.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      TextView btnPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.clFragmentProduct;
      ConstraintLayout clFragmentProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFragmentProduct == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check for it, and id
      // keeps the value from the previous check.
      ConstraintLayout clFragmentProductContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.endOuterGuideline;
      Guideline endOuterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endOuterGuideline == null) {
        break missingId;
      }

      id = R.id.ivProductClose;
      ImageView ivProductClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductClose == null) {
        break missingId;
      }

      id = R.id.llPremiumItems;
      LinearLayout llPremiumItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPremiumItems == null) {
        break missingId;
      }

      id = R.id.nsvFragmentProduct;
      NestedScrollView nsvFragmentProduct = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvFragmentProduct == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startOuterGuideline;
      Guideline startOuterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startOuterGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAfterTrial;
      TextView tvAfterTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTrial == null) {
        break missingId;
      }

      id = R.id.tvBillingDetailsEncryption;
      TextView tvBillingDetailsEncryption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetailsEncryption == null) {
        break missingId;
      }

      id = R.id.tvBillingDetailsRefund;
      TextView tvBillingDetailsRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetailsRefund == null) {
        break missingId;
      }

      id = R.id.tvBillingDetailsServers;
      TextView tvBillingDetailsServers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetailsServers == null) {
        break missingId;
      }

      id = R.id.tvBillingDetailsShortcuts;
      TextView tvBillingDetailsShortcuts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetailsShortcuts == null) {
        break missingId;
      }

      id = R.id.tvBillingDetailsSupport;
      TextView tvBillingDetailsSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetailsSupport == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductDetails;
      TextView tvProductDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tvProductHeader;
      TextView tvProductHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductHeader == null) {
        break missingId;
      }

      id = R.id.tvProductHeaderTrial1;
      TextView tvProductHeaderTrial1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductHeaderTrial1 == null) {
        break missingId;
      }

      id = R.id.tvProductHeaderTrial2;
      TextView tvProductHeaderTrial2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductHeaderTrial2 == null) {
        break missingId;
      }

      id = R.id.tvProductRestore;
      TextView tvProductRestore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductRestore == null) {
        break missingId;
      }

      id = R.id.tvProductTerms;
      TextView tvProductTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTerms == null) {
        break missingId;
      }

      id = R.id.viewProductPlanContainer;
      // Found as a plain View because its type comes from the included layout; the nested bind
      // below resolves that layout's children.
      View viewProductPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewProductPlanContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ItemBillingSingleProductBinding binding_viewProductPlanContainer = ItemBillingSingleProductBinding.bind(viewProductPlanContainer);

      id = R.id.viewProductProgress;
      View viewProductProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProductProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewProductProgress = ViewProgressBinding.bind(viewProductProgress);

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView field.
      return new FragmentProductBinding((ConstraintLayout) rootView, bottomGuideline, btnPurchase,
          clFragmentProduct, clFragmentProductContainer, endGuideline, endOuterGuideline,
          ivProductClose, llPremiumItems, nsvFragmentProduct, startGuideline, startOuterGuideline,
          topGuideline, tvAfterTrial, tvBillingDetailsEncryption, tvBillingDetailsRefund,
          tvBillingDetailsServers, tvBillingDetailsShortcuts, tvBillingDetailsSupport,
          tvProductDescription, tvProductDetails, tvProductHeader, tvProductHeaderTrial1,
          tvProductHeaderTrial2, tvProductRestore, tvProductTerms, binding_viewProductPlanContainer,
          binding_viewProductProgress);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so in the example
    // above the message ends with id/tvAfterTrial instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so no field of a returned instance can be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
