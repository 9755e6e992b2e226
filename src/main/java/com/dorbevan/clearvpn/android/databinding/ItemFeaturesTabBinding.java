/*
 * Gives typed access to the views of the item_features_tab layout, so callers need no id lookups
 * of their own. Both inflate overloads end in bind, which looks up a fixed list of child ids under
 * the root. It throws on the first id it cannot find, and otherwise passes every view to the
 * private constructor. The root must be a FrameLayout and also fills flKillSwitchBlock, so those
 * two refer to one object. After construction an instance holds only final references.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding always points at the same
 * views.
 */
public final class ItemFeaturesTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFeaturesAction;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final FrameLayout flFeatureContent;

  /**
   * Not found by id: bind sets it to the root cast to FrameLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flKillSwitchBlock;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivFeatureGlow;

  @NonNull
  public final ImageView ivFeatureNew;

  @NonNull
  public final ConstraintLayout llKillSwitchBlock;

  @NonNull
  public final SwitchMaterial switchFeaturesAction;

  @NonNull
  public final TextView tvFeaturesAction;

  @NonNull
  public final TextView tvFeaturesActionSecondary;

  @NonNull
  public final TextView tvFeaturesActionSubtitle;

  @NonNull
  public final TextView tvFeaturesActionTitle;

  @NonNull
  public final TextView tvFeaturesSubtitle;

  @NonNull
  public final TextView tvFeaturesTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemFeaturesTabBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFeaturesAction, @NonNull FrameLayout flActionContainer,
      @NonNull FrameLayout flFeatureContent, @NonNull FrameLayout flKillSwitchBlock,
      @NonNull ImageView ivFeature, @NonNull ImageView ivFeatureGlow,
      @NonNull ImageView ivFeatureNew, @NonNull ConstraintLayout llKillSwitchBlock,
      @NonNull SwitchMaterial switchFeaturesAction, @NonNull TextView tvFeaturesAction,
      @NonNull TextView tvFeaturesActionSecondary, @NonNull TextView tvFeaturesActionSubtitle,
      @NonNull TextView tvFeaturesActionTitle, @NonNull TextView tvFeaturesSubtitle,
      @NonNull TextView tvFeaturesTitle) {
    this.rootView = rootView;
    this.clFeaturesAction = clFeaturesAction;
    this.flActionContainer = flActionContainer;
    this.flFeatureContent = flFeatureContent;
    this.flKillSwitchBlock = flKillSwitchBlock;
    this.ivFeature = ivFeature;
    this.ivFeatureGlow = ivFeatureGlow;
    this.ivFeatureNew = ivFeatureNew;
    this.llKillSwitchBlock = llKillSwitchBlock;
    this.switchFeaturesAction = switchFeaturesAction;
    this.tvFeaturesAction = tvFeaturesAction;
    this.tvFeaturesActionSecondary = tvFeaturesActionSecondary;
    this.tvFeaturesActionSubtitle = tvFeaturesActionSubtitle;
    this.tvFeaturesActionTitle = tvFeaturesActionTitle;
    this.tvFeaturesSubtitle = tvFeaturesSubtitle;
    this.tvFeaturesTitle = tvFeaturesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemFeaturesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: parent still shapes the root's layout params, and
    // the call returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_features_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added above stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout or the casts below throw ClassCastException; a child found
   * under an id but of another class also throws it when assigned to its typed local.
   */
  @NonNull
  public static ItemFeaturesTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still names the view that failed. Example:
      // with clFeaturesAction, flActionContainer and flFeatureContent found and ivFeature absent,
      // id holds R.id.ivFeature and the message names that resource.
      id = R.id.clFeaturesAction;
      ConstraintLayout clFeaturesAction = ViewBindings.findChildViewById(rootView, id);
      if (clFeaturesAction == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.flFeatureContent;
      FrameLayout flFeatureContent = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureContent == null) {
        break missingId;
      }

      // No lookup and no null check: this step reuses the root and leaves id untouched.
      FrameLayout flKillSwitchBlock = (FrameLayout) rootView;

      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.ivFeatureGlow;
      ImageView ivFeatureGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureGlow == null) {
        break missingId;
      }

      id = R.id.ivFeatureNew;
      ImageView ivFeatureNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureNew == null) {
        break missingId;
      }

      id = R.id.llKillSwitchBlock;
      ConstraintLayout llKillSwitchBlock = ViewBindings.findChildViewById(rootView, id);
      if (llKillSwitchBlock == null) {
        break missingId;
      }

      id = R.id.switchFeaturesAction;
      SwitchMaterial switchFeaturesAction = ViewBindings.findChildViewById(rootView, id);
      if (switchFeaturesAction == null) {
        break missingId;
      }

      id = R.id.tvFeaturesAction;
      TextView tvFeaturesAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesAction == null) {
        break missingId;
      }

      id = R.id.tvFeaturesActionSecondary;
      TextView tvFeaturesActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesActionSecondary == null) {
        break missingId;
      }

      id = R.id.tvFeaturesActionSubtitle;
      TextView tvFeaturesActionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesActionSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFeaturesActionTitle;
      TextView tvFeaturesActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesActionTitle == null) {
        break missingId;
      }

      id = R.id.tvFeaturesSubtitle;
      TextView tvFeaturesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFeaturesTitle;
      TextView tvFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      return new ItemFeaturesTabBinding((FrameLayout) rootView, clFeaturesAction, flActionContainer,
          flFeatureContent, flKillSwitchBlock, ivFeature, ivFeatureGlow, ivFeatureNew,
          llKillSwitchBlock, switchFeaturesAction, tvFeaturesAction, tvFeaturesActionSecondary,
          tvFeaturesActionSubtitle, tvFeaturesActionTitle, tvFeaturesSubtitle, tvFeaturesTitle);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, because the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
