/*
 * Gives typed access to the views of the item_home_enhancers layout so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which looks up each required child id in a fixed
 * order. It then either builds the instance or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout and is exposed twice, through getRoot and through the public
 * flHomeEnhancerItem field, which hold the same object. All references are final and are set once
 * in the private constructor.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemHomeEnhancersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeEnhancerContainer;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout flHomeEnhancerItem;

  @NonNull
  public final ImageView ivEnhancerIcon;

  @NonNull
  public final ImageView ivHomeEnhancerExpand;

  @NonNull
  public final TextView tvHomeEnhancerDescription;

  @NonNull
  public final TextView tvHomeEnhancerTitle;

  @NonNull
  public final View vHomeEnhancerOverlay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument it
   * passes is non-null.
   */
  private ItemHomeEnhancersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeEnhancerContainer,
      @NonNull ConstraintLayout flHomeEnhancerItem, @NonNull ImageView ivEnhancerIcon,
      @NonNull ImageView ivHomeEnhancerExpand, @NonNull TextView tvHomeEnhancerDescription,
      @NonNull TextView tvHomeEnhancerTitle, @NonNull View vHomeEnhancerOverlay) {
    this.rootView = rootView;
    this.clHomeEnhancerContainer = clHomeEnhancerContainer;
    this.flHomeEnhancerItem = flHomeEnhancerItem;
    this.ivEnhancerIcon = ivEnhancerIcon;
    this.ivHomeEnhancerExpand = ivHomeEnhancerExpand;
    this.tvHomeEnhancerDescription = tvHomeEnhancerDescription;
    this.tvHomeEnhancerTitle = tvHomeEnhancerTitle;
    this.vHomeEnhancerOverlay = vHomeEnhancerOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEnhancersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEnhancersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given as false here and the view is added by hand below. That way
    // bind receives the layout's own root rather than the parent, which LayoutInflater returns
    // when it attaches; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_home_enhancers, parent, false);
    // parent is dereferenced on this branch, so it has to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEnhancersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView. The order of these
      // lookups decides which id is reported when several are absent: if both the container and
      // the title are missing, the container's id is the one named.
      id = R.id.clHomeEnhancerContainer;
      ConstraintLayout clHomeEnhancerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeEnhancerContainer == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout flHomeEnhancerItem = (ConstraintLayout) rootView;

      id = R.id.ivEnhancerIcon;
      ImageView ivEnhancerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEnhancerIcon == null) {
        break missingId;
      }

      id = R.id.ivHomeEnhancerExpand;
      ImageView ivHomeEnhancerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeEnhancerExpand == null) {
        break missingId;
      }

      id = R.id.tvHomeEnhancerDescription;
      TextView tvHomeEnhancerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEnhancerDescription == null) {
        break missingId;
      }

      id = R.id.tvHomeEnhancerTitle;
      TextView tvHomeEnhancerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEnhancerTitle == null) {
        break missingId;
      }

      id = R.id.vHomeEnhancerOverlay;
      View vHomeEnhancerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vHomeEnhancerOverlay == null) {
        break missingId;
      }

      return new ItemHomeEnhancersBinding((ConstraintLayout) rootView, clHomeEnhancerContainer,
          flHomeEnhancerItem, ivEnhancerIcon, ivHomeEnhancerExpand, tvHomeEnhancerDescription,
          tvHomeEnhancerTitle, vHomeEnhancerOverlay);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
