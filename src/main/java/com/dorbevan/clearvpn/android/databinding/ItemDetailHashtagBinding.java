/*
 * Holds typed references to the views of the item_detail_hashtag layout: the root
 * ConstraintLayout, a TextView and a plain View looked up by id. Instances come only from bind,
 * called directly or through inflate. A missing child ends in a NullPointerException carrying that
 * child's resource name.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailHashtagBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
/**
 * Same object as rootView, obtained by casting the root in bind.
 */
@NonNull
public final ConstraintLayout clDetailHashtagContainer;
@NonNull
public final TextView tvDetailHashtag;
@NonNull
public final View vDetailHashtagOverlay;

private ItemDetailHashtagBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clDetailHashtagContainer, @NonNull TextView tvDetailHashtag,
    @NonNull View vDetailHashtagOverlay) {
  this.rootView = rootView;
  this.clDetailHashtagContainer = clDetailHashtagContainer;
  this.tvDetailHashtag = tvDetailHashtag;
  this.vDetailHashtagOverlay = vDetailHashtagOverlay;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDetailHashtagBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDetailHashtagBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach, so the returned view is the item root; when
  // attachToParent is true the root is added to parent afterwards, which needs parent to be
  // non-null.
  View root = inflater.inflate(R.layout.item_detail_hashtag, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDetailHashtagBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // A root of another class fails here with ClassCastException before any child lookup.
    ConstraintLayout clDetailHashtagContainer = (ConstraintLayout) rootView;

    id = R.id.tvDetailHashtag;
    TextView tvDetailHashtag = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvDetailHashtag == null) {
      break missingId;
    }

    id = R.id.vDetailHashtagOverlay;
    // No cast, so the overlay may be any View subclass.
    View vDetailHashtagOverlay = ViewBindings.findChildViewById(rootView, id);
    if (vDetailHashtagOverlay == null) {
      break missingId;
    }

    return new ItemDetailHashtagBinding((ConstraintLayout) rootView, clDetailHashtagContainer,
        tvDetailHashtag, vDetailHashtagOverlay);
  }
  // Reached only by a break; id then holds the child that was not found, and tvDetailHashtag is
  // checked first.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
