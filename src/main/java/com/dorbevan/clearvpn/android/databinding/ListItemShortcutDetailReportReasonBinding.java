/*
 * Inflates the report-reason list item and binds its views into a holder of final fields. Both
 * inflate overloads end in bind, which finds each child by id in field-name order and throws
 * naming the first missing one. The root is a FrameLayout exposed twice, as getRoot and as
 * flShortcutDetailReportReasonItem. clShortcutDetailReportReasonItem, by contrast, is a child
 * found by id. The two ImageView fields are separate views, and both must be present for bind to
 * succeed.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ListItemShortcutDetailReportReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A child layout found by id, distinct from the FrameLayout root.
   */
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

  @NonNull
  public final TextView tvShortcutDetailReportReason;

  /**
   * Private, so the only way in is bind, which passes a found view for all ten parameters.
   */
  private ListItemShortcutDetailReportReasonBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clShortcutDetailReportReasonItem,
      @NonNull Guideline endGuideline, @NonNull FrameLayout flShortcutDetailReportReasonItem,
      @NonNull ImageView ivShortcutDetailReportReasonSelected,
      @NonNull ImageView ivShortcutDetailReportReasonUnselected, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvShortcutDetailReportReason) {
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
  public static ListItemShortcutDetailReportReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShortcutDetailReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the item view. A non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_shortcut_detail_report_reason, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShortcutDetailReportReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated ahead of every lookup, so a break carries the failing id out of the block.
    // Example: if ivShortcutDetailReportReasonUnselected is missing, the checks through
    // ivShortcutDetailReportReasonSelected pass and id holds
    // R.id.ivShortcutDetailReportReasonUnselected when control leaves.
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

      // The root stands in for this field and is cast, not searched for. A root that is not a
      // FrameLayout throws ClassCastException, not the missing-view error.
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
      TextView tvShortcutDetailReportReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportReason == null) {
        break missingId;
      }

      return new ListItemShortcutDetailReportReasonBinding((FrameLayout) rootView, bottomGuideline,
          clShortcutDetailReportReasonItem, endGuideline, flShortcutDetailReportReasonItem,
          ivShortcutDetailReportReasonSelected, ivShortcutDetailReportReasonUnselected,
          startGuideline, topGuideline, tvShortcutDetailReportReason);
    }
    // Only reached by a break. The numeric id becomes its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
