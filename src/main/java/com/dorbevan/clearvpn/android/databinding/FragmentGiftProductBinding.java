/*
 * Binds the views of the R.layout.fragment_gift_product layout, rooted in a ConstraintLayout, to
 * typed final fields. inflate builds the tree and passes it to bind. bind checks each required
 * child by id in a fixed order and wraps the viewGiftConfirm and viewGiftProgress children in
 * their own binding objects. It returns an instance only when every lookup succeeds; the first
 * missing id stops bind with a NullPointerException that names it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentGiftProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts this view to TextView, so the view with this id must be a TextView or a subclass of
   * it.
   */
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
   * Binding object for the viewGiftConfirm child, built by ItemGiftProductConfirmBinding.bind. The
   * raw view is not kept as a field.
   */
  @NonNull
  public final ItemGiftProductConfirmBinding viewGiftConfirm;

  @NonNull
  public final View viewGiftInitialBackground;

  @NonNull
  public final ViewProgressBinding viewGiftProgress;

  /**
   * Private and called only from bind, whose argument order must match this list. The two
   * Guideline, two ImageView and three TextView parameters could be swapped without a compile
   * error.
   */
  private FragmentGiftProductBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root. If attachToParent is
    // set, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftProductBinding bind(@NonNull View rootView) {
    int id;
    // Target for every failed lookup. The code after the block runs only then, with id set to the
    // view that was missing.
    missingId: {
      id = R.id.btnGiftInitialOpen;
      TextView btnGiftInitialOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGiftInitialOpen == null) {
        break missingId;
      }

      id = R.id.btnGiftInitialSkip;
      TextView btnGiftInitialSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGiftInitialSkip == null) {
        break missingId;
      }

      // The root itself becomes clFragmentGift by cast. id is not updated, and no break can occur
      // before the next assignment.
      ConstraintLayout clFragmentGift = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupGiftInitial;
      Group groupGiftInitial = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGiftInitial == null) {
        break missingId;
      }

      id = R.id.ivGiftInitialClose;
      ImageView ivGiftInitialClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInitialClose == null) {
        break missingId;
      }

      id = R.id.ivGiftInitialHeaderFirst;
      ImageView ivGiftInitialHeaderFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInitialHeaderFirst == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvGiftInitialHeaderSecond;
      TextView tvGiftInitialHeaderSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInitialHeaderSecond == null) {
        break missingId;
      }

      id = R.id.viewGiftConfirm;
      View viewGiftConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftConfirm == null) {
        break missingId;
      }
      // This nested bind runs right after its null check, before viewGiftInitialBackground and
      // viewGiftProgress are looked up.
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

      // Reached only when all eleven lookups passed. Both nested views are passed as their binding
      // objects.
      return new FragmentGiftProductBinding((ConstraintLayout) rootView, btnGiftInitialOpen,
          btnGiftInitialSkip, clFragmentGift, endGuideline, groupGiftInitial, ivGiftInitialClose,
          ivGiftInitialHeaderFirst, startGuideline, tvGiftInitialHeaderSecond,
          binding_viewGiftConfirm, viewGiftInitialBackground, binding_viewGiftProgress);
    }
    // Example: if R.id.groupGiftInitial has no view, the break happens with id equal to it.
    // getResourceName gives its full name ending in id/groupGiftInitial, and that name is appended
    // to the message before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
