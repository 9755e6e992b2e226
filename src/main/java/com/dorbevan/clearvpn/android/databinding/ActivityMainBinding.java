/*
 * Holds typed references to the views of the activity_main layout so callers avoid repeated id
 * lookups. Both inflate overloads end in the three-argument form, which inflates the tree
 * detached, attaches it only on request and then calls bind. bind resolves each required child by
 * id in a fixed order and builds the instance, or throws naming the first id it could not find.
 * The root view doubles as vMainContainer, and the progress child is wrapped in its own nested
 * binding.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout vMainContainer;

  @NonNull
  public final FrameLayout viewMainNavContainer;

  /**
   * Nested binding rather than a raw View: bind wraps the found viewMainProgress child with
   * ViewProgressBinding.bind before building this object.
   */
  @NonNull
  public final ViewProgressBinding viewMainProgress;

  @NonNull
  public final View viewMainSplash;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ConstraintLayout vMainContainer,
      @NonNull FrameLayout viewMainNavContainer, @NonNull ViewProgressBinding viewMainProgress,
      @NonNull View viewMainSplash) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.vMainContainer = vMainContainer;
    this.viewMainNavContainer = viewMainNavContainer;
    this.viewMainProgress = viewMainProgress;
    this.viewMainSplash = viewMainSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies layout
    // params for it; attachment happens only below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is vMainContainer and cannot be missing; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout vMainContainer = (ConstraintLayout) rootView;

      id = R.id.viewMainNavContainer;
      FrameLayout viewMainNavContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMainNavContainer == null) {
        break missingId;
      }

      id = R.id.viewMainProgress;
      View viewMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewMainProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewMainProgress = ViewProgressBinding.bind(viewMainProgress);

      id = R.id.viewMainSplash;
      View viewMainSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewMainSplash == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragment, vMainContainer,
          viewMainNavContainer, binding_viewMainProgress, viewMainSplash);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; for example, if
    // viewMainSplash is absent, its name is reported after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
