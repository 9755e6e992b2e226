/*
 * Binds a layout that is a single TextView. With no children to look up, bind only casts the root,
 * so getRoot and tvProductBenefit return the same view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

public final class ListItemProductsBenefitDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProductBenefit;

  private ListItemProductsBenefitDetailBinding(@NonNull TextView rootView,
      @NonNull TextView tvProductBenefit) {
    this.rootView = rootView;
    this.tvProductBenefit = tvProductBenefit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductsBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductsBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_products_benefit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductsBenefitDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check a null would pass the casts and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvProductBenefit = (TextView) rootView;

    return new ListItemProductsBenefitDetailBinding((TextView) rootView, tvProductBenefit);
  }
}
