/*
 * Turns the sign-up password layout into typed view references. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id, wraps the two included sub-layouts
 * in their own bindings, and stores everything in final fields. Nothing changes after
 * construction, so callers read views straight from the fields and use getRoot as the fragment's
 * view. If any required view is absent, bind throws rather than returning a partly filled binding.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbevan.clearvpn.android.R;

/**
 * Binding for fragment_sign_up_password: the password step of the sign-up with the address of the step before.
 */
public final class FragmentSignUpPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnContinue;

  /**
   * Same object as rootView, because bind assigns the cast root here, so any change made through
   * clContent changes the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Binding of the included progress layout, built by ViewSignInProgressBinding.bind on the
   * include's root view; that layout's own children are reached through this object.
   */
  @NonNull
  public final ViewSignInProgressBinding resultStateLayout;

  @NonNull
  public final TextView tvInputPasswordEmailPrefilled;

  @NonNull
  public final TextView tvSignInFooter;

  @NonNull
  public final TextView tvSignUpPassHeader;

  @NonNull
  public final ViewSignUpPassBinding viewInputPasswordContainer;

  private FragmentSignUpPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView btnContinue, @NonNull ConstraintLayout clContent, @NonNull ViewSignInProgressBinding resultStateLayout, @NonNull TextView tvInputPasswordEmailPrefilled, @NonNull TextView tvSignInFooter, @NonNull TextView tvSignUpPassHeader, @NonNull ViewSignUpPassBinding viewInputPasswordContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.clContent = clContent;
    this.resultStateLayout = resultStateLayout;
    this.tvInputPasswordEmailPrefilled = tvInputPasswordEmailPrefilled;
    this.tvSignInFooter = tvSignInFooter;
    this.tvSignUpPassHeader = tvSignUpPassHeader;
    this.viewInputPasswordContainer = viewInputPasswordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the view
    // passed to bind is the layout's own root and not the parent. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Example: backButton is found, btnContinue is absent, id is R.id.btnContinue when the block
    // exits, and the exception message ends with the resource name of btnContinue.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      ConstraintLayout clContent = (ConstraintLayout) rootView;
      id = R.id.resultStateLayout;
      View resultStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultStateLayout == null) {
        break missingId;
      }
      // Runs only after the include was found, and can throw its own missing-view exception if the
      // included layout lacks a view that it requires.
      ViewSignInProgressBinding binding_resultStateLayout = ViewSignInProgressBinding.bind(resultStateLayout);

      id = R.id.tvInputPasswordEmailPrefilled;
      TextView tvInputPasswordEmailPrefilled = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordEmailPrefilled == null) {
        break missingId;
      }

      id = R.id.tvSignInFooter;
      TextView tvSignInFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInFooter == null) {
        break missingId;
      }

      id = R.id.tvSignUpPassHeader;
      TextView tvSignUpPassHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpPassHeader == null) {
        break missingId;
      }

      id = R.id.viewInputPasswordContainer;
      View viewInputPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPasswordContainer == null) {
        break missingId;
      }
      ViewSignUpPassBinding binding_viewInputPasswordContainer = ViewSignUpPassBinding.bind(viewInputPasswordContainer);

      return new FragmentSignUpPasswordBinding((ConstraintLayout) rootView, backButton, btnContinue, clContent, binding_resultStateLayout, tvInputPasswordEmailPrefilled, tvSignInFooter, tvSignUpPassHeader, binding_viewInputPasswordContainer);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
