/*
 * Wraps an inflated home-screen layout so callers reach each of its child views through a typed
 * field instead of repeated id lookups. Construction runs one way: inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every child by id in a fixed order and wraps included sub-layouts in their own binding
 * classes. It then either returns a fully populated instance or throws as soon as one id is
 * absent. Four fields are filled in after the constructor returns, which is why they are the only
 * non-final public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

/**
 * Every public field points at a view inside the single tree returned by getRoot; the fields only
 * hold references that bind resolved.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the view tree, held privately and exposed only through getRoot; typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Refers to the same object as rootView: bind assigns it from the cast root rather than from an
   * id lookup, so changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout clFragmentMainNew;

  @NonNull
  public final ConstraintLayout clMainDashboardGeo;

  /**
   * Platform Chronometer widget; starting, stopping and setting its base time are up to the
   * caller, since this class only stores the reference.
   */
  @NonNull
  public final Chronometer cmMainDashboardStatusOn;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flMainDashboardChronometer;

  @NonNull
  public final FrameLayout flMainDashboardStatusContainer;

  @NonNull
  public final FrameLayout flMainDashboardStatusContainerSecondary;

  @NonNull
  public final FrameLayout flMainDashboardStatusOn;

  @NonNull
  public final ImageView ivHomeReferral;

  @NonNull
  public final ImageView ivMainAction;

  @NonNull
  public final ImageView ivMainDashboardFlag;

  @NonNull
  public final LottieAnimationView lavMain;

  @NonNull
  public final LottieAnimationView lavMainActive;

  @NonNull
  public final LinearLayout llMainDashboardGeoContent;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvHomeFeedback;

  @NonNull
  public final TextView tvHomePremium;

  @NonNull
  public final TextView tvMainDashboardGeoContent;

  /**
   * Typed as plain View, unlike the sibling text fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View tvMainDashboardGeoContentPlaceholder;

  @NonNull
  public final TextView tvMainDashboardStatusConnected;

  @NonNull
  public final TextView tvMainDashboardStatusFailed;

  @NonNull
  public final TextView tvMainDashboardStatusOff;

  @NonNull
  public final TextView tvMainDashboardStatusOffline;

  @NonNull
  public final TextView tvMainDashboardStatusOfflineDescription;

  @NonNull
  public final TextView tvMainDashboardStatusProgress;

  @NonNull
  public final TextView tvMainStatusConnected;

  @NonNull
  public final TextView tvMainStatusConnecting;

  @NonNull
  public final TextView tvMainStatusDisconnected;

  @NonNull
  public final ShimmerFrameLayout vMainStatusConnected;

  @NonNull
  public final ShimmerFrameLayout vMainStatusConnecting;

  /**
   * Binding for an included sub-layout rather than a raw view; bind builds it by calling
   * ViewVpnPermissionBinding.bind on the included root, so that layout's own children are reached
   * through this object.
   */
  @NonNull
  public final ViewVpnPermissionBinding vPermissionVpn;

  @NonNull
  public final ShimmerFrameLayout vShimmerContainerMainDashboard;

  @NonNull
  public final ShimmerFrameLayout vShimmerContainerShortcut;

  /**
   * Like vPermissionVpn, this field and the two after it hold nested bindings built from included
   * roots, not the views themselves.
   */
  @NonNull
  public final ItemHomeEnhancersBinding viewHomeEnhancers;

  @NonNull
  public final ItemHomeShortcutBinding viewHomeShortcut;

  @NonNull
  public final ViewProgressBinding viewMainProgress;

  /**
   * Not final and not a constructor parameter: bind assigns this field and the next three directly
   * after construction, which is why they cannot be final.
   */
  @NonNull
  public ImageView ivSettings;

  @NonNull
  public ImageView ivWebShortcut;

  @NonNull
  public ImageView ivWebVpn;

  /** The banner that offers to extend the VPN plan. */
  @NonNull
  public ItemHomeBannerBinding vExtendVpn;

  /**
   * Private, so bind is the only way to obtain an instance; it receives every view already
   * resolved and performs no lookups or checks of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout clFragmentMainNew, @NonNull ConstraintLayout clMainDashboardGeo,
      @NonNull Chronometer cmMainDashboardStatusOn, @NonNull Guideline endGuideline,
      @NonNull FrameLayout flMainDashboardChronometer,
      @NonNull FrameLayout flMainDashboardStatusContainer,
      @NonNull FrameLayout flMainDashboardStatusContainerSecondary,
      @NonNull FrameLayout flMainDashboardStatusOn, @NonNull ImageView ivHomeReferral,
      @NonNull ImageView ivMainAction, @NonNull ImageView ivMainDashboardFlag,
      @NonNull LottieAnimationView lavMain, @NonNull LottieAnimationView lavMainActive,
      @NonNull LinearLayout llMainDashboardGeoContent, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvHomeFeedback,
      @NonNull TextView tvHomePremium, @NonNull TextView tvMainDashboardGeoContent,
      @NonNull View tvMainDashboardGeoContentPlaceholder,
      @NonNull TextView tvMainDashboardStatusConnected,
      @NonNull TextView tvMainDashboardStatusFailed, @NonNull TextView tvMainDashboardStatusOff,
      @NonNull TextView tvMainDashboardStatusOffline,
      @NonNull TextView tvMainDashboardStatusOfflineDescription,
      @NonNull TextView tvMainDashboardStatusProgress, @NonNull TextView tvMainStatusConnected,
      @NonNull TextView tvMainStatusConnecting, @NonNull TextView tvMainStatusDisconnected,
      @NonNull ShimmerFrameLayout vMainStatusConnected,
      @NonNull ShimmerFrameLayout vMainStatusConnecting,
      @NonNull ViewVpnPermissionBinding vPermissionVpn,
      @NonNull ShimmerFrameLayout vShimmerContainerMainDashboard,
      @NonNull ShimmerFrameLayout vShimmerContainerShortcut,
      @NonNull ItemHomeEnhancersBinding viewHomeEnhancers,
      @NonNull ItemHomeShortcutBinding viewHomeShortcut,
      @NonNull ViewProgressBinding viewMainProgress) {
    // Plain assignments; the arguments are positional, so swapping two same-typed parameters at
    // the call in bind would silently attach the wrong views to these fields.
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clFragmentMainNew = clFragmentMainNew;
    this.clMainDashboardGeo = clMainDashboardGeo;
    this.cmMainDashboardStatusOn = cmMainDashboardStatusOn;
    this.endGuideline = endGuideline;
    this.flMainDashboardChronometer = flMainDashboardChronometer;
    this.flMainDashboardStatusContainer = flMainDashboardStatusContainer;
    this.flMainDashboardStatusContainerSecondary = flMainDashboardStatusContainerSecondary;
    this.flMainDashboardStatusOn = flMainDashboardStatusOn;
    this.ivHomeReferral = ivHomeReferral;
    this.ivMainAction = ivMainAction;
    this.ivMainDashboardFlag = ivMainDashboardFlag;
    this.lavMain = lavMain;
    this.lavMainActive = lavMainActive;
    this.llMainDashboardGeoContent = llMainDashboardGeoContent;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvHomeFeedback = tvHomeFeedback;
    this.tvHomePremium = tvHomePremium;
    this.tvMainDashboardGeoContent = tvMainDashboardGeoContent;
    this.tvMainDashboardGeoContentPlaceholder = tvMainDashboardGeoContentPlaceholder;
    this.tvMainDashboardStatusConnected = tvMainDashboardStatusConnected;
    this.tvMainDashboardStatusFailed = tvMainDashboardStatusFailed;
    this.tvMainDashboardStatusOff = tvMainDashboardStatusOff;
    this.tvMainDashboardStatusOffline = tvMainDashboardStatusOffline;
    this.tvMainDashboardStatusOfflineDescription = tvMainDashboardStatusOfflineDescription;
    this.tvMainDashboardStatusProgress = tvMainDashboardStatusProgress;
    this.tvMainStatusConnected = tvMainStatusConnected;
    this.tvMainStatusConnecting = tvMainStatusConnecting;
    this.tvMainStatusDisconnected = tvMainStatusDisconnected;
    this.vMainStatusConnected = vMainStatusConnected;
    this.vMainStatusConnecting = vMainStatusConnecting;
    this.vPermissionVpn = vPermissionVpn;
    this.vShimmerContainerMainDashboard = vShimmerContainerMainDashboard;
    this.vShimmerContainerShortcut = vShimmerContainerShortcut;
    this.viewHomeEnhancers = viewHomeEnhancers;
    this.viewHomeShortcut = viewHomeShortcut;
    this.viewMainProgress = viewMainProgress;
  }

  /**
   * Satisfies ViewBinding by returning the stored root without another lookup; this is the view a
   * fragment or activity uses as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated tree is detached and has no parent-derived
   * layout params, so attaching it is left to the caller.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even with a parent: the parent is still used to build
    // layout params for the root, and the add happens in the next step so that bind receives the
    // inflated root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any add to the parent, so a missing child throws only once the tree is
    // already attached.
    return bind(root);
  }

  /**
   * Resolves every required child of an already inflated root. It throws NullPointerException
   * naming the first missing id in lookup order, or ClassCastException if the root or a found view
   * has an unexpected type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out with id still holding
    // the id it searched for, skipping construction and the return, and landing on the error path
    // below.
    missingId: {
      // Assigning id before each lookup is what makes the error message name the right view; a
      // lookup added without updating id would report the previous id instead.
      id = R.id.bottomGuideline;
      // findChildViewById searches the descendants of the root, not the root itself, which is why
      // the root's own view is taken by casting instead.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // No null check is needed here because the root is the argument itself; a root that is not a
      // ConstraintLayout fails at this cast, after bottomGuideline has already been found.
      ConstraintLayout clFragmentMainNew = (ConstraintLayout) rootView;

      id = R.id.clMainDashboardGeo;
      ConstraintLayout clMainDashboardGeo = ViewBindings.findChildViewById(rootView, id);
      if (clMainDashboardGeo == null) {
        break missingId;
      }

      // Each following step repeats the same pattern. Order matters only for which id is reported
      // when several are missing: with both ivMainAction and lavMain absent, ivMainAction is
      // checked first and is the one named.
      id = R.id.cmMainDashboardStatusOn;
      Chronometer cmMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (cmMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flMainDashboardChronometer;
      FrameLayout flMainDashboardChronometer = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardChronometer == null) {
        break missingId;
      }

      id = R.id.flMainDashboardStatusContainer;
      FrameLayout flMainDashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardStatusContainer == null) {
        break missingId;
      }

      id = R.id.flMainDashboardStatusContainerSecondary;
      FrameLayout flMainDashboardStatusContainerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardStatusContainerSecondary == null) {
        break missingId;
      }

      id = R.id.flMainDashboardStatusOn;
      FrameLayout flMainDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (flMainDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.ivHomeReferral;
      ImageView ivHomeReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeReferral == null) {
        break missingId;
      }

      id = R.id.ivMainAction;
      ImageView ivMainAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAction == null) {
        break missingId;
      }

      id = R.id.ivMainDashboardFlag;
      ImageView ivMainDashboardFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDashboardFlag == null) {
        break missingId;
      }

      id = R.id.lavMain;
      LottieAnimationView lavMain = ViewBindings.findChildViewById(rootView, id);
      if (lavMain == null) {
        break missingId;
      }

      id = R.id.lavMainActive;
      LottieAnimationView lavMainActive = ViewBindings.findChildViewById(rootView, id);
      if (lavMainActive == null) {
        break missingId;
      }

      id = R.id.llMainDashboardGeoContent;
      LinearLayout llMainDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboardGeoContent == null) {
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

      id = R.id.tvHomeFeedback;
      TextView tvHomeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFeedback == null) {
        break missingId;
      }

      id = R.id.tvHomePremium;
      TextView tvHomePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePremium == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardGeoContent;
      TextView tvMainDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardGeoContent == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardGeoContentPlaceholder;
      // Looked up as plain View, so any view type with this id passes the check.
      View tvMainDashboardGeoContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardGeoContentPlaceholder == null) {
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

      id = R.id.tvMainDashboardStatusOff;
      TextView tvMainDashboardStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusOff == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusOffline;
      TextView tvMainDashboardStatusOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusOffline == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusOfflineDescription;
      TextView tvMainDashboardStatusOfflineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusOfflineDescription == null) {
        break missingId;
      }

      id = R.id.tvMainDashboardStatusProgress;
      TextView tvMainDashboardStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDashboardStatusProgress == null) {
        break missingId;
      }

      id = R.id.tvMainStatusConnected;
      TextView tvMainStatusConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatusConnected == null) {
        break missingId;
      }

      id = R.id.tvMainStatusConnecting;
      TextView tvMainStatusConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatusConnecting == null) {
        break missingId;
      }

      id = R.id.tvMainStatusDisconnected;
      TextView tvMainStatusDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStatusDisconnected == null) {
        break missingId;
      }

      id = R.id.vMainStatusConnected;
      ShimmerFrameLayout vMainStatusConnected = ViewBindings.findChildViewById(rootView, id);
      if (vMainStatusConnected == null) {
        break missingId;
      }

      id = R.id.vMainStatusConnecting;
      ShimmerFrameLayout vMainStatusConnecting = ViewBindings.findChildViewById(rootView, id);
      if (vMainStatusConnecting == null) {
        break missingId;
      }

      id = R.id.vPermissionVpn;
      // Included layouts are found as plain views first, so their root can be any view type; the
      // null check covers the include itself, not its contents.
      View vPermissionVpn = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionVpn == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before later ids are looked up, so any
      // failure inside the nested bind surfaces ahead of them.
      ViewVpnPermissionBinding binding_vPermissionVpn = ViewVpnPermissionBinding.bind(vPermissionVpn);

      id = R.id.vShimmerContainerMainDashboard;
      ShimmerFrameLayout vShimmerContainerMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerContainerMainDashboard == null) {
        break missingId;
      }

      id = R.id.vShimmerContainerShortcut;
      ShimmerFrameLayout vShimmerContainerShortcut = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerContainerShortcut == null) {
        break missingId;
      }

      id = R.id.viewHomeEnhancers;
      View viewHomeEnhancers = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeEnhancers == null) {
        break missingId;
      }
      // Same pattern as vPermissionVpn: check that the include exists, then wrap it in its own
      // binding.
      ItemHomeEnhancersBinding binding_viewHomeEnhancers = ItemHomeEnhancersBinding.bind(viewHomeEnhancers);

      id = R.id.viewHomeShortcut;
      View viewHomeShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeShortcut == null) {
        break missingId;
      }
      ItemHomeShortcutBinding binding_viewHomeShortcut = ItemHomeShortcutBinding.bind(viewHomeShortcut);

      id = R.id.viewMainProgress;
      View viewMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewMainProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewMainProgress = ViewProgressBinding.bind(viewMainProgress);

      // These three image views and the banner are still required, so their absence throws like
      // any other. They are checked last and are not passed to the constructor.
      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivWebShortcut;
      ImageView ivWebShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivWebShortcut == null) {
        break missingId;
      }

      id = R.id.ivWebVpn;
      ImageView ivWebVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivWebVpn == null) {
        break missingId;
      }

      id = R.id.vExtendVpn;
      View vExtendVpn = ViewBindings.findChildViewById(rootView, id);
      if (vExtendVpn == null) {
        break missingId;
      }
      // The banner include gets its own binding in the same way as the other includes, and that
      // binding, not the raw view, is what gets stored.
      ItemHomeBannerBinding binding_vExtendVpn = ItemHomeBannerBinding.bind(vExtendVpn);

      // Construction happens only once every lookup has succeeded, so a thrown exception never
      // leaves a partly built instance behind; the root is cast again here for the private field.
      FragmentHomeBinding binding = new FragmentHomeBinding((ConstraintLayout) rootView, bottomGuideline,
          clFragmentMainNew, clMainDashboardGeo, cmMainDashboardStatusOn, endGuideline,
          flMainDashboardChronometer, flMainDashboardStatusContainer,
          flMainDashboardStatusContainerSecondary, flMainDashboardStatusOn, ivHomeReferral,
          ivMainAction, ivMainDashboardFlag, lavMain, lavMainActive, llMainDashboardGeoContent,
          startGuideline, topGuideline, tvHomeFeedback, tvHomePremium, tvMainDashboardGeoContent,
          tvMainDashboardGeoContentPlaceholder, tvMainDashboardStatusConnected,
          tvMainDashboardStatusFailed, tvMainDashboardStatusOff, tvMainDashboardStatusOffline,
          tvMainDashboardStatusOfflineDescription, tvMainDashboardStatusProgress,
          tvMainStatusConnected, tvMainStatusConnecting, tvMainStatusDisconnected,
          vMainStatusConnected, vMainStatusConnecting, binding_vPermissionVpn,
          vShimmerContainerMainDashboard, vShimmerContainerShortcut, binding_viewHomeEnhancers,
          binding_viewHomeShortcut, binding_viewMainProgress);
      // Filled in after construction because the constructor has no parameters for them; until
      // these lines run, the four fields are null.
      binding.ivSettings = ivSettings;
      binding.ivWebShortcut = ivWebShortcut;
      binding.ivWebVpn = ivWebVpn;
      binding.vExtendVpn = binding_vExtendVpn;
      return binding;
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing ivMainAction yields a name ending in id/ivMainAction and the message
    // stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the NonNull marks on the fields: bind never returns
    // an instance with a required view left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
