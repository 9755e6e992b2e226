/*
 * Gives typed access to the views of the split-tunnel settings layout, which include an app bar,
 * guidelines, header wrappers, a search area, an Epoxy list of apps and an enable switch. The
 * inflate methods build the tree from the layout resource and hand it to bind, and bind also works
 * on a tree built elsewhere. bind looks up twenty-five child ids in a fixed order, and the root
 * itself serves as the container field. The search area is wrapped in a nested binding of its own
 * type instead of being stored as a bare view. Once built, the object only holds references; every
 * field is final and set in the private constructor.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsSplitBinding implements ViewBinding {
  /**
   * Same object as clAppSettingsSplitContainer; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSplit;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clAppSettingsSplitContainer;

  @NonNull
  public final CoordinatorLayout clSplitCoordinator;

  @NonNull
  public final ConstraintLayout clSplitEnable;

  @NonNull
  public final ConstraintLayout clSplitToolbar;

  @NonNull
  public final ConstraintLayout clSplitToolbarWrapper;

  @NonNull
  public final ConstraintLayout clSplitTunnelHeader;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInnerGuideline;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final FrameLayout flSplitFirstHeaderWrapper;

  @NonNull
  public final FrameLayout flSplitSecondHeaderWrapper;

  @NonNull
  public final ImageView ivAppSettingsClose;

  @NonNull
  public final ImageView ivDetailSearch;

  @NonNull
  public final EpoxyRecyclerView rvSplitApps;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startInnerGuideline;

  @NonNull
  public final SwitchMaterial switchSplitEnable;

  @NonNull
  public final TextView tvAppSettingsToolbar;

  @NonNull
  public final TextView tvSettingsSplitDisclaimer;

  @NonNull
  public final TextView tvSplitEnable;

  @NonNull
  public final TextView tvSplitEnableSubtitle;

  @NonNull
  public final TextView tvSplitTunnelSelect;

  @NonNull
  public final TextView tvSplitTunnelSelected;

  /**
   * Held as a binding rather than a view, so callers reach the included search layout's children
   * through this object's own fields.
   */
  @NonNull
  public final ItemInputLayoutSearchSplitBinding viewSearchContainer;

  /**
   * Private, so bind is the only way to build one; bind has already found every argument non-null,
   * and each field is written once here.
   */
  private FragmentSettingsSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSplit, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout clAppSettingsSplitContainer,
      @NonNull CoordinatorLayout clSplitCoordinator, @NonNull ConstraintLayout clSplitEnable,
      @NonNull ConstraintLayout clSplitToolbar, @NonNull ConstraintLayout clSplitToolbarWrapper,
      @NonNull ConstraintLayout clSplitTunnelHeader, @NonNull Guideline endGuideline,
      @NonNull Guideline endInnerGuideline, @NonNull FrameLayout flSearchContainer,
      @NonNull FrameLayout flSplitFirstHeaderWrapper, @NonNull FrameLayout flSplitSecondHeaderWrapper,
      @NonNull ImageView ivAppSettingsClose, @NonNull ImageView ivDetailSearch,
      @NonNull EpoxyRecyclerView rvSplitApps, @NonNull Guideline startGuideline,
      @NonNull Guideline startInnerGuideline, @NonNull SwitchMaterial switchSplitEnable,
      @NonNull TextView tvAppSettingsToolbar, @NonNull TextView tvSettingsSplitDisclaimer,
      @NonNull TextView tvSplitEnable, @NonNull TextView tvSplitEnableSubtitle,
      @NonNull TextView tvSplitTunnelSelect, @NonNull TextView tvSplitTunnelSelected,
      @NonNull ItemInputLayoutSearchSplitBinding viewSearchContainer) {
    this.rootView = rootView;
    this.ablSplit = ablSplit;
    this.bottomGuideline = bottomGuideline;
    this.clAppSettingsSplitContainer = clAppSettingsSplitContainer;
    this.clSplitCoordinator = clSplitCoordinator;
    this.clSplitEnable = clSplitEnable;
    this.clSplitToolbar = clSplitToolbar;
    this.clSplitToolbarWrapper = clSplitToolbarWrapper;
    this.clSplitTunnelHeader = clSplitTunnelHeader;
    this.endGuideline = endGuideline;
    this.endInnerGuideline = endInnerGuideline;
    this.flSearchContainer = flSearchContainer;
    this.flSplitFirstHeaderWrapper = flSplitFirstHeaderWrapper;
    this.flSplitSecondHeaderWrapper = flSplitSecondHeaderWrapper;
    this.ivAppSettingsClose = ivAppSettingsClose;
    this.ivDetailSearch = ivDetailSearch;
    this.rvSplitApps = rvSplitApps;
    this.startGuideline = startGuideline;
    this.startInnerGuideline = startInnerGuideline;
    this.switchSplitEnable = switchSplitEnable;
    this.tvAppSettingsToolbar = tvAppSettingsToolbar;
    this.tvSettingsSplitDisclaimer = tvSettingsSplitDisclaimer;
    this.tvSplitEnable = tvSplitEnable;
    this.tvSplitEnableSubtitle = tvSplitEnableSubtitle;
    this.tvSplitTunnelSelect = tvSplitTunnelSelect;
    this.tvSplitTunnelSelected = tvSplitTunnelSelected;
    this.viewSearchContainer = viewSearchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static FragmentSettingsSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root rather than the
    // parent, and a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_split, parent, false);
    // The root is added to the parent by hand, so attachToParent true with a null parent fails on
    // addView; callers must pair true with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSplitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The break jumps past the return to the throw at the end, with id still holding the failed
    // lookup's id; the label and the later local string share a name without clashing, since Java
    // keeps labels and variables apart.
    missingId: {
      // Lookups run in this order and stop at the first miss: if ablSplit is absent, bind breaks
      // out before any of the other twenty-four lookups run.
      id = R.id.ablSplit;
      // The found view is returned as the variable's type, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      AppBarLayout ablSplit = ViewBindings.findChildViewById(rootView, id);
      if (ablSplit == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clAppSettingsSplitContainer = (ConstraintLayout) rootView;

      id = R.id.clSplitCoordinator;
      CoordinatorLayout clSplitCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (clSplitCoordinator == null) {
        break missingId;
      }

      id = R.id.clSplitEnable;
      ConstraintLayout clSplitEnable = ViewBindings.findChildViewById(rootView, id);
      if (clSplitEnable == null) {
        break missingId;
      }

      id = R.id.clSplitToolbar;
      ConstraintLayout clSplitToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clSplitToolbar == null) {
        break missingId;
      }

      id = R.id.clSplitToolbarWrapper;
      ConstraintLayout clSplitToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clSplitToolbarWrapper == null) {
        break missingId;
      }

      id = R.id.clSplitTunnelHeader;
      ConstraintLayout clSplitTunnelHeader = ViewBindings.findChildViewById(rootView, id);
      if (clSplitTunnelHeader == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.endInnerGuideline;
      Guideline endInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endInnerGuideline == null) {
        break missingId;
      }

      id = R.id.flSearchContainer;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.flSplitFirstHeaderWrapper;
      FrameLayout flSplitFirstHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flSplitFirstHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.flSplitSecondHeaderWrapper;
      FrameLayout flSplitSecondHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flSplitSecondHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.ivAppSettingsClose;
      ImageView ivAppSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSettingsClose == null) {
        break missingId;
      }

      id = R.id.ivDetailSearch;
      ImageView ivDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailSearch == null) {
        break missingId;
      }

      id = R.id.rvSplitApps;
      // Typed as EpoxyRecyclerView, so a plain RecyclerView under this id would fail the implicit
      // cast.
      EpoxyRecyclerView rvSplitApps = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitApps == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startInnerGuideline;
      Guideline startInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startInnerGuideline == null) {
        break missingId;
      }

      id = R.id.switchSplitEnable;
      // Typed as SwitchMaterial, so a switch of another class under this id fails the implicit
      // cast.
      SwitchMaterial switchSplitEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchSplitEnable == null) {
        break missingId;
      }

      id = R.id.tvAppSettingsToolbar;
      TextView tvAppSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.tvSettingsSplitDisclaimer;
      TextView tvSettingsSplitDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSplitDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvSplitEnable;
      TextView tvSplitEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitEnable == null) {
        break missingId;
      }

      id = R.id.tvSplitEnableSubtitle;
      TextView tvSplitEnableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitEnableSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSplitTunnelSelect;
      TextView tvSplitTunnelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTunnelSelect == null) {
        break missingId;
      }

      id = R.id.tvSplitTunnelSelected;
      TextView tvSplitTunnelSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTunnelSelected == null) {
        break missingId;
      }

      // This lookup only confirms that the included root exists, so it asks for a plain View with
      // no more specific type.
      id = R.id.viewSearchContainer;
      View viewSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view, and its own
      // lookups then work within that view's subtree.
      ItemInputLayoutSearchSplitBinding bindingViewSearchContainer = ItemInputLayoutSearchSplitBinding.bind(viewSearchContainer);

      // Builds the object only when all twenty-five lookups have passed, casting the root again
      // for the private root field.
      return new FragmentSettingsSplitBinding((ConstraintLayout) rootView, ablSplit, bottomGuideline,
          clAppSettingsSplitContainer, clSplitCoordinator, clSplitEnable, clSplitToolbar,
          clSplitToolbarWrapper, clSplitTunnelHeader, endGuideline, endInnerGuideline,
          flSearchContainer, flSplitFirstHeaderWrapper, flSplitSecondHeaderWrapper, ivAppSettingsClose,
          ivDetailSearch, rvSplitApps, startGuideline, startInnerGuideline, switchSplitEnable,
          tvAppSettingsToolbar, tvSettingsSplitDisclaimer, tvSplitEnable, tvSplitEnableSubtitle,
          tvSplitTunnelSelect, tvSplitTunnelSelected, bindingViewSearchContainer);
    }
    // getResourceName expands the numeric id into its full resource name, so the message names the
    // missing view as the layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
