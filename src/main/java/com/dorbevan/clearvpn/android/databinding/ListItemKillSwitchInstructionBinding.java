package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a kill switch instruction row; unlike sibling bindings the root is not exposed as a named
 * field, only through getRoot.
 */
public final class ListItemKillSwitchInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view to hold action which user should perform.
   */
  @NonNull
  public final TextView tvKillSwitchInstructionAction;

  /**
   * Text view to hold instruction number.
   */
  @NonNull
  public final TextView tvKillSwitchInstructionNumber;

  @NonNull
  public final View vItemKillSwitchStepNumberOverlay;

  private ListItemKillSwitchInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKillSwitchInstructionAction,
      @NonNull TextView tvKillSwitchInstructionNumber,
      @NonNull View vItemKillSwitchStepNumberOverlay) {
    this.rootView = rootView;
    this.tvKillSwitchInstructionAction = tvKillSwitchInstructionAction;
    this.tvKillSwitchInstructionNumber = tvKillSwitchInstructionNumber;
    this.vItemKillSwitchStepNumberOverlay = vItemKillSwitchStepNumberOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKillSwitchInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKillSwitchInstructionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so layout params come from parent without adding the view; it is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_kill_switch_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKillSwitchInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, the root is not cast until construction, so a wrong root type
    // surfaces only after all three children are found.
    missingId: {
      id = R.id.tvKillSwitchInstructionAction;
      // A child with this id but not a TextView throws ClassCastException rather than the
      // missing-view error.
      TextView tvKillSwitchInstructionAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchInstructionAction == null) {
        break missingId;
      }

      id = R.id.tvKillSwitchInstructionNumber;
      TextView tvKillSwitchInstructionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKillSwitchInstructionNumber == null) {
        break missingId;
      }

      id = R.id.vItemKillSwitchStepNumberOverlay;
      // Kept as a plain View, so any view type with this id is accepted.
      View vItemKillSwitchStepNumberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vItemKillSwitchStepNumberOverlay == null) {
        break missingId;
      }

      return new ListItemKillSwitchInstructionBinding((ConstraintLayout) rootView,
          tvKillSwitchInstructionAction, tvKillSwitchInstructionNumber,
          vItemKillSwitchStepNumberOverlay);
    }
    // Reached only by a break; id holds the last assigned lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
