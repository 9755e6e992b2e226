/*
 * Holds the views of the fragment_billing_retry screen: four guidelines, a header and a
 * description, a close image and two TextViews named as buttons. bind resolves nine children by id
 * in field order and reuses the root as clFragmentBilling. inflate produces a detached tree,
 * attaches it only on request and delegates to bind. Any missing id aborts binding with a
 * NullPointerException naming that id.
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

public final class FragmentBillingRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Typed as TextView, so the layout may declare a TextView or any subclass such as Button under
   * this id; the cast in bind accepts subclasses only.
   */
  @NonNull
  public final TextView btnBillingRetryFix;

  @NonNull
  public final TextView btnPayWithCard;

  @NonNull
  public final ConstraintLayout clFragmentBilling;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivBillingRetryClose;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvBillingRetryDescription;

  @NonNull
  public final TextView tvBillingRetryHeader;

  /**
   * Only bind calls this, passing the root twice, as rootView and as clFragmentBilling, so both
   * fields always refer to the same view.
   */
  private FragmentBillingRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnBillingRetryFix,
      @NonNull TextView btnPayWithCard, @NonNull ConstraintLayout clFragmentBilling,
      @NonNull Guideline endGuideline, @NonNull ImageView ivBillingRetryClose,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvBillingRetryDescription, @NonNull TextView tvBillingRetryHeader) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnBillingRetryFix = btnBillingRetryFix;
    this.btnPayWithCard = btnPayWithCard;
    this.clFragmentBilling = clFragmentBilling;
    this.endGuideline = endGuideline;
    this.ivBillingRetryClose = ivBillingRetryClose;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvBillingRetryDescription = tvBillingRetryDescription;
    this.tvBillingRetryHeader = tvBillingRetryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingRetryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingRetryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnBillingRetryFix;
      // The cast succeeds for any TextView subclass; a view of an unrelated type under this id
      // throws ClassCastException instead of taking the missing-id path.
      TextView btnBillingRetryFix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBillingRetryFix == null) {
        break missingId;
      }

      id = R.id.btnPayWithCard;
      TextView btnPayWithCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithCard == null) {
        break missingId;
      }

      // No lookup is made because the root is reused as clFragmentBilling; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clFragmentBilling = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivBillingRetryClose;
      ImageView ivBillingRetryClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBillingRetryClose == null) {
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

      // The two text lookups come last, so they are reached only after every guideline, both
      // button views and the close image were found.
      id = R.id.tvBillingRetryDescription;
      TextView tvBillingRetryDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingRetryDescription == null) {
        break missingId;
      }

      id = R.id.tvBillingRetryHeader;
      TextView tvBillingRetryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingRetryHeader == null) {
        break missingId;
      }

      return new FragmentBillingRetryBinding((ConstraintLayout) rootView, bottomGuideline,
          btnBillingRetryFix, btnPayWithCard, clFragmentBilling, endGuideline, ivBillingRetryClose,
          startGuideline, topGuideline, tvBillingRetryDescription, tvBillingRetryHeader);
    }
    // id holds the failed lookup's id, so if only tvBillingRetryHeader is absent, the message
    // names it after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
