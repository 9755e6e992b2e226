/*
 * Inflates the variant of the report-reason list item whose reason field is an editable
 * ExtendedFocusEditText instead of a TextView, and binds it into a holder of final fields. Either
 * inflate overload passes its view to bind. bind resolves each child by id in field-name order and
 * throws for the first one missing. The FrameLayout root is exposed both by getRoot and as
 * flShortcutDetailReportReasonItem. clShortcutDetailReportReasonItem is a separate child found by
 * id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.ExtendedFocusEditText;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ListItemShortcutDetailReportReasonOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clShortcutDetailReportReasonItem;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flShortcutDetailReportReasonItem;

  @NonNull
  public final ImageView ivShortcutDetailReportReasonSelected;

  @NonNull
  public final ImageView ivShortcutDetailReportReasonUnselected;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Declared as ExtendedFocusEditText, so the view with this id must be that type or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedFocusEditText tvShortcutDetailReportReason;

  /**
   * Private; bind supplies a found, non-null view for each of the ten arguments.
   */
  private ListItemShortcutDetailReportReasonOtherBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clShortcutDetailReportReasonItem,
      @NonNull Guideline endGuideline, @NonNull FrameLayout flShortcutDetailReportReasonItem,
      @NonNull ImageView ivShortcutDetailReportReasonSelected,
      @NonNull ImageView ivShortcutDetailReportReasonUnselected, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull ExtendedFocusEditText tvShortcutDetailReportReason) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clShortcutDetailReportReasonItem = clShortcutDetailReportReasonItem;
    this.endGuideline = endGuideline;
    this.flShortcutDetailReportReasonItem = flShortcutDetailReportReasonItem;
    this.ivShortcutDetailReportReasonSelected = ivShortcutDetailReportReasonSelected;
    this.ivShortcutDetailReportReasonUnselected = ivShortcutDetailReportReasonUnselected;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvShortcutDetailReportReason = tvShortcutDetailReportReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShortcutDetailReportReasonOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the item stays detached and its layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShortcutDetailReportReasonOtherBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the item. Any given parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.list_item_shortcut_detail_report_reason_other, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShortcutDetailReportReasonOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup means a break leaves the failing id behind. Example: if
    // tvShortcutDetailReportReason is missing, the seven lookups before it pass and id is
    // R.id.tvShortcutDetailReportReason when the block is left.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.clShortcutDetailReportReasonItem;
      ConstraintLayout clShortcutDetailReportReasonItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShortcutDetailReportReasonItem == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Not looked up: the root is cast to fill this field, and id keeps the value from the
      // previous step.
      FrameLayout flShortcutDetailReportReasonItem = (FrameLayout) rootView;

      id = R.id.ivShortcutDetailReportReasonSelected;
      ImageView ivShortcutDetailReportReasonSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailReportReasonSelected == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailReportReasonUnselected;
      ImageView ivShortcutDetailReportReasonUnselected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailReportReasonUnselected == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailReportReason;
      // A view with this id but of another class fails here with ClassCastException rather than
      // the missing-view error.
      ExtendedFocusEditText tvShortcutDetailReportReason = (ExtendedFocusEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportReason == null) {
        break missingId;
      }

      return new ListItemShortcutDetailReportReasonOtherBinding((FrameLayout) rootView,
          bottomGuideline, clShortcutDetailReportReasonItem, endGuideline,
          flShortcutDetailReportReasonItem, ivShortcutDetailReportReasonSelected,
          ivShortcutDetailReportReasonUnselected, startGuideline, topGuideline,
          tvShortcutDetailReportReason);
    }
    // Reached only after a break. It reports the full resource name of id in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
