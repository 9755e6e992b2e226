/*
 * Binds the views of the protocol preference list item to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required child in a fixed order and stops at the first one that is absent. The
 * constructor runs only after every lookup succeeds, so a built binding never holds a null field.
 * The root ConstraintLayout is stored twice, as rootView and as clSettingsProtocolItemContainer.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSettingsProtocolPreferenceBinding implements ViewBinding {
  /**
   * getRoot returns this root, and it is the same object as clSettingsProtocolItemContainer
   * because bind casts the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clSettingsProtocolItemContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivSettingsProtocolPreferenceSelected;

  @NonNull
  public final ImageView ivSettingsProtocolPreferenceUnselected;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvSettingsProtocolPreferenceLabel;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View vSettingsProtocolPreferenceSelected;

  private ItemSettingsProtocolPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clSettingsProtocolItemContainer,
      @NonNull Guideline endGuideline, @NonNull ImageView ivSettingsProtocolPreferenceSelected,
      @NonNull ImageView ivSettingsProtocolPreferenceUnselected,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvSettingsProtocolPreferenceLabel,
      @NonNull View vSettingsProtocolPreferenceSelected) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clSettingsProtocolItemContainer = clSettingsProtocolItemContainer;
    this.endGuideline = endGuideline;
    this.ivSettingsProtocolPreferenceSelected = ivSettingsProtocolPreferenceSelected;
    this.ivSettingsProtocolPreferenceUnselected = ivSettingsProtocolPreferenceUnselected;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvSettingsProtocolPreferenceLabel = tvSettingsProtocolPreferenceLabel;
    this.vSettingsProtocolPreferenceSelected = vSettingsProtocolPreferenceSelected;
  }

  /**
   * Returns the exact view bind received, which callers attach to a hierarchy or use as item
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left unattached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemSettingsProtocolPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsProtocolPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the parent only supplies layout params. LayoutInflater
    // returns the parent rather than the layout root when it attaches, so adding the root by hand
    // below keeps bind receiving the layout root.
    View root = inflater.inflate(R.layout.item_settings_protocol_preference, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsProtocolPreferenceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the error message can name it.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one checked is
      // reported, here bottomGuideline.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clSettingsProtocolItemContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivSettingsProtocolPreferenceSelected;
      ImageView ivSettingsProtocolPreferenceSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsProtocolPreferenceSelected == null) {
        break missingId;
      }

      id = R.id.ivSettingsProtocolPreferenceUnselected;
      ImageView ivSettingsProtocolPreferenceUnselected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsProtocolPreferenceUnselected == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvSettingsProtocolPreferenceLabel;
      TextView tvSettingsProtocolPreferenceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsProtocolPreferenceLabel == null) {
        break missingId;
      }

      id = R.id.vSettingsProtocolPreferenceSelected;
      View vSettingsProtocolPreferenceSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsProtocolPreferenceSelected == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ItemSettingsProtocolPreferenceBinding((ConstraintLayout) rootView, bottomGuideline,
          clSettingsProtocolItemContainer, endGuideline, ivSettingsProtocolPreferenceSelected,
          ivSettingsProtocolPreferenceUnselected, startGuideline, topGuideline,
          tvSettingsProtocolPreferenceLabel, vSettingsProtocolPreferenceSelected);
    }
    // Turns the numeric ID into its resource name, for example one ending in
    // id/tvSettingsProtocolPreferenceLabel, so the exception names the layout element that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
