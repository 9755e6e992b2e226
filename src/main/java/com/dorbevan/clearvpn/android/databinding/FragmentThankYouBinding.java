/*
 * Gives typed access to the views of the fragment_thank_you layout: guidelines, text views, an
 * image overlay and a background view inside a ConstraintLayout root. Each inflate overload
 * inflates the layout and passes the root to bind. bind finds each child by id in a fixed order
 * and only then calls the private constructor, so every public field is non-null and set once. The
 * first view not found ends bind with a NullPointerException that names it.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class FragmentThankYouBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; clFragmentThank refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnThankYouOk;

  @NonNull
  public final ConstraintLayout clFragmentThank;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivGratitudeOverlay;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvThankYouDescription;

  @NonNull
  public final TextView tvThankYouHeaderFirst;

  @NonNull
  public final TextView tvThankYouHeaderSecond;

  @NonNull
  public final View viewGratitudeBackground;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnThankYouOk,
      @NonNull ConstraintLayout clFragmentThank, @NonNull Guideline endGuideline,
      @NonNull ImageView ivGratitudeOverlay, @NonNull Guideline startGuideline,
      @NonNull TextView tvThankYouDescription, @NonNull TextView tvThankYouHeaderFirst,
      @NonNull TextView tvThankYouHeaderSecond, @NonNull View viewGratitudeBackground) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnThankYouOk = btnThankYouOk;
    this.clFragmentThank = clFragmentThank;
    this.endGuideline = endGuideline;
    this.ivGratitudeOverlay = ivGratitudeOverlay;
    this.startGuideline = startGuideline;
    this.tvThankYouDescription = tvThankYouDescription;
    this.tvThankYouHeaderFirst = tvThankYouHeaderFirst;
    this.tvThankYouHeaderSecond = tvThankYouHeaderSecond;
    this.viewGratitudeBackground = viewGratitudeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach set to false; parent only shapes the layout params, and attaching
   * is done explicitly with addView.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when a null result breaks out of the labeled block,
   * id names the first missing view in this order.
   */
  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnThankYouOk;
      TextView btnThankYouOk = ViewBindings.findChildViewById(rootView, id);
      if (btnThankYouOk == null) {
        break missingId;
      }

      // The root is this container and findChildViewById does not match the root itself, so it is
      // cast; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clFragmentThank = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivGratitudeOverlay;
      ImageView ivGratitudeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGratitudeOverlay == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvThankYouDescription;
      TextView tvThankYouDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouDescription == null) {
        break missingId;
      }

      id = R.id.tvThankYouHeaderFirst;
      TextView tvThankYouHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouHeaderFirst == null) {
        break missingId;
      }

      id = R.id.tvThankYouHeaderSecond;
      TextView tvThankYouHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouHeaderSecond == null) {
        break missingId;
      }

      // Found as a plain View, so any view type with this id is accepted.
      id = R.id.viewGratitudeBackground;
      View viewGratitudeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewGratitudeBackground == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as clFragmentThank.
      return new FragmentThankYouBinding((ConstraintLayout) rootView, bottomGuideline, btnThankYouOk,
          clFragmentThank, endGuideline, ivGratitudeOverlay, startGuideline, tvThankYouDescription,
          tvThankYouHeaderFirst, tvThankYouHeaderSecond, viewGratitudeBackground);
    }
    // Reached only through a break; getResourceName converts the id into its package:type/entry
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
