/*
 * Inflates the longer subscription plan list item and binds its fourteen views into a holder of
 * final fields. inflate feeds into bind, which resolves each child by id in field-name order and
 * throws on the first one absent. Two ConstraintLayout fields are kept apart:
 * clSubscriptionContainer is a child found by id, while clSubscriptionRootLayout is the root
 * itself and equals getRoot. vShortcutDetailPickerOverlay is kept as a plain View, so any view
 * type with that id satisfies it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ListItemProductSubscriptionPlanOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A separate child layout looked up by id, unlike clSubscriptionRootLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout clSubscriptionContainer;

  @NonNull
  public final ConstraintLayout clSubscriptionRootLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flSubscriptionSelection;

  @NonNull
  public final LinearLayout llSubscriptionPrices;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvSubscriptionPriceOriginal;

  @NonNull
  public final TextView tvSubscriptionPricePartitioned;

  @NonNull
  public final TextView tvSubscriptionSelection;

  @NonNull
  public final TextView tvSubscriptionTitle;

  /**
   * Typed as View, so bind performs no cast for it.
   */
  @NonNull
  public final View vShortcutDetailPickerOverlay;

  /**
   * Private; bind is the only caller and supplies a non-null view for each of the fourteen
   * parameters.
   */
  private ListItemProductSubscriptionPlanOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clSubscriptionContainer,
      @NonNull ConstraintLayout clSubscriptionRootLayout, @NonNull Guideline endGuideline,
      @NonNull FrameLayout flSubscriptionSelection, @NonNull LinearLayout llSubscriptionPrices,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvSubscriptionPriceOriginal,
      @NonNull TextView tvSubscriptionPricePartitioned, @NonNull TextView tvSubscriptionSelection,
      @NonNull TextView tvSubscriptionTitle, @NonNull View vShortcutDetailPickerOverlay) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clSubscriptionContainer = clSubscriptionContainer;
    this.clSubscriptionRootLayout = clSubscriptionRootLayout;
    this.endGuideline = endGuideline;
    this.flSubscriptionSelection = flSubscriptionSelection;
    this.llSubscriptionPrices = llSubscriptionPrices;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvSubscriptionPriceOriginal = tvSubscriptionPriceOriginal;
    this.tvSubscriptionPricePartitioned = tvSubscriptionPricePartitioned;
    this.tvSubscriptionSelection = tvSubscriptionSelection;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.vShortcutDetailPickerOverlay = vShortcutDetailPickerOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSubscriptionPlanOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSubscriptionPlanOtherBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item, not the parent, is returned. A given parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.list_item_product_subscription_plan_other, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSubscriptionPlanOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the missing view. Example:
    // if llSubscriptionPrices is absent, bottomGuideline, clSubscriptionContainer, endGuideline
    // and flSubscriptionSelection pass, then id is R.id.llSubscriptionPrices when the block exits.
    // Later views are not checked.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.clSubscriptionContainer;
      // A view with this id but another type throws ClassCastException here rather than the
      // missing-view error; the same holds for every cast below.
      ConstraintLayout clSubscriptionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionContainer == null) {
        break missingId;
      }

      // Not looked up: the root is the root layout, so it is cast directly and id keeps its last
      // value.
      ConstraintLayout clSubscriptionRootLayout = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flSubscriptionSelection;
      FrameLayout flSubscriptionSelection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSubscriptionSelection == null) {
        break missingId;
      }

      id = R.id.llSubscriptionPrices;
      LinearLayout llSubscriptionPrices = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionPrices == null) {
        break missingId;
      }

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

      id = R.id.tvSubscriptionPriceOriginal;
      TextView tvSubscriptionPriceOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPricePartitioned;
      TextView tvSubscriptionPricePartitioned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPricePartitioned == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionSelection;
      TextView tvSubscriptionSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSelection == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailPickerOverlay;
      // No cast, so only absence can fail this step.
      View vShortcutDetailPickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailPickerOverlay == null) {
        break missingId;
      }

      return new ListItemProductSubscriptionPlanOtherBinding((ConstraintLayout) rootView,
          bottomGuideline, clSubscriptionContainer, clSubscriptionRootLayout, endGuideline,
          flSubscriptionSelection, llSubscriptionPrices, startGuideline, topGuideline,
          tvSubscriptionPriceOriginal, tvSubscriptionPricePartitioned, tvSubscriptionSelection,
          tvSubscriptionTitle, vShortcutDetailPickerOverlay);
    }
    // Runs only after a break. It converts id into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
