/*
 * Gives typed access to the views of the shortcut detail report-issue item, including two
 * ConstraintLayout Group objects and their own guidelines. The inflate overloads create the layout
 * and hand its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind resolves thirteen children in a fixed order and throws on the first absent one. Because the
 * constructor runs only after every lookup succeeds, a built binding never holds a null field. The
 * root ConstraintLayout is stored twice, as rootView and as clShortcutDetailReportNode.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemShortcutDetailReportIssueBinding implements ViewBinding {
  /**
   * Same object as clShortcutDetailReportNode, since bind casts the one root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortcutDetailReportNode;

  @NonNull
  public final Guideline endDoneGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide a whole set of views. The binding itself never sets visibility on either group.
   */
  @NonNull
  public final Group groupReportIssue;

  @NonNull
  public final Group groupReportIssueDone;

  @NonNull
  public final ImageView ivShortcutDetailReportSubmitted;

  /**
   * Typed as LinearLayout, so the element with this ID must be a LinearLayout or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llShortcutDetailReportReason;

  @NonNull
  public final Guideline startDoneGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvShortcutDetailReportSubmittedSubtitle;

  @NonNull
  public final TextView tvShortcutDetailReportSubmittedTitle;

  @NonNull
  public final TextView tvShortcutDetailReportSubtitle;

  @NonNull
  public final TextView tvShortcutDetailReportTitle;

  private ItemShortcutDetailReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortcutDetailReportNode, @NonNull Guideline endDoneGuideline,
      @NonNull Guideline endGuideline, @NonNull Group groupReportIssue,
      @NonNull Group groupReportIssueDone, @NonNull ImageView ivShortcutDetailReportSubmitted,
      @NonNull LinearLayout llShortcutDetailReportReason, @NonNull Guideline startDoneGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvShortcutDetailReportSubmittedSubtitle,
      @NonNull TextView tvShortcutDetailReportSubmittedTitle,
      @NonNull TextView tvShortcutDetailReportSubtitle,
      @NonNull TextView tvShortcutDetailReportTitle) {
    this.rootView = rootView;
    this.clShortcutDetailReportNode = clShortcutDetailReportNode;
    this.endDoneGuideline = endDoneGuideline;
    this.endGuideline = endGuideline;
    this.groupReportIssue = groupReportIssue;
    this.groupReportIssueDone = groupReportIssueDone;
    this.ivShortcutDetailReportSubmitted = ivShortcutDetailReportSubmitted;
    this.llShortcutDetailReportReason = llShortcutDetailReportReason;
    this.startDoneGuideline = startDoneGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvShortcutDetailReportSubmittedSubtitle = tvShortcutDetailReportSubmittedSubtitle;
    this.tvShortcutDetailReportSubmittedTitle = tvShortcutDetailReportSubmittedTitle;
    this.tvShortcutDetailReportSubtitle = tvShortcutDetailReportSubtitle;
    this.tvShortcutDetailReportTitle = tvShortcutDetailReportTitle;
  }

  /**
   * Returns the root that bind received, for callers to attach or use as item content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutDetailReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutDetailReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent. Adding
    // the root manually below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.item_shortcut_detail_report_issue, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutDetailReportIssueBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-ID report.
      ConstraintLayout clShortcutDetailReportNode = (ConstraintLayout) rootView;

      // Checks run in this order, so when several views are absent only the first one checked is
      // reported, here endDoneGuideline.
      id = R.id.endDoneGuideline;
      Guideline endDoneGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endDoneGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupReportIssue;
      // A Group is itself a View in the hierarchy, so it is found by ID like any other child.
      Group groupReportIssue = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReportIssue == null) {
        break missingId;
      }

      id = R.id.groupReportIssueDone;
      Group groupReportIssueDone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReportIssueDone == null) {
        break missingId;
      }

      id = R.id.ivShortcutDetailReportSubmitted;
      ImageView ivShortcutDetailReportSubmitted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutDetailReportSubmitted == null) {
        break missingId;
      }

      id = R.id.llShortcutDetailReportReason;
      LinearLayout llShortcutDetailReportReason = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShortcutDetailReportReason == null) {
        break missingId;
      }

      id = R.id.startDoneGuideline;
      Guideline startDoneGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startDoneGuideline == null) {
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

      id = R.id.tvShortcutDetailReportSubmittedSubtitle;
      TextView tvShortcutDetailReportSubmittedSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportSubmittedSubtitle == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailReportSubmittedTitle;
      TextView tvShortcutDetailReportSubmittedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportSubmittedTitle == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailReportSubtitle;
      TextView tvShortcutDetailReportSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportSubtitle == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailReportTitle;
      TextView tvShortcutDetailReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemShortcutDetailReportIssueBinding((ConstraintLayout) rootView,
          clShortcutDetailReportNode, endDoneGuideline, endGuideline, groupReportIssue,
          groupReportIssueDone, ivShortcutDetailReportSubmitted, llShortcutDetailReportReason,
          startDoneGuideline, startGuideline, topGuideline, tvShortcutDetailReportSubmittedSubtitle,
          tvShortcutDetailReportSubmittedTitle, tvShortcutDetailReportSubtitle,
          tvShortcutDetailReportTitle);
    }
    // Converts the failing numeric ID into its resource name, for example one ending in
    // id/tvShortcutDetailReportTitle, so the exception names the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
