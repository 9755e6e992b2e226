/*
 * Holds typed references to the views of the fragment_settings_app layout so that callers read
 * fields instead of searching the tree by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required view in a fixed order and throws
 * NullPointerException naming the first one it cannot find. bind can also be called directly on a
 * tree that is already inflated. The progress indicator is exposed through a nested
 * ViewProgressBinding rather than as a plain view.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

public final class FragmentSettingsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppSettingsContainer;

  @NonNull
  public final ConstraintLayout clAppSettingsLang;

  @NonNull
  public final ConstraintLayout clAppSettingsNewsletter;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivAppSettingsClose;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwitchMaterial switchAppSettingsNewsletter;

  @NonNull
  public final TextView tvAppSettingsDeleteAcc;

  @NonNull
  public final TextView tvAppSettingsLangSubtitle;

  @NonNull
  public final TextView tvAppSettingsLangTitle;

  @NonNull
  public final TextView tvAppSettingsNewsletterSubtitle;

  @NonNull
  public final TextView tvAppSettingsNewsletterTitle;

  @NonNull
  public final TextView tvAppSettingsToolbar;

  /**
   * Holds a binding wrapped around the progress view rather than the view itself; that view's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewProgressBinding viewAppSettingsProgress;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null.
   */
  private FragmentSettingsAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppSettingsContainer,
      @NonNull ConstraintLayout clAppSettingsLang,
      @NonNull ConstraintLayout clAppSettingsNewsletter, @NonNull Guideline endGuideline,
      @NonNull ImageView ivAppSettingsClose, @NonNull Guideline startGuideline,
      @NonNull SwitchMaterial switchAppSettingsNewsletter,
      @NonNull TextView tvAppSettingsDeleteAcc, @NonNull TextView tvAppSettingsLangSubtitle,
      @NonNull TextView tvAppSettingsLangTitle,
      @NonNull TextView tvAppSettingsNewsletterSubtitle,
      @NonNull TextView tvAppSettingsNewsletterTitle, @NonNull TextView tvAppSettingsToolbar,
      @NonNull ViewProgressBinding viewAppSettingsProgress) {
    this.rootView = rootView;
    this.clAppSettingsContainer = clAppSettingsContainer;
    this.clAppSettingsLang = clAppSettingsLang;
    this.clAppSettingsNewsletter = clAppSettingsNewsletter;
    this.endGuideline = endGuideline;
    this.ivAppSettingsClose = ivAppSettingsClose;
    this.startGuideline = startGuideline;
    this.switchAppSettingsNewsletter = switchAppSettingsNewsletter;
    this.tvAppSettingsDeleteAcc = tvAppSettingsDeleteAcc;
    this.tvAppSettingsLangSubtitle = tvAppSettingsLangSubtitle;
    this.tvAppSettingsLangTitle = tvAppSettingsLangTitle;
    this.tvAppSettingsNewsletterSubtitle = tvAppSettingsNewsletterSubtitle;
    this.tvAppSettingsNewsletterTitle = tvAppSettingsNewsletterTitle;
    this.tvAppSettingsToolbar = tvAppSettingsToolbar;
    this.viewAppSettingsProgress = viewAppSettingsProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while keeping the view detached until the explicit addView below. When attachToParent
    // is true, a non-null parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // every view is found returns from inside it.
    missingId: {
      // The root itself serves as the container, so this cast involves no lookup and no null
      // check. A root that is not a ConstraintLayout raises ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clAppSettingsContainer = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent, the exception reports the
      // earliest one in this sequence.
      id = R.id.clAppSettingsLang;
      ConstraintLayout clAppSettingsLang = ViewBindings.findChildViewById(rootView, id);
      if (clAppSettingsLang == null) {
        break missingId;
      }

      id = R.id.clAppSettingsNewsletter;
      ConstraintLayout clAppSettingsNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (clAppSettingsNewsletter == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivAppSettingsClose;
      ImageView ivAppSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSettingsClose == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.switchAppSettingsNewsletter;
      SwitchMaterial switchAppSettingsNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (switchAppSettingsNewsletter == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsDeleteAcc;
      TextView tvAppSettingsDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsDeleteAcc == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsLangSubtitle;
      TextView tvAppSettingsLangSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsLangSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsLangTitle;
      TextView tvAppSettingsLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsLangTitle == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsNewsletterSubtitle;
      TextView tvAppSettingsNewsletterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsNewsletterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsNewsletterTitle;
      TextView tvAppSettingsNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsToolbar;
      TextView tvAppSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.viewAppSettingsProgress;
      View viewAppSettingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAppSettingsProgress == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so ViewProgressBinding.bind is never given
      // null.
      ViewProgressBinding viewBinding_viewAppSettingsProgress = ViewProgressBinding.bind(viewAppSettingsProgress);

      return new FragmentSettingsAppBinding((ConstraintLayout) rootView, clAppSettingsContainer,
          clAppSettingsLang, clAppSettingsNewsletter, endGuideline, ivAppSettingsClose,
          startGuideline, switchAppSettingsNewsletter, tvAppSettingsDeleteAcc,
          tvAppSettingsLangSubtitle, tvAppSettingsLangTitle, tvAppSettingsNewsletterSubtitle,
          tvAppSettingsNewsletterTitle, tvAppSettingsToolbar, viewBinding_viewAppSettingsProgress);
    }
    // Converts the last id tried into its full resource name. For example, if clAppSettingsLang is
    // found but clAppSettingsNewsletter is not, id still holds R.id.clAppSettingsNewsletter, and
    // the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
