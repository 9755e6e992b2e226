package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single MaterialRadioButton with no bound children, so only the root is kept.
 */
public final class ListItemAccountEnvBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  private ListItemAccountEnvBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountEnvBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated button itself is returned; it is added to parent only if
    // asked.
    View root = inflater.inflate(R.layout.list_item_account_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountEnvBinding bind(@NonNull View rootView) {
    // A null root fails here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ListItemAccountEnvBinding((MaterialRadioButton) rootView);
  }
}
