/*
 * Binds a constraint-layout view tree: four guidelines, an image view and two text views become
 * final fields next to the root. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order, stops at the first absent one and throws with its resource name. Only a
 * complete set of views reaches the private constructor.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clFragmentPermissions;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivPermissionOverlay;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvPermissionsBody;

  @NonNull
  public final TextView tvPermissionsHeader;

  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clFragmentPermissions,
      @NonNull Guideline endGuideline, @NonNull ImageView ivPermissionOverlay,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvPermissionsBody, @NonNull TextView tvPermissionsHeader) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clFragmentPermissions = clFragmentPermissions;
    this.endGuideline = endGuideline;
    this.ivPermissionOverlay = ivPermissionOverlay;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvPermissionsBody = tvPermissionsBody;
    this.tvPermissionsHeader = tvPermissionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      // The cast throws ClassCastException if a view with this id exists but is not a Guideline,
      // which is distinct from the missing-id case.
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a missing bottomGuideline is reported
      // before a root of the wrong type.
      ConstraintLayout clFragmentPermissions = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivPermissionOverlay;
      ImageView ivPermissionOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionOverlay == null) {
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

      id = R.id.tvPermissionsBody;
      TextView tvPermissionsBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsBody == null) {
        break missingId;
      }

      // The header is checked last, so when several views are absent the message names the
      // earliest one in this order.
      id = R.id.tvPermissionsHeader;
      TextView tvPermissionsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsHeader == null) {
        break missingId;
      }

      return new FragmentPermissionsBinding((ConstraintLayout) rootView, bottomGuideline,
          clFragmentPermissions, endGuideline, ivPermissionOverlay, startGuideline, topGuideline,
          tvPermissionsBody, tvPermissionsHeader);
    }
    // id still holds the failing lookup's id, e.g. a missing tvPermissionsBody leaves that id, and
    // the message ends in id/tvPermissionsBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
