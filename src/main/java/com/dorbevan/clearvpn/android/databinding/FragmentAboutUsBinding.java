/*
 * Gives typed access to the fragment_about_us views: an app bar, coordinator, toolbar and scroll
 * containers, image and text views, three linear sections and two guidelines. Callers either
 * inflate, which inflates detached, optionally attaches to parent and then binds, or bind an
 * existing root directly. bind checks fifteen children by id in field order. It skips only the
 * root, which is reused as clAboutUsContainer, and throws on the first absent id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * and never swap their view references.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablAboutUs;

  /**
   * Guidelines are looked up like any other view, so a layout lacking bottomGuideline or
   * endGuideline fails binding even though guidelines are never drawn.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clAboutUsContainer;

  @NonNull
  public final CoordinatorLayout clAboutUsCoordinator;

  @NonNull
  public final ConstraintLayout clAboutUsToolbar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivAboutUsAppIcon;

  @NonNull
  public final ImageView ivAboutUsAppLogo;

  @NonNull
  public final ImageView ivAboutUsClose;

  @NonNull
  public final ImageView ivAboutUsCrafted;

  @NonNull
  public final LinearLayout llAboutUsApp;

  @NonNull
  public final LinearLayout llAboutUsContent;

  @NonNull
  public final LinearLayout llAboutUsCredits;

  @NonNull
  public final NestedScrollView nsvAboutUsContainer;

  @NonNull
  public final TextView tvAboutUsCopyright;

  @NonNull
  public final TextView tvAboutUsToolbar;

  /**
   * Argument order mirrors field order; bind is the only caller and passes the root twice, once as
   * rootView and once as clAboutUsContainer.
   */
  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablAboutUs, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout clAboutUsContainer, @NonNull CoordinatorLayout clAboutUsCoordinator,
      @NonNull ConstraintLayout clAboutUsToolbar, @NonNull Guideline endGuideline,
      @NonNull ImageView ivAboutUsAppIcon, @NonNull ImageView ivAboutUsAppLogo,
      @NonNull ImageView ivAboutUsClose, @NonNull ImageView ivAboutUsCrafted,
      @NonNull LinearLayout llAboutUsApp, @NonNull LinearLayout llAboutUsContent,
      @NonNull LinearLayout llAboutUsCredits, @NonNull NestedScrollView nsvAboutUsContainer,
      @NonNull TextView tvAboutUsCopyright, @NonNull TextView tvAboutUsToolbar) {
    this.rootView = rootView;
    this.ablAboutUs = ablAboutUs;
    this.bottomGuideline = bottomGuideline;
    this.clAboutUsContainer = clAboutUsContainer;
    this.clAboutUsCoordinator = clAboutUsCoordinator;
    this.clAboutUsToolbar = clAboutUsToolbar;
    this.endGuideline = endGuideline;
    this.ivAboutUsAppIcon = ivAboutUsAppIcon;
    this.ivAboutUsAppLogo = ivAboutUsAppLogo;
    this.ivAboutUsClose = ivAboutUsClose;
    this.ivAboutUsCrafted = ivAboutUsCrafted;
    this.llAboutUsApp = llAboutUsApp;
    this.llAboutUsContent = llAboutUsContent;
    this.llAboutUsCredits = llAboutUsCredits;
    this.nsvAboutUsContainer = nsvAboutUsContainer;
    this.tvAboutUsCopyright = tvAboutUsCopyright;
    this.tvAboutUsToolbar = tvAboutUsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no parent until the
    // caller adds it, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach forced to false here, the root is only ever added to parent by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and the first null ends the block, so with both ablAboutUs and
    // tvAboutUsToolbar missing, only ablAboutUs is reported.
    missingId: {
      id = R.id.ablAboutUs;
      AppBarLayout ablAboutUs = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablAboutUs == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root itself serves as this container, so no search is made; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clAboutUsContainer = (ConstraintLayout) rootView;

      id = R.id.clAboutUsCoordinator;
      // findChildViewById searches the descendants of rootView, so this view may sit at any depth;
      // the cast throws ClassCastException if the id belongs to a view of another type.
      CoordinatorLayout clAboutUsCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAboutUsCoordinator == null) {
        break missingId;
      }

      id = R.id.clAboutUsToolbar;
      ConstraintLayout clAboutUsToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAboutUsToolbar == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivAboutUsAppIcon;
      ImageView ivAboutUsAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAboutUsAppLogo;
      ImageView ivAboutUsAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsAppLogo == null) {
        break missingId;
      }

      id = R.id.ivAboutUsClose;
      ImageView ivAboutUsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsClose == null) {
        break missingId;
      }

      id = R.id.ivAboutUsCrafted;
      ImageView ivAboutUsCrafted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsCrafted == null) {
        break missingId;
      }

      id = R.id.llAboutUsApp;
      LinearLayout llAboutUsApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAboutUsApp == null) {
        break missingId;
      }

      id = R.id.llAboutUsContent;
      LinearLayout llAboutUsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAboutUsContent == null) {
        break missingId;
      }

      id = R.id.llAboutUsCredits;
      LinearLayout llAboutUsCredits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAboutUsCredits == null) {
        break missingId;
      }

      id = R.id.nsvAboutUsContainer;
      NestedScrollView nsvAboutUsContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvAboutUsContainer == null) {
        break missingId;
      }

      id = R.id.tvAboutUsCopyright;
      TextView tvAboutUsCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsCopyright == null) {
        break missingId;
      }

      id = R.id.tvAboutUsToolbar;
      TextView tvAboutUsToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsToolbar == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((ConstraintLayout) rootView, ablAboutUs, bottomGuideline,
          clAboutUsContainer, clAboutUsCoordinator, clAboutUsToolbar, endGuideline, ivAboutUsAppIcon,
          ivAboutUsAppLogo, ivAboutUsClose, ivAboutUsCrafted, llAboutUsApp, llAboutUsContent,
          llAboutUsCredits, nsvAboutUsContainer, tvAboutUsCopyright, tvAboutUsToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // exception names the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
