/*
 * Binds the fragment_change_language views: four guidelines, an options LinearLayout, a title and
 * a plain View named as a drag edge. bind resolves seven children by id in field order and reuses
 * the root as clChangeLangContainer. inflate inflates detached, adds the root to parent only when
 * asked and then delegates to bind. The first missing id stops binding with a NullPointerException
 * carrying that id's resource name.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clChangeLangContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout llChangeLangOptions;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvChangeLangTitle;

  /**
   * Kept as a plain View, so bind needs no cast and any view type carrying this id is accepted.
   */
  @NonNull
  public final View vChangeLangDragEdge;

  /**
   * Only bind calls this, passing the root both as rootView and as clChangeLangContainer, so those
   * two fields always hold the same view.
   */
  private FragmentChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clChangeLangContainer,
      @NonNull Guideline endGuideline, @NonNull LinearLayout llChangeLangOptions,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvChangeLangTitle, @NonNull View vChangeLangDragEdge) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clChangeLangContainer = clChangeLangContainer;
    this.endGuideline = endGuideline;
    this.llChangeLangOptions = llChangeLangOptions;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvChangeLangTitle = tvChangeLangTitle;
    this.vChangeLangDragEdge = vChangeLangDragEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attachment happens only through addView below; a null
    // parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is reused as this container without a search; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout clChangeLangContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.llChangeLangOptions;
      // The options list is found by id like the other children; any options it holds are not
      // bound here, so callers reach them through this LinearLayout.
      LinearLayout llChangeLangOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangeLangOptions == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvChangeLangTitle;
      TextView tvChangeLangTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLangTitle == null) {
        break missingId;
      }

      id = R.id.vChangeLangDragEdge;
      // No cast is needed here, so this lookup can fail only by returning null, never by a type
      // mismatch.
      View vChangeLangDragEdge = ViewBindings.findChildViewById(rootView, id);
      if (vChangeLangDragEdge == null) {
        break missingId;
      }

      return new FragmentChangeLanguageBinding((ConstraintLayout) rootView, bottomGuideline,
          clChangeLangContainer, endGuideline, llChangeLangOptions, startGuideline, topGuideline,
          tvChangeLangTitle, vChangeLangDragEdge);
    }
    // Reached only through a break: if just vChangeLangDragEdge is missing, all six earlier
    // lookups succeeded and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
