package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the split-tunnel placeholder layout; the root view doubles as
 * clSplitTunnelAppPlaceholderItem, so both fields hold the same ConstraintLayout.
 */
public final class ItemSplitTunnelAppPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSplitTunnelAppPlaceholderItem;

  @NonNull
  public final View flSplitOptionPlaceholder;

  @NonNull
  public final View ivSplitTunnelAppPlaceholder;

  @NonNull
  public final View tvSplitTunnelAppTitle;

  private ItemSplitTunnelAppPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSplitTunnelAppPlaceholderItem,
      @NonNull View flSplitOptionPlaceholder, @NonNull View ivSplitTunnelAppPlaceholder,
      @NonNull View tvSplitTunnelAppTitle) {
    this.rootView = rootView;
    this.clSplitTunnelAppPlaceholderItem = clSplitTunnelAppPlaceholderItem;
    this.flSplitOptionPlaceholder = flSplitOptionPlaceholder;
    this.ivSplitTunnelAppPlaceholder = ivSplitTunnelAppPlaceholder;
    this.tvSplitTunnelAppTitle = tvSplitTunnelAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitTunnelAppPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitTunnelAppPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view by hand, so parent still supplies layout
    // params when attachToParent is false; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_split_tunnel_app_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitTunnelAppPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so a break reports the first child that is
    // absent.
    missingId: {
      // The root itself is the container; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clSplitTunnelAppPlaceholderItem = (ConstraintLayout) rootView;

      id = R.id.flSplitOptionPlaceholder;
      View flSplitOptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flSplitOptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivSplitTunnelAppPlaceholder;
      View ivSplitTunnelAppPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTunnelAppPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvSplitTunnelAppTitle;
      View tvSplitTunnelAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTunnelAppTitle == null) {
        break missingId;
      }

      return new ItemSplitTunnelAppPlaceholderBinding((ConstraintLayout) rootView,
          clSplitTunnelAppPlaceholderItem, flSplitOptionPlaceholder, ivSplitTunnelAppPlaceholder,
          tvSplitTunnelAppTitle);
    }
    // Reached only through a break; id still holds the failed lookup, turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
