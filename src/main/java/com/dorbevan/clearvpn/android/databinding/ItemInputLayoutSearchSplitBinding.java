/*
 * Binds the item_input_layout_search_split layout, with typed fields for its root and three
 * children. inflate builds the tree and delegates to bind. bind checks each child in turn and
 * throws on the first one absent, so every looked-up field of a returned object is set.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemInputLayoutSearchSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final ConstraintLayout clInputSearch;

  @NonNull
  public final EditText edtInputSearch;

  @NonNull
  public final ImageView ivInputSearchClear;

  @NonNull
  public final View vInputPlaceholder;

  private ItemInputLayoutSearchSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputSearch, @NonNull EditText edtInputSearch,
      @NonNull ImageView ivInputSearchClear, @NonNull View vInputPlaceholder) {
    this.rootView = rootView;
    this.clInputSearch = clInputSearch;
    this.edtInputSearch = edtInputSearch;
    this.ivInputSearchClear = ivInputSearchClear;
    this.vInputPlaceholder = vInputPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutSearchSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutSearchSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout's root for bind; attaching is done
    // next by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_layout_search_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutSearchSplitBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return, leaving id on the view that was missing; with
    // edtInputSearch and ivInputSearchClear both absent, edtInputSearch is the one named.
    missingId: {
      // The cast throws if the root is not a ConstraintLayout.
      ConstraintLayout clInputSearch = (ConstraintLayout) rootView;

      id = R.id.edtInputSearch;
      EditText edtInputSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInputSearch == null) {
        break missingId;
      }

      id = R.id.ivInputSearchClear;
      ImageView ivInputSearchClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputSearchClear == null) {
        break missingId;
      }

      id = R.id.vInputPlaceholder;
      View vInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vInputPlaceholder == null) {
        break missingId;
      }

      return new ItemInputLayoutSearchSplitBinding((ConstraintLayout) rootView, clInputSearch,
          edtInputSearch, ivInputSearchClear, vInputPlaceholder);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
