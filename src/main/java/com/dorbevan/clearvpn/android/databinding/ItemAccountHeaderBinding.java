/*
 * Gives typed access to the item_account_header layout: a LinearLayout root holding constraint,
 * frame, image and text views plus two plain dividers. Callers either inflate, which always
 * inflates detached and then optionally attaches, or call bind directly on an existing root. bind
 * resolves twenty-one child views by id in a fixed order and builds an instance only once each is
 * non-null; the root itself also serves as llSubscriptionRootLayout. A missing child aborts with a
 * NullPointerException naming the first absent id, and a root of the wrong type aborts with a
 * ClassCastException.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemAccountHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as llSubscriptionRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clAccountSubscriptionIssue and tvAccountSubscriptionIssue are separate views under different
   * ids, one a ConstraintLayout and one a TextView, and bind fails if either is missing.
   */
  @NonNull
  public final ConstraintLayout clAccountSubscriptionIssue;

  @NonNull
  public final ConstraintLayout clSubscriptionLayout;

  /**
   * Both frame layouts are required; bind checks the labels id before the period id, so when both
   * are missing the labels id is reported.
   */
  @NonNull
  public final FrameLayout flAccountSubscriptionLabels;

  @NonNull
  public final FrameLayout flAccountSubscriptionPeriod;

  @NonNull
  public final ImageView ivAccountSubscriptionIssue;

  /**
   * Not found by id: bind assigns the root view itself, cast to LinearLayout, so changing the
   * layout's root type breaks this field first.
   */
  @NonNull
  public final LinearLayout llSubscriptionRootLayout;

  @NonNull
  public final TextView tvAccountEmailPlaceholder;

  @NonNull
  public final TextView tvAccountGuestLogIn;

  @NonNull
  public final TextView tvAccountSubscriptionExpireDate;

  @NonNull
  public final TextView tvAccountSubscriptionIssue;

  @NonNull
  public final TextView tvAccountSubscriptionLabel;

  @NonNull
  public final TextView tvAccountSubscriptionManage;

  @NonNull
  public final TextView tvAccountSubscriptionName;

  @NonNull
  public final TextView tvAccountSubscriptionNextPayment;

  /**
   * Full, grace and trial period views are three distinct required TextViews, resolved by bind in
   * that order.
   */
  @NonNull
  public final TextView tvAccountSubscriptionPeriodFull;

  @NonNull
  public final TextView tvAccountSubscriptionPeriodGrace;

  @NonNull
  public final TextView tvAccountSubscriptionPeriodTrial;

  @NonNull
  public final TextView tvAccountSubscriptionRenew;

  @NonNull
  public final TextView tvAccountSubscriptionUpgrade;

  @NonNull
  public final TextView tvAccountVerifyEmail;

  /**
   * Both dividers are typed as plain View, so bind accepts any view class under these two ids
   * without a cast failure.
   */
  @NonNull
  public final View vAccountPLanDivider;

  @NonNull
  public final View vAccountPLanDividerSecondary;

  /**
   * Only bind calls this, after all lookups succeeded. Many arguments share a type, so the
   * argument order here must match the call at the end of bind; a swap would still compile and
   * wire the wrong views.
   */
  private ItemAccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccountSubscriptionIssue,
      @NonNull ConstraintLayout clSubscriptionLayout,
      @NonNull FrameLayout flAccountSubscriptionLabels,
      @NonNull FrameLayout flAccountSubscriptionPeriod,
      @NonNull ImageView ivAccountSubscriptionIssue,
      @NonNull LinearLayout llSubscriptionRootLayout, @NonNull TextView tvAccountEmailPlaceholder,
      @NonNull TextView tvAccountGuestLogIn, @NonNull TextView tvAccountSubscriptionExpireDate,
      @NonNull TextView tvAccountSubscriptionIssue, @NonNull TextView tvAccountSubscriptionLabel,
      @NonNull TextView tvAccountSubscriptionManage, @NonNull TextView tvAccountSubscriptionName,
      @NonNull TextView tvAccountSubscriptionNextPayment,
      @NonNull TextView tvAccountSubscriptionPeriodFull,
      @NonNull TextView tvAccountSubscriptionPeriodGrace,
      @NonNull TextView tvAccountSubscriptionPeriodTrial,
      @NonNull TextView tvAccountSubscriptionRenew,
      @NonNull TextView tvAccountSubscriptionUpgrade, @NonNull TextView tvAccountVerifyEmail,
      @NonNull View vAccountPLanDivider, @NonNull View vAccountPLanDividerSecondary) {
    this.rootView = rootView;
    this.clAccountSubscriptionIssue = clAccountSubscriptionIssue;
    this.clSubscriptionLayout = clSubscriptionLayout;
    this.flAccountSubscriptionLabels = flAccountSubscriptionLabels;
    this.flAccountSubscriptionPeriod = flAccountSubscriptionPeriod;
    this.ivAccountSubscriptionIssue = ivAccountSubscriptionIssue;
    this.llSubscriptionRootLayout = llSubscriptionRootLayout;
    this.tvAccountEmailPlaceholder = tvAccountEmailPlaceholder;
    this.tvAccountGuestLogIn = tvAccountGuestLogIn;
    this.tvAccountSubscriptionExpireDate = tvAccountSubscriptionExpireDate;
    this.tvAccountSubscriptionIssue = tvAccountSubscriptionIssue;
    this.tvAccountSubscriptionLabel = tvAccountSubscriptionLabel;
    this.tvAccountSubscriptionManage = tvAccountSubscriptionManage;
    this.tvAccountSubscriptionName = tvAccountSubscriptionName;
    this.tvAccountSubscriptionNextPayment = tvAccountSubscriptionNextPayment;
    this.tvAccountSubscriptionPeriodFull = tvAccountSubscriptionPeriodFull;
    this.tvAccountSubscriptionPeriodGrace = tvAccountSubscriptionPeriodGrace;
    this.tvAccountSubscriptionPeriodTrial = tvAccountSubscriptionPeriodTrial;
    this.tvAccountSubscriptionRenew = tvAccountSubscriptionRenew;
    this.tvAccountSubscriptionUpgrade = tvAccountSubscriptionUpgrade;
    this.tvAccountVerifyEmail = tvAccountVerifyEmail;
    this.vAccountPLanDivider = vAccountPLanDivider;
    this.vAccountPLanDividerSecondary = vAccountPLanDividerSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are ignored until the caller adds it to a
   * container.
   */
  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches with addView afterwards, so a null parent
   * with attachToParent true throws a NullPointerException. A non-null parent with attachToParent
   * false still gives the root layout parameters built from that parent.
   */
  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a LinearLayout containing the required ids, not only one from
   * inflate. Lookup order decides which id is reported: if tvAccountGuestLogIn and
   * tvAccountVerifyEmail are both missing, the message names tvAccountGuestLogIn, because it is
   * tried first and later ids are never searched.
   */
  @NonNull
  public static ItemAccountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the failing lookup, skipping the return and
    // reaching the exception after it.
    missingId: {
      id = R.id.clAccountSubscriptionIssue;
      ConstraintLayout clAccountSubscriptionIssue = ViewBindings.findChildViewById(rootView, id);
      if (clAccountSubscriptionIssue == null) {
        break missingId;
      }

      id = R.id.clSubscriptionLayout;
      ConstraintLayout clSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.flAccountSubscriptionLabels;
      FrameLayout flAccountSubscriptionLabels = ViewBindings.findChildViewById(rootView, id);
      if (flAccountSubscriptionLabels == null) {
        break missingId;
      }

      id = R.id.flAccountSubscriptionPeriod;
      FrameLayout flAccountSubscriptionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (flAccountSubscriptionPeriod == null) {
        break missingId;
      }

      id = R.id.ivAccountSubscriptionIssue;
      ImageView ivAccountSubscriptionIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSubscriptionIssue == null) {
        break missingId;
      }

      // This cast runs only after the first five views were found, so a wrong-type root that also
      // lacks one of them gets the missing-view exception rather than a ClassCastException.
      LinearLayout llSubscriptionRootLayout = (LinearLayout) rootView;

      id = R.id.tvAccountEmailPlaceholder;
      TextView tvAccountEmailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmailPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvAccountGuestLogIn;
      TextView tvAccountGuestLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountGuestLogIn == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionExpireDate;
      TextView tvAccountSubscriptionExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionExpireDate == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionIssue;
      TextView tvAccountSubscriptionIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionIssue == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionLabel;
      TextView tvAccountSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionManage;
      TextView tvAccountSubscriptionManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionManage == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionName;
      TextView tvAccountSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionNextPayment;
      TextView tvAccountSubscriptionNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionNextPayment == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionPeriodFull;
      TextView tvAccountSubscriptionPeriodFull = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionPeriodFull == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionPeriodGrace;
      TextView tvAccountSubscriptionPeriodGrace = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionPeriodGrace == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionPeriodTrial;
      TextView tvAccountSubscriptionPeriodTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionPeriodTrial == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionRenew;
      TextView tvAccountSubscriptionRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionRenew == null) {
        break missingId;
      }

      id = R.id.tvAccountSubscriptionUpgrade;
      TextView tvAccountSubscriptionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSubscriptionUpgrade == null) {
        break missingId;
      }

      id = R.id.tvAccountVerifyEmail;
      TextView tvAccountVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountVerifyEmail == null) {
        break missingId;
      }

      id = R.id.vAccountPLanDivider;
      View vAccountPLanDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAccountPLanDivider == null) {
        break missingId;
      }

      id = R.id.vAccountPLanDividerSecondary;
      View vAccountPLanDividerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vAccountPLanDividerSecondary == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument; it is the same object passed as
      // llSubscriptionRootLayout.
      return new ItemAccountHeaderBinding((LinearLayout) rootView, clAccountSubscriptionIssue,
          clSubscriptionLayout, flAccountSubscriptionLabels, flAccountSubscriptionPeriod,
          ivAccountSubscriptionIssue, llSubscriptionRootLayout, tvAccountEmailPlaceholder,
          tvAccountGuestLogIn, tvAccountSubscriptionExpireDate, tvAccountSubscriptionIssue,
          tvAccountSubscriptionLabel, tvAccountSubscriptionManage, tvAccountSubscriptionName,
          tvAccountSubscriptionNextPayment, tvAccountSubscriptionPeriodFull,
          tvAccountSubscriptionPeriodGrace, tvAccountSubscriptionPeriodTrial,
          tvAccountSubscriptionRenew, tvAccountSubscriptionUpgrade, tvAccountVerifyEmail,
          vAccountPLanDivider, vAccountPLanDividerSecondary);
    }
    // Resolves id, still set to the last lookup tried, to its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this get the missing view's resource name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
