/*
 * Collects typed references to the views of the fragment_settings_debug layout so that callers use
 * fields rather than searching by id. inflate creates the tree and passes its root to bind. bind
 * resolves thirteen child views one by one, failing fast with a NullPointerException that names
 * the first missing id. Unlike the other settings bindings in this package, it has no nested
 * binding: every field is a plain view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

public final class FragmentSettingsDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSettingsDebugContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivSettingsDebugClose;

  @NonNull
  public final LinearLayout llDebugMode;

  @NonNull
  public final RadioGroup rgEnvironment;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwitchMaterial switchDebugMode;

  @NonNull
  public final TextView tvFilterEnv;

  @NonNull
  public final TextView tvRelaunch;

  @NonNull
  public final TextView tvSettingsDebugToolbar;

  @NonNull
  public final TextView tvShareNodeCreds;

  @NonNull
  public final TextView tvShareTokens;

  @NonNull
  public final TextView tvShareUserMeta;

  /**
   * Reached only from bind once all lookups have succeeded, which is why every parameter is marked
   * NonNull.
   */
  private FragmentSettingsDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettingsDebugContainer, @NonNull Guideline endGuideline,
      @NonNull ImageView ivSettingsDebugClose, @NonNull LinearLayout llDebugMode,
      @NonNull RadioGroup rgEnvironment, @NonNull ScrollView scrollContainer,
      @NonNull Guideline startGuideline, @NonNull SwitchMaterial switchDebugMode,
      @NonNull TextView tvFilterEnv, @NonNull TextView tvRelaunch,
      @NonNull TextView tvSettingsDebugToolbar, @NonNull TextView tvShareNodeCreds,
      @NonNull TextView tvShareTokens, @NonNull TextView tvShareUserMeta) {
    this.rootView = rootView;
    this.clSettingsDebugContainer = clSettingsDebugContainer;
    this.endGuideline = endGuideline;
    this.ivSettingsDebugClose = ivSettingsDebugClose;
    this.llDebugMode = llDebugMode;
    this.rgEnvironment = rgEnvironment;
    this.scrollContainer = scrollContainer;
    this.startGuideline = startGuideline;
    this.switchDebugMode = switchDebugMode;
    this.tvFilterEnv = tvFilterEnv;
    this.tvRelaunch = tvRelaunch;
    this.tvSettingsDebugToolbar = tvSettingsDebugToolbar;
    this.tvShareNodeCreds = tvShareNodeCreds;
    this.tvShareTokens = tvShareTokens;
    this.tvShareUserMeta = tvShareUserMeta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment is handled by the
    // explicit addView below. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDebugBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the block can name it.
    int id;
    // A break from any null check below skips the constructor call and falls through to the throw.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id
      // lookup runs.
      ConstraintLayout clSettingsDebugContainer = (ConstraintLayout) rootView;

      // Views are checked in this order. If both llDebugMode and tvRelaunch are missing, for
      // example, the error names llDebugMode because its check comes first.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivSettingsDebugClose;
      ImageView ivSettingsDebugClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsDebugClose == null) {
        break missingId;
      }

      id = R.id.llDebugMode;
      LinearLayout llDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (llDebugMode == null) {
        break missingId;
      }

      id = R.id.rgEnvironment;
      RadioGroup rgEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rgEnvironment == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.switchDebugMode;
      SwitchMaterial switchDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDebugMode == null) {
        break missingId;
      }

      id = R.id.tvFilterEnv;
      TextView tvFilterEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEnv == null) {
        break missingId;
      }

      id = R.id.tvRelaunch;
      TextView tvRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaunch == null) {
        break missingId;
      }

      id = R.id.tvSettingsDebugToolbar;
      TextView tvSettingsDebugToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDebugToolbar == null) {
        break missingId;
      }

      id = R.id.tvShareNodeCreds;
      TextView tvShareNodeCreds = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNodeCreds == null) {
        break missingId;
      }

      id = R.id.tvShareTokens;
      TextView tvShareTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTokens == null) {
        break missingId;
      }

      id = R.id.tvShareUserMeta;
      TextView tvShareUserMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserMeta == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both container
      // references point to one object.
      return new FragmentSettingsDebugBinding((ConstraintLayout) rootView, clSettingsDebugContainer,
          endGuideline, ivSettingsDebugClose, llDebugMode, rgEnvironment, scrollContainer,
          startGuideline, switchDebugMode, tvFilterEnv, tvRelaunch, tvSettingsDebugToolbar,
          tvShareNodeCreds, tvShareTokens, tvShareUserMeta);
    }
    // Resolves the failing id to its full resource name for the exception message, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
