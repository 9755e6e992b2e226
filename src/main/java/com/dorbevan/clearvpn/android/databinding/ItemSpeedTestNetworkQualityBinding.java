/*
 * Binds the item_speed_test_network_quality layout to fields a caller can use directly: two
 * frames, five linear layouts (one of them the root), six text views and a divider view. inflate
 * creates the tree and passes it to bind. bind looks up each required child in a fixed order and
 * stops at the first one missing; otherwise it builds an immutable holder whose fields are all
 * non-null. The holder only exposes these views and changes none of their state, such as
 * visibility or text.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestNetworkQualityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind also stores it in llSpeedTestNetworkQualityContainer, so both
   * fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSpeedTestNetworkQuality;

  @NonNull
  public final FrameLayout flSpeedTestNetworkQualityDetails;

  @NonNull
  public final LinearLayout llSpeedTestFailure;

  @NonNull
  public final LinearLayout llSpeedTestNetworkQuality;

  @NonNull
  public final LinearLayout llSpeedTestNetworkQualityCapabilities;

  @NonNull
  public final LinearLayout llSpeedTestNetworkQualityContainer;

  @NonNull
  public final LinearLayout llSpeedTestOffline;

  @NonNull
  public final TextView tvSpeedTestFailureLabel;

  @NonNull
  public final TextView tvSpeedTestFailureTitle;

  @NonNull
  public final TextView tvSpeedTestNetworkQualitySubTitleLow;

  @NonNull
  public final TextView tvSpeedTestNetworkQualityTitle;

  @NonNull
  public final TextView tvSpeedTestOfflineLabel;

  @NonNull
  public final TextView tvSpeedTestOfflineTitle;

  /**
   * Typed as plain View, so bind accepts any view class the layout declares for this id without a
   * cast error.
   */
  @NonNull
  public final View vSpeedTestNetworkHeaderDivider;

  /**
   * Private; bind is the only caller, and it passes arguments already checked against null, so
   * every public field is set.
   */
  private ItemSpeedTestNetworkQualityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSpeedTestNetworkQuality,
      @NonNull FrameLayout flSpeedTestNetworkQualityDetails,
      @NonNull LinearLayout llSpeedTestFailure,
      @NonNull LinearLayout llSpeedTestNetworkQuality,
      @NonNull LinearLayout llSpeedTestNetworkQualityCapabilities,
      @NonNull LinearLayout llSpeedTestNetworkQualityContainer,
      @NonNull LinearLayout llSpeedTestOffline,
      @NonNull TextView tvSpeedTestFailureLabel,
      @NonNull TextView tvSpeedTestFailureTitle,
      @NonNull TextView tvSpeedTestNetworkQualitySubTitleLow,
      @NonNull TextView tvSpeedTestNetworkQualityTitle,
      @NonNull TextView tvSpeedTestOfflineLabel,
      @NonNull TextView tvSpeedTestOfflineTitle,
      @NonNull View vSpeedTestNetworkHeaderDivider) {
    this.rootView = rootView;
    this.flSpeedTestNetworkQuality = flSpeedTestNetworkQuality;
    this.flSpeedTestNetworkQualityDetails = flSpeedTestNetworkQualityDetails;
    this.llSpeedTestFailure = llSpeedTestFailure;
    this.llSpeedTestNetworkQuality = llSpeedTestNetworkQuality;
    this.llSpeedTestNetworkQualityCapabilities = llSpeedTestNetworkQualityCapabilities;
    this.llSpeedTestNetworkQualityContainer = llSpeedTestNetworkQualityContainer;
    this.llSpeedTestOffline = llSpeedTestOffline;
    this.tvSpeedTestFailureLabel = tvSpeedTestFailureLabel;
    this.tvSpeedTestFailureTitle = tvSpeedTestFailureTitle;
    this.tvSpeedTestNetworkQualitySubTitleLow = tvSpeedTestNetworkQualitySubTitleLow;
    this.tvSpeedTestNetworkQualityTitle = tvSpeedTestNetworkQualityTitle;
    this.tvSpeedTestOfflineLabel = tvSpeedTestOfflineLabel;
    this.tvSpeedTestOfflineTitle = tvSpeedTestOfflineTitle;
    this.vSpeedTestNetworkHeaderDivider = vSpeedTestNetworkHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the root then gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ItemSpeedTestNetworkQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestNetworkQualityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater derive layout params from that
    // parent, and addView then does the attaching. The same path works whether or not the caller
    // attaches, but parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_speed_test_network_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing, the root has already been added to
    // the parent before the exception surfaces.
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestNetworkQualityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break id names the first missing view
    // and later lookups are skipped. For example, if llSpeedTestOffline is missing, the message
    // names R.id.llSpeedTestOffline, and the six text view lookups and the divider lookup never
    // run.
    missingId: {
      id = R.id.flSpeedTestNetworkQuality;
      FrameLayout flSpeedTestNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestNetworkQuality == null) {
        break missingId;
      }

      id = R.id.flSpeedTestNetworkQualityDetails;
      FrameLayout flSpeedTestNetworkQualityDetails = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedTestNetworkQualityDetails == null) {
        break missingId;
      }

      id = R.id.llSpeedTestFailure;
      LinearLayout llSpeedTestFailure = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestFailure == null) {
        break missingId;
      }

      id = R.id.llSpeedTestNetworkQuality;
      LinearLayout llSpeedTestNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestNetworkQuality == null) {
        break missingId;
      }

      id = R.id.llSpeedTestNetworkQualityCapabilities;
      LinearLayout llSpeedTestNetworkQualityCapabilities = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestNetworkQualityCapabilities == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast with no lookup, no null check and no
      // change to id; a root that is not a LinearLayout throws ClassCastException here, after the
      // five lookups above have succeeded.
      LinearLayout llSpeedTestNetworkQualityContainer = (LinearLayout) rootView;

      id = R.id.llSpeedTestOffline;
      LinearLayout llSpeedTestOffline = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestOffline == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestFailureLabel;
      TextView tvSpeedTestFailureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestFailureLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestFailureTitle;
      TextView tvSpeedTestFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestFailureTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkQualitySubTitleLow;
      TextView tvSpeedTestNetworkQualitySubTitleLow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkQualitySubTitleLow == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestNetworkQualityTitle;
      TextView tvSpeedTestNetworkQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestNetworkQualityTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestOfflineLabel;
      TextView tvSpeedTestOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestOfflineLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestOfflineTitle;
      TextView tvSpeedTestOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestOfflineTitle == null) {
        break missingId;
      }

      id = R.id.vSpeedTestNetworkHeaderDivider;
      // A plain View result needs no type match, only some view with this id under the root.
      View vSpeedTestNetworkHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedTestNetworkHeaderDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Arguments must follow the constructor's
      // parameter order: most neighbouring parameters share a type, so a swap would still compile
      // and silently misassign fields.
      return new ItemSpeedTestNetworkQualityBinding((LinearLayout) rootView,
          flSpeedTestNetworkQuality, flSpeedTestNetworkQualityDetails, llSpeedTestFailure,
          llSpeedTestNetworkQuality, llSpeedTestNetworkQualityCapabilities,
          llSpeedTestNetworkQualityContainer, llSpeedTestOffline, tvSpeedTestFailureLabel,
          tvSpeedTestFailureTitle, tvSpeedTestNetworkQualitySubTitleLow,
          tvSpeedTestNetworkQualityTitle, tvSpeedTestOfflineLabel, tvSpeedTestOfflineTitle,
          vSpeedTestNetworkHeaderDivider);
    }
    // Reached only by a break from the block above; the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
