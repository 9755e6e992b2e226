/*
 * Holds typed references to the views of the item_paywall_plans_sheet layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind casts the root itself into the container field, finds each other
 * required view by id, and builds the holder through the private constructor. The result is either
 * a holder whose every field is set or an exception naming the first id that could not be found,
 * never a partial binding.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

public final class ItemPaywallPlansSheetBinding implements ViewBinding {
  /**
   * Same object as flRateContainer. It stays private and is exposed only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomOuterGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout flRateContainer;

  @NonNull
  public final NestedScrollView nsvProductsOther;

  /**
   * Bound as found. This class sets no adapter or models on it, so its contents are up to the
   * caller.
   */
  @NonNull
  public final EpoxyRecyclerView rvProductsOther;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvEnhancersSubtitle;

  @NonNull
  public final TextView tvEnhancersTitle;

  @NonNull
  public final TextView tvProductsOtherDiia;

  @NonNull
  public final TextView tvProductsOtherRestore;

  @NonNull
  public final TextView tvSubscriptionOtherStart;

  @NonNull
  public final View vRateDragEdge;

  private ItemPaywallPlansSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomOuterGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout flRateContainer, @NonNull NestedScrollView nsvProductsOther,
      @NonNull EpoxyRecyclerView rvProductsOther, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvEnhancersSubtitle,
      @NonNull TextView tvEnhancersTitle, @NonNull TextView tvProductsOtherDiia,
      @NonNull TextView tvProductsOtherRestore, @NonNull TextView tvSubscriptionOtherStart,
      @NonNull View vRateDragEdge) {
    this.rootView = rootView;
    this.bottomOuterGuideline = bottomOuterGuideline;
    this.endGuideline = endGuideline;
    this.flRateContainer = flRateContainer;
    this.nsvProductsOther = nsvProductsOther;
    this.rvProductsOther = rvProductsOther;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvEnhancersSubtitle = tvEnhancersSubtitle;
    this.tvEnhancersTitle = tvEnhancersTitle;
    this.tvProductsOtherDiia = tvProductsOtherDiia;
    this.tvProductsOtherRestore = tvProductsOtherRestore;
    this.tvSubscriptionOtherStart = tvSubscriptionOtherStart;
    this.vRateDragEdge = vRateDragEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallPlansSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from the layout root's
    // attributes, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallPlansSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false, so the root's layout attributes resolve against the parent while
    // the returned view is still the layout root that bind expects. Attaching is the separate
    // addView step below.
    View root = inflater.inflate(R.layout.item_paywall_plans_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallPlansSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first and breaks out of this labeled block on a miss. Breaking
    // skips the return and lands on the throw below, with id naming the view that failed. Lookups
    // run in field order, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.bottomOuterGuideline;
      // findChildViewById searches below the root, not the root itself, so none of these ids can
      // be satisfied by the root.
      Guideline bottomOuterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomOuterGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root is the container, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout fails here with ClassCastException, and the lookups after this point
      // never run.
      ConstraintLayout flRateContainer = (ConstraintLayout) rootView;

      id = R.id.nsvProductsOther;
      NestedScrollView nsvProductsOther = ViewBindings.findChildViewById(rootView, id);
      if (nsvProductsOther == null) {
        break missingId;
      }

      id = R.id.rvProductsOther;
      EpoxyRecyclerView rvProductsOther = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsOther == null) {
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

      id = R.id.tvEnhancersSubtitle;
      TextView tvEnhancersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEnhancersTitle;
      TextView tvEnhancersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersTitle == null) {
        break missingId;
      }

      id = R.id.tvProductsOtherDiia;
      TextView tvProductsOtherDiia = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsOtherDiia == null) {
        break missingId;
      }

      id = R.id.tvProductsOtherRestore;
      TextView tvProductsOtherRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsOtherRestore == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionOtherStart;
      TextView tvSubscriptionOtherStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOtherStart == null) {
        break missingId;
      }

      id = R.id.vRateDragEdge;
      View vRateDragEdge = ViewBindings.findChildViewById(rootView, id);
      if (vRateDragEdge == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView here yields the same
      // object already held in flRateContainer.
      return new ItemPaywallPlansSheetBinding((ConstraintLayout) rootView, bottomOuterGuideline,
          endGuideline, flRateContainer, nsvProductsOther, rvProductsOther, startGuideline,
          topGuideline, tvEnhancersSubtitle, tvEnhancersTitle, tvProductsOtherDiia,
          tvProductsOtherRestore, tvSubscriptionOtherStart, vRateDragEdge);
    }
    // Example: if only tvProductsOtherRestore is absent, nine lookups pass and id is left at
    // R.id.tvProductsOtherRestore. The message then ends with that id's full name in the
    // package:id/tvProductsOtherRestore form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out through inflate to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
