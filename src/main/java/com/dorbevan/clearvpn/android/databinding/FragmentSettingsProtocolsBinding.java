/*
 * Gives typed access to the views of the protocols settings layout, so callers reach each one
 * through a field instead of searching by id. An instance comes from one of the inflate methods,
 * which build the view tree from the layout resource and pass it to bind. It can also come from
 * calling bind directly on a tree that already exists. bind checks eleven child ids in a fixed
 * order and either builds the object or throws, naming the first id it did not find. The root view
 * also fills the container field, so both hold one ConstraintLayout.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.TopFadingEdgeScrollView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsProtocolsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object that bind stores in
   * clProtocolsSettingsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProtocolsSettingsBattery;

  @NonNull
  public final ConstraintLayout clProtocolsSettingsContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivProtocolsSettingsClose;

  @NonNull
  public final LinearLayout llProtocolsSettings;

  @NonNull
  public final LinearLayout llProtocolsSettingsContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TopFadingEdgeScrollView svProtocolsSettings;

  @NonNull
  public final TextView tvProtocolsSettingsBatteryAction;

  @NonNull
  public final TextView tvProtocolsSettingsBatterySubtitle;

  @NonNull
  public final TextView tvProtocolsSettingsBatteryTitle;

  @NonNull
  public final TextView tvProtocolsSettingsToolbar;

  /**
   * Private, so bind is the only way to build one; bind has already null-checked every argument,
   * and each field is set once here.
   */
  private FragmentSettingsProtocolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProtocolsSettingsBattery,
      @NonNull ConstraintLayout clProtocolsSettingsContainer, @NonNull Guideline endGuideline,
      @NonNull ImageView ivProtocolsSettingsClose, @NonNull LinearLayout llProtocolsSettings,
      @NonNull LinearLayout llProtocolsSettingsContainer, @NonNull Guideline startGuideline,
      @NonNull TopFadingEdgeScrollView svProtocolsSettings,
      @NonNull TextView tvProtocolsSettingsBatteryAction,
      @NonNull TextView tvProtocolsSettingsBatterySubtitle,
      @NonNull TextView tvProtocolsSettingsBatteryTitle,
      @NonNull TextView tvProtocolsSettingsToolbar) {
    this.rootView = rootView;
    this.clProtocolsSettingsBattery = clProtocolsSettingsBattery;
    this.clProtocolsSettingsContainer = clProtocolsSettingsContainer;
    this.endGuideline = endGuideline;
    this.ivProtocolsSettingsClose = ivProtocolsSettingsClose;
    this.llProtocolsSettings = llProtocolsSettings;
    this.llProtocolsSettingsContainer = llProtocolsSettingsContainer;
    this.startGuideline = startGuideline;
    this.svProtocolsSettings = svProtocolsSettings;
    this.tvProtocolsSettingsBatteryAction = tvProtocolsSettingsBatteryAction;
    this.tvProtocolsSettingsBatterySubtitle = tvProtocolsSettingsBatterySubtitle;
    this.tvProtocolsSettingsBatteryTitle = tvProtocolsSettingsBatteryTitle;
    this.tvProtocolsSettingsToolbar = tvProtocolsSettingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // while a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_settings_protocols, parent, false);
    // The attaching is done by hand here, so passing true with a null parent fails on addView;
    // attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProtocolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup writes its id before searching, so when a break fires, id names the view that
    // was absent.
    missingId: {
      // Lookups stop at the first miss: if endGuideline and startGuideline were both absent, only
      // R.id.endGuideline would be reported, because its check runs first.
      id = R.id.clProtocolsSettingsBattery;
      // findChildViewById returns the match as the variable's type, so a view with this id but
      // another class throws ClassCastException rather than this method's error.
      ConstraintLayout clProtocolsSettingsBattery = ViewBindings.findChildViewById(rootView, id);
      if (clProtocolsSettingsBattery == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clProtocolsSettingsContainer = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivProtocolsSettingsClose;
      ImageView ivProtocolsSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolsSettingsClose == null) {
        break missingId;
      }

      id = R.id.llProtocolsSettings;
      LinearLayout llProtocolsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolsSettings == null) {
        break missingId;
      }

      id = R.id.llProtocolsSettingsContainer;
      LinearLayout llProtocolsSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolsSettingsContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.svProtocolsSettings;
      TopFadingEdgeScrollView svProtocolsSettings = ViewBindings.findChildViewById(rootView, id);
      if (svProtocolsSettings == null) {
        break missingId;
      }

      id = R.id.tvProtocolsSettingsBatteryAction;
      TextView tvProtocolsSettingsBatteryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolsSettingsBatteryAction == null) {
        break missingId;
      }

      id = R.id.tvProtocolsSettingsBatterySubtitle;
      TextView tvProtocolsSettingsBatterySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolsSettingsBatterySubtitle == null) {
        break missingId;
      }

      id = R.id.tvProtocolsSettingsBatteryTitle;
      TextView tvProtocolsSettingsBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolsSettingsBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tvProtocolsSettingsToolbar;
      TextView tvProtocolsSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolsSettingsToolbar == null) {
        break missingId;
      }

      return new FragmentSettingsProtocolsBinding((ConstraintLayout) rootView,
          clProtocolsSettingsBattery, clProtocolsSettingsContainer, endGuideline,
          ivProtocolsSettingsClose, llProtocolsSettings, llProtocolsSettingsContainer, startGuideline,
          svProtocolsSettings, tvProtocolsSettingsBatteryAction, tvProtocolsSettingsBatterySubtitle,
          tvProtocolsSettingsBatteryTitle, tvProtocolsSettingsToolbar);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the name
    // used in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
