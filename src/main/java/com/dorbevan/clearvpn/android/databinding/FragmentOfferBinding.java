/*
 * Inflates the offer screen, a FrameLayout root holding a WebView plus included error and progress
 * sub-layouts, and binds them into final fields. bind takes the root as flOffer, resolves each
 * child in order, wraps the two includes in their own binding objects, and throws naming the first
 * missing id.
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

public final class FragmentOfferBinding implements ViewBinding {
  /**
   * Same object as flOffer, since bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOffer;

  /**
   * Nested binding for the included error view, built by bind once the view is found.
   */
  @NonNull
  public final ViewErrorBinding viewOfferError;

  @NonNull
  public final ViewProgressBinding viewOfferProgress;

  @NonNull
  public final WebView wvOffer;

  private FragmentOfferBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOffer,
      @NonNull ViewErrorBinding viewOfferError, @NonNull ViewProgressBinding viewOfferProgress,
      @NonNull WebView wvOffer) {
    this.rootView = rootView;
    this.flOffer = flOffer;
    this.viewOfferError = viewOfferError;
    this.viewOfferProgress = viewOfferProgress;
    this.wvOffer = wvOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach to a non-null parent happens below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout flOffer = (FrameLayout) rootView;

      id = R.id.viewOfferError;
      View viewOfferError = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferError == null) {
        break missingId;
      }
      // Runs only after a non-null view is found; an exception from the nested bind propagates
      // from here.
      ViewErrorBinding binding_viewOfferError = ViewErrorBinding.bind(viewOfferError);

      id = R.id.viewOfferProgress;
      View viewOfferProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_viewOfferProgress = ViewProgressBinding.bind(viewOfferProgress);

      id = R.id.wvOffer;
      WebView wvOffer = ViewBindings.findChildViewById(rootView, id);
      if (wvOffer == null) {
        break missingId;
      }

      return new FragmentOfferBinding((FrameLayout) rootView, flOffer, binding_viewOfferError,
          binding_viewOfferProgress, wvOffer);
    }
    // Each break follows an assignment, so id is the first missing view's id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
