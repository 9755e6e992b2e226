/*
 * Gives typed access to the fragment_start layout, whose FrameLayout root is exposed both as
 * getRoot and as flStart, together with one ImageView child. The inflate overloads inflate the
 * layout and call bind, which throws a NullPointerException naming the view when ivStartBackground
 * is not found.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivStartBackground;

  private FragmentStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flStart,
      @NonNull ImageView ivStartBackground) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.ivStartBackground = ivStartBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself flStart, so it is cast instead of searched; findChildViewById looks
      // only at descendants.
      FrameLayout flStart = (FrameLayout) rootView;

      id = R.id.ivStartBackground;
      ImageView ivStartBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBackground == null) {
        break missingId;
      }

      // rootView and flStart are the same object here.
      return new FragmentStartBinding((FrameLayout) rootView, flStart, ivStartBackground);
    }
    // Only ivStartBackground can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
