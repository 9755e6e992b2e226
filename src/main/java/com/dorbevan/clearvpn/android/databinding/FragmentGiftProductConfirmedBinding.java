/*
 * Binds the gift product confirmation layout to typed, final view fields so callers avoid repeated
 * id lookups. Calls go from either inflate overload to bind, which looks up each required child by
 * id and then hands everything to the private constructor. Two included layouts are wrapped in
 * their own nested binding classes instead of plain views. If any required view is absent, bind
 * throws, and the exception names the missing id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

/**
 * Each instance is tied to one inflated view tree, since every reference is captured once in bind
 * and cannot be reassigned.
 */
public final class FragmentGiftProductConfirmedBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as clFragmentGift, because bind casts the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGiftInitialOpen;

  @NonNull
  public final TextView btnGiftInitialSkip;

  @NonNull
  public final ConstraintLayout clFragmentGift;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group groupGiftInitial;

  @NonNull
  public final ImageView ivGiftInitialClose;

  @NonNull
  public final ImageView ivGiftInitialHeaderFirst;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvGiftInitialHeaderSecond;

  /**
   * Nested binding created by ItemGiftProductConfirmBinding.bind from the child with this id, so
   * views inside the included layout are reached through it rather than through this class.
   */
  @NonNull
  public final ItemGiftProductConfirmBinding viewGiftConfirm;

  @NonNull
  public final View viewGiftInitialBackground;

  /**
   * Nested binding for the included progress layout, built the same way as viewGiftConfirm.
   */
  @NonNull
  public final ViewProgressBinding viewGiftProgress;

  private FragmentGiftProductConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiftInitialOpen, @NonNull TextView btnGiftInitialSkip,
      @NonNull ConstraintLayout clFragmentGift, @NonNull Guideline endGuideline,
      @NonNull Group groupGiftInitial, @NonNull ImageView ivGiftInitialClose,
      @NonNull ImageView ivGiftInitialHeaderFirst, @NonNull Guideline startGuideline,
      @NonNull TextView tvGiftInitialHeaderSecond,
      @NonNull ItemGiftProductConfirmBinding viewGiftConfirm,
      @NonNull View viewGiftInitialBackground, @NonNull ViewProgressBinding viewGiftProgress) {
    this.rootView = rootView;
    this.btnGiftInitialOpen = btnGiftInitialOpen;
    this.btnGiftInitialSkip = btnGiftInitialSkip;
    this.clFragmentGift = clFragmentGift;
    this.endGuideline = endGuideline;
    this.groupGiftInitial = groupGiftInitial;
    this.ivGiftInitialClose = ivGiftInitialClose;
    this.ivGiftInitialHeaderFirst = ivGiftInitialHeaderFirst;
    this.startGuideline = startGuideline;
    this.tvGiftInitialHeaderSecond = tvGiftInitialHeaderSecond;
    this.viewGiftConfirm = viewGiftConfirm;
    this.viewGiftInitialBackground = viewGiftInitialBackground;
    this.viewGiftProgress = viewGiftProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftProductConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftProductConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the returned root is
    // the layout's own view rather than the parent. A non-null parent is still passed so the
    // root's layout parameters are generated for it. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gift_product_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftProductConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the failing id.
    // For example, if endGuideline is absent, id equals R.id.endGuideline when control reaches the
    // exception below.
    missingId: {
      id = R.id.btnGiftInitialOpen;
      TextView btnGiftInitialOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftInitialOpen == null) {
        break missingId;
      }

      id = R.id.btnGiftInitialSkip;
      TextView btnGiftInitialSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftInitialSkip == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout clFragmentGift = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupGiftInitial;
      Group groupGiftInitial = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftInitial == null) {
        break missingId;
      }

      id = R.id.ivGiftInitialClose;
      ImageView ivGiftInitialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInitialClose == null) {
        break missingId;
      }

      id = R.id.ivGiftInitialHeaderFirst;
      ImageView ivGiftInitialHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInitialHeaderFirst == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvGiftInitialHeaderSecond;
      TextView tvGiftInitialHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInitialHeaderSecond == null) {
        break missingId;
      }

      id = R.id.viewGiftConfirm;
      View viewGiftConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftConfirm == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing from the included layout makes it
      // throw before the remaining lookups here are made.
      ItemGiftProductConfirmBinding binding_viewGiftConfirm = ItemGiftProductConfirmBinding.bind(viewGiftConfirm);

      id = R.id.viewGiftInitialBackground;
      View viewGiftInitialBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftInitialBackground == null) {
        break missingId;
      }

      id = R.id.viewGiftProgress;
      View viewGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewGiftProgress = ViewProgressBinding.bind(viewGiftProgress);

      return new FragmentGiftProductConfirmedBinding((ConstraintLayout) rootView,
          btnGiftInitialOpen, btnGiftInitialSkip, clFragmentGift, endGuideline, groupGiftInitial,
          ivGiftInitialClose, ivGiftInitialHeaderFirst, startGuideline, tvGiftInitialHeaderSecond,
          binding_viewGiftConfirm, viewGiftInitialBackground, binding_viewGiftProgress);
    }
    // This is reached only through a break. getResourceName returns the full package:type/entry
    // form of the id, which makes the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
