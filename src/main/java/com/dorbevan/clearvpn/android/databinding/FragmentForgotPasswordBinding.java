/*
 * View binding for the forgot-password layout, holding its root and child views as non-null
 * fields. inflate inflates the layout without attaching it, attaches it by hand when asked, and
 * hands the root to bind. bind looks up each required view by id, in order. The first missing view
 * leaves the labelled block with its id still in id, and that id is turned into its resource name
 * and thrown as a NullPointerException. The two included layouts are bound through their own
 * binding classes.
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
 * Binding for fragment_forgot_password: the header, the email field, the send button and the sent-result panel.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmailLogIn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView forgotPasswordInput;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvForgotHeader;

  @NonNull
  public final ItemInputLayoutEmailForgotBinding viewForgotPassEmailContainer;

  @NonNull
  public final ViewForgotPassResultBinding viewForgotPassResult;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEmailLogIn, @NonNull ConstraintLayout contentLayout, @NonNull TextView forgotPasswordInput, @NonNull ImageView toolbarBack, @NonNull TextView tvForgotHeader, @NonNull ItemInputLayoutEmailForgotBinding viewForgotPassEmailContainer, @NonNull ViewForgotPassResultBinding viewForgotPassResult) {
    this.rootView = rootView;
    this.btnEmailLogIn = btnEmailLogIn;
    this.contentLayout = contentLayout;
    this.forgotPasswordInput = forgotPasswordInput;
    this.toolbarBack = toolbarBack;
    this.tvForgotHeader = tvForgotHeader;
    this.viewForgotPassEmailContainer = viewForgotPassEmailContainer;
    this.viewForgotPassResult = viewForgotPassResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the root view itself is returned; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it was looking
    // for.
    missingId: {
      id = R.id.btnEmailLogIn;
      TextView btnEmailLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailLogIn == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child looked up by id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.forgotPasswordInput;
      TextView forgotPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInput == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvForgotHeader;
      TextView tvForgotHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotHeader == null) {
        break missingId;
      }

      id = R.id.viewForgotPassEmailContainer;
      View viewForgotPassEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPassEmailContainer == null) {
        break missingId;
      }
      // An included layout's root is bound through its own binding class, whose bind can throw for
      // its own missing views.
      ItemInputLayoutEmailForgotBinding binding_viewForgotPassEmailContainer = ItemInputLayoutEmailForgotBinding.bind(viewForgotPassEmailContainer);

      id = R.id.viewForgotPassResult;
      View viewForgotPassResult = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPassResult == null) {
        break missingId;
      }
      ViewForgotPassResultBinding binding_viewForgotPassResult = ViewForgotPassResultBinding.bind(viewForgotPassResult);

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnEmailLogIn, contentLayout, forgotPasswordInput, toolbarBack, tvForgotHeader, binding_viewForgotPassEmailContainer, binding_viewForgotPassResult);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
