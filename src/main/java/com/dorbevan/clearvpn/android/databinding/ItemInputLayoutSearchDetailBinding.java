/*
 * Wraps the tree of the item_input_layout_search_detail layout in an object with typed fields for
 * its root and six children, among them a ConstraintLayout Group. Callers get it from inflate,
 * which builds the tree and passes it on, or from bind, which takes an existing tree. bind finds
 * each child and throws on the first one missing. Fields are final and assigned only in the
 * private constructor.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemInputLayoutSearchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clInputSearch;

  @NonNull
  public final EditText edtInputSearch;

  /**
   * Found by id like any other child; a missing Group fails bind just as a missing visible view
   * would.
   */
  @NonNull
  public final Group groupInputSearchHashtag;

  @NonNull
  public final ImageView ivInputSearchClear;

  @NonNull
  public final TextView tvInputSearchFrom;

  @NonNull
  public final TextView tvInputSearchHashtag;

  @NonNull
  public final View vInputPlaceholder;

  private ItemInputLayoutSearchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputSearch, @NonNull EditText edtInputSearch,
      @NonNull Group groupInputSearchHashtag, @NonNull ImageView ivInputSearchClear,
      @NonNull TextView tvInputSearchFrom, @NonNull TextView tvInputSearchHashtag,
      @NonNull View vInputPlaceholder) {
    this.rootView = rootView;
    this.clInputSearch = clInputSearch;
    this.edtInputSearch = edtInputSearch;
    this.groupInputSearchHashtag = groupInputSearchHashtag;
    this.ivInputSearchClear = ivInputSearchClear;
    this.tvInputSearchFrom = tvInputSearchFrom;
    this.tvInputSearchHashtag = tvInputSearchHashtag;
    this.vInputPlaceholder = vInputPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params be made for that parent while still returning
    // the layout's root, which bind needs; with true LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.item_input_layout_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutSearchDetailBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the code after the block can name it.
    int id;
    // Every lookup that returns null breaks here to the error path; the order of lookups decides
    // which absent child is reported when several are gone.
    missingId: {
      // Throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout clInputSearch = (ConstraintLayout) rootView;

      id = R.id.edtInputSearch;
      EditText edtInputSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInputSearch == null) {
        break missingId;
      }

      id = R.id.groupInputSearchHashtag;
      Group groupInputSearchHashtag = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupInputSearchHashtag == null) {
        break missingId;
      }

      id = R.id.ivInputSearchClear;
      ImageView ivInputSearchClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputSearchClear == null) {
        break missingId;
      }

      id = R.id.tvInputSearchFrom;
      TextView tvInputSearchFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputSearchFrom == null) {
        break missingId;
      }

      id = R.id.tvInputSearchHashtag;
      TextView tvInputSearchHashtag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputSearchHashtag == null) {
        break missingId;
      }

      id = R.id.vInputPlaceholder;
      View vInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vInputPlaceholder == null) {
        break missingId;
      }

      return new ItemInputLayoutSearchDetailBinding((ConstraintLayout) rootView,
          clInputSearch, edtInputSearch, groupInputSearchHashtag, ivInputSearchClear,
          tvInputSearchFrom, tvInputSearchHashtag, vInputPlaceholder);
    }
    // Converts the stored id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
