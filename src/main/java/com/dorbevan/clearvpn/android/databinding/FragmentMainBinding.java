/*
 * Inflates the main screen and exposes its bottom navigation bar, two Lottie animation views and a
 * fragment container view as final fields. bind checks each required child in a fixed order, takes
 * the root itself as clFragmentMainB, and throws naming the first id it cannot find.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final ConstraintLayout clFragmentMainB;

  @NonNull
  public final LottieAnimationView lavLiveBg;

  @NonNull
  public final LottieAnimationView lavLiveBgActive;

  /**
   * The field name is camelCase, but bind looks it up under the underscored id
   * nav_host_fragment_main.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentMain;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvMain, @NonNull ConstraintLayout clFragmentMainB,
      @NonNull LottieAnimationView lavLiveBg, @NonNull LottieAnimationView lavLiveBgActive,
      @NonNull FragmentContainerView navHostFragmentMain) {
    this.rootView = rootView;
    this.bnvMain = bnvMain;
    this.clFragmentMainB = clFragmentMainB;
    this.lavLiveBg = lavLiveBg;
    this.lavLiveBgActive = lavLiveBgActive;
    this.navHostFragmentMain = navHostFragmentMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the root is added to parent below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.bnvMain;
      BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      // The root is cast after the bnvMain lookup, so a root of another type with bnvMain missing
      // reports the missing id rather than a ClassCastException.
      ConstraintLayout clFragmentMainB = (ConstraintLayout) rootView;

      id = R.id.lavLiveBg;
      LottieAnimationView lavLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (lavLiveBg == null) {
        break missingId;
      }

      id = R.id.lavLiveBgActive;
      LottieAnimationView lavLiveBgActive = ViewBindings.findChildViewById(rootView, id);
      if (lavLiveBgActive == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_main;
      FragmentContainerView navHostFragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMain == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bnvMain, clFragmentMainB,
          lavLiveBg, lavLiveBgActive, navHostFragmentMain);
    }
    // id still holds the id of the lookup that broke out of the block, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
