/*
 * Binds the item_settings_devices_slot layout to a holder for its root ConstraintLayout, a device
 * image and two text views. inflate creates the tree and passes its root to bind. bind stores the
 * root as clDeviceLayout, then finds the image, the action text and the name text by id, in that
 * order. It returns a fully populated holder or throws, naming the first missing id.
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

public final class ItemSettingsDevicesSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clDeviceLayout;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceAction;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSettingsDevicesSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceLayout, @NonNull ImageView ivDevice,
      @NonNull TextView tvDeviceAction, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.clDeviceLayout = clDeviceLayout;
    this.ivDevice = ivDevice;
    this.tvDeviceAction = tvDeviceAction;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDevicesSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDevicesSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs, while parent still shapes
    // its layout params. The optional attach follows separately.
    View root = inflater.inflate(R.layout.item_settings_devices_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDevicesSlotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, and reaches the throw with id
    // still holding that view's id. Later lookups are not attempted.
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout, before any child
      // lookup.
      ConstraintLayout clDeviceLayout = (ConstraintLayout) rootView;

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceAction;
      TextView tvDeviceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAction == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemSettingsDevicesSlotBinding((ConstraintLayout) rootView, clDeviceLayout,
          ivDevice, tvDeviceAction, tvDeviceName);
    }
    // Example: if tvDeviceAction is absent, the ivDevice lookup passes and id stays at
    // R.id.tvDeviceAction. tvDeviceName is never searched for, and the message names
    // tvDeviceAction's full resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
