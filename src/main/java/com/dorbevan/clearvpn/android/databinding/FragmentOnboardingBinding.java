/*
 * Inflates a layout resource, or takes an already inflated view, and resolves a frame-layout root,
 * a nested progress binding and a web view into final typed fields. Both inflate overloads end in
 * bind, which finds each child by id and throws on the first one absent. Only after every lookup
 * succeeds does it call the private constructor.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOnboarding;

  @NonNull
  public final ViewProgressBinding viewOnboardingProgress;

  @NonNull
  public final WebView wvOnboarding;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOnboarding,
      @NonNull ViewProgressBinding viewOnboardingProgress, @NonNull WebView wvOnboarding) {
    this.rootView = rootView;
    this.flOnboarding = flOnboarding;
    this.viewOnboardingProgress = viewOnboardingProgress;
    this.wvOnboarding = wvOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attaching stays manual; with
    // attachToParent true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-id message.
      FrameLayout flOnboarding = (FrameLayout) rootView;

      id = R.id.viewOnboardingProgress;
      View viewOnboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewOnboardingProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewOnboardingProgress = ViewProgressBinding.bind(viewOnboardingProgress);

      id = R.id.wvOnboarding;
      WebView wvOnboarding = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvOnboarding == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((FrameLayout) rootView, flOnboarding,
          binding_viewOnboardingProgress, wvOnboarding);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g. an
    // absent web view ends the message in id/wvOnboarding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
