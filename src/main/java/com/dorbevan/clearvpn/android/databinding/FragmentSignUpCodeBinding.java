/*
 * Collects the views of the fragment_sign_up_code layout into final, non-null fields: the PinView
 * code entry, the CloneChronometer and its text, the resend and apply controls, headers, an error
 * label and guidelines. Callers inflate through one of the inflate overloads or bind an existing
 * root. bind resolves each ID in a fixed order and throws on the first one it cannot find, so a
 * returned instance has every view. The included progress view is kept as a
 * ViewProgressF2pBinding, so its children are reached through that object.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.CloneChronometer;

public final class FragmentSignUpCodeBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object as clFragmentInputCode, because bind assigns
   * the root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Declared as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnInputCodeApply;

  @NonNull
  public final ConstraintLayout clFragmentInputCode;

  @NonNull
  public final CloneChronometer cmSignUpCodeChrono;

  /**
   * A PinView from the com.chaos.view library, so callers use that library's API to read or set
   * the code.
   */
  @NonNull
  public final PinView edtInputCode;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout flSignUpCodeResend;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llSignUpCodeChrono;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineArrow;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvInputCodeEmailPrefilled;

  @NonNull
  public final TextView tvInputPassLabelError;

  @NonNull
  public final TextView tvSignUpCodeChrono;

  @NonNull
  public final TextView tvSignUpCodeHeader;

  @NonNull
  public final TextView tvSignUpCodeResend;

  @NonNull
  public final TextView tvSignUpCodeSubHeader;

  /**
   * Holds the binding made from the view under the viewAuthProgress ID, not the view itself.
   */
  @NonNull
  public final ViewProgressF2pBinding viewAuthProgress;

  /**
   * Private and called only from bind once all lookups have succeeded, which is what justifies the
   * non-null annotations.
   */
  private FragmentSignUpCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnInputCodeApply,
      @NonNull ConstraintLayout clFragmentInputCode, @NonNull CloneChronometer cmSignUpCodeChrono,
      @NonNull PinView edtInputCode, @NonNull Guideline endGuideline,
      @NonNull FrameLayout flSignUpCodeResend, @NonNull ImageView ivBackButton,
      @NonNull LinearLayout llSignUpCodeChrono, @NonNull Guideline startGuideline,
      @NonNull Guideline startGuidelineArrow, @NonNull Guideline topGuideline,
      @NonNull TextView tvInputCodeEmailPrefilled, @NonNull TextView tvInputPassLabelError,
      @NonNull TextView tvSignUpCodeChrono, @NonNull TextView tvSignUpCodeHeader,
      @NonNull TextView tvSignUpCodeResend, @NonNull TextView tvSignUpCodeSubHeader,
      @NonNull ViewProgressF2pBinding viewAuthProgress) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnInputCodeApply = btnInputCodeApply;
    this.clFragmentInputCode = clFragmentInputCode;
    this.cmSignUpCodeChrono = cmSignUpCodeChrono;
    this.edtInputCode = edtInputCode;
    this.endGuideline = endGuideline;
    this.flSignUpCodeResend = flSignUpCodeResend;
    this.ivBackButton = ivBackButton;
    this.llSignUpCodeChrono = llSignUpCodeChrono;
    this.startGuideline = startGuideline;
    this.startGuidelineArrow = startGuidelineArrow;
    this.topGuideline = topGuideline;
    this.tvInputCodeEmailPrefilled = tvInputCodeEmailPrefilled;
    this.tvInputPassLabelError = tvInputPassLabelError;
    this.tvSignUpCodeChrono = tvSignUpCodeChrono;
    this.tvSignUpCodeHeader = tvSignUpCodeHeader;
    this.tvSignUpCodeResend = tvSignUpCodeResend;
    this.tvSignUpCodeSubHeader = tvSignUpCodeSubHeader;
    this.viewAuthProgress = viewAuthProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attachToRoot stays
    // false so the flag below alone decides attaching.
    View root = inflater.inflate(R.layout.fragment_sign_up_code, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the throw
    // with id set to the ID that failed.
    missingId: {
      // Lookups run in field-name order, so only the first missing view is reported; if
      // ivBackButton and topGuideline are both absent, the message names ivBackButton.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnInputCodeApply;
      TextView btnInputCodeApply = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCodeApply == null) {
        break missingId;
      }

      // The container is the root view itself, so it has no lookup or null check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clFragmentInputCode = (ConstraintLayout) rootView;

      id = R.id.cmSignUpCodeChrono;
      CloneChronometer cmSignUpCodeChrono = ViewBindings.findChildViewById(rootView, id);
      if (cmSignUpCodeChrono == null) {
        break missingId;
      }

      id = R.id.edtInputCode;
      PinView edtInputCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInputCode == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flSignUpCodeResend;
      FrameLayout flSignUpCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (flSignUpCodeResend == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.llSignUpCodeChrono;
      LinearLayout llSignUpCodeChrono = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpCodeChrono == null) {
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

      id = R.id.tvInputCodeEmailPrefilled;
      TextView tvInputCodeEmailPrefilled = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCodeEmailPrefilled == null) {
        break missingId;
      }

      id = R.id.tvInputPassLabelError;
      TextView tvInputPassLabelError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassLabelError == null) {
        break missingId;
      }

      id = R.id.tvSignUpCodeChrono;
      TextView tvSignUpCodeChrono = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCodeChrono == null) {
        break missingId;
      }

      id = R.id.tvSignUpCodeHeader;
      TextView tvSignUpCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCodeHeader == null) {
        break missingId;
      }

      id = R.id.tvSignUpCodeResend;
      TextView tvSignUpCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCodeResend == null) {
        break missingId;
      }

      id = R.id.tvSignUpCodeSubHeader;
      TextView tvSignUpCodeSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCodeSubHeader == null) {
        break missingId;
      }

      id = R.id.viewAuthProgress;
      // Fetched as a plain View and then wrapped by ViewProgressF2pBinding.bind, so the field
      // stores that binding.
      View viewAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthProgress == null) {
        break missingId;
      }
      ViewProgressF2pBinding binding_viewAuthProgress = ViewProgressF2pBinding.bind(viewAuthProgress);

      // Reached only if every lookup above succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentSignUpCodeBinding((ConstraintLayout) rootView, bottomGuideline,
          btnInputCodeApply, clFragmentInputCode, cmSignUpCodeChrono, edtInputCode, endGuideline,
          flSignUpCodeResend, ivBackButton, llSignUpCodeChrono, startGuideline,
          startGuidelineArrow, topGuideline, tvInputCodeEmailPrefilled, tvInputPassLabelError,
          tvSignUpCodeChrono, tvSignUpCodeHeader, tvSignUpCodeResend, tvSignUpCodeSubHeader,
          binding_viewAuthProgress);
    }
    // Runs only after a break; getResourceName yields a package:id/entry name, for example one
    // ending in id/edtInputCode, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null result, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
