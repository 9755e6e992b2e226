/*
 * Gives typed access to the item_billing_single_product layout: a ConstraintLayout root and two
 * TextViews. inflate creates the hierarchy detached and attaches it only on request. Both inflate
 * and a direct call end in bind, which finds the two text views by id and throws naming the first
 * missing one.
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

public final class ItemBillingSingleProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind obtains it by casting the root, so it can never be
   * missing, only of the wrong type.
   */
  @NonNull
  public final ConstraintLayout clProductRootLayout;

  @NonNull
  public final TextView tvSingleProductPrice;

  @NonNull
  public final TextView tvSingleProductTitle;

  private ItemBillingSingleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductRootLayout, @NonNull TextView tvSingleProductPrice,
      @NonNull TextView tvSingleProductTitle) {
    this.rootView = rootView;
    this.clProductRootLayout = clProductRootLayout;
    this.tvSingleProductPrice = tvSingleProductPrice;
    this.tvSingleProductTitle = tvSingleProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater never attaches, so addView here
   * is the only attach step.
   */
  @NonNull
  public static ItemBillingSingleProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_single_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks price before title, so with both absent the message names tvSingleProductPrice.
   */
  @NonNull
  public static ItemBillingSingleProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout clProductRootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSingleProductPrice;
      TextView tvSingleProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleProductPrice == null) {
        break missingId;
      }

      id = R.id.tvSingleProductTitle;
      TextView tvSingleProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleProductTitle == null) {
        break missingId;
      }

      return new ItemBillingSingleProductBinding((ConstraintLayout) rootView, clProductRootLayout,
          tvSingleProductPrice, tvSingleProductTitle);
    }
    // id still holds the lookup that failed, and getResourceName expands it to package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
