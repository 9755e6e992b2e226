/*
 * Binds the views of the R.layout.fragment_enhancers layout to typed final fields, so callers can
 * reach them without doing their own lookups. Either inflate method builds the view tree and hands
 * it to bind. bind checks every required child by id, wraps the viewEnhancersTest child in an
 * ItemEnhancersTestBinding, and passes everything to the private constructor. If a child is
 * missing, bind stops with a NullPointerException that names its id, so a returned instance holds
 * a non-null value in every field. The object keeps only these references, and getRoot returns the
 * same LinearLayout that bind received.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * and never changes, so one instance stays tied to one view tree.
 */
public final class FragmentEnhancersBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llEnhancers, because bind casts the root into
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEnhancersDetailShield;

  @NonNull
  public final ConstraintLayout clEnhancersDetailWeb;

  @NonNull
  public final ConstraintLayout flEnhancersDetailProtection;

  @NonNull
  public final ImageView ivEnhancersDetailLockShield;

  @NonNull
  public final ImageView ivEnhancersDetailLockWeb;

  /**
   * Not found by id. bind casts the root itself into this field, so it and rootView always refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llEnhancers;

  @NonNull
  public final LinearLayout llEnhancersContainer;

  @NonNull
  public final LinearLayout llEnhancersDetail;

  @NonNull
  public final LinearLayout llEnhancersDetailBenefitsShield;

  @NonNull
  public final LinearLayout llEnhancersDetailBenefitsWeb;

  @NonNull
  public final LinearLayout llEnhancersDetailProtection;

  @NonNull
  public final LinearLayout llEnhancersDetailShield;

  @NonNull
  public final LinearLayout llEnhancersDetailWeb;

  @NonNull
  public final NestedScrollView nsvEnhancersContainer;

  @NonNull
  public final SwitchMaterial switchEnhancersDetailShield;

  @NonNull
  public final SwitchMaterial switchEnhancersDetailWeb;

  @NonNull
  public final TextView tvEnhancersDetailDescription;

  @NonNull
  public final TextView tvEnhancersDetailProtection;

  @NonNull
  public final TextView tvEnhancersDetailTitleShield;

  @NonNull
  public final TextView tvEnhancersDetailTitleWeb;

  @NonNull
  public final TextView tvEnhancersSubtitle;

  @NonNull
  public final TextView tvEnhancersTitle;

  @NonNull
  public final View vEnhancersDetailProtectionOverlay;

  @NonNull
  public final View vEnhancersDragEdge;

  /**
   * Holds the binding object built over the child with id viewEnhancersTest, not that raw view.
   */
  @NonNull
  public final ItemEnhancersTestBinding viewEnhancersTest;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order at
   * that call must match this parameter list, since many parameters share a type and swapping two
   * of them would still compile.
   */
  private FragmentEnhancersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnhancersDetailShield,
      @NonNull ConstraintLayout clEnhancersDetailWeb,
      @NonNull ConstraintLayout flEnhancersDetailProtection,
      @NonNull ImageView ivEnhancersDetailLockShield, @NonNull ImageView ivEnhancersDetailLockWeb,
      @NonNull LinearLayout llEnhancers, @NonNull LinearLayout llEnhancersContainer,
      @NonNull LinearLayout llEnhancersDetail, @NonNull LinearLayout llEnhancersDetailBenefitsShield,
      @NonNull LinearLayout llEnhancersDetailBenefitsWeb,
      @NonNull LinearLayout llEnhancersDetailProtection,
      @NonNull LinearLayout llEnhancersDetailShield, @NonNull LinearLayout llEnhancersDetailWeb,
      @NonNull NestedScrollView nsvEnhancersContainer,
      @NonNull SwitchMaterial switchEnhancersDetailShield,
      @NonNull SwitchMaterial switchEnhancersDetailWeb,
      @NonNull TextView tvEnhancersDetailDescription,
      @NonNull TextView tvEnhancersDetailProtection,
      @NonNull TextView tvEnhancersDetailTitleShield, @NonNull TextView tvEnhancersDetailTitleWeb,
      @NonNull TextView tvEnhancersSubtitle, @NonNull TextView tvEnhancersTitle,
      @NonNull View vEnhancersDetailProtectionOverlay, @NonNull View vEnhancersDragEdge,
      @NonNull ItemEnhancersTestBinding viewEnhancersTest) {
    this.rootView = rootView;
    this.clEnhancersDetailShield = clEnhancersDetailShield;
    this.clEnhancersDetailWeb = clEnhancersDetailWeb;
    this.flEnhancersDetailProtection = flEnhancersDetailProtection;
    this.ivEnhancersDetailLockShield = ivEnhancersDetailLockShield;
    this.ivEnhancersDetailLockWeb = ivEnhancersDetailLockWeb;
    this.llEnhancers = llEnhancers;
    this.llEnhancersContainer = llEnhancersContainer;
    this.llEnhancersDetail = llEnhancersDetail;
    this.llEnhancersDetailBenefitsShield = llEnhancersDetailBenefitsShield;
    this.llEnhancersDetailBenefitsWeb = llEnhancersDetailBenefitsWeb;
    this.llEnhancersDetailProtection = llEnhancersDetailProtection;
    this.llEnhancersDetailShield = llEnhancersDetailShield;
    this.llEnhancersDetailWeb = llEnhancersDetailWeb;
    this.nsvEnhancersContainer = nsvEnhancersContainer;
    this.switchEnhancersDetailShield = switchEnhancersDetailShield;
    this.switchEnhancersDetailWeb = switchEnhancersDetailWeb;
    this.tvEnhancersDetailDescription = tvEnhancersDetailDescription;
    this.tvEnhancersDetailProtection = tvEnhancersDetailProtection;
    this.tvEnhancersDetailTitleShield = tvEnhancersDetailTitleShield;
    this.tvEnhancersDetailTitleWeb = tvEnhancersDetailTitleWeb;
    this.tvEnhancersSubtitle = tvEnhancersSubtitle;
    this.tvEnhancersTitle = tvEnhancersTitle;
    this.vEnhancersDetailProtectionOverlay = vEnhancersDetailProtectionOverlay;
    this.vEnhancersDragEdge = vEnhancersDragEdge;
    this.viewEnhancersTest = viewEnhancersTest;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentEnhancersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhancersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. parent is still given so the root gets layout params
    // from it, and inflate then returns the new root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_enhancers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnhancersBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the block, id names the
    // view that was absent.
    int id;
    // Labeled block. Every failed lookup breaks out to the throw after it, and full success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.clEnhancersDetailShield;
      // findChildViewById searches below rootView. Each cast assumes the view found has the
      // declared class; a view of another class throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout clEnhancersDetailShield = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnhancersDetailShield == null) {
        break missingId;
      }

      id = R.id.clEnhancersDetailWeb;
      ConstraintLayout clEnhancersDetailWeb = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnhancersDetailWeb == null) {
        break missingId;
      }

      id = R.id.flEnhancersDetailProtection;
      ConstraintLayout flEnhancersDetailProtection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEnhancersDetailProtection == null) {
        break missingId;
      }

      id = R.id.ivEnhancersDetailLockShield;
      ImageView ivEnhancersDetailLockShield = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnhancersDetailLockShield == null) {
        break missingId;
      }

      id = R.id.ivEnhancersDetailLockWeb;
      ImageView ivEnhancersDetailLockWeb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnhancersDetailLockWeb == null) {
        break missingId;
      }

      // The root is cast, not searched for. id is not updated here, which is harmless because no
      // break can happen before the next assignment.
      LinearLayout llEnhancers = (LinearLayout) rootView;

      id = R.id.llEnhancersContainer;
      LinearLayout llEnhancersContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersContainer == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetail;
      LinearLayout llEnhancersDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetail == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetailBenefitsShield;
      LinearLayout llEnhancersDetailBenefitsShield = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetailBenefitsShield == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetailBenefitsWeb;
      LinearLayout llEnhancersDetailBenefitsWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetailBenefitsWeb == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetailProtection;
      LinearLayout llEnhancersDetailProtection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetailProtection == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetailShield;
      LinearLayout llEnhancersDetailShield = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetailShield == null) {
        break missingId;
      }

      id = R.id.llEnhancersDetailWeb;
      LinearLayout llEnhancersDetailWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersDetailWeb == null) {
        break missingId;
      }

      id = R.id.nsvEnhancersContainer;
      NestedScrollView nsvEnhancersContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvEnhancersContainer == null) {
        break missingId;
      }

      id = R.id.switchEnhancersDetailShield;
      SwitchMaterial switchEnhancersDetailShield = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchEnhancersDetailShield == null) {
        break missingId;
      }

      id = R.id.switchEnhancersDetailWeb;
      SwitchMaterial switchEnhancersDetailWeb = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchEnhancersDetailWeb == null) {
        break missingId;
      }

      id = R.id.tvEnhancersDetailDescription;
      TextView tvEnhancersDetailDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvEnhancersDetailProtection;
      TextView tvEnhancersDetailProtection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersDetailProtection == null) {
        break missingId;
      }

      id = R.id.tvEnhancersDetailTitleShield;
      TextView tvEnhancersDetailTitleShield = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersDetailTitleShield == null) {
        break missingId;
      }

      id = R.id.tvEnhancersDetailTitleWeb;
      TextView tvEnhancersDetailTitleWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersDetailTitleWeb == null) {
        break missingId;
      }

      id = R.id.tvEnhancersSubtitle;
      TextView tvEnhancersSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEnhancersTitle;
      TextView tvEnhancersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersTitle == null) {
        break missingId;
      }

      id = R.id.vEnhancersDetailProtectionOverlay;
      // A plain View needs no cast; only its presence is checked.
      View vEnhancersDetailProtectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vEnhancersDetailProtectionOverlay == null) {
        break missingId;
      }

      id = R.id.vEnhancersDragEdge;
      View vEnhancersDragEdge = ViewBindings.findChildViewById(rootView, id);
      if (vEnhancersDragEdge == null) {
        break missingId;
      }

      id = R.id.viewEnhancersTest;
      // Looked up as a plain View, because its contents are bound separately on the next step.
      View viewEnhancersTest = ViewBindings.findChildViewById(rootView, id);
      if (viewEnhancersTest == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemEnhancersTestBinding.bind always receives a found
      // view. The resulting binding, not the raw view, goes to the constructor.
      ItemEnhancersTestBinding binding_viewEnhancersTest = ItemEnhancersTestBinding.bind(viewEnhancersTest);

      // Reached only when all 24 lookups succeeded. rootView is cast again for the root field,
      // giving the same object as llEnhancers.
      return new FragmentEnhancersBinding((LinearLayout) rootView, clEnhancersDetailShield,
          clEnhancersDetailWeb, flEnhancersDetailProtection, ivEnhancersDetailLockShield,
          ivEnhancersDetailLockWeb, llEnhancers, llEnhancersContainer, llEnhancersDetail,
          llEnhancersDetailBenefitsShield, llEnhancersDetailBenefitsWeb,
          llEnhancersDetailProtection, llEnhancersDetailShield, llEnhancersDetailWeb,
          nsvEnhancersContainer, switchEnhancersDetailShield, switchEnhancersDetailWeb,
          tvEnhancersDetailDescription, tvEnhancersDetailProtection, tvEnhancersDetailTitleShield,
          tvEnhancersDetailTitleWeb, tvEnhancersSubtitle, tvEnhancersTitle,
          vEnhancersDetailProtectionOverlay, vEnhancersDragEdge, binding_viewEnhancersTest);
    }
    // Example: if llEnhancersDetail is absent, the break leaves id equal to
    // R.id.llEnhancersDetail. getResourceName turns it into the full package:type/entry name
    // ending in id/llEnhancersDetail, and the message is that name after "Missing required view
    // with ID: ". Only the first absent view in check order is reported, even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
