/*
 * Wraps one inflated progress layout in an object whose final fields point at its views: a
 * ConstraintLayout root, a LinearLayout, a ShimmerFrameLayout and fifteen placeholder rows. Both
 * inflate overloads inflate the layout resource, optionally add it to a parent, and pass the
 * resulting root to bind. bind can also be called directly on a view that already holds the
 * layout. bind finds each required child by resource id in a fixed order and wraps every
 * placeholder child in its own ItemSplitTunnelAppPlaceholderBinding. It then either builds the
 * instance through the private constructor or throws on the first child it cannot find.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorbevan.clearvpn.android.R;

/**
 * Holds direct references to the views of one inflated copy of the layout; every field is final
 * and set only in the constructor, so the references never change after bind returns.
 */
public final class ViewProgressSplitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clSplitTunnelProgress;

  @NonNull
  public final LinearLayout llSplitTunnelProgress;

  @NonNull
  public final ShimmerFrameLayout vShimmerContainerSplitTunnelProgress;

  /**
   * This field and the fourteen placeholder fields below each wrap one child view found by its own
   * id; they are declared, passed and assigned in lexicographic name order, so 10 to 15 sit
   * between 1 and 2.
   */
  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder1;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder10;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder11;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder12;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder13;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder14;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder15;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder2;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder3;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder4;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder5;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder6;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder7;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder8;

  @NonNull
  public final ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder9;

  /**
   * Only stores the references it receives, with no lookups or checks; being private, it is
   * reached only from bind, which has already confirmed that every view exists.
   */
  private ViewProgressSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSplitTunnelProgress, @NonNull LinearLayout llSplitTunnelProgress,
      @NonNull ShimmerFrameLayout vShimmerContainerSplitTunnelProgress,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder1,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder10,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder11,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder12,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder13,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder14,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder15,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder2,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder3,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder4,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder5,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder6,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder7,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder8,
      @NonNull ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder9) {
    this.rootView = rootView;
    this.clSplitTunnelProgress = clSplitTunnelProgress;
    this.llSplitTunnelProgress = llSplitTunnelProgress;
    this.vShimmerContainerSplitTunnelProgress = vShimmerContainerSplitTunnelProgress;
    this.viewSplitAppsPlaceholder1 = viewSplitAppsPlaceholder1;
    this.viewSplitAppsPlaceholder10 = viewSplitAppsPlaceholder10;
    this.viewSplitAppsPlaceholder11 = viewSplitAppsPlaceholder11;
    this.viewSplitAppsPlaceholder12 = viewSplitAppsPlaceholder12;
    this.viewSplitAppsPlaceholder13 = viewSplitAppsPlaceholder13;
    this.viewSplitAppsPlaceholder14 = viewSplitAppsPlaceholder14;
    this.viewSplitAppsPlaceholder15 = viewSplitAppsPlaceholder15;
    this.viewSplitAppsPlaceholder2 = viewSplitAppsPlaceholder2;
    this.viewSplitAppsPlaceholder3 = viewSplitAppsPlaceholder3;
    this.viewSplitAppsPlaceholder4 = viewSplitAppsPlaceholder4;
    this.viewSplitAppsPlaceholder5 = viewSplitAppsPlaceholder5;
    this.viewSplitAppsPlaceholder6 = viewSplitAppsPlaceholder6;
    this.viewSplitAppsPlaceholder7 = viewSplitAppsPlaceholder7;
    this.viewSplitAppsPlaceholder8 = viewSplitAppsPlaceholder8;
    this.viewSplitAppsPlaceholder9 = viewSplitAppsPlaceholder9;
  }

  /**
   * Returns the root ConstraintLayout, the same view also held in clSplitTunnelProgress.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ViewProgressSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressSplitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is the
    // view bind needs; a given parent still supplies layout params for the root, and the addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.view_progress_split, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws: every listed child must exist below rootView, and
   * rootView must itself be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ViewProgressSplitBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the id just tried.
    missingId: {
      // The root is cast, not looked up, so this step never takes the missing-id path; a root of
      // another type throws ClassCastException before any lookup runs.
      ConstraintLayout clSplitTunnelProgress = (ConstraintLayout) rootView;

      id = R.id.llSplitTunnelProgress;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them carries the id.
      LinearLayout llSplitTunnelProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTunnelProgress == null) {
        break missingId;
      }

      id = R.id.vShimmerContainerSplitTunnelProgress;
      ShimmerFrameLayout vShimmerContainerSplitTunnelProgress = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerContainerSplitTunnelProgress == null) {
        break missingId;
      }

      id = R.id.viewSplitAppsPlaceholder1;
      View viewSplitAppsPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder1 == null) {
        break missingId;
      }
      // The child is wrapped only after its null check passes; anything the nested bind throws
      // propagates out of this method unchanged, bypassing the missing-id message.
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder1Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder1);

      // Lookups run in lexicographic order, so placeholders 10 to 15 are checked before 2; if both
      // 2 and 12 are missing, the exception names 12, and 2 is reported only after 12 is present.
      id = R.id.viewSplitAppsPlaceholder10;
      View viewSplitAppsPlaceholder10 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder10 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder10Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder10);

      id = R.id.viewSplitAppsPlaceholder11;
      View viewSplitAppsPlaceholder11 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder11 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder11Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder11);

      id = R.id.viewSplitAppsPlaceholder12;
      View viewSplitAppsPlaceholder12 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder12 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder12Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder12);

      id = R.id.viewSplitAppsPlaceholder13;
      View viewSplitAppsPlaceholder13 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder13 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder13Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder13);

      id = R.id.viewSplitAppsPlaceholder14;
      View viewSplitAppsPlaceholder14 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder14 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder14Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder14);

      id = R.id.viewSplitAppsPlaceholder15;
      View viewSplitAppsPlaceholder15 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder15 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder15Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder15);

      id = R.id.viewSplitAppsPlaceholder2;
      View viewSplitAppsPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder2 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder2Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder2);

      id = R.id.viewSplitAppsPlaceholder3;
      View viewSplitAppsPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder3 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder3Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder3);

      id = R.id.viewSplitAppsPlaceholder4;
      View viewSplitAppsPlaceholder4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder4 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder4Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder4);

      id = R.id.viewSplitAppsPlaceholder5;
      View viewSplitAppsPlaceholder5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder5 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder5Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder5);

      id = R.id.viewSplitAppsPlaceholder6;
      View viewSplitAppsPlaceholder6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder6 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder6Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder6);

      id = R.id.viewSplitAppsPlaceholder7;
      View viewSplitAppsPlaceholder7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder7 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder7Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder7);

      id = R.id.viewSplitAppsPlaceholder8;
      View viewSplitAppsPlaceholder8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder8 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder8Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder8);

      id = R.id.viewSplitAppsPlaceholder9;
      View viewSplitAppsPlaceholder9 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitAppsPlaceholder9 == null) {
        break missingId;
      }
      ItemSplitTunnelAppPlaceholderBinding viewSplitAppsPlaceholder9Binding = ItemSplitTunnelAppPlaceholderBinding.bind(viewSplitAppsPlaceholder9);

      // Every lookup has succeeded at this point; the root is passed twice, once as rootView and
      // once as clSplitTunnelProgress.
      return new ViewProgressSplitBinding((ConstraintLayout) rootView, clSplitTunnelProgress,
          llSplitTunnelProgress, vShimmerContainerSplitTunnelProgress,
          viewSplitAppsPlaceholder1Binding, viewSplitAppsPlaceholder10Binding,
          viewSplitAppsPlaceholder11Binding, viewSplitAppsPlaceholder12Binding,
          viewSplitAppsPlaceholder13Binding, viewSplitAppsPlaceholder14Binding,
          viewSplitAppsPlaceholder15Binding, viewSplitAppsPlaceholder2Binding,
          viewSplitAppsPlaceholder3Binding, viewSplitAppsPlaceholder4Binding,
          viewSplitAppsPlaceholder5Binding, viewSplitAppsPlaceholder6Binding,
          viewSplitAppsPlaceholder7Binding, viewSplitAppsPlaceholder8Binding,
          viewSplitAppsPlaceholder9Binding);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/llSplitTunnelProgress when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException and its message are what callers see for a layout that lacks any
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
