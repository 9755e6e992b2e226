/*
 * Binds the item_referral_step layout to a holder for its root ConstraintLayout, two text views
 * and an overlay view. inflate creates the tree from the layout and passes the root to bind. bind
 * stores the root as the container field, then finds the three children by id in a fixed order. It
 * returns a fully populated holder or throws, naming the first missing id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemReferralStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clItemReferralStepContainer;

  @NonNull
  public final TextView tvItemReferralStepContent;

  @NonNull
  public final TextView tvItemReferralStepNumber;

  /**
   * Typed only as View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View vItemReferralStepNumberOverlay;

  private ItemReferralStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemReferralStepContainer,
      @NonNull TextView tvItemReferralStepContent, @NonNull TextView tvItemReferralStepNumber,
      @NonNull View vItemReferralStepNumberOverlay) {
    this.rootView = rootView;
    this.clItemReferralStepContainer = clItemReferralStepContainer;
    this.tvItemReferralStepContent = tvItemReferralStepContent;
    this.tvItemReferralStepNumber = tvItemReferralStepNumber;
    this.vItemReferralStepNumberOverlay = vItemReferralStepNumberOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, while parent still
    // supplies layout params; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_referral_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralStepBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run content, then number, then overlay. Breaking out on the first null skips the
    // return and reaches the throw, with id still set to that view's id.
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched for.
      ConstraintLayout clItemReferralStepContainer = (ConstraintLayout) rootView;

      id = R.id.tvItemReferralStepContent;
      TextView tvItemReferralStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReferralStepContent == null) {
        break missingId;
      }

      id = R.id.tvItemReferralStepNumber;
      TextView tvItemReferralStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReferralStepNumber == null) {
        break missingId;
      }

      id = R.id.vItemReferralStepNumberOverlay;
      View vItemReferralStepNumberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vItemReferralStepNumberOverlay == null) {
        break missingId;
      }

      return new ItemReferralStepBinding((ConstraintLayout) rootView, clItemReferralStepContainer,
          tvItemReferralStepContent, tvItemReferralStepNumber, vItemReferralStepNumberOverlay);
    }
    // Example: if the number TextView is absent, the content lookup passes and id stays at
    // R.id.tvItemReferralStepNumber. The overlay is never searched for, and the message carries
    // the number view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
