package com.dorbevan.clearvpn.android.presentation.settings.splittunnel;

import base.BindableItemModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorbevan.clearvpn.android.R;
import java.lang.CharSequence;
import java.lang.Override;
import java.lang.String;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated-style model for {@link InstalledAppItemModel} (Epoxy's annotation processor is not
 * run in this build).
 */
public class InstalledAppItemModel_ extends InstalledAppItemModel implements GeneratedModel<BindableItemModel.Holder> {
  private OnModelBoundListener<InstalledAppItemModel_, BindableItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstalledAppItemModel_, BindableItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BindableItemModel.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final BindableItemModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(BindableItemModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public InstalledAppItemModel_ onBind(OnModelBoundListener<InstalledAppItemModel_, BindableItemModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public InstalledAppItemModel_ onUnbind(OnModelUnboundListener<InstalledAppItemModel_, BindableItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public InstalledAppItemModel_ packageName(String packageName) {
    onMutation();
    super.setPackageName(packageName);
    return this;
  }

  public InstalledAppItemModel_ onClickedListener(Function1<? super String, Unit> onClickedListener) {
    onMutation();
    super.setOnClickedListener(onClickedListener);
    return this;
  }

  public InstalledAppItemModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public InstalledAppItemModel_ appName(String appName) {
    onMutation();
    super.setAppName(appName);
    return this;
  }

  @Override
  public InstalledAppItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_split_tunnel_app;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof InstalledAppItemModel_) || !super.equals(o)) return false;
    InstalledAppItemModel_ that = (InstalledAppItemModel_) o;
    return getPackageName().equals(that.getPackageName()) && getSelected() == that.getSelected()
        && getAppName().equals(that.getAppName()) && (getOnClickedListener() == null) == (that.getOnClickedListener() == null);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), getPackageName(), getSelected(), getAppName(), getOnClickedListener() != null);
  }
}
