/*
 * Wraps the view tree inflated from the item_main_dashboard layout and exposes its id-bearing
 * descendants as typed final fields, so callers avoid repeated findViewById calls and casts.
 * Control flows inflate → bind → private constructor: inflate builds the tree, bind looks up each
 * required view by id in a fixed order, and the constructor stores the results. Lookup stops at
 * the first id that resolves to null, and bind then throws an exception naming that id, so a
 * returned binding always has every field set. The object holds no mutable state; all fields are
 * final and refer to views inside one tree.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot exposes the layout root. The constructor is private, so
 * instances come only from inflate or bind.
 */
public final class ItemMainDashboardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Guideline is bound like any other view, so the layout must contain it or
   * bind fails.
   */
  @NonNull
  public final Guideline centerVerticalGuidelineGeo;

  @NonNull
  public final ConstraintLayout clMainDashboardEnhancerAnchor;

  @NonNull
  public final ConstraintLayout clMainDashboardEnhancerImmutable;

  @NonNull
  public final ConstraintLayout clMainDashboardEnhancerShield;

  @NonNull
  public final ConstraintLayout clMainDashboardEnhancerWeb;

  @NonNull
  public final ConstraintLayout clMainDashboardGeo;

  @NonNull
  public final ConstraintLayout clMainDashboardStatus;

  /**
   * Typed as LinearLayout despite its cl prefix. Field types are what bind assigns the found views
   * to, so a view of another class under this id makes that assignment throw ClassCastException.
   */
  @NonNull
  public final LinearLayout clMainDashboardStatusOn;

  @NonNull
  public final LinearLayout clMainDashboardStatusProgress;

  /**
   * A Chronometer, the platform view that displays elapsed time from a base it is given.
   */
  @NonNull
  public final Chronometer cmMainDashboardStatusOn;

  @NonNull
  public final FrameLayout flMainDashboardStatusContainer;

  @NonNull
  public final FrameLayout flMainDashboardStatusOn;

  @NonNull
  public final ImageView ivMainDashboardEnhancerAnchorActive;

  @NonNull
  public final ImageView ivMainDashboardEnhancerAnchorChevron;

  @NonNull
  public final ImageView ivMainDashboardEnhancerImmutable;

  @NonNull
  public final ImageView ivMainDashboardEnhancerLockShield;

  @NonNull
  public final ImageView ivMainDashboardEnhancerLockWeb;

  @NonNull
  public final ImageView ivMainDashboardFlag;

  @NonNull
  public final ImageView ivStatusProgress;

  @NonNull
  public final LinearLayout llDashboardEnhancerContainer;

  @NonNull
  public final LinearLayout llDashboardStatusContainer;

  @NonNull
  public final LinearLayout llMainDashboardGeoContent;

  @NonNull
  public final SwitchMaterial switchMainDashboardEnhancerShield;

  @NonNull
  public final SwitchMaterial switchMainDashboardEnhancerWeb;

  @NonNull
  public final TextView tvMainDashboardEnhancerAnchor;

  @NonNull
  public final TextView tvMainDashboardEnhancerImmutable;

  @NonNull
  public final TextView tvMainDashboardEnhancerShieldSubtitle;

  @NonNull
  public final TextView tvMainDashboardEnhancerShieldTitle;

  @NonNull
  public final TextView tvMainDashboardEnhancerWebSubtitle;

  @NonNull
  public final TextView tvMainDashboardEnhancerWebTitle;

  @NonNull
  public final TextView tvMainDashboardGeoContent;

  /**
   * Typed as plain View rather than TextView, so callers get only View methods here without a cast
   * of their own.
   */
  @NonNull
  public final View tvMainDashboardGeoContentPlaceholder;

  @NonNull
  public final TextView tvMainDashboardGeoLabel;

  @NonNull
  public final TextView tvMainDashboardStatusConnected;

  @NonNull
  public final TextView tvMainDashboardStatusFailed;

  @NonNull
  public final TextView tvMainDashboardStatusLabel;

  @NonNull
  public final TextView tvMainDashboardStatusOff;

  @NonNull
  public final TextView tvMainDashboardStatusOn;

  @NonNull
  public final TextView tvMainDashboardStatusProgress;

  @NonNull
  public final TextView tvMainDashboardStatusTitle;

  /**
   * Refers to the same object as rootView. bind assigns it by casting the root and never looks it
   * up by id.
   */
  @NonNull
  public final LinearLayout vMainDashboardStatus;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, found by id like the other views.
   */
  @NonNull
  public final ShimmerFrameLayout vShimmerContainerMainDashboard;

  private ItemMainDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerVerticalGuidelineGeo,
      @NonNull ConstraintLayout clMainDashboardEnhancerAnchor,
      @NonNull ConstraintLayout clMainDashboardEnhancerImmutable,
      @NonNull ConstraintLayout clMainDashboardEnhancerShield,
      @NonNull ConstraintLayout clMainDashboardEnhancerWeb,
      @NonNull ConstraintLayout clMainDashboardGeo,
      @NonNull ConstraintLayout clMainDashboardStatus,
      @NonNull LinearLayout clMainDashboardStatusOn,
      @NonNull LinearLayout clMainDashboardStatusProgress,
      @NonNull Chronometer cmMainDashboardStatusOn,
      @NonNull FrameLayout flMainDashboardStatusContainer,
      @NonNull FrameLayout flMainDashboardStatusOn,
      @NonNull ImageView ivMainDashboardEnhancerAnchorActive,
      @NonNull ImageView ivMainDashboardEnhancerAnchorChevron,
      @NonNull ImageView ivMainDashboardEnhancerImmutable,
      @NonNull ImageView ivMainDashboardEnhancerLockShield,
      @NonNull ImageView ivMainDashboardEnhancerLockWeb,
      @NonNull ImageView ivMainDashboardFlag,
      @NonNull ImageView ivStatusProgress,
      @NonNull LinearLayout llDashboardEnhancerContainer,
      @NonNull LinearLayout llDashboardStatusContainer,
      @NonNull LinearLayout llMainDashboardGeoContent,
      @NonNull SwitchMaterial switchMainDashboardEnhancerShield,
      @NonNull SwitchMaterial switchMainDashboardEnhancerWeb,
      @NonNull TextView tvMainDashboardEnhancerAnchor,
      @NonNull TextView tvMainDashboardEnhancerImmutable,
      @NonNull TextView tvMainDashboardEnhancerShieldSubtitle,
      @NonNull TextView tvMainDashboardEnhancerShieldTitle,
      @NonNull TextView tvMainDashboardEnhancerWebSubtitle,
      @NonNull TextView tvMainDashboardEnhancerWebTitle,
      @NonNull TextView tvMainDashboardGeoContent,
      @NonNull View tvMainDashboardGeoContentPlaceholder,
      @NonNull TextView tvMainDashboardGeoLabel,
      @NonNull TextView tvMainDashboardStatusConnected,
      @NonNull TextView tvMainDashboardStatusFailed,
      @NonNull TextView tvMainDashboardStatusLabel, @NonNull TextView tvMainDashboardStatusOff,
      @NonNull TextView tvMainDashboardStatusOn, @NonNull TextView tvMainDashboardStatusProgress,
      @NonNull TextView tvMainDashboardStatusTitle, @NonNull LinearLayout vMainDashboardStatus,
      @NonNull ShimmerFrameLayout vShimmerContainerMainDashboard) {
    // Every field is final and assigned exactly once here, so a binding stays tied to the one view
    // tree it was built from.
    this.rootView = rootView;
    this.centerVerticalGuidelineGeo = centerVerticalGuidelineGeo;
    this.clMainDashboardEnhancerAnchor = clMainDashboardEnhancerAnchor;
    this.clMainDashboardEnhancerImmutable = clMainDashboardEnhancerImmutable;
    this.clMainDashboardEnhancerShield = clMainDashboardEnhancerShield;
    this.clMainDashboardEnhancerWeb = clMainDashboardEnhancerWeb;
    this.clMainDashboardGeo = clMainDashboardGeo;
    this.clMainDashboardStatus = clMainDashboardStatus;
    this.clMainDashboardStatusOn = clMainDashboardStatusOn;
    this.clMainDashboardStatusProgress = clMainDashboardStatusProgress;
    this.cmMainDashboardStatusOn = cmMainDashboardStatusOn;
    this.flMainDashboardStatusContainer = flMainDashboardStatusContainer;
    this.flMainDashboardStatusOn = flMainDashboardStatusOn;
    this.ivMainDashboardEnhancerAnchorActive = ivMainDashboardEnhancerAnchorActive;
    this.ivMainDashboardEnhancerAnchorChevron = ivMainDashboardEnhancerAnchorChevron;
    this.ivMainDashboardEnhancerImmutable = ivMainDashboardEnhancerImmutable;
    this.ivMainDashboardEnhancerLockShield = ivMainDashboardEnhancerLockShield;
    this.ivMainDashboardEnhancerLockWeb = ivMainDashboardEnhancerLockWeb;
    this.ivMainDashboardFlag = ivMainDashboardFlag;
    this.ivStatusProgress = ivStatusProgress;
    this.llDashboardEnhancerContainer = llDashboardEnhancerContainer;
    this.llDashboardStatusContainer = llDashboardStatusContainer;
    this.llMainDashboardGeoContent = llMainDashboardGeoContent;
    this.switchMainDashboardEnhancerShield = switchMainDashboardEnhancerShield;
    this.switchMainDashboardEnhancerWeb = switchMainDashboardEnhancerWeb;
    this.tvMainDashboardEnhancerAnchor = tvMainDashboardEnhancerAnchor;
    this.tvMainDashboardEnhancerImmutable = tvMainDashboardEnhancerImmutable;
    this.tvMainDashboardEnhancerShieldSubtitle = tvMainDashboardEnhancerShieldSubtitle;
    this.tvMainDashboardEnhancerShieldTitle = tvMainDashboardEnhancerShieldTitle;
    this.tvMainDashboardEnhancerWebSubtitle = tvMainDashboardEnhancerWebSubtitle;
    this.tvMainDashboardEnhancerWebTitle = tvMainDashboardEnhancerWebTitle;
    this.tvMainDashboardGeoContent = tvMainDashboardGeoContent;
    this.tvMainDashboardGeoContentPlaceholder = tvMainDashboardGeoContentPlaceholder;
    this.tvMainDashboardGeoLabel = tvMainDashboardGeoLabel;
    this.tvMainDashboardStatusConnected = tvMainDashboardStatusConnected;
    this.tvMainDashboardStatusFailed = tvMainDashboardStatusFailed;
    this.tvMainDashboardStatusLabel = tvMainDashboardStatusLabel;
    this.tvMainDashboardStatusOff = tvMainDashboardStatusOff;
    this.tvMainDashboardStatusOn = tvMainDashboardStatusOn;
    this.tvMainDashboardStatusProgress = tvMainDashboardStatusProgress;
    this.tvMainDashboardStatusTitle = tvMainDashboardStatusTitle;
    this.vMainDashboardStatus = vMainDashboardStatus;
    this.vShimmerContainerMainDashboard = vShimmerContainerMainDashboard;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, since bind casts the root to that
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object held in vMainDashboardStatus.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot resolve
   * the layout_* attributes on the layout's root element against a container.
   */
  @NonNull
  public static ItemMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths end in the same bind call.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the inflated root. If attachToParent is true, the root
   * is also added to parent as its last child.
   */
  @NonNull
  public static ItemMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so LayoutInflater returns the layout's own root rather
    // than parent. bind needs that root, because it casts it to LinearLayout and searches below
    // it.
    View root = inflater.inflate(R.layout.item_main_dashboard, parent, false);
    // Adding the view by hand keeps the returned value the inflated root. Passing true to inflate
    // would make it return parent instead.
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind, after the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which holds every required id below
   * it, not only one produced by inflate.
   */
  @NonNull
  public static ItemMainDashboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it therefore still names the view that
    // was not found, for the error message.
    int id;
    // A labelled block lets any failed lookup jump straight past the return with a single break,
    // skipping every later lookup.
    missingId: {
      id = R.id.centerVerticalGuidelineGeo;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup. Otherwise it
      // calls findViewById on each direct child in turn, so it matches descendants but never
      // rootView itself. The generic result is assigned to the declared type with an unchecked
      // cast.
      Guideline centerVerticalGuidelineGeo = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuidelineGeo == null) {
        // The first null ends the search. For example, if only ivMainDashboardFlag is absent,
        // every lookup before it succeeds, id is left at R.id.ivMainDashboardFlag, the later
        // lookups never run, and the message names that id.
        break missingId;
      }

      id = R.id.clMainDashboardEnhancerAnchor;
      ConstraintLayout clMainDashboardEnhancerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardEnhancerAnchor == null) {
        break missingId;
      }

      id = R.id.clMainDashboardEnhancerImmutable;
      ConstraintLayout clMainDashboardEnhancerImmutable = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardEnhancerImmutable == null) {
        break missingId;
      }

      id = R.id.clMainDashboardEnhancerShield;
      ConstraintLayout clMainDashboardEnhancerShield = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardEnhancerShield == null) {
        break missingId;
      }

      id = R.id.clMainDashboardEnhancerWeb;
      ConstraintLayout clMainDashboardEnhancerWeb = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardEnhancerWeb == null) {
        break missingId;
      }

      id = R.id.clMainDashboardGeo;
      ConstraintLayout clMainDashboardGeo = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardGeo == null) {
        break missingId;
      }

      id = R.id.clMainDashboardStatus;
      ConstraintLayout clMainDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardStatus == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, so the view under this id must be a LinearLayout or
      // subclass. A different view class fails with ClassCastException, not the missing-id
      // exception.
      id = R.id.clMainDashboardStatusOn;
      LinearLayout clMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.clMainDashboardStatusProgress;
      LinearLayout clMainDashboardStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardStatusProgress == null) {
        break missingId;
      }

      id = R.id.cmMainDashboardStatusOn;
      Chronometer cmMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (cmMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.flMainDashboardStatusContainer;
      FrameLayout flMainDashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardStatusContainer == null) {
        break missingId;
      }

      // Lookup order follows the field order, which decides which id gets reported when several
      // are absent at once.
      id = R.id.flMainDashboardStatusOn;
      FrameLayout flMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardEnhancerAnchorActive;
      ImageView ivMainDashboardEnhancerAnchorActive = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardEnhancerAnchorActive == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardEnhancerAnchorChevron;
      ImageView ivMainDashboardEnhancerAnchorChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardEnhancerAnchorChevron == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardEnhancerImmutable;
      ImageView ivMainDashboardEnhancerImmutable = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardEnhancerImmutable == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardEnhancerLockShield;
      ImageView ivMainDashboardEnhancerLockShield = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardEnhancerLockShield == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardEnhancerLockWeb;
      ImageView ivMainDashboardEnhancerLockWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardEnhancerLockWeb == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardFlag;
      ImageView ivMainDashboardFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardFlag == null) {
        break missingId;
      }

      id = R.id.ivStatusProgress;
      ImageView ivStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusProgress == null) {
        break missingId;
      }

      id = R.id.llDashboardEnhancerContainer;
      LinearLayout llDashboardEnhancerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardEnhancerContainer == null) {
        break missingId;
      }

      id = R.id.llDashboardStatusContainer;
      LinearLayout llDashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardStatusContainer == null) {
        break missingId;
      }

      id = R.id.llMainDashboardGeoContent;
      LinearLayout llMainDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboardGeoContent == null) {
        break missingId;
      }

      // SwitchMaterial comes from the Material Components library, and the found view must be that
      // class or a subclass.
      id = R.id.switchMainDashboardEnhancerShield;
      SwitchMaterial switchMainDashboardEnhancerShield = ViewBindings.findChildViewById(rootView, id);
      if (switchMainDashboardEnhancerShield == null) {
        break missingId;
      }

      id = R.id.switchMainDashboardEnhancerWeb;
      SwitchMaterial switchMainDashboardEnhancerWeb = ViewBindings.findChildViewById(rootView, id);
      if (switchMainDashboardEnhancerWeb == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerAnchor;
      TextView tvMainDashboardEnhancerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerAnchor == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerImmutable;
      TextView tvMainDashboardEnhancerImmutable = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerImmutable == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerShieldSubtitle;
      TextView tvMainDashboardEnhancerShieldSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerShieldSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerShieldTitle;
      TextView tvMainDashboardEnhancerShieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerShieldTitle == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerWebSubtitle;
      TextView tvMainDashboardEnhancerWebSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerWebSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardEnhancerWebTitle;
      TextView tvMainDashboardEnhancerWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardEnhancerWebTitle == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardGeoContent;
      TextView tvMainDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardGeoContent == null) {
        break missingId;
      }

      // Declared as View, so any view class under this id passes. Only absence can make this
      // lookup fail.
      id = R.id.tvMainDashboardGeoContentPlaceholder;
      View tvMainDashboardGeoContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardGeoContentPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardGeoLabel;
      TextView tvMainDashboardGeoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardGeoLabel == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusConnected;
      TextView tvMainDashboardStatusConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusConnected == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusFailed;
      TextView tvMainDashboardStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusFailed == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusLabel;
      TextView tvMainDashboardStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusOff;
      TextView tvMainDashboardStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusOff == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusOn;
      TextView tvMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusProgress;
      TextView tvMainDashboardStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusProgress == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusTitle;
      TextView tvMainDashboardStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusTitle == null) {
        break missingId;
      }

      // The root is bound by cast rather than by lookup, because findChildViewById searches only
      // below rootView. There is no null check. A root that is not a LinearLayout throws
      // ClassCastException here, before the shimmer lookup runs.
      LinearLayout vMainDashboardStatus = (LinearLayout) rootView;

      // The last required lookup. It runs only after the root cast has succeeded.
      id = R.id.vShimmerContainerMainDashboard;
      ShimmerFrameLayout vShimmerContainerMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerContainerMainDashboard == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again for the first
      // argument, so it and vMainDashboardStatus end up as the same object.
      return new ItemMainDashboardBinding((LinearLayout) rootView, centerVerticalGuidelineGeo,
          clMainDashboardEnhancerAnchor, clMainDashboardEnhancerImmutable,
          clMainDashboardEnhancerShield, clMainDashboardEnhancerWeb, clMainDashboardGeo,
          clMainDashboardStatus, clMainDashboardStatusOn, clMainDashboardStatusProgress,
          cmMainDashboardStatusOn, flMainDashboardStatusContainer, flMainDashboardStatusOn,
          ivMainDashboardEnhancerAnchorActive, ivMainDashboardEnhancerAnchorChevron,
          ivMainDashboardEnhancerImmutable, ivMainDashboardEnhancerLockShield,
          ivMainDashboardEnhancerLockWeb, ivMainDashboardFlag, ivStatusProgress,
          llDashboardEnhancerContainer, llDashboardStatusContainer, llMainDashboardGeoContent,
          switchMainDashboardEnhancerShield, switchMainDashboardEnhancerWeb,
          tvMainDashboardEnhancerAnchor, tvMainDashboardEnhancerImmutable,
          tvMainDashboardEnhancerShieldSubtitle, tvMainDashboardEnhancerShieldTitle,
          tvMainDashboardEnhancerWebSubtitle, tvMainDashboardEnhancerWebTitle,
          tvMainDashboardGeoContent, tvMainDashboardGeoContentPlaceholder, tvMainDashboardGeoLabel,
          tvMainDashboardStatusConnected, tvMainDashboardStatusFailed, tvMainDashboardStatusLabel,
          tvMainDashboardStatusOff, tvMainDashboardStatusOn, tvMainDashboardStatusProgress,
          tvMainDashboardStatusTitle, vMainDashboardStatus, vShimmerContainerMainDashboard);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException rather than a null return, so callers never get
    // a half-filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
