/*
 * Inflates the kill switch screen and collects its required widgets, including a custom
 * fading-edge scroll view and two plain divider views, into final public fields. The inflate
 * overloads load the layout and pass the root to bind. bind first takes the root itself as the
 * container field, then looks up each remaining id in a fixed order, and calls the private
 * constructor once all are found. A missing view makes bind throw with that view's resource name,
 * so any instance it returns has every field set.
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

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.TopFadingEdgeScrollView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentKillSwitchBinding implements ViewBinding {
  /**
   * Same object as clKillSwitchContainer, because bind hands the cast root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clKillSwitchContainer;

  @NonNull
  public final ConstraintLayout cvKillSwitchSettingsy;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivKillSwitchClose;

  @NonNull
  public final ImageView ivKillSwitchSettings;

  @NonNull
  public final LinearLayout llKillSwitch;

  @NonNull
  public final LinearLayout llKillSwitchBlock;

  @NonNull
  public final LinearLayout llKillSwitchInstructions;

  @NonNull
  public final TopFadingEdgeScrollView svKillSwitch;

  @NonNull
  public final TextView tvKillSwitchDisclaimerAbout;

  @NonNull
  public final TextView tvKillSwitchDisclaimerSplit;

  @NonNull
  public final TextView tvKillSwitchDisclaimerSupport;

  @NonNull
  public final TextView tvKillSwitchSettings;

  @NonNull
  public final TextView tvKillSwitchSubtitle;

  @NonNull
  public final TextView tvReferralToolbar;

  /**
   * Typed only as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vKillSwitchBlockDivider;

  /**
   * Also typed only as View, so bind accepts any view class here as well.
   */
  @NonNull
  public final View vKillSwitchDivider;

  /**
   * Private, so the only way in is bind, after every reference has been checked for null.
   */
  private FragmentKillSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKillSwitchContainer,
      @NonNull ConstraintLayout cvKillSwitchSettingsy, @NonNull Guideline endGuideline,
      @NonNull ImageView ivKillSwitchClose, @NonNull ImageView ivKillSwitchSettings,
      @NonNull LinearLayout llKillSwitch, @NonNull LinearLayout llKillSwitchBlock,
      @NonNull LinearLayout llKillSwitchInstructions, @NonNull TopFadingEdgeScrollView svKillSwitch,
      @NonNull TextView tvKillSwitchDisclaimerAbout,
      @NonNull TextView tvKillSwitchDisclaimerSplit,
      @NonNull TextView tvKillSwitchDisclaimerSupport, @NonNull TextView tvKillSwitchSettings,
      @NonNull TextView tvKillSwitchSubtitle, @NonNull TextView tvReferralToolbar,
      @NonNull View vKillSwitchBlockDivider, @NonNull View vKillSwitchDivider) {
    this.rootView = rootView;
    this.clKillSwitchContainer = clKillSwitchContainer;
    this.cvKillSwitchSettingsy = cvKillSwitchSettingsy;
    this.endGuideline = endGuideline;
    this.ivKillSwitchClose = ivKillSwitchClose;
    this.ivKillSwitchSettings = ivKillSwitchSettings;
    this.llKillSwitch = llKillSwitch;
    this.llKillSwitchBlock = llKillSwitchBlock;
    this.llKillSwitchInstructions = llKillSwitchInstructions;
    this.svKillSwitch = svKillSwitch;
    this.tvKillSwitchDisclaimerAbout = tvKillSwitchDisclaimerAbout;
    this.tvKillSwitchDisclaimerSplit = tvKillSwitchDisclaimerSplit;
    this.tvKillSwitchDisclaimerSupport = tvKillSwitchDisclaimerSupport;
    this.tvKillSwitchSettings = tvKillSwitchSettings;
    this.tvKillSwitchSubtitle = tvKillSwitchSubtitle;
    this.tvReferralToolbar = tvReferralToolbar;
    this.vKillSwitchBlockDivider = vKillSwitchBlockDivider;
    this.vKillSwitchDivider = vKillSwitchDivider;
  }

  /**
   * Returns the root with its ConstraintLayout type, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and adding it to
   * one is left to the caller.
   */
  @NonNull
  public static FragmentKillSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentKillSwitchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent here only shapes the root's layout params;
    // attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_kill_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, or NullPointerException
   * naming the first required id in lookup order that is not found under it.
   */
  @NonNull
  public static FragmentKillSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails here before any id
      // is checked; no break can occur yet, so id does not need a value at this point.
      ConstraintLayout clKillSwitchContainer = (ConstraintLayout) rootView;

      // From here each id is assigned before its lookup, so a break always leaves in id the id
      // that was just searched for.
      id = R.id.cvKillSwitchSettingsy;
      ConstraintLayout cvKillSwitchSettingsy = ViewBindings.findChildViewById(rootView, id);
      if (cvKillSwitchSettingsy == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivKillSwitchClose;
      ImageView ivKillSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivKillSwitchClose == null) {
        break missingId;
      }

      id = R.id.ivKillSwitchSettings;
      ImageView ivKillSwitchSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivKillSwitchSettings == null) {
        break missingId;
      }

      id = R.id.llKillSwitch;
      LinearLayout llKillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llKillSwitch == null) {
        break missingId;
      }

      id = R.id.llKillSwitchBlock;
      LinearLayout llKillSwitchBlock = ViewBindings.findChildViewById(rootView, id);
      if (llKillSwitchBlock == null) {
        break missingId;
      }

      id = R.id.llKillSwitchInstructions;
      LinearLayout llKillSwitchInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llKillSwitchInstructions == null) {
        break missingId;
      }

      id = R.id.svKillSwitch;
      // The lookup result is assigned to a TopFadingEdgeScrollView, so a view of a different class
      // under this id fails with ClassCastException instead of the missing-view error.
      TopFadingEdgeScrollView svKillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svKillSwitch == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchDisclaimerAbout;
      TextView tvKillSwitchDisclaimerAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchDisclaimerAbout == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchDisclaimerSplit;
      TextView tvKillSwitchDisclaimerSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchDisclaimerSplit == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchDisclaimerSupport;
      TextView tvKillSwitchDisclaimerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchDisclaimerSupport == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchSettings;
      TextView tvKillSwitchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchSettings == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchSubtitle;
      TextView tvKillSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReferralToolbar;
      TextView tvReferralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralToolbar == null) {
        break missingId;
      }

      id = R.id.vKillSwitchBlockDivider;
      View vKillSwitchBlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (vKillSwitchBlockDivider == null) {
        break missingId;
      }

      id = R.id.vKillSwitchDivider;
      View vKillSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (vKillSwitchDivider == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, giving the same object as
      // clKillSwitchContainer.
      return new FragmentKillSwitchBinding((ConstraintLayout) rootView, clKillSwitchContainer,
          cvKillSwitchSettingsy, endGuideline, ivKillSwitchClose, ivKillSwitchSettings, llKillSwitch,
          llKillSwitchBlock, llKillSwitchInstructions, svKillSwitch, tvKillSwitchDisclaimerAbout,
          tvKillSwitchDisclaimerSplit, tvKillSwitchDisclaimerSupport, tvKillSwitchSettings,
          tvKillSwitchSubtitle, tvReferralToolbar, vKillSwitchBlockDivider, vKillSwitchDivider);
    }
    // Only reachable by a break, so id names the first missing view; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
