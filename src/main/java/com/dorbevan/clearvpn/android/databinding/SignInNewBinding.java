/*
 * Holds typed references to the views of the sign_in_new layout, so callers need no findViewById
 * lookups of their own. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up every required child by ID in a fixed order and only then builds the binding through
 * the private constructor. A missing view ends the lookup with a NullPointerException that names
 * its ID. The three included sections (email field, password field, progress overlay) are each
 * bound by their own binding class, so their children are checked too before this object exists,
 * and every field is final and set once.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;

/**
 * Binding for sign_in_new: the password sign-in screen with its header, fields, actions and bottom decoration.
 */
public final class SignInNewBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is private, so callers reach it only as the
   * FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final ImageView ivBottomDecor;

  @NonNull
  public final ConstraintLayout layoutSignInContent;

  @NonNull
  public final TextView tvSignInFooter;

  @NonNull
  public final TextView tvSignInHeader;

  @NonNull
  public final TextView tvSignInSubtitle;

  @NonNull
  public final View viewBottomDecor;

  /**
   * This is not a raw view: bind wraps the included layout's root in its own binding, so its
   * children are reached as viewSignInEmailContainer.edtInputEmail and so on.
   */
  @NonNull
  public final ViewSignInEmailBinding viewSignInEmailContainer;

  @NonNull
  public final ViewSignInPassBinding viewSignInPassContainer;

  @NonNull
  public final ViewSignInProgressBinding viewSignInProgress;

  private SignInNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnForgot, @NonNull TextView btnSignIn, @NonNull TextView btnSignUp, @NonNull TextView btnSupport, @NonNull TextView btnTerms, @NonNull ImageView ivBottomDecor, @NonNull ConstraintLayout layoutSignInContent, @NonNull TextView tvSignInFooter, @NonNull TextView tvSignInHeader, @NonNull TextView tvSignInSubtitle, @NonNull View viewBottomDecor, @NonNull ViewSignInEmailBinding viewSignInEmailContainer, @NonNull ViewSignInPassBinding viewSignInPassContainer, @NonNull ViewSignInProgressBinding viewSignInProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgot = btnForgot;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnSupport = btnSupport;
    this.btnTerms = btnTerms;
    this.ivBottomDecor = ivBottomDecor;
    this.layoutSignInContent = layoutSignInContent;
    this.tvSignInFooter = tvSignInFooter;
    this.tvSignInHeader = tvSignInHeader;
    this.tvSignInSubtitle = tvSignInSubtitle;
    this.viewBottomDecor = viewBottomDecor;
    this.viewSignInEmailContainer = viewSignInEmailContainer;
    this.viewSignInPassContainer = viewSignInPassContainer;
    this.viewSignInProgress = viewSignInProgress;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout; it is the same object bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent; this is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static SignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static SignInNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate would return the parent
    // instead of the layout root, and bind would then search the wrong view; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.sign_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a sign_in_new layout, which is a FrameLayout; every child lookup
   * runs before the cast that depends on that.
   */
  @NonNull
  public static SignInNewBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only when all
    // fifteen views are found is the binding returned from inside it.
    missingId: {
      id = R.id.btnBack;
      // The result type is inferred from the variable, so a view of another class under this ID
      // fails here with ClassCastException rather than returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      TextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.ivBottomDecor;
      ImageView ivBottomDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDecor == null) {
        break missingId;
      }

      id = R.id.layoutSignInContent;
      ConstraintLayout layoutSignInContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignInContent == null) {
        break missingId;
      }

      id = R.id.tvSignInFooter;
      TextView tvSignInFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInFooter == null) {
        break missingId;
      }

      id = R.id.tvSignInHeader;
      TextView tvSignInHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInHeader == null) {
        break missingId;
      }

      id = R.id.tvSignInSubtitle;
      TextView tvSignInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInSubtitle == null) {
        break missingId;
      }

      id = R.id.viewBottomDecor;
      View viewBottomDecor = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDecor == null) {
        break missingId;
      }

      id = R.id.viewSignInEmailContainer;
      View viewSignInEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInEmailContainer == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws for them itself, and the
      // lookups after it are then never reached.
      ViewSignInEmailBinding binding_viewSignInEmailContainer = ViewSignInEmailBinding.bind(viewSignInEmailContainer);

      id = R.id.viewSignInPassContainer;
      View viewSignInPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInPassContainer == null) {
        break missingId;
      }
      ViewSignInPassBinding binding_viewSignInPassContainer = ViewSignInPassBinding.bind(viewSignInPassContainer);

      id = R.id.viewSignInProgress;
      View viewSignInProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInProgress == null) {
        break missingId;
      }
      ViewSignInProgressBinding binding_viewSignInProgress = ViewSignInProgressBinding.bind(viewSignInProgress);

      // The FrameLayout cast is the first step that depends on rootView's class; a root of any
      // other class throws ClassCastException here.
      return new SignInNewBinding((FrameLayout) rootView, btnBack, btnForgot, btnSignIn, btnSignUp, btnSupport, btnTerms, ivBottomDecor, layoutSignInContent, tvSignInFooter, tvSignInHeader, tvSignInSubtitle, viewBottomDecor, binding_viewSignInEmailContainer, binding_viewSignInPassContainer, binding_viewSignInProgress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // that the resources lack would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that is out of step with this class fails at bind time, not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
