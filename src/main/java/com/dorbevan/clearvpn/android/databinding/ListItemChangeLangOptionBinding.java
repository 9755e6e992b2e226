package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a language option row; the root ConstraintLayout is also exposed as
 * clChangeLangItemContainer, and both selected and unselected icons are required.
 */
public final class ListItemChangeLangOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeLangItemContainer;

  @NonNull
  public final ImageView ivChangeLangOptionSelected;

  @NonNull
  public final ImageView ivChangeLangOptionUnselected;

  @NonNull
  public final TextView tvChangeLangLabel;

  private ListItemChangeLangOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeLangItemContainer,
      @NonNull ImageView ivChangeLangOptionSelected,
      @NonNull ImageView ivChangeLangOptionUnselected, @NonNull TextView tvChangeLangLabel) {
    this.rootView = rootView;
    this.clChangeLangItemContainer = clChangeLangItemContainer;
    this.ivChangeLangOptionSelected = ivChangeLangOptionSelected;
    this.ivChangeLangOptionUnselected = ivChangeLangOptionUnselected;
    this.tvChangeLangLabel = tvChangeLangLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChangeLangOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChangeLangOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent without adding the view; it is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_change_lang_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChangeLangOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each, so the first missing child is the
    // one reported.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clChangeLangItemContainer = (ConstraintLayout) rootView;

      id = R.id.ivChangeLangOptionSelected;
      // A child with this id but not an ImageView throws ClassCastException rather than the
      // missing-view error.
      ImageView ivChangeLangOptionSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLangOptionSelected == null) {
        break missingId;
      }

      id = R.id.ivChangeLangOptionUnselected;
      ImageView ivChangeLangOptionUnselected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLangOptionUnselected == null) {
        break missingId;
      }

      id = R.id.tvChangeLangLabel;
      TextView tvChangeLangLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLangLabel == null) {
        break missingId;
      }

      return new ListItemChangeLangOptionBinding((ConstraintLayout) rootView,
          clChangeLangItemContainer, ivChangeLangOptionSelected, ivChangeLangOptionUnselected,
          tvChangeLangLabel);
    }
    // Reached only by a break; id holds the failed lookup and becomes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
