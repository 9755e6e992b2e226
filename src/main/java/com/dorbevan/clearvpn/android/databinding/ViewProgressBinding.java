/*
 * Binds the view_progress layout, a ConstraintLayout root with an overlay view, an ImageView and a
 * TextView, to final typed fields. The inflate overloads feed the inflated root into bind, which
 * finds the three children by id and throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, also held privately as rootView. bind fills both from the same cast.
   */
  @NonNull
  public final ConstraintLayout clShortcutsEmptyItem;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View ivLoadingOverlay;

  @NonNull
  public final ImageView ivLoadingProgress;

  @NonNull
  public final TextView tvShortcutsEmptyLabel;

  private ViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutsEmptyItem, @NonNull View ivLoadingOverlay,
      @NonNull ImageView ivLoadingProgress, @NonNull TextView tvShortcutsEmptyLabel) {
    this.rootView = rootView;
    this.clShortcutsEmptyItem = clShortcutsEmptyItem;
    this.ivLoadingOverlay = ivLoadingOverlay;
    this.ivLoadingProgress = ivLoadingProgress;
    this.tvShortcutsEmptyLabel = tvShortcutsEmptyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false and attaches by hand below. A true flag with a
    // null parent ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The root needs no lookup, so the first possible failure is ivLoadingOverlay. Any null result
    // breaks out with id naming the missing view. If all three children are absent, only
    // ivLoadingOverlay is reported.
    missingId: {
      ConstraintLayout clShortcutsEmptyItem = (ConstraintLayout) rootView;

      id = R.id.ivLoadingOverlay;
      View ivLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.ivLoadingProgress;
      ImageView ivLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tvShortcutsEmptyLabel;
      TextView tvShortcutsEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsEmptyLabel == null) {
        break missingId;
      }

      return new ViewProgressBinding((ConstraintLayout) rootView, clShortcutsEmptyItem,
          ivLoadingOverlay, ivLoadingProgress, tvShortcutsEmptyLabel);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
