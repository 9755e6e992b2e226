/*
 * Wraps the item_dashboard_network layout in an object holding its root LinearLayout and fourteen
 * children found by ID: one ConstraintLayout, three FrameLayouts, one LinearLayout and nine
 * TextViews. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind checks the children one at a time in a fixed order, stops at the first one that
 * is absent and reports its resource name, so a constructed object never holds a null reference.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDashboardNetworkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view as llNetworkOverview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNetworkOverviewHeader;

  @NonNull
  public final FrameLayout flNetworkOverviewAction;

  @NonNull
  public final FrameLayout flNetworkOverviewActionMore;

  @NonNull
  public final FrameLayout flNetworkOverviewName;

  /**
   * The root itself, not a child: bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout llNetworkOverview;

  /**
   * A nested LinearLayout found by ID, distinct from the root held in llNetworkOverview.
   */
  @NonNull
  public final LinearLayout llNetworkOverviewInfo;

  @NonNull
  public final TextView tvNetworkOverviewActionConnect;

  @NonNull
  public final TextView tvNetworkOverviewActionMore;

  @NonNull
  public final TextView tvNetworkOverviewHeaderSubTitle;

  @NonNull
  public final TextView tvNetworkOverviewHeaderTitle;

  @NonNull
  public final TextView tvNetworkOverviewName;

  @NonNull
  public final TextView tvNetworkOverviewPermission;

  @NonNull
  public final TextView tvNetworkOverviewSpeedTest;

  @NonNull
  public final TextView tvNetworkOverviewSubtitle;

  @NonNull
  public final TextView tvNetworkOverviewType;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the sixteen arguments is
   * null.
   */
  private ItemDashboardNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNetworkOverviewHeader,
      @NonNull FrameLayout flNetworkOverviewAction,
      @NonNull FrameLayout flNetworkOverviewActionMore,
      @NonNull FrameLayout flNetworkOverviewName, @NonNull LinearLayout llNetworkOverview,
      @NonNull LinearLayout llNetworkOverviewInfo,
      @NonNull TextView tvNetworkOverviewActionConnect,
      @NonNull TextView tvNetworkOverviewActionMore,
      @NonNull TextView tvNetworkOverviewHeaderSubTitle,
      @NonNull TextView tvNetworkOverviewHeaderTitle, @NonNull TextView tvNetworkOverviewName,
      @NonNull TextView tvNetworkOverviewPermission,
      @NonNull TextView tvNetworkOverviewSpeedTest, @NonNull TextView tvNetworkOverviewSubtitle,
      @NonNull TextView tvNetworkOverviewType) {
    this.rootView = rootView;
    this.clNetworkOverviewHeader = clNetworkOverviewHeader;
    this.flNetworkOverviewAction = flNetworkOverviewAction;
    this.flNetworkOverviewActionMore = flNetworkOverviewActionMore;
    this.flNetworkOverviewName = flNetworkOverviewName;
    this.llNetworkOverview = llNetworkOverview;
    this.llNetworkOverviewInfo = llNetworkOverviewInfo;
    this.tvNetworkOverviewActionConnect = tvNetworkOverviewActionConnect;
    this.tvNetworkOverviewActionMore = tvNetworkOverviewActionMore;
    this.tvNetworkOverviewHeaderSubTitle = tvNetworkOverviewHeaderSubTitle;
    this.tvNetworkOverviewHeaderTitle = tvNetworkOverviewHeaderTitle;
    this.tvNetworkOverviewName = tvNetworkOverviewName;
    this.tvNetworkOverviewPermission = tvNetworkOverviewPermission;
    this.tvNetworkOverviewSpeedTest = tvNetworkOverviewSpeedTest;
    this.tvNetworkOverviewSubtitle = tvNetworkOverviewSubtitle;
    this.tvNetworkOverviewType = tvNetworkOverviewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemDashboardNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ItemDashboardNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout itself, which bind needs; parent only
    // supplies the layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_dashboard_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the missing ID on failure.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: with both clNetworkOverviewHeader
      // and tvNetworkOverviewType absent, id still holds R.id.clNetworkOverviewHeader at the
      // break, so only that name appears in the message.
      id = R.id.clNetworkOverviewHeader;
      ConstraintLayout clNetworkOverviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkOverviewHeader == null) {
        break missingId;
      }

      id = R.id.flNetworkOverviewAction;
      FrameLayout flNetworkOverviewAction = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkOverviewAction == null) {
        break missingId;
      }

      id = R.id.flNetworkOverviewActionMore;
      FrameLayout flNetworkOverviewActionMore = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkOverviewActionMore == null) {
        break missingId;
      }

      id = R.id.flNetworkOverviewName;
      FrameLayout flNetworkOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkOverviewName == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, and sits between the lookups, so the first four
      // children are checked before a non-LinearLayout root would raise ClassCastException here.
      LinearLayout llNetworkOverview = (LinearLayout) rootView;

      // Searched among the root's children and their descendants, so this must be a view below the
      // root, even though both are LinearLayouts.
      id = R.id.llNetworkOverviewInfo;
      LinearLayout llNetworkOverviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkOverviewInfo == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewActionConnect;
      TextView tvNetworkOverviewActionConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewActionConnect == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewActionMore;
      TextView tvNetworkOverviewActionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewActionMore == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewHeaderSubTitle;
      TextView tvNetworkOverviewHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewHeaderTitle;
      TextView tvNetworkOverviewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewName;
      TextView tvNetworkOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewName == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewPermission;
      TextView tvNetworkOverviewPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewPermission == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewSpeedTest;
      TextView tvNetworkOverviewSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewSpeedTest == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewSubtitle;
      TextView tvNetworkOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkOverviewType;
      TextView tvNetworkOverviewType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkOverviewType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups; rootView is cast again and passed both as the
      // root and as llNetworkOverview.
      return new ItemDashboardNetworkBinding((LinearLayout) rootView, clNetworkOverviewHeader,
          flNetworkOverviewAction, flNetworkOverviewActionMore, flNetworkOverviewName,
          llNetworkOverview, llNetworkOverviewInfo, tvNetworkOverviewActionConnect,
          tvNetworkOverviewActionMore, tvNetworkOverviewHeaderSubTitle, tvNetworkOverviewHeaderTitle,
          tvNetworkOverviewName, tvNetworkOverviewPermission, tvNetworkOverviewSpeedTest,
          tvNetworkOverviewSubtitle, tvNetworkOverviewType);
    }
    // Converts the last ID tried into its package-qualified resource name; an ID with no name
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message identifies exactly which
    // element the inflated view lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
