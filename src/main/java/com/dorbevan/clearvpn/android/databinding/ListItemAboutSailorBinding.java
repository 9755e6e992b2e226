package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

public final class ListItemAboutSailorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSquadSailor;

  /**
   * Both parameters are the same view when built from bind.
   */
  private ListItemAboutSailorBinding(@NonNull TextView rootView, @NonNull TextView tvSquadSailor) {
    this.rootView = rootView;
    this.tvSquadSailor = tvSquadSailor;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutSailorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutSailorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Attaching is done after inflation so the returned view is the inflated item itself.
    View mergeRoot = inflater.inflate(R.layout.list_item_about_sailor, root, false);
    if (attachToRoot) {
      root.addView(mergeRoot);
    }
    return bind(mergeRoot);
  }

  @NonNull
  public static ListItemAboutSailorBinding bind(@NonNull View view) {
    // A null view fails here with a named message instead of at the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root text view is also the only bound child view.
    TextView sourceView = (TextView) view;
    // A root that is not a TextView throws ClassCastException.
    return new ListItemAboutSailorBinding(sourceView, sourceView);
  }
}
