/*
 * Gives typed access to the views of the fragment_sign_up_email layout, so callers need no lookups
 * by id. Each inflate overload inflates that layout and passes the new root to bind. bind finds
 * every required child by id, wraps two included layouts in their own nested bindings, and hands
 * everything to the private constructor. All public fields are final and set once there, so an
 * instance exists only when every listed view was found; if any is missing, bind throws instead.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

public final class FragmentSignUpEmailBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; clFragmentInputEmail refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnInputEmailNext;

  @NonNull
  public final FrameLayout btnSignApple;

  @NonNull
  public final FrameLayout btnSignGoogle;

  @NonNull
  public final FrameLayout btnSignSetapp;

  @NonNull
  public final ConstraintLayout clFragmentInputEmail;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivAuthClose;

  @NonNull
  public final ImageView ivSignApple;

  @NonNull
  public final ImageView ivSignGoogle;

  @NonNull
  public final ImageView ivSignSetapp;

  @NonNull
  public final LinearLayout llSignUpSso;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineArrow;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvAuthAlternative;

  @NonNull
  public final TextView tvSignUpHeader;

  /**
   * Nested binding for an included layout rather than a single view; the views inside that layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final ViewProgressF2pBinding viewAuthProgress;

  @NonNull
  public final ItemInputLayoutEmailNewBinding viewInputEmailContainer;

  /**
   * Private, so bind is the only way to create an instance; it stores the references it is given
   * and checks nothing itself.
   */
  private FragmentSignUpEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnInputEmailNext,
      @NonNull FrameLayout btnSignApple, @NonNull FrameLayout btnSignGoogle,
      @NonNull FrameLayout btnSignSetapp, @NonNull ConstraintLayout clFragmentInputEmail,
      @NonNull Guideline endGuideline, @NonNull ImageView ivAuthClose, @NonNull ImageView ivSignApple,
      @NonNull ImageView ivSignGoogle, @NonNull ImageView ivSignSetapp,
      @NonNull LinearLayout llSignUpSso, @NonNull Guideline startGuideline,
      @NonNull Guideline startGuidelineArrow, @NonNull Guideline topGuideline,
      @NonNull TextView tvAuthAlternative, @NonNull TextView tvSignUpHeader,
      @NonNull ViewProgressF2pBinding viewAuthProgress,
      @NonNull ItemInputLayoutEmailNewBinding viewInputEmailContainer) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnInputEmailNext = btnInputEmailNext;
    this.btnSignApple = btnSignApple;
    this.btnSignGoogle = btnSignGoogle;
    this.btnSignSetapp = btnSignSetapp;
    this.clFragmentInputEmail = clFragmentInputEmail;
    this.endGuideline = endGuideline;
    this.ivAuthClose = ivAuthClose;
    this.ivSignApple = ivSignApple;
    this.ivSignGoogle = ivSignGoogle;
    this.ivSignSetapp = ivSignSetapp;
    this.llSignUpSso = llSignUpSso;
    this.startGuideline = startGuideline;
    this.startGuidelineArrow = startGuidelineArrow;
    this.topGuideline = topGuideline;
    this.tvAuthAlternative = tvAuthAlternative;
    this.tvSignUpHeader = tvSignUpHeader;
    this.viewAuthProgress = viewAuthProgress;
    this.viewInputEmailContainer = viewInputEmailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and is not attached to
   * anything; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false; parent is passed only so the inflater
   * can build layout params for it, and attaching is done separately below.
   */
  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and reassigns id before each lookup. When a lookup
   * returns null, the break leaves the labeled block while id still names that view, so the first
   * missing view in this order is the one reported.
   */
  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnInputEmailNext;
      TextView btnInputEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnInputEmailNext == null) {
        break missingId;
      }

      id = R.id.btnSignApple;
      FrameLayout btnSignApple = ViewBindings.findChildViewById(rootView, id);
      if (btnSignApple == null) {
        break missingId;
      }

      id = R.id.btnSignGoogle;
      FrameLayout btnSignGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignGoogle == null) {
        break missingId;
      }

      id = R.id.btnSignSetapp;
      FrameLayout btnSignSetapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignSetapp == null) {
        break missingId;
      }

      // The root is itself this container, and findChildViewById searches only the root's
      // descendants, so the root is taken by a cast instead. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than reaching the
      // missing-view error.
      ConstraintLayout clFragmentInputEmail = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivAuthClose;
      ImageView ivAuthClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthClose == null) {
        break missingId;
      }

      id = R.id.ivSignApple;
      ImageView ivSignApple = ViewBindings.findChildViewById(rootView, id);
      if (ivSignApple == null) {
        break missingId;
      }

      id = R.id.ivSignGoogle;
      ImageView ivSignGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivSignGoogle == null) {
        break missingId;
      }

      id = R.id.ivSignSetapp;
      ImageView ivSignSetapp = ViewBindings.findChildViewById(rootView, id);
      if (ivSignSetapp == null) {
        break missingId;
      }

      id = R.id.llSignUpSso;
      LinearLayout llSignUpSso = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpSso == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startGuidelineArrow;
      Guideline startGuidelineArrow = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineArrow == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAuthAlternative;
      TextView tvAuthAlternative = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAlternative == null) {
        break missingId;
      }

      id = R.id.tvSignUpHeader;
      TextView tvSignUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpHeader == null) {
        break missingId;
      }

      id = R.id.viewAuthProgress;
      View viewAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthProgress == null) {
        break missingId;
      }
      // The included view is found as a plain View and then passed to its own binding's bind,
      // which resolves the views inside it; any failure in that step comes from that class, not
      // from the missingId path here.
      ViewProgressF2pBinding binding_viewAuthProgress = ViewProgressF2pBinding.bind(viewAuthProgress);

      id = R.id.viewInputEmailContainer;
      View viewInputEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputEmailContainer == null) {
        break missingId;
      }
      ItemInputLayoutEmailNewBinding binding_viewInputEmailContainer = ItemInputLayoutEmailNewBinding.bind(viewInputEmailContainer);

      // The root is cast again and passed twice, once as rootView and once as
      // clFragmentInputEmail.
      return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, bottomGuideline,
          btnInputEmailNext, btnSignApple, btnSignGoogle, btnSignSetapp, clFragmentInputEmail,
          endGuideline, ivAuthClose, ivSignApple, ivSignGoogle, ivSignSetapp, llSignUpSso,
          startGuideline, startGuidelineArrow, topGuideline, tvAuthAlternative, tvSignUpHeader,
          binding_viewAuthProgress, binding_viewInputEmailContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, even though nothing was dereferenced, with a message made
    // of the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
