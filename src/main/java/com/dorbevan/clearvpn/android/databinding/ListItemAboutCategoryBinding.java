package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds an about-screen category row whose root LinearLayout is also exposed as llAboutCategory.
 */
public final class ListItemAboutCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutCategory;

  @NonNull
  public final LinearLayout llAboutSquad;

  @NonNull
  public final TextView tvAboutCategory;

  private ListItemAboutCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutCategory, @NonNull LinearLayout llAboutSquad,
      @NonNull TextView tvAboutCategory) {
    this.rootView = rootView;
    this.llAboutCategory = llAboutCategory;
    this.llAboutSquad = llAboutSquad;
    this.tvAboutCategory = tvAboutCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added once, below, only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.list_item_about_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llAboutCategory = (LinearLayout) rootView;

      id = R.id.llAboutSquad;
      // The cast is unchecked until the view is found; a child of another type with this id throws
      // ClassCastException.
      LinearLayout llAboutSquad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAboutSquad == null) {
        break missingId;
      }

      id = R.id.tvAboutCategory;
      TextView tvAboutCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCategory == null) {
        break missingId;
      }

      return new ListItemAboutCategoryBinding((LinearLayout) rootView, llAboutCategory,
          llAboutSquad, tvAboutCategory);
    }
    // id names whichever lookup failed, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
