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
 * Binds a benefit row whose root ConstraintLayout is also the clDiiaBenefitItem field.
 */
public final class ListItemDiiaBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Main item container.
   */
  @NonNull
  public final ConstraintLayout clDiiaBenefitItem;

  /**
   * Item icon.
   */
  @NonNull
  public final ImageView ivDiiaBenefitIcon;

  /**
   * Item content.
   */
  @NonNull
  public final TextView tvDiiaBenefitContent;

  private ListItemDiiaBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiiaBenefitItem, @NonNull ImageView ivDiiaBenefitIcon,
      @NonNull TextView tvDiiaBenefitContent) {
    this.rootView = rootView;
    this.clDiiaBenefitItem = clDiiaBenefitItem;
    this.ivDiiaBenefitIcon = ivDiiaBenefitIcon;
    this.tvDiiaBenefitContent = tvDiiaBenefitContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiiaBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDiiaBenefitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent without adding the view; it is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_diia_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDiiaBenefitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break reports the exact missing child.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clDiiaBenefitItem = (ConstraintLayout) rootView;

      id = R.id.ivDiiaBenefitIcon;
      // A child with this id but another type throws ClassCastException, not the missing-view
      // error.
      ImageView ivDiiaBenefitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiiaBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tvDiiaBenefitContent;
      TextView tvDiiaBenefitContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiiaBenefitContent == null) {
        break missingId;
      }

      return new ListItemDiiaBenefitBinding((ConstraintLayout) rootView, clDiiaBenefitItem,
          ivDiiaBenefitIcon, tvDiiaBenefitContent);
    }
    // Reached only by a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
