/*
 * Holds typed references to the views of the item_speed_test_metrics layout: a LinearLayout root,
 * download, ping and upload LinearLayouts, and a label, a unit and a value TextView for each of
 * the three. Both inflate overloads create the view tree and pass it to bind. bind finds every
 * required child by id and builds the instance through the private constructor. The first id it
 * cannot find ends binding with a NullPointerException naming that id, so every returned instance
 * has all its fields set.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemSpeedTestMetricsBinding implements ViewBinding {
  /**
   * The inflated or supplied root; it is the same object as llSpeedTestChartMetrics and is what
   * getRoot hands out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpeedTestChartMetrics;

  @NonNull
  public final LinearLayout llSpeedTestChartMetricsDownload;

  @NonNull
  public final LinearLayout llSpeedTestChartMetricsPing;

  @NonNull
  public final LinearLayout llSpeedTestChartMetricsUpload;

  /**
   * The download, ping and upload groups below each have three TextViews: a label, a unit and a
   * value.
   */
  @NonNull
  public final TextView tvSpeedTestChartMetricsDownloadLabel;

  @NonNull
  public final TextView tvSpeedTestChartMetricsDownloadUnit;

  @NonNull
  public final TextView tvSpeedTestChartMetricsDownloadValue;

  @NonNull
  public final TextView tvSpeedTestChartMetricsPingLabel;

  @NonNull
  public final TextView tvSpeedTestChartMetricsPingUnit;

  @NonNull
  public final TextView tvSpeedTestChartMetricsPingValue;

  @NonNull
  public final TextView tvSpeedTestChartMetricsUploadLabel;

  @NonNull
  public final TextView tvSpeedTestChartMetricsUploadUnit;

  @NonNull
  public final TextView tvSpeedTestChartMetricsUploadValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSpeedTestMetricsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeedTestChartMetrics,
      @NonNull LinearLayout llSpeedTestChartMetricsDownload,
      @NonNull LinearLayout llSpeedTestChartMetricsPing,
      @NonNull LinearLayout llSpeedTestChartMetricsUpload,
      @NonNull TextView tvSpeedTestChartMetricsDownloadLabel,
      @NonNull TextView tvSpeedTestChartMetricsDownloadUnit,
      @NonNull TextView tvSpeedTestChartMetricsDownloadValue,
      @NonNull TextView tvSpeedTestChartMetricsPingLabel,
      @NonNull TextView tvSpeedTestChartMetricsPingUnit,
      @NonNull TextView tvSpeedTestChartMetricsPingValue,
      @NonNull TextView tvSpeedTestChartMetricsUploadLabel,
      @NonNull TextView tvSpeedTestChartMetricsUploadUnit,
      @NonNull TextView tvSpeedTestChartMetricsUploadValue) {
    this.rootView = rootView;
    this.llSpeedTestChartMetrics = llSpeedTestChartMetrics;
    this.llSpeedTestChartMetricsDownload = llSpeedTestChartMetricsDownload;
    this.llSpeedTestChartMetricsPing = llSpeedTestChartMetricsPing;
    this.llSpeedTestChartMetricsUpload = llSpeedTestChartMetricsUpload;
    this.tvSpeedTestChartMetricsDownloadLabel = tvSpeedTestChartMetricsDownloadLabel;
    this.tvSpeedTestChartMetricsDownloadUnit = tvSpeedTestChartMetricsDownloadUnit;
    this.tvSpeedTestChartMetricsDownloadValue = tvSpeedTestChartMetricsDownloadValue;
    this.tvSpeedTestChartMetricsPingLabel = tvSpeedTestChartMetricsPingLabel;
    this.tvSpeedTestChartMetricsPingUnit = tvSpeedTestChartMetricsPingUnit;
    this.tvSpeedTestChartMetricsPingValue = tvSpeedTestChartMetricsPingValue;
    this.tvSpeedTestChartMetricsUploadLabel = tvSpeedTestChartMetricsUploadLabel;
    this.tvSpeedTestChartMetricsUploadUnit = tvSpeedTestChartMetricsUploadUnit;
    this.tvSpeedTestChartMetricsUploadValue = tvSpeedTestChartMetricsUploadValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestMetricsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so it returns this layout's
    // own root rather than the parent; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_speed_test_metrics, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestMetricsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
    // the missing view. If the download group is found but the ping group is not, id is
    // R.id.llSpeedTestChartMetricsPing when the break fires, and no later lookup runs.
    missingId: {
      // The root is itself the outer layout, so it is cast rather than looked up; a root of
      // another type throws ClassCastException here, before any id is checked.
      LinearLayout llSpeedTestChartMetrics = (LinearLayout) rootView;

      id = R.id.llSpeedTestChartMetricsDownload;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when the id is absent.
      LinearLayout llSpeedTestChartMetricsDownload = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestChartMetricsDownload == null) {
        break missingId;
      }

      id = R.id.llSpeedTestChartMetricsPing;
      LinearLayout llSpeedTestChartMetricsPing = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestChartMetricsPing == null) {
        break missingId;
      }

      id = R.id.llSpeedTestChartMetricsUpload;
      LinearLayout llSpeedTestChartMetricsUpload = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTestChartMetricsUpload == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsDownloadLabel;
      TextView tvSpeedTestChartMetricsDownloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsDownloadLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsDownloadUnit;
      TextView tvSpeedTestChartMetricsDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsDownloadValue;
      TextView tvSpeedTestChartMetricsDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsDownloadValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsPingLabel;
      TextView tvSpeedTestChartMetricsPingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsPingLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsPingUnit;
      TextView tvSpeedTestChartMetricsPingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsPingUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsPingValue;
      TextView tvSpeedTestChartMetricsPingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsPingValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsUploadLabel;
      TextView tvSpeedTestChartMetricsUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsUploadLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsUploadUnit;
      TextView tvSpeedTestChartMetricsUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsUploadUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestChartMetricsUploadValue;
      TextView tvSpeedTestChartMetricsUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestChartMetricsUploadValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed twice, once as the root
      // and once as the outer layout field.
      return new ItemSpeedTestMetricsBinding((LinearLayout) rootView, llSpeedTestChartMetrics,
          llSpeedTestChartMetricsDownload, llSpeedTestChartMetricsPing, llSpeedTestChartMetricsUpload,
          tvSpeedTestChartMetricsDownloadLabel, tvSpeedTestChartMetricsDownloadUnit,
          tvSpeedTestChartMetricsDownloadValue, tvSpeedTestChartMetricsPingLabel,
          tvSpeedTestChartMetricsPingUnit, tvSpeedTestChartMetricsPingValue,
          tvSpeedTestChartMetricsUploadLabel, tvSpeedTestChartMetricsUploadUnit,
          tvSpeedTestChartMetricsUploadValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
