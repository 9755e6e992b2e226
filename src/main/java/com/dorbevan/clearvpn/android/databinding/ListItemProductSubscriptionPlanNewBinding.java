/*
 * Inflates the subscription plan list item layout and collects its views into one holder of final
 * fields. Both inflate overloads end in bind, and a caller that already has the view can call bind
 * directly. bind looks up each required child by id and either builds the holder or throws, naming
 * the first id it could not find. The root ConstraintLayout is also exposed as
 * clSubscriptionRootLayout, so that field and getRoot return the same view.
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

public final class ListItemProductSubscriptionPlanNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clSubscriptionRootLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvSubscriptionPriceOriginal;

  @NonNull
  public final TextView tvSubscriptionPricePartitioned;

  @NonNull
  public final TextView tvSubscriptionStart;

  @NonNull
  public final TextView tvSubscriptionTitle;

  /**
   * Private, so instances come only from bind, which passes a view found in the layout for every
   * argument.
   */
  private ListItemProductSubscriptionPlanNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clSubscriptionRootLayout,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvSubscriptionPriceOriginal,
      @NonNull TextView tvSubscriptionPricePartitioned, @NonNull TextView tvSubscriptionStart,
      @NonNull TextView tvSubscriptionTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clSubscriptionRootLayout = clSubscriptionRootLayout;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvSubscriptionPriceOriginal = tvSubscriptionPriceOriginal;
    this.tvSubscriptionPricePartitioned = tvSubscriptionPricePartitioned;
    this.tvSubscriptionStart = tvSubscriptionStart;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSubscriptionPlanNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached. The root's layout_ attributes from XML have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSubscriptionPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout params, and
    // inflate returns the item itself rather than the parent; attaching, when asked, is done by
    // hand below.
    View root = inflater.inflate(R.layout.list_item_product_subscription_plan_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSubscriptionPlanNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. Views
    // are checked in field-name order and the first missing one ends the search. Example: without
    // tvSubscriptionStart, the four checks before it pass, id becomes R.id.tvSubscriptionStart and
    // control jumps past the block.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout clSubscriptionRootLayout = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      id = R.id.tvSubscriptionStart;
      TextView tvSubscriptionStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStart == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      return new ListItemProductSubscriptionPlanNewBinding((ConstraintLayout) rootView,
          bottomGuideline, clSubscriptionRootLayout, endGuideline, startGuideline, topGuideline,
          tvSubscriptionPriceOriginal, tvSubscriptionPricePartitioned, tvSubscriptionStart,
          tvSubscriptionTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
