/*
 * Binds the recent-shortcuts header item, a FrameLayout root wrapping one TextView, to typed
 * fields. The inflate overloads create the layout and pass its root to bind. bind casts the root
 * into both rootView and flShortcutsRecent, then looks up the single label and throws if it is
 * absent. As a result, a built binding never has a null field.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemShortcutGroupShortcutsHeaderRecentBinding implements ViewBinding {
  /**
   * Same object as flShortcutsRecent, because bind casts the one root into both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flShortcutsRecent;

  @NonNull
  public final TextView tvShortcutsRecent;

  private ItemShortcutGroupShortcutsHeaderRecentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flShortcutsRecent, @NonNull TextView tvShortcutsRecent) {
    this.rootView = rootView;
    this.flShortcutsRecent = flShortcutsRecent;
    this.tvShortcutsRecent = tvShortcutsRecent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderRecentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderRecentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the FrameLayout root. When attachToParent is
    // true, parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.item_shortcut_group_shortcuts_header_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutGroupShortcutsHeaderRecentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be reported.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the label lookup.
      FrameLayout flShortcutsRecent = (FrameLayout) rootView;

      // The only lookup in this binding, so any missing-ID failure always names tvShortcutsRecent.
      id = R.id.tvShortcutsRecent;
      TextView tvShortcutsRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsRecent == null) {
        break missingId;
      }

      return new ItemShortcutGroupShortcutsHeaderRecentBinding((FrameLayout) rootView,
          flShortcutsRecent, tvShortcutsRecent);
    }
    // Resolves the ID to its resource name, ending in id/tvShortcutsRecent, and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
