/*
 * Turns the fragment_settings_support layout into one object whose final fields point at its
 * views, so callers use fields instead of repeated id lookups. Either inflate overload creates the
 * view tree and passes its root to bind. bind resolves each required id under that root in a fixed
 * order, and only then calls the private constructor. If any id resolves to nothing, bind stops at
 * the first miss and throws a NullPointerException naming that id, so no instance ever holds a
 * null field. One field wraps a nested view in its own ViewProgressBinding rather than holding the
 * raw view.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevan.clearvpn.android.R;

/**
 * Instances are immutable holders. Every reference is set once in the constructor, and the only
 * way to get one is through bind, either directly or via inflate.
 */
public final class FragmentSettingsSupportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object as clSupportContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clSupportContainer;

  @NonNull
  public final ConstraintLayout clSupportFaq;

  @NonNull
  public final ConstraintLayout clSupportRate;

  @NonNull
  public final ConstraintLayout clSupportTicket;

  @NonNull
  public final ConstraintLayout cvSupportPrivacy;

  @NonNull
  public final ConstraintLayout cvSupportTerms;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivSupportClose;

  @NonNull
  public final ImageView ivSupportPrivacy;

  @NonNull
  public final ImageView ivSupportTerms;

  @NonNull
  public final LinearLayout llSupportSections;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvSupportFaqAction;

  @NonNull
  public final TextView tvSupportFaqSubtitle;

  @NonNull
  public final TextView tvSupportFaqTitle;

  @NonNull
  public final TextView tvSupportPrivacy;

  @NonNull
  public final TextView tvSupportRateAction;

  @NonNull
  public final TextView tvSupportRateSubtitle;

  @NonNull
  public final TextView tvSupportRateTitle;

  @NonNull
  public final TextView tvSupportRestore;

  @NonNull
  public final TextView tvSupportTerms;

  @NonNull
  public final TextView tvSupportTicketAction;

  @NonNull
  public final TextView tvSupportTicketSubtitle;

  @NonNull
  public final TextView tvSupportTicketTitle;

  @NonNull
  public final TextView tvSupportToolbar;

  /**
   * Holds a child binding, not a view; its own fields are filled by ViewProgressBinding.bind on
   * the view found under the id viewSupportProgress.
   */
  @NonNull
  public final ViewProgressBinding viewSupportProgress;

  /**
   * Private so that only bind can build an instance, after checking every lookup. Arguments arrive
   * root first, then in the same alphabetical order in which bind resolves them.
   */
  private FragmentSettingsSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSupportContainer, @NonNull ConstraintLayout clSupportFaq,
      @NonNull ConstraintLayout clSupportRate, @NonNull ConstraintLayout clSupportTicket,
      @NonNull ConstraintLayout cvSupportPrivacy, @NonNull ConstraintLayout cvSupportTerms,
      @NonNull Guideline endGuideline, @NonNull ImageView ivSupportClose,
      @NonNull ImageView ivSupportPrivacy, @NonNull ImageView ivSupportTerms,
      @NonNull LinearLayout llSupportSections, @NonNull ScrollView scrollContainer,
      @NonNull Guideline startGuideline, @NonNull TextView tvSupportFaqAction,
      @NonNull TextView tvSupportFaqSubtitle, @NonNull TextView tvSupportFaqTitle,
      @NonNull TextView tvSupportPrivacy, @NonNull TextView tvSupportRateAction,
      @NonNull TextView tvSupportRateSubtitle, @NonNull TextView tvSupportRateTitle,
      @NonNull TextView tvSupportRestore, @NonNull TextView tvSupportTerms,
      @NonNull TextView tvSupportTicketAction, @NonNull TextView tvSupportTicketSubtitle,
      @NonNull TextView tvSupportTicketTitle, @NonNull TextView tvSupportToolbar,
      @NonNull ViewProgressBinding viewSupportProgress) {
    this.rootView = rootView;
    this.clSupportContainer = clSupportContainer;
    this.clSupportFaq = clSupportFaq;
    this.clSupportRate = clSupportRate;
    this.clSupportTicket = clSupportTicket;
    this.cvSupportPrivacy = cvSupportPrivacy;
    this.cvSupportTerms = cvSupportTerms;
    this.endGuideline = endGuideline;
    this.ivSupportClose = ivSupportClose;
    this.ivSupportPrivacy = ivSupportPrivacy;
    this.ivSupportTerms = ivSupportTerms;
    this.llSupportSections = llSupportSections;
    this.scrollContainer = scrollContainer;
    this.startGuideline = startGuideline;
    this.tvSupportFaqAction = tvSupportFaqAction;
    this.tvSupportFaqSubtitle = tvSupportFaqSubtitle;
    this.tvSupportFaqTitle = tvSupportFaqTitle;
    this.tvSupportPrivacy = tvSupportPrivacy;
    this.tvSupportRateAction = tvSupportRateAction;
    this.tvSupportRateSubtitle = tvSupportRateSubtitle;
    this.tvSupportRateTitle = tvSupportRateTitle;
    this.tvSupportRestore = tvSupportRestore;
    this.tvSupportTerms = tvSupportTerms;
    this.tvSupportTicketAction = tvSupportTicketAction;
    this.tvSupportTicketSubtitle = tvSupportTicketSubtitle;
    this.tvSupportTicketTitle = tvSupportTicketTitle;
    this.tvSupportToolbar = tvSupportToolbar;
    this.viewSupportProgress = viewSupportProgress;
  }

  /**
   * Returns the cast root view that bind received, the same instance stored in clSupportContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For when no parent is known: the view is inflated without layout params taken from a parent
   * and is left detached, so the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it. With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static FragmentSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that parent, and attaching is left to the explicit addView below so it
    // happens once.
    View root = inflater.inflate(R.layout.fragment_settings_support, parent, false);
    // Attaching here, before bind, means the root already sits in parent when the lookups run. The
    // lookups only search below the root, so the outcome of bind is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing, bind throws after the root may already have been added to parent, so
    // on failure the parent can be left holding the inflated view.
    return bind(root);
  }

  /**
   * Takes an already inflated root, so it also serves callers that inflate the layout some other
   * way. The root must be a ConstraintLayout, or the first statement throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsSupportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so control can only leave it early through a break,
    // which lands on the throw below with id still holding the id that failed. The label shares
    // its name with the later String local, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException instead of the named missing-view error.
      ConstraintLayout clSupportContainer = (ConstraintLayout) rootView;

      id = R.id.clSupportFaq;
      // ViewBindings.findChildViewById searches only beneath rootView, not rootView itself. Its
      // result is assigned to the declared type without a check, so a view of a different class
      // under this id fails here with ClassCastException.
      ConstraintLayout clSupportFaq = ViewBindings.findChildViewById(rootView, id);
      if (clSupportFaq == null) {
        // Lookups run in alphabetical order of field name and stop at the first miss. For example,
        // if both ivSupportClose and tvSupportToolbar were absent, id would hold ivSupportClose's
        // id when the break fires, and only that one would be named.
        break missingId;
      }

      id = R.id.clSupportRate;
      ConstraintLayout clSupportRate = ViewBindings.findChildViewById(rootView, id);
      if (clSupportRate == null) {
        break missingId;
      }

      id = R.id.clSupportTicket;
      ConstraintLayout clSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (clSupportTicket == null) {
        break missingId;
      }

      id = R.id.cvSupportPrivacy;
      ConstraintLayout cvSupportPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportPrivacy == null) {
        break missingId;
      }

      id = R.id.cvSupportTerms;
      ConstraintLayout cvSupportTerms = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportTerms == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivSupportClose;
      ImageView ivSupportClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportClose == null) {
        break missingId;
      }

      id = R.id.ivSupportPrivacy;
      ImageView ivSupportPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPrivacy == null) {
        break missingId;
      }

      id = R.id.ivSupportTerms;
      ImageView ivSupportTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportTerms == null) {
        break missingId;
      }

      id = R.id.llSupportSections;
      LinearLayout llSupportSections = ViewBindings.findChildViewById(rootView, id);
      if (llSupportSections == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvSupportFaqAction;
      TextView tvSupportFaqAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFaqAction == null) {
        break missingId;
      }

      id = R.id.tvSupportFaqSubtitle;
      TextView tvSupportFaqSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFaqSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSupportFaqTitle;
      TextView tvSupportFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFaqTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportPrivacy;
      TextView tvSupportPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSupportRateAction;
      TextView tvSupportRateAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportRateAction == null) {
        break missingId;
      }

      id = R.id.tvSupportRateSubtitle;
      TextView tvSupportRateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportRateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSupportRateTitle;
      TextView tvSupportRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportRateTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportRestore;
      TextView tvSupportRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportRestore == null) {
        break missingId;
      }

      id = R.id.tvSupportTerms;
      TextView tvSupportTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTerms == null) {
        break missingId;
      }

      id = R.id.tvSupportTicketAction;
      TextView tvSupportTicketAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTicketAction == null) {
        break missingId;
      }

      id = R.id.tvSupportTicketSubtitle;
      TextView tvSupportTicketSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTicketSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSupportTicketTitle;
      TextView tvSupportTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTicketTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportToolbar;
      TextView tvSupportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportToolbar == null) {
        break missingId;
      }

      id = R.id.viewSupportProgress;
      // Found as a plain View because the field it feeds is a binding, not a widget; the view
      // itself is not kept.
      View viewSupportProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportProgress == null) {
        break missingId;
      }
      // Nested checks are delegated here; anything ViewProgressBinding.bind throws passes straight
      // out of this method uncaught.
      ViewProgressBinding binding_viewSupportProgress = ViewProgressBinding.bind(viewSupportProgress);

      // Reached only when all lookups succeeded, so every constructor argument is non-null.
      // rootView is cast again here and is the same object already stored as clSupportContainer.
      return new FragmentSettingsSupportBinding((ConstraintLayout) rootView, clSupportContainer,
          clSupportFaq, clSupportRate, clSupportTicket, cvSupportPrivacy, cvSupportTerms,
          endGuideline, ivSupportClose, ivSupportPrivacy, ivSupportTerms, llSupportSections,
          scrollContainer, startGuideline, tvSupportFaqAction, tvSupportFaqSubtitle,
          tvSupportFaqTitle, tvSupportPrivacy, tvSupportRateAction, tvSupportRateSubtitle,
          tvSupportRateTitle, tvSupportRestore, tvSupportTerms, tvSupportTicketAction,
          tvSupportTicketSubtitle, tvSupportTicketTitle, tvSupportToolbar,
          binding_viewSupportProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a custom type, for a layout that lacks a required
    // view; concat joins the fixed prefix and the resource name into one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
