/*
 * Wraps the view_error layout in an object whose final fields give typed access to its
 * ConstraintLayout root, four Guideline children and three TextViews. Both inflate overloads end
 * in bind, and a caller holding an already inflated root can call bind directly. bind looks up
 * every child once, in a fixed order, and either builds the instance or throws naming the first id
 * it could not find, so a returned binding never holds a null field.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ViewErrorBinding implements ViewBinding {
  /**
   * Same object as clFragmentScrewed. It stays private and is reached only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnScrewedRetry;

  @NonNull
  public final ConstraintLayout clFragmentScrewed;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvScrewedBody;

  @NonNull
  public final TextView tvScrewedHeader;

  @NonNull
  public final TextView tvScrewedSubheader;

  private ViewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull TextView btnScrewedRetry, @NonNull ConstraintLayout clFragmentScrewed,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvScrewedBody,
      @NonNull TextView tvScrewedHeader, @NonNull TextView tvScrewedSubheader) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnScrewedRetry = btnScrewedRetry;
    this.clFragmentScrewed = clFragmentScrewed;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvScrewedBody = tvScrewedBody;
    this.tvScrewedHeader = tvScrewedHeader;
    this.tvScrewedSubheader = tvScrewedSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. So parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id holding the id that was not found. Lookups run in field-name
    // order, so if both endGuideline and tvScrewedBody are absent, the message names endGuideline.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnScrewedRetry;
      TextView btnScrewedRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnScrewedRetry == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout clFragmentScrewed = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvScrewedBody;
      TextView tvScrewedBody = ViewBindings.findChildViewById(rootView, id);
      if (tvScrewedBody == null) {
        break missingId;
      }

      id = R.id.tvScrewedHeader;
      TextView tvScrewedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScrewedHeader == null) {
        break missingId;
      }

      id = R.id.tvScrewedSubheader;
      TextView tvScrewedSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvScrewedSubheader == null) {
        break missingId;
      }

      return new ViewErrorBinding((ConstraintLayout) rootView, bottomGuideline, btnScrewedRetry,
          clFragmentScrewed, endGuideline, startGuideline, topGuideline, tvScrewedBody,
          tvScrewedHeader, tvScrewedSubheader);
    }
    // getResourceName gives the package:type/entry form, so a missing tvScrewedHeader is reported
    // with a name ending in id/tvScrewedHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
