/*
 * Binds the item_account_diia layout: a ConstraintLayout root and three TextViews, which bind
 * finds by id, either after inflate or on a root the caller already has. The root doubles as
 * clAccountDiiaContainer, so only the three text views can be missing. bind throws naming the
 * first absent one, checking them in action, subtitle, title order.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemAccountDiiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, so a root that is
   * not a ConstraintLayout throws ClassCastException before any lookup.
   */
  @NonNull
  public final ConstraintLayout clAccountDiiaContainer;

  @NonNull
  public final TextView tvAccountDiiaAction;

  @NonNull
  public final TextView tvAccountDiiaSubtitle;

  @NonNull
  public final TextView tvAccountDiiaTitle;

  private ItemAccountDiiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccountDiiaContainer, @NonNull TextView tvAccountDiiaAction,
      @NonNull TextView tvAccountDiiaSubtitle, @NonNull TextView tvAccountDiiaTitle) {
    this.rootView = rootView;
    this.clAccountDiiaContainer = clAccountDiiaContainer;
    this.tvAccountDiiaAction = tvAccountDiiaAction;
    this.tvAccountDiiaSubtitle = tvAccountDiiaSubtitle;
    this.tvAccountDiiaTitle = tvAccountDiiaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, so the
   * root is added exactly once.
   */
  @NonNull
  public static ItemAccountDiiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_diia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDiiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a break, control skips the return and reaches the exception with id set to the missing
    // view's id.
    missingId: {
      ConstraintLayout clAccountDiiaContainer = (ConstraintLayout) rootView;

      id = R.id.tvAccountDiiaAction;
      TextView tvAccountDiiaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDiiaAction == null) {
        break missingId;
      }

      id = R.id.tvAccountDiiaSubtitle;
      TextView tvAccountDiiaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDiiaSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAccountDiiaTitle;
      TextView tvAccountDiiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDiiaTitle == null) {
        break missingId;
      }

      return new ItemAccountDiiaBinding((ConstraintLayout) rootView, clAccountDiiaContainer,
          tvAccountDiiaAction, tvAccountDiiaSubtitle, tvAccountDiiaTitle);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
