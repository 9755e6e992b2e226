/*
 * Binds the views of the fragment_referral layout to typed fields so callers can reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required child by ID. It throws a NullPointerException naming the first missing ID, or
 * otherwise passes the views to the private constructor. Every field is final and set once in that
 * constructor, so a binding never changes after bind returns.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot, while
 * the public fields expose the layout's views under their ID names.
 */
public final class FragmentReferralBinding implements ViewBinding {
  /**
   * The inflated layout root, private and exposed only through getRoot; it is the same object as
   * clReferralContainer, because bind fills both from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReferralAffiliate;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clReferralContainer;

  @NonNull
  public final ConstraintLayout clReferralDescription;

  @NonNull
  public final ConstraintLayout clReferralInvite;

  @NonNull
  public final ConstraintLayout clReferralShare;

  @NonNull
  public final Guideline endAffiliateDescriptionGuideline;

  @NonNull
  public final Guideline endDescriptionGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endShareGuideline;

  @NonNull
  public final FrameLayout flInviteAffiliateContainer;

  @NonNull
  public final ImageView ivReferralClose;

  @NonNull
  public final ImageView ivReferralShare;

  @NonNull
  public final LinearLayout llReferralBlockInstructions;

  @NonNull
  public final LinearLayout llReferralBlockLink;

  @NonNull
  public final LinearLayout llReferralContent;

  @NonNull
  public final LinearLayout llReferralFriends;

  @NonNull
  public final LinearLayout llReferralSteps;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvReferralAffiliateDescriptionAction;

  @NonNull
  public final TextView tvReferralAffiliateDescriptionContent;

  @NonNull
  public final TextView tvReferralDescriptionAction;

  @NonNull
  public final TextView tvReferralDescriptionContent;

  @NonNull
  public final TextView tvReferralFriends;

  @NonNull
  public final TextView tvReferralLink;

  @NonNull
  public final TextView tvReferralSubtitleShare;

  @NonNull
  public final TextView tvReferralSubtitleSteps;

  @NonNull
  public final TextView tvReferralTitle;

  @NonNull
  public final TextView tvReferralToolbar;

  /**
   * Typed only as View, so callers that need a more specific class must cast it themselves.
   */
  @NonNull
  public final View vReferralStepsDivider;

  /**
   * Private so instances only come from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReferralAffiliate,
      @NonNull ConstraintLayout clReferralContainer,
      @NonNull ConstraintLayout clReferralDescription,
      @NonNull ConstraintLayout clReferralInvite, @NonNull ConstraintLayout clReferralShare,
      @NonNull Guideline endAffiliateDescriptionGuideline,
      @NonNull Guideline endDescriptionGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline endShareGuideline,
      @NonNull FrameLayout flInviteAffiliateContainer,
      @NonNull ImageView ivReferralClose,
      @NonNull ImageView ivReferralShare,
      @NonNull LinearLayout llReferralBlockInstructions,
      @NonNull LinearLayout llReferralBlockLink, @NonNull LinearLayout llReferralContent,
      @NonNull LinearLayout llReferralFriends, @NonNull LinearLayout llReferralSteps,
      @NonNull ScrollView scrollContainer,
      @NonNull TextView tvReferralAffiliateDescriptionAction,
      @NonNull TextView tvReferralAffiliateDescriptionContent,
      @NonNull TextView tvReferralDescriptionAction,
      @NonNull TextView tvReferralDescriptionContent, @NonNull TextView tvReferralFriends,
      @NonNull TextView tvReferralLink, @NonNull TextView tvReferralSubtitleShare,
      @NonNull TextView tvReferralSubtitleSteps, @NonNull TextView tvReferralTitle,
      @NonNull TextView tvReferralToolbar, @NonNull View vReferralStepsDivider) {
    this.rootView = rootView;
    this.clReferralAffiliate = clReferralAffiliate;
    this.clReferralContainer = clReferralContainer;
    this.clReferralDescription = clReferralDescription;
    this.clReferralInvite = clReferralInvite;
    this.clReferralShare = clReferralShare;
    this.endAffiliateDescriptionGuideline = endAffiliateDescriptionGuideline;
    this.endDescriptionGuideline = endDescriptionGuideline;
    this.endGuideline = endGuideline;
    this.endShareGuideline = endShareGuideline;
    this.flInviteAffiliateContainer = flInviteAffiliateContainer;
    this.ivReferralClose = ivReferralClose;
    this.ivReferralShare = ivReferralShare;
    this.llReferralBlockInstructions = llReferralBlockInstructions;
    this.llReferralBlockLink = llReferralBlockLink;
    this.llReferralContent = llReferralContent;
    this.llReferralFriends = llReferralFriends;
    this.llReferralSteps = llReferralSteps;
    this.scrollContainer = scrollContainer;
    this.tvReferralAffiliateDescriptionAction = tvReferralAffiliateDescriptionAction;
    this.tvReferralAffiliateDescriptionContent = tvReferralAffiliateDescriptionContent;
    this.tvReferralDescriptionAction = tvReferralDescriptionAction;
    this.tvReferralDescriptionContent = tvReferralDescriptionContent;
    this.tvReferralFriends = tvReferralFriends;
    this.tvReferralLink = tvReferralLink;
    this.tvReferralSubtitleShare = tvReferralSubtitleShare;
    this.tvReferralSubtitleSteps = tvReferralSubtitleSteps;
    this.tvReferralTitle = tvReferralTitle;
    this.tvReferralToolbar = tvReferralToolbar;
    this.vReferralStepsDivider = vReferralStepsDivider;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which the override may do because a subtype of
   * the interface's View return type is allowed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no LayoutParams from a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when the caller asked to attach, so the inflater
    // returns the layout root rather than the parent; a non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    // Attaching is done by hand so that bind receives the layout root; with attachToParent true
    // the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere; the root must be a ConstraintLayout, or the cast for
   * clReferralContainer throws ClassCastException once the first lookup has succeeded.
   */
  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the block, it still
    // holds the ID of the missing view for the error message.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the error path below,
    // and only a run in which all lookups succeed reaches the return inside it. Lookups run in a
    // fixed order, so when several views are missing only the first is reported; e.g. with both
    // ivReferralClose and tvReferralLink absent, the error names ivReferralClose.
    missingId: {
      id = R.id.clReferralAffiliate;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the ID; the result is bound to the declared type at assignment, so a
      // view of another class under this ID fails with ClassCastException instead of the
      // missing-ID error.
      ConstraintLayout clReferralAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (clReferralAffiliate == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous value and this step can never take the
      // missing-ID path.
      ConstraintLayout clReferralContainer = (ConstraintLayout) rootView;

      id = R.id.clReferralDescription;
      ConstraintLayout clReferralDescription = ViewBindings.findChildViewById(rootView, id);
      if (clReferralDescription == null) {
        break missingId;
      }

      id = R.id.clReferralInvite;
      ConstraintLayout clReferralInvite = ViewBindings.findChildViewById(rootView, id);
      if (clReferralInvite == null) {
        break missingId;
      }

      id = R.id.clReferralShare;
      ConstraintLayout clReferralShare = ViewBindings.findChildViewById(rootView, id);
      if (clReferralShare == null) {
        break missingId;
      }

      id = R.id.endAffiliateDescriptionGuideline;
      Guideline endAffiliateDescriptionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endAffiliateDescriptionGuideline == null) {
        break missingId;
      }

      id = R.id.endDescriptionGuideline;
      Guideline endDescriptionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endDescriptionGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.endShareGuideline;
      Guideline endShareGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endShareGuideline == null) {
        break missingId;
      }

      id = R.id.flInviteAffiliateContainer;
      FrameLayout flInviteAffiliateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInviteAffiliateContainer == null) {
        break missingId;
      }

      id = R.id.ivReferralClose;
      ImageView ivReferralClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralClose == null) {
        break missingId;
      }

      id = R.id.ivReferralShare;
      ImageView ivReferralShare = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralShare == null) {
        break missingId;
      }

      id = R.id.llReferralBlockInstructions;
      LinearLayout llReferralBlockInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llReferralBlockInstructions == null) {
        break missingId;
      }

      id = R.id.llReferralBlockLink;
      LinearLayout llReferralBlockLink = ViewBindings.findChildViewById(rootView, id);
      if (llReferralBlockLink == null) {
        break missingId;
      }

      id = R.id.llReferralContent;
      LinearLayout llReferralContent = ViewBindings.findChildViewById(rootView, id);
      if (llReferralContent == null) {
        break missingId;
      }

      id = R.id.llReferralFriends;
      LinearLayout llReferralFriends = ViewBindings.findChildViewById(rootView, id);
      if (llReferralFriends == null) {
        break missingId;
      }

      id = R.id.llReferralSteps;
      LinearLayout llReferralSteps = ViewBindings.findChildViewById(rootView, id);
      if (llReferralSteps == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tvReferralAffiliateDescriptionAction;
      TextView tvReferralAffiliateDescriptionAction = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralAffiliateDescriptionAction == null) {
        break missingId;
      }

      id = R.id.tvReferralAffiliateDescriptionContent;
      TextView tvReferralAffiliateDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralAffiliateDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tvReferralDescriptionAction;
      TextView tvReferralDescriptionAction = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDescriptionAction == null) {
        break missingId;
      }

      id = R.id.tvReferralDescriptionContent;
      TextView tvReferralDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tvReferralFriends;
      TextView tvReferralFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralFriends == null) {
        break missingId;
      }

      id = R.id.tvReferralLink;
      TextView tvReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLink == null) {
        break missingId;
      }

      id = R.id.tvReferralSubtitleShare;
      TextView tvReferralSubtitleShare = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSubtitleShare == null) {
        break missingId;
      }

      id = R.id.tvReferralSubtitleSteps;
      TextView tvReferralSubtitleSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSubtitleSteps == null) {
        break missingId;
      }

      id = R.id.tvReferralTitle;
      TextView tvReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralTitle == null) {
        break missingId;
      }

      id = R.id.tvReferralToolbar;
      TextView tvReferralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralToolbar == null) {
        break missingId;
      }

      id = R.id.vReferralStepsDivider;
      // Declared as plain View, so a view of any class under this ID is accepted.
      View vReferralStepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vReferralStepsDivider == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root goes in twice, once as
      // rootView and once as clReferralContainer.
      return new FragmentReferralBinding((ConstraintLayout) rootView, clReferralAffiliate,
          clReferralContainer, clReferralDescription, clReferralInvite, clReferralShare,
          endAffiliateDescriptionGuideline, endDescriptionGuideline, endGuideline,
          endShareGuideline, flInviteAffiliateContainer, ivReferralClose, ivReferralShare,
          llReferralBlockInstructions, llReferralBlockLink, llReferralContent, llReferralFriends,
          llReferralSteps, scrollContainer, tvReferralAffiliateDescriptionAction,
          tvReferralAffiliateDescriptionContent, tvReferralDescriptionAction,
          tvReferralDescriptionContent, tvReferralFriends, tvReferralLink, tvReferralSubtitleShare,
          tvReferralSubtitleSteps, tvReferralTitle, tvReferralToolbar, vReferralStepsDivider);
    }
    // Error path, reached only through break with id holding the ID whose lookup failed;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; when inflate is the caller with
    // attachToParent true, the root was already added to the parent before bind ran and stays
    // attached after this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
