/*
 * Wraps the item_dashboard_enhancers layout in an object with typed fields for its root and its
 * named children. Callers either go through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view to bind directly. bind resolves the children by resource
 * ID in a fixed order and builds the object only once all of them are found, so no public field is
 * null after construction. The first missing ID aborts with an exception that names it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDashboardEnhancersBinding implements ViewBinding {
  /**
   * Same object as llEnhancers, since bind passes the root in both places; getRoot exposes it as
   * the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llEnhancers;

  @NonNull
  public final LinearLayout llEnhancersBanner;

  @NonNull
  public final LinearLayout llEnhancersHeader;

  @NonNull
  public final TextView tvEnhancerHeaderSubTitle;

  @NonNull
  public final TextView tvEnhancerHeaderTitle;

  @NonNull
  public final TextView tvEnhancersAction;

  @NonNull
  public final TextView tvEnhancersDescription;

  @NonNull
  public final TextView tvEnhancersProtection;

  /**
   * Private, so instances come only from bind, which has already checked each child argument for
   * null.
   */
  private ItemDashboardEnhancersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEnhancers, @NonNull LinearLayout llEnhancersBanner,
      @NonNull LinearLayout llEnhancersHeader, @NonNull TextView tvEnhancerHeaderSubTitle,
      @NonNull TextView tvEnhancerHeaderTitle, @NonNull TextView tvEnhancersAction,
      @NonNull TextView tvEnhancersDescription, @NonNull TextView tvEnhancersProtection) {
    this.rootView = rootView;
    this.llEnhancers = llEnhancers;
    this.llEnhancersBanner = llEnhancersBanner;
    this.llEnhancersHeader = llEnhancersHeader;
    this.tvEnhancerHeaderSubTitle = tvEnhancerHeaderSubTitle;
    this.tvEnhancerHeaderTitle = tvEnhancerHeaderTitle;
    this.tvEnhancersAction = tvEnhancersAction;
    this.tvEnhancersDescription = tvEnhancersDescription;
    this.tvEnhancersProtection = tvEnhancersProtection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemDashboardEnhancersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemDashboardEnhancersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params; attaching is done
    // separately below, so the returned root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.item_dashboard_enhancers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEnhancersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the missing ID on failure.
    int id;
    missingId: {
      // Cast rather than looked up, because the layout's root is the view bound to llEnhancers; a
      // root of any other type throws ClassCastException here, before any child lookup.
      LinearLayout llEnhancers = (LinearLayout) rootView;

      // Each lookup first stores its ID in id, so after a break id holds the ID that failed; for
      // example, a missing header leaves id equal to R.id.llEnhancersHeader.
      id = R.id.llEnhancersBanner;
      LinearLayout llEnhancersBanner = ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersBanner == null) {
        break missingId;
      }

      id = R.id.llEnhancersHeader;
      LinearLayout llEnhancersHeader = ViewBindings.findChildViewById(rootView, id);
      if (llEnhancersHeader == null) {
        break missingId;
      }

      id = R.id.tvEnhancerHeaderSubTitle;
      TextView tvEnhancerHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancerHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEnhancerHeaderTitle;
      TextView tvEnhancerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvEnhancersAction;
      TextView tvEnhancersAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersAction == null) {
        break missingId;
      }

      id = R.id.tvEnhancersDescription;
      TextView tvEnhancersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersDescription == null) {
        break missingId;
      }

      id = R.id.tvEnhancersProtection;
      TextView tvEnhancersProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancersProtection == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed twice, as rootView and as
      // llEnhancers.
      return new ItemDashboardEnhancersBinding((LinearLayout) rootView, llEnhancers,
          llEnhancersBanner, llEnhancersHeader, tvEnhancerHeaderSubTitle, tvEnhancerHeaderTitle,
          tvEnhancersAction, tvEnhancersDescription, tvEnhancersProtection);
    }
    // Turns the failed ID into its full resource name (package, type and entry) for the message;
    // getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
