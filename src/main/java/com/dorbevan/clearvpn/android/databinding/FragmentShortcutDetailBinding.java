/*
 * Gives the fragment_shortcut_detail layout a single object with a final field for each id-bearing
 * view, plus two child bindings for nested views. Both inflate overloads build the tree and pass
 * its root to bind. bind checks every required id in alphabetical order and calls the private
 * constructor only after all succeed. A missing view ends bind with a NullPointerException naming
 * the first id not found, so a constructed instance never contains nulls. The root doubles as
 * clDetailContainer and is cast partway through the lookup sequence rather than first.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dorbevan.clearvpn.android.R;

/**
 * All references are final and set once. Instances come only from bind, so their fields match the
 * views present when bind ran.
 */
public final class FragmentShortcutDetailBinding implements ViewBinding {
  /**
   * Private copy of the root, exposed through getRoot; bind also stores this same instance as
   * clDetailContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomDetailGuideline;

  @NonNull
  public final Guideline bottomInnerGuideline;

  /**
   * Not resolved by id: bind casts the root to ConstraintLayout and stores it here as well.
   */
  @NonNull
  public final ConstraintLayout clDetailContainer;

  @NonNull
  public final ConstraintLayout clNestedShortcutsContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInnerGuideline;

  @NonNull
  public final FrameLayout flDetailButtonContainer;

  @NonNull
  public final FrameLayout flDetailShortcutsWrapper;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final HorizontalScrollView hsvDetailHashtags;

  @NonNull
  public final ImageView ivDetailClose;

  @NonNull
  public final ImageView ivDetailReport;

  @NonNull
  public final ImageView ivDetailSearch;

  @NonNull
  public final LinearLayout llDetailHashtags;

  @NonNull
  public final LinearLayout llHashtagsSearchBar;

  /**
   * Typed as EpoxyRecyclerView from the Epoxy library, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView rvDetailShortcuts;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startInnerGuideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetailToolbar;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Kept as a plain View because bind asks for no narrower type, so any view class under this id
   * is accepted.
   */
  @NonNull
  public final View vDetailSearchDivider;

  /**
   * Child binding built from the view found under vPermissionVpn; the raw view is not stored.
   */
  @NonNull
  public final ViewVpnPermissionBinding vPermissionVpn;

  /**
   * A second child binding, built by ItemInputLayoutSearchDetailBinding.bind from the view under
   * viewSearchContainer.
   */
  @NonNull
  public final ItemInputLayoutSearchDetailBinding viewSearchContainer;

  /**
   * Private, so instances exist only after bind has resolved every argument. Parameters take the
   * root first, then follow the alphabetical field order that bind uses.
   */
  private FragmentShortcutDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomDetailGuideline, @NonNull Guideline bottomInnerGuideline,
      @NonNull ConstraintLayout clDetailContainer,
      @NonNull ConstraintLayout clNestedShortcutsContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline endInnerGuideline, @NonNull FrameLayout flDetailButtonContainer,
      @NonNull FrameLayout flDetailShortcutsWrapper, @NonNull FrameLayout flSearchContainer,
      @NonNull HorizontalScrollView hsvDetailHashtags, @NonNull ImageView ivDetailClose,
      @NonNull ImageView ivDetailReport, @NonNull ImageView ivDetailSearch,
      @NonNull LinearLayout llDetailHashtags, @NonNull LinearLayout llHashtagsSearchBar,
      @NonNull EpoxyRecyclerView rvDetailShortcuts, @NonNull Guideline startGuideline,
      @NonNull Guideline startInnerGuideline, @NonNull TextView tvCancel,
      @NonNull TextView tvDetailToolbar, @NonNull TextView tvDisconnect,
      @NonNull TextView tvTryAgain, @NonNull View vDetailSearchDivider,
      @NonNull ViewVpnPermissionBinding vPermissionVpn,
      @NonNull ItemInputLayoutSearchDetailBinding viewSearchContainer) {
    this.rootView = rootView;
    this.bottomDetailGuideline = bottomDetailGuideline;
    this.bottomInnerGuideline = bottomInnerGuideline;
    this.clDetailContainer = clDetailContainer;
    this.clNestedShortcutsContainer = clNestedShortcutsContainer;
    this.endGuideline = endGuideline;
    this.endInnerGuideline = endInnerGuideline;
    this.flDetailButtonContainer = flDetailButtonContainer;
    this.flDetailShortcutsWrapper = flDetailShortcutsWrapper;
    this.flSearchContainer = flSearchContainer;
    this.hsvDetailHashtags = hsvDetailHashtags;
    this.ivDetailClose = ivDetailClose;
    this.ivDetailReport = ivDetailReport;
    this.ivDetailSearch = ivDetailSearch;
    this.llDetailHashtags = llDetailHashtags;
    this.llHashtagsSearchBar = llHashtagsSearchBar;
    this.rvDetailShortcuts = rvDetailShortcuts;
    this.startGuideline = startGuideline;
    this.startInnerGuideline = startInnerGuideline;
    this.tvCancel = tvCancel;
    this.tvDetailToolbar = tvDetailToolbar;
    this.tvDisconnect = tvDisconnect;
    this.tvTryAgain = tvTryAgain;
    this.vDetailSearchDivider = vDetailSearchDivider;
    this.vPermissionVpn = vPermissionVpn;
    this.viewSearchContainer = viewSearchContainer;
  }

  /**
   * Returns the root that bind received, the same ConstraintLayout as clDetailContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and
   * stays detached until the caller adds getRoot.
   */
  @NonNull
  public static FragmentShortcutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentShortcutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only guides the root's layout params, and
    // the addView below is the single place the view is attached.
    View root = inflater.inflate(R.layout.fragment_shortcut_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, an attached root stays in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any already inflated root. That root must hold every required id somewhere below it
   * and must itself be a ConstraintLayout.
   */
  @NonNull
  public static FragmentShortcutDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and reaches the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.bottomDetailGuideline;
      // The lookup searches only the root's descendants, and the generic result is cast to
      // Guideline at assignment.
      Guideline bottomDetailGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailGuideline == null) {
        break missingId;
      }

      id = R.id.bottomInnerGuideline;
      Guideline bottomInnerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerGuideline == null) {
        break missingId;
      }

      // The cast comes after the two guideline lookups, so a root of the wrong type reports a
      // missing guideline if one is absent, and otherwise throws ClassCastException. For example,
      // a FrameLayout root lacking bottomDetailGuideline gives the missing-view
      // NullPointerException, not a cast error.
      ConstraintLayout clDetailContainer = (ConstraintLayout) rootView;

      id = R.id.clNestedShortcutsContainer;
      ConstraintLayout clNestedShortcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNestedShortcutsContainer == null) {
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

      id = R.id.flDetailButtonContainer;
      FrameLayout flDetailButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDetailButtonContainer == null) {
        break missingId;
      }

      id = R.id.flDetailShortcutsWrapper;
      FrameLayout flDetailShortcutsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flDetailShortcutsWrapper == null) {
        break missingId;
      }

      id = R.id.flSearchContainer;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.hsvDetailHashtags;
      HorizontalScrollView hsvDetailHashtags = ViewBindings.findChildViewById(rootView, id);
      if (hsvDetailHashtags == null) {
        break missingId;
      }

      id = R.id.ivDetailClose;
      ImageView ivDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailClose == null) {
        break missingId;
      }

      id = R.id.ivDetailReport;
      ImageView ivDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailReport == null) {
        break missingId;
      }

      id = R.id.ivDetailSearch;
      ImageView ivDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailSearch == null) {
        break missingId;
      }

      id = R.id.llDetailHashtags;
      LinearLayout llDetailHashtags = ViewBindings.findChildViewById(rootView, id);
      if (llDetailHashtags == null) {
        break missingId;
      }

      id = R.id.llHashtagsSearchBar;
      LinearLayout llHashtagsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llHashtagsSearchBar == null) {
        break missingId;
      }

      id = R.id.rvDetailShortcuts;
      // Follows the same missing-view rule as the other lookups. If rvDetailShortcuts is absent,
      // every lookup through llHashtagsSearchBar still succeeds, this one returns null, and the
      // message names rvDetailShortcuts.
      EpoxyRecyclerView rvDetailShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailShortcuts == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetailToolbar;
      TextView tvDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailToolbar == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.vDetailSearchDivider;
      // Any view class qualifies here, since the local is typed View; only absence fails.
      View vDetailSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDetailSearchDivider == null) {
        break missingId;
      }

      id = R.id.vPermissionVpn;
      // Located as a plain View because ViewVpnPermissionBinding.bind takes the view itself rather
      // than a specific widget type.
      View vPermissionVpn = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionVpn == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so a gap inside this nested view surfaces
      // from this method too, before viewSearchContainer is even looked up.
      ViewVpnPermissionBinding binding_vPermissionVpn = ViewVpnPermissionBinding.bind(vPermissionVpn);

      id = R.id.viewSearchContainer;
      View viewSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchContainer == null) {
        break missingId;
      }
      // Last step before construction; it runs only after every earlier lookup and the first
      // nested bind have passed.
      ItemInputLayoutSearchDetailBinding binding_viewSearchContainer = ItemInputLayoutSearchDetailBinding.bind(viewSearchContainer);

      // The root is cast a second time here; it is the same instance already held in
      // clDetailContainer.
      return new FragmentShortcutDetailBinding((ConstraintLayout) rootView, bottomDetailGuideline,
          bottomInnerGuideline, clDetailContainer, clNestedShortcutsContainer, endGuideline,
          endInnerGuideline, flDetailButtonContainer, flDetailShortcutsWrapper, flSearchContainer,
          hsvDetailHashtags, ivDetailClose, ivDetailReport, ivDetailSearch, llDetailHashtags,
          llHashtagsSearchBar, rvDetailShortcuts, startGuideline, startInnerGuideline, tvCancel,
          tvDetailToolbar, tvDisconnect, tvTryAgain, vDetailSearchDivider, binding_vPermissionVpn,
          binding_viewSearchContainer);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs a fixed prefix with that name, so a failing layout yields one report, for
    // the earliest missing id only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
