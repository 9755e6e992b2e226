/*
 * Supplies the concrete Epoxy model for the split-tunnel loading row. It adds the row's layout and
 * a chainable id to SplitTunnelLoaderItemModel, and leaves the pre-bind and post-bind hooks empty,
 * so binding is whatever the base model does.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel;

import base.BindableItemModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dorbevan.clearvpn.android.R;
import java.lang.CharSequence;
import java.lang.Override;

/**
 * Generated-style model for {@link SplitTunnelLoaderItemModel} (Epoxy's annotation processor is not run in this
 * build).
 */
public class SplitTunnelLoaderItemModel_ extends SplitTunnelLoaderItemModel implements GeneratedModel<BindableItemModel.Holder> {
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BindableItemModel.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final BindableItemModel.Holder object, int position) {
  }

  /**
   * Returns this subtype rather than the base type, so id(...) can begin a chain of builder calls.
   */
  @Override
  public SplitTunnelLoaderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_progress_split;
  }
}
