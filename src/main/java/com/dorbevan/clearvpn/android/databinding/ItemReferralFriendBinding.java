/*
 * Binds the item_referral_friend layout to a holder for its root FrameLayout, a content view and
 * an image. inflate builds the tree and hands the root to bind. bind reuses the root as the
 * container field, looks up the other two by id, and throws with the resource name of the first id
 * it cannot find.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemReferralFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching for it.
   */
  @NonNull
  public final FrameLayout flItemReferralFriendContainer;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View flItemReferralFriendContent;

  @NonNull
  public final ImageView ivItemReferralFriend;

  private ItemReferralFriendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemReferralFriendContainer,
      @NonNull View flItemReferralFriendContent, @NonNull ImageView ivItemReferralFriend) {
    this.rootView = rootView;
    this.flItemReferralFriendContainer = flItemReferralFriendContainer;
    this.flItemReferralFriendContent = flItemReferralFriendContent;
    this.ivItemReferralFriend = ivItemReferralFriend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached here, so the result is the layout root that bind
    // expects. The optional attach is the addView call that follows.
    View root = inflater.inflate(R.layout.item_referral_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralFriendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A miss breaks out of this block to the throw below, with id holding the missing view's id.
    // The content view is checked before the image, so if both are absent only the content id is
    // reported.
    missingId: {
      // A root that is not a FrameLayout fails this cast with ClassCastException before either
      // lookup runs.
      FrameLayout flItemReferralFriendContainer = (FrameLayout) rootView;

      id = R.id.flItemReferralFriendContent;
      View flItemReferralFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemReferralFriendContent == null) {
        break missingId;
      }

      id = R.id.ivItemReferralFriend;
      ImageView ivItemReferralFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReferralFriend == null) {
        break missingId;
      }

      return new ItemReferralFriendBinding((FrameLayout) rootView, flItemReferralFriendContainer,
          flItemReferralFriendContent, ivItemReferralFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
