/*
 * Collects the views of the fragment_shortcut_detail_nodes layout into final, non-null fields: the
 * close icon, the list, the toolbar text and their guidelines. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each ID in turn and throws on the first one that
 * is absent, so a built instance is always complete.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

public final class FragmentShortcutDetailNodesBinding implements ViewBinding {
  /**
   * Same object as clDetailNodesContainer, since bind assigns the root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomDetailGuideline;

  @NonNull
  public final ConstraintLayout clDetailNodesContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDetailNodesClose;

  @NonNull
  public final EpoxyRecyclerView rvDetailNodes;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvDetailNodesToolbar;

  /**
   * Reachable only from bind, and only after every lookup has found its view.
   */
  private FragmentShortcutDetailNodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomDetailGuideline,
      @NonNull ConstraintLayout clDetailNodesContainer, @NonNull Guideline endGuideline,
      @NonNull ImageView ivDetailNodesClose, @NonNull EpoxyRecyclerView rvDetailNodes,
      @NonNull Guideline startGuideline, @NonNull TextView tvDetailNodesToolbar) {
    this.rootView = rootView;
    this.bottomDetailGuideline = bottomDetailGuideline;
    this.clDetailNodesContainer = clDetailNodesContainer;
    this.endGuideline = endGuideline;
    this.ivDetailNodesClose = ivDetailNodesClose;
    this.rvDetailNodes = rvDetailNodes;
    this.startGuideline = startGuideline;
    this.tvDetailNodesToolbar = tvDetailNodesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutDetailNodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container-derived layout params are
    // applied; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutDetailNodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; attaching is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_shortcut_detail_nodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutDetailNodesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // was not found.
    missingId: {
      // Lookups follow field-name order, so if both endGuideline and rvDetailNodes are missing,
      // only endGuideline is reported.
      id = R.id.bottomDetailGuideline;
      Guideline bottomDetailGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailGuideline == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clDetailNodesContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivDetailNodesClose;
      ImageView ivDetailNodesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailNodesClose == null) {
        break missingId;
      }

      id = R.id.rvDetailNodes;
      EpoxyRecyclerView rvDetailNodes = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailNodes == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvDetailNodesToolbar;
      TextView tvDetailNodesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNodesToolbar == null) {
        break missingId;
      }

      return new FragmentShortcutDetailNodesBinding((ConstraintLayout) rootView,
          bottomDetailGuideline, clDetailNodesContainer, endGuideline, ivDetailNodesClose,
          rvDetailNodes, startGuideline, tvDetailNodesToolbar);
    }
    // Runs only after a break and turns the failed ID into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
