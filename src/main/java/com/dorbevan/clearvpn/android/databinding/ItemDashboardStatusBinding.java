/*
 * Binds the views of the item_dashboard_status layout to typed final fields so callers reach each
 * view without repeated lookups. Instances come only from bind, either called on an existing view
 * tree or reached through inflate, which inflates the layout and then binds it. bind looks up each
 * required child by its id and throws with the resource name of the first one it cannot find. The
 * root must be a ConstraintLayout, because bind casts it to that type and stores it twice: as the
 * binding root and as vDashboardStatus. The fields are set once in the constructor and never
 * change.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the item's top-level view through getRoot
 * without knowing the concrete binding class.
 */
public final class ItemDashboardStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDashboardIpContent;

  @NonNull
  public final ConstraintLayout clDashboardStatus;

  @NonNull
  public final FrameLayout flDashboardCopy;

  @NonNull
  public final FrameLayout flDashboardGeoIp;

  @NonNull
  public final FrameLayout flDashboardStatusContainer;

  @NonNull
  public final ImageView ivDashboardCopy;

  @NonNull
  public final ImageView ivDashboardFlag;

  @NonNull
  public final ImageView ivDashboardGeoProgress;

  @NonNull
  public final LinearLayout llDashboardGeoContent;

  @NonNull
  public final LinearLayout llDashboardGeoIp;

  @NonNull
  public final LinearLayout llDashboardStatus;

  @NonNull
  public final LinearLayout llDashboardStatusContainer;

  @NonNull
  public final TextView tvDashboardCopied;

  @NonNull
  public final TextView tvDashboardGeoContent;

  @NonNull
  public final TextView tvDashboardGeoFailed;

  @NonNull
  public final TextView tvDashboardGeoLabel;

  @NonNull
  public final TextView tvDashboardStatusFailed;

  @NonNull
  public final TextView tvDashboardStatusLabel;

  @NonNull
  public final TextView tvDashboardStatusOff;

  @NonNull
  public final TextView tvDashboardStatusOn;

  @NonNull
  public final TextView tvDashboardStatusProgress;

  @NonNull
  public final TextView tvDashboardStatusTitle;

  /**
   * Not found by id like the other fields: bind stores the cast root view here, so this is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vDashboardStatus;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, typed here so callers can use its
   * shimmer methods without casting.
   */
  @NonNull
  public final ShimmerFrameLayout vStatusConnecting;

  /**
   * Private, so bind is the only way to create an instance, and each argument it passes has
   * already passed a null check or is the cast root.
   */
  private ItemDashboardStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDashboardIpContent, @NonNull ConstraintLayout clDashboardStatus,
      @NonNull FrameLayout flDashboardCopy, @NonNull FrameLayout flDashboardGeoIp,
      @NonNull FrameLayout flDashboardStatusContainer, @NonNull ImageView ivDashboardCopy,
      @NonNull ImageView ivDashboardFlag, @NonNull ImageView ivDashboardGeoProgress,
      @NonNull LinearLayout llDashboardGeoContent, @NonNull LinearLayout llDashboardGeoIp,
      @NonNull LinearLayout llDashboardStatus, @NonNull LinearLayout llDashboardStatusContainer,
      @NonNull TextView tvDashboardCopied, @NonNull TextView tvDashboardGeoContent,
      @NonNull TextView tvDashboardGeoFailed, @NonNull TextView tvDashboardGeoLabel,
      @NonNull TextView tvDashboardStatusFailed, @NonNull TextView tvDashboardStatusLabel,
      @NonNull TextView tvDashboardStatusOff, @NonNull TextView tvDashboardStatusOn,
      @NonNull TextView tvDashboardStatusProgress, @NonNull TextView tvDashboardStatusTitle,
      @NonNull ConstraintLayout vDashboardStatus, @NonNull ShimmerFrameLayout vStatusConnecting) {
    this.rootView = rootView;
    this.clDashboardIpContent = clDashboardIpContent;
    this.clDashboardStatus = clDashboardStatus;
    this.flDashboardCopy = flDashboardCopy;
    this.flDashboardGeoIp = flDashboardGeoIp;
    this.flDashboardStatusContainer = flDashboardStatusContainer;
    this.ivDashboardCopy = ivDashboardCopy;
    this.ivDashboardFlag = ivDashboardFlag;
    this.ivDashboardGeoProgress = ivDashboardGeoProgress;
    this.llDashboardGeoContent = llDashboardGeoContent;
    this.llDashboardGeoIp = llDashboardGeoIp;
    this.llDashboardStatus = llDashboardStatus;
    this.llDashboardStatusContainer = llDashboardStatusContainer;
    this.tvDashboardCopied = tvDashboardCopied;
    this.tvDashboardGeoContent = tvDashboardGeoContent;
    this.tvDashboardGeoFailed = tvDashboardGeoFailed;
    this.tvDashboardGeoLabel = tvDashboardGeoLabel;
    this.tvDashboardStatusFailed = tvDashboardStatusFailed;
    this.tvDashboardStatusLabel = tvDashboardStatusLabel;
    this.tvDashboardStatusOff = tvDashboardStatusOff;
    this.tvDashboardStatusOn = tvDashboardStatusOn;
    this.tvDashboardStatusProgress = tvDashboardStatusProgress;
    this.tvDashboardStatusTitle = tvDashboardStatusTitle;
    this.vDashboardStatus = vDashboardStatus;
    this.vStatusConnecting = vStatusConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The type is narrowed from View to ConstraintLayout, which matches the cast bind applies to
    // the root.
    return rootView;
  }

  @NonNull
  public static ItemDashboardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item's own root rather than the
    // parent; parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_dashboard_status, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has finished, so bind sees the complete tree; a layout missing any required id
    // fails here rather than later in the caller.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate.
   */
  @NonNull
  public static ItemDashboardStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the exception, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.clDashboardIpContent;
      // ViewBindings.findChildViewById searches only the descendants of rootView and skips
      // rootView itself, so a lookup cannot match the root.
      ConstraintLayout clDashboardIpContent = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardIpContent == null) {
        break missingId;
      }

      id = R.id.clDashboardStatus;
      ConstraintLayout clDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardStatus == null) {
        break missingId;
      }

      id = R.id.flDashboardCopy;
      FrameLayout flDashboardCopy = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardCopy == null) {
        break missingId;
      }

      id = R.id.flDashboardGeoIp;
      FrameLayout flDashboardGeoIp = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardGeoIp == null) {
        break missingId;
      }

      id = R.id.flDashboardStatusContainer;
      FrameLayout flDashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardStatusContainer == null) {
        break missingId;
      }

      id = R.id.ivDashboardCopy;
      ImageView ivDashboardCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardCopy == null) {
        break missingId;
      }

      id = R.id.ivDashboardFlag;
      ImageView ivDashboardFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardFlag == null) {
        break missingId;
      }

      id = R.id.ivDashboardGeoProgress;
      ImageView ivDashboardGeoProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardGeoProgress == null) {
        break missingId;
      }

      id = R.id.llDashboardGeoContent;
      LinearLayout llDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardGeoContent == null) {
        break missingId;
      }

      id = R.id.llDashboardGeoIp;
      LinearLayout llDashboardGeoIp = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardGeoIp == null) {
        break missingId;
      }

      id = R.id.llDashboardStatus;
      LinearLayout llDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardStatus == null) {
        break missingId;
      }

      id = R.id.llDashboardStatusContainer;
      LinearLayout llDashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardStatusContainer == null) {
        break missingId;
      }

      id = R.id.tvDashboardCopied;
      TextView tvDashboardCopied = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardCopied == null) {
        break missingId;
      }

      id = R.id.tvDashboardGeoContent;
      TextView tvDashboardGeoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardGeoContent == null) {
        break missingId;
      }

      id = R.id.tvDashboardGeoFailed;
      TextView tvDashboardGeoFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardGeoFailed == null) {
        break missingId;
      }

      id = R.id.tvDashboardGeoLabel;
      TextView tvDashboardGeoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardGeoLabel == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusFailed;
      TextView tvDashboardStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusFailed == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusLabel;
      TextView tvDashboardStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusOff;
      TextView tvDashboardStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusOff == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusOn;
      TextView tvDashboardStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusOn == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusProgress;
      TextView tvDashboardStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusProgress == null) {
        break missingId;
      }

      id = R.id.tvDashboardStatusTitle;
      TextView tvDashboardStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatusTitle == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is needed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, before the last lookup below runs.
      ConstraintLayout vDashboardStatus = (ConstraintLayout) rootView;

      // The only lookup after the root cast; if this id is missing, the exception names it even
      // though every earlier view was found.
      id = R.id.vStatusConnecting;
      ShimmerFrameLayout vStatusConnecting = ViewBindings.findChildViewById(rootView, id);
      if (vStatusConnecting == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and vDashboardStatus refer to
      // the same object.
      return new ItemDashboardStatusBinding((ConstraintLayout) rootView, clDashboardIpContent,
          clDashboardStatus, flDashboardCopy, flDashboardGeoIp, flDashboardStatusContainer,
          ivDashboardCopy, ivDashboardFlag, ivDashboardGeoProgress, llDashboardGeoContent,
          llDashboardGeoIp, llDashboardStatus, llDashboardStatusContainer, tvDashboardCopied,
          tvDashboardGeoContent, tvDashboardGeoFailed, tvDashboardGeoLabel,
          tvDashboardStatusFailed, tvDashboardStatusLabel, tvDashboardStatusOff,
          tvDashboardStatusOn, tvDashboardStatusProgress, tvDashboardStatusTitle, vDashboardStatus,
          vStatusConnecting);
    }
    // id holds the last id that was tried, which is the failing one; getResourceName turns it into
    // a readable name in package:type/entry form, for example ending in id/tvDashboardStatusOn.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, so a layout that
    // lacks any required id fails the whole bind and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
