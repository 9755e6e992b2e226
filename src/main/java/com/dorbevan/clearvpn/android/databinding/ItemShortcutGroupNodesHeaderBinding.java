/*
 * Wraps the nodes header item, whose whole layout is a single TextView, in a typed binding. bind
 * stores that one TextView as both rootView and tvShortcutsRecent, so it does no child lookups and
 * has no missing-ID failure.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemShortcutGroupNodesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShortcutsRecent;

  private ItemShortcutGroupNodesHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvShortcutsRecent) {
    this.rootView = rootView;
    this.tvShortcutsRecent = tvShortcutsRecent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutGroupNodesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutGroupNodesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when asked, so bind always receives
    // the TextView root and never the parent.
    View root = inflater.inflate(R.layout.item_shortcut_group_nodes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutGroupNodesHeaderBinding bind(@NonNull View rootView) {
    // Stands in for the missing-ID path of larger bindings; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself; a root of any other view class throws ClassCastException.
    TextView tvShortcutsRecent = (TextView) rootView;

    return new ItemShortcutGroupNodesHeaderBinding((TextView) rootView, tvShortcutsRecent);
  }
}
