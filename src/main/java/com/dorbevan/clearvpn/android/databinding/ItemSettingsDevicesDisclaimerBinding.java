/*
 * Binds the item_settings_devices_disclaimer layout to a holder for its root ConstraintLayout, an
 * image and two text views. inflate builds the tree and passes the root to bind. bind reuses the
 * root as clDevicesGuest and finds the other three views by id, in order. A missing one aborts the
 * binding with an exception naming its resource id.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class ItemSettingsDevicesDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clDevicesGuest;

  @NonNull
  public final ImageView ivDevicesGuest;

  @NonNull
  public final TextView tvDevicesCreate;

  @NonNull
  public final TextView tvDevicesCreateLabel;

  private ItemSettingsDevicesDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevicesGuest, @NonNull ImageView ivDevicesGuest,
      @NonNull TextView tvDevicesCreate, @NonNull TextView tvDevicesCreateLabel) {
    this.rootView = rootView;
    this.clDevicesGuest = clDevicesGuest;
    this.ivDevicesGuest = ivDevicesGuest;
    this.tvDevicesCreate = tvDevicesCreate;
    this.tvDevicesCreateLabel = tvDevicesCreateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDevicesDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDevicesDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, while parent still supplies
    // layout params. The optional attach follows as its own addView call.
    View root = inflater.inflate(R.layout.item_settings_devices_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDevicesDisclaimerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, and a null result breaks out of this block to the throw. So the
    // error always names the view that failed, and later lookups do not run.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // lookup.
      ConstraintLayout clDevicesGuest = (ConstraintLayout) rootView;

      id = R.id.ivDevicesGuest;
      ImageView ivDevicesGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicesGuest == null) {
        break missingId;
      }

      id = R.id.tvDevicesCreate;
      TextView tvDevicesCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesCreate == null) {
        break missingId;
      }

      id = R.id.tvDevicesCreateLabel;
      TextView tvDevicesCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesCreateLabel == null) {
        break missingId;
      }

      return new ItemSettingsDevicesDisclaimerBinding((ConstraintLayout) rootView, clDevicesGuest,
          ivDevicesGuest, tvDevicesCreate, tvDevicesCreateLabel);
    }
    // Example: if only tvDevicesCreateLabel is missing, the image and tvDevicesCreate lookups
    // pass. id is left at R.id.tvDevicesCreateLabel, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
