/*
 * Binds the views of the fragment_report_issue layout to typed fields, following the same
 * inflate-then-bind path: inflate creates the tree, and bind looks up each required child by ID
 * and throws a NullPointerException naming the first missing one. One child is an included layout,
 * which bind wraps in its own ItemShortcutDetailReportIssueBinding. Callers reach that included
 * layout's inner views through vShortcutDetailReportContent.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentReportIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endButtonGuideline;

  /**
   * Filled from the root view itself rather than found by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout flShortcutDetailReportIssueContainer;

  @NonNull
  public final ImageView ivDetailReportClose;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Guideline startButtonGuideline;

  @NonNull
  public final TextView tvShortcutDetailReportSubmit;

  /**
   * A nested binding rather than a view; its root is the view found under the
   * vShortcutDetailReportContent ID.
   */
  @NonNull
  public final ItemShortcutDetailReportIssueBinding vShortcutDetailReportContent;

  private FragmentReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endButtonGuideline,
      @NonNull ConstraintLayout flShortcutDetailReportIssueContainer,
      @NonNull ImageView ivDetailReportClose, @NonNull ScrollView scrollContainer,
      @NonNull Guideline startButtonGuideline, @NonNull TextView tvShortcutDetailReportSubmit,
      @NonNull ItemShortcutDetailReportIssueBinding vShortcutDetailReportContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endButtonGuideline = endButtonGuideline;
    this.flShortcutDetailReportIssueContainer = flShortcutDetailReportIssueContainer;
    this.ivDetailReportClose = ivDetailReportClose;
    this.scrollContainer = scrollContainer;
    this.startButtonGuideline = startButtonGuideline;
    this.tvShortcutDetailReportSubmit = tvShortcutDetailReportSubmit;
    this.vShortcutDetailReportContent = vShortcutDetailReportContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endButtonGuideline;
      Guideline endButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endButtonGuideline == null) {
        break missingId;
      }

      // Casts the root without a lookup, so id still holds endButtonGuideline's ID; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout flShortcutDetailReportIssueContainer = (ConstraintLayout) rootView;

      id = R.id.ivDetailReportClose;
      ImageView ivDetailReportClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailReportClose == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.startButtonGuideline;
      Guideline startButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startButtonGuideline == null) {
        break missingId;
      }

      id = R.id.tvShortcutDetailReportSubmit;
      TextView tvShortcutDetailReportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutDetailReportSubmit == null) {
        break missingId;
      }

      id = R.id.vShortcutDetailReportContent;
      // Looked up as a plain View first, so a missing include is reported through the common error
      // path before the nested bind runs.
      View vShortcutDetailReportContent = ViewBindings.findChildViewById(rootView, id);
      if (vShortcutDetailReportContent == null) {
        break missingId;
      }
      // Hands the included layout's children to the nested binding class; how that class reports
      // its own missing children is defined there, not by this block.
      ItemShortcutDetailReportIssueBinding bindingVShortcutDetailReportContent = ItemShortcutDetailReportIssueBinding.bind(vShortcutDetailReportContent);

      return new FragmentReportIssueBinding((ConstraintLayout) rootView, bottomGuideline,
          endButtonGuideline, flShortcutDetailReportIssueContainer, ivDetailReportClose,
          scrollContainer, startButtonGuideline, tvShortcutDetailReportSubmit,
          bindingVShortcutDetailReportContent);
    }
    // Reached only by break, with id naming the lookup that failed; when several views are
    // missing, the earliest in the order above is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
