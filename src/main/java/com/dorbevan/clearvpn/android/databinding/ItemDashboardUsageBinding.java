/*
 * Holds typed references to the views of the item_dashboard_usage layout, so callers skip repeated
 * findViewById calls. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id, in field order, and hands the full set to the private
 * constructor. The first id that resolves to nothing aborts with a NullPointerException naming
 * that id. The resulting object is immutable, and getRoot returns the same ConstraintLayout that
 * clUsageStats points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevan.clearvpn.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * UsageStat Overview item.
 */
public final class ItemDashboardUsageBinding implements ViewBinding {
/**
 * Returned by getRoot; it is the same object stored in clUsageStats because bind uses the root
 * view for both.
 */
@NonNull
private final ConstraintLayout rootView;
/**
 * Points at the layout root itself, not at a child, so changes made through it, such as padding or
 * visibility, apply to the whole item.
 */
@NonNull
public final ConstraintLayout clUsageStats;
@NonNull
public final FrameLayout flUsageStatsContainer;
@NonNull
public final FrameLayout flUsageStatsPlaceholder;
@NonNull
public final ImageView ivUsageStatsPlaceholder;
@NonNull
public final LinearLayout llUsageStats;
@NonNull
public final LinearLayout llUsageStatsChart;
@NonNull
public final LinearLayout llUsageStatsContent;
@NonNull
public final LinearLayout llUsageStatsCurrent;
@NonNull
public final LinearLayout llUsageStatsCurrentDay;
@NonNull
public final LinearLayout llUsageStatsCurrentWeek;
@NonNull
public final LinearLayout llUsageStatsHeader;
@NonNull
public final LinearLayout llUsageStatsMetrics;
@NonNull
public final LinearLayout llUsageStatsMetricsContainer;
@NonNull
public final LinearLayout llUsageStatsMetricsLongest;
@NonNull
public final LinearLayout llUsageStatsMetricsMedian;
@NonNull
public final TextView tvUsageStatsAchievementUnlocked;
@NonNull
public final TextView tvUsageStatsAction;
@NonNull
public final TextView tvUsageStatsCurrentContentToday;
@NonNull
public final TextView tvUsageStatsCurrentContentWeek;
@NonNull
public final TextView tvUsageStatsCurrentLabelToday;
@NonNull
public final TextView tvUsageStatsCurrentLabelWeek;
@NonNull
public final TextView tvUsageStatsMetricsContentLongest;
@NonNull
public final TextView tvUsageStatsMetricsContentMedian;
@NonNull
public final TextView tvUsageStatsMetricsLabelLongest;
@NonNull
public final TextView tvUsageStatsMetricsLabelMedian;
@NonNull
public final TextView tvUsageStatsMetricsTimeSpent;
@NonNull
public final TextView tvUsageStatsPlaceholder;
@NonNull
public final TextView tvUsageStatsSubtitle;
@NonNull
public final TextView tvUsageStatsTitle;
/**
 * Typed as a plain View and filled without a cast, so the XML may declare any View subclass under
 * this id without breaking bind.
 */
@NonNull
public final View vUsageStatsBg;

/**
 * Private so that only bind can build an instance; bind returns only after every lookup succeeded,
 * so each public field is non-null for the object's whole life. Arguments are positional and match
 * bind's call one for one, so adding a view means changing the field, this parameter list and that
 * call together.
 */
private ItemDashboardUsageBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clUsageStats, @NonNull FrameLayout flUsageStatsContainer,
    @NonNull FrameLayout flUsageStatsPlaceholder, @NonNull ImageView ivUsageStatsPlaceholder,
    @NonNull LinearLayout llUsageStats, @NonNull LinearLayout llUsageStatsChart,
    @NonNull LinearLayout llUsageStatsContent, @NonNull LinearLayout llUsageStatsCurrent,
    @NonNull LinearLayout llUsageStatsCurrentDay, @NonNull LinearLayout llUsageStatsCurrentWeek,
    @NonNull LinearLayout llUsageStatsHeader, @NonNull LinearLayout llUsageStatsMetrics,
    @NonNull LinearLayout llUsageStatsMetricsContainer,
    @NonNull LinearLayout llUsageStatsMetricsLongest,
    @NonNull LinearLayout llUsageStatsMetricsMedian,
    @NonNull TextView tvUsageStatsAchievementUnlocked, @NonNull TextView tvUsageStatsAction,
    @NonNull TextView tvUsageStatsCurrentContentToday,
    @NonNull TextView tvUsageStatsCurrentContentWeek,
    @NonNull TextView tvUsageStatsCurrentLabelToday,
    @NonNull TextView tvUsageStatsCurrentLabelWeek,
    @NonNull TextView tvUsageStatsMetricsContentLongest,
    @NonNull TextView tvUsageStatsMetricsContentMedian,
    @NonNull TextView tvUsageStatsMetricsLabelLongest,
    @NonNull TextView tvUsageStatsMetricsLabelMedian,
    @NonNull TextView tvUsageStatsMetricsTimeSpent, @NonNull TextView tvUsageStatsPlaceholder,
    @NonNull TextView tvUsageStatsSubtitle, @NonNull TextView tvUsageStatsTitle,
    @NonNull View vUsageStatsBg) {
  this.rootView = rootView;
  this.clUsageStats = clUsageStats;
  this.flUsageStatsContainer = flUsageStatsContainer;
  this.flUsageStatsPlaceholder = flUsageStatsPlaceholder;
  this.ivUsageStatsPlaceholder = ivUsageStatsPlaceholder;
  this.llUsageStats = llUsageStats;
  this.llUsageStatsChart = llUsageStatsChart;
  this.llUsageStatsContent = llUsageStatsContent;
  this.llUsageStatsCurrent = llUsageStatsCurrent;
  this.llUsageStatsCurrentDay = llUsageStatsCurrentDay;
  this.llUsageStatsCurrentWeek = llUsageStatsCurrentWeek;
  this.llUsageStatsHeader = llUsageStatsHeader;
  this.llUsageStatsMetrics = llUsageStatsMetrics;
  this.llUsageStatsMetricsContainer = llUsageStatsMetricsContainer;
  this.llUsageStatsMetricsLongest = llUsageStatsMetricsLongest;
  this.llUsageStatsMetricsMedian = llUsageStatsMetricsMedian;
  this.tvUsageStatsAchievementUnlocked = tvUsageStatsAchievementUnlocked;
  this.tvUsageStatsAction = tvUsageStatsAction;
  this.tvUsageStatsCurrentContentToday = tvUsageStatsCurrentContentToday;
  this.tvUsageStatsCurrentContentWeek = tvUsageStatsCurrentContentWeek;
  this.tvUsageStatsCurrentLabelToday = tvUsageStatsCurrentLabelToday;
  this.tvUsageStatsCurrentLabelWeek = tvUsageStatsCurrentLabelWeek;
  this.tvUsageStatsMetricsContentLongest = tvUsageStatsMetricsContentLongest;
  this.tvUsageStatsMetricsContentMedian = tvUsageStatsMetricsContentMedian;
  this.tvUsageStatsMetricsLabelLongest = tvUsageStatsMetricsLabelLongest;
  this.tvUsageStatsMetricsLabelMedian = tvUsageStatsMetricsLabelMedian;
  this.tvUsageStatsMetricsTimeSpent = tvUsageStatsMetricsTimeSpent;
  this.tvUsageStatsPlaceholder = tvUsageStatsPlaceholder;
  this.tvUsageStatsSubtitle = tvUsageStatsSubtitle;
  this.tvUsageStatsTitle = tvUsageStatsTitle;
  this.vUsageStatsBg = vUsageStatsBg;
}

/**
 * Narrows the ViewBinding return type to ConstraintLayout so callers can use constraint-specific
 * APIs without casting.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attachment, so the inflater generates no LayoutParams for the
 * root from its layout_ attributes; suited to a caller that adds the view to a container later and
 * supplies params then.
 */
@NonNull
public static ItemDashboardUsageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent may be null only when attachToParent is false; with true and a null parent the addView
 * call below throws a NullPointerException.
 */
@NonNull
public static ItemDashboardUsageBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Passes false to the inflater even when attachment is wanted: with a non-null parent the
  // inflater still builds layout params for the root, and with false it returns the inflated root
  // rather than the parent, which is the view bind must receive.
  View root = inflater.inflate(R.layout.item_dashboard_usage, parent, false);
  // Attaching by hand here rather than through the inflater keeps root pointing at the item view;
  // addView places it after parent's existing children.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Works on any view tree already inflated from this layout, for example one recycled by an
 * adapter. Lookups run in field order, so when several ids are missing only the first is reported;
 * a view that exists but has a different class fails with a ClassCastException from its cast
 * instead.
 */
@NonNull
public static ItemDashboardUsageBinding bind(@NonNull View rootView) {
  // Set before every lookup so that, after a break, it still holds the id whose lookup returned
  // null.
  int id;
  // The labeled block lets any failed lookup jump straight to the error path after it; reaching
  // the return inside it means every view was found.
  missingId: {
    // The root is not looked up by id but cast directly, so rootView must itself be a
    // ConstraintLayout or this line throws ClassCastException before any child is checked.
    ConstraintLayout clUsageStats = (ConstraintLayout) rootView;

    id = R.id.flUsageStatsContainer;
    // findChildViewById calls findViewById on each direct child of rootView, so views nested
    // inside the inner LinearLayouts are found as well.
    FrameLayout flUsageStatsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (flUsageStatsContainer == null) {
      break missingId;
    }

    id = R.id.flUsageStatsPlaceholder;
    FrameLayout flUsageStatsPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (flUsageStatsPlaceholder == null) {
      break missingId;
    }

    id = R.id.ivUsageStatsPlaceholder;
    ImageView ivUsageStatsPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivUsageStatsPlaceholder == null) {
      break missingId;
    }

    // Container views are bound too, so callers can toggle whole sections such as the header or
    // metrics block through a single field.
    id = R.id.llUsageStats;
    LinearLayout llUsageStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStats == null) {
      break missingId;
    }

    id = R.id.llUsageStatsChart;
    LinearLayout llUsageStatsChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsChart == null) {
      break missingId;
    }

    id = R.id.llUsageStatsContent;
    LinearLayout llUsageStatsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsContent == null) {
      break missingId;
    }

    id = R.id.llUsageStatsCurrent;
    LinearLayout llUsageStatsCurrent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsCurrent == null) {
      break missingId;
    }

    id = R.id.llUsageStatsCurrentDay;
    LinearLayout llUsageStatsCurrentDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsCurrentDay == null) {
      break missingId;
    }

    id = R.id.llUsageStatsCurrentWeek;
    LinearLayout llUsageStatsCurrentWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsCurrentWeek == null) {
      break missingId;
    }

    id = R.id.llUsageStatsHeader;
    LinearLayout llUsageStatsHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsHeader == null) {
      break missingId;
    }

    id = R.id.llUsageStatsMetrics;
    LinearLayout llUsageStatsMetrics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsMetrics == null) {
      break missingId;
    }

    id = R.id.llUsageStatsMetricsContainer;
    LinearLayout llUsageStatsMetricsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsMetricsContainer == null) {
      break missingId;
    }

    id = R.id.llUsageStatsMetricsLongest;
    LinearLayout llUsageStatsMetricsLongest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsMetricsLongest == null) {
      break missingId;
    }

    id = R.id.llUsageStatsMetricsMedian;
    LinearLayout llUsageStatsMetricsMedian = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llUsageStatsMetricsMedian == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsAchievementUnlocked;
    TextView tvUsageStatsAchievementUnlocked = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsAchievementUnlocked == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsAction;
    TextView tvUsageStatsAction = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsAction == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsCurrentContentToday;
    TextView tvUsageStatsCurrentContentToday = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsCurrentContentToday == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsCurrentContentWeek;
    TextView tvUsageStatsCurrentContentWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsCurrentContentWeek == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsCurrentLabelToday;
    TextView tvUsageStatsCurrentLabelToday = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsCurrentLabelToday == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsCurrentLabelWeek;
    TextView tvUsageStatsCurrentLabelWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsCurrentLabelWeek == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsMetricsContentLongest;
    TextView tvUsageStatsMetricsContentLongest = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsMetricsContentLongest == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsMetricsContentMedian;
    TextView tvUsageStatsMetricsContentMedian = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsMetricsContentMedian == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsMetricsLabelLongest;
    TextView tvUsageStatsMetricsLabelLongest = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsMetricsLabelLongest == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsMetricsLabelMedian;
    TextView tvUsageStatsMetricsLabelMedian = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsMetricsLabelMedian == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsMetricsTimeSpent;
    TextView tvUsageStatsMetricsTimeSpent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsMetricsTimeSpent == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsPlaceholder;
    TextView tvUsageStatsPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsPlaceholder == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsSubtitle;
    TextView tvUsageStatsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsSubtitle == null) {
      break missingId;
    }

    id = R.id.tvUsageStatsTitle;
    TextView tvUsageStatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvUsageStatsTitle == null) {
      break missingId;
    }

    id = R.id.vUsageStatsBg;
    // Unlike the lookups above, this result is not cast, matching the plain View field.
    View vUsageStatsBg = ViewBindings.findChildViewById(rootView, id);
    if (vUsageStatsBg == null) {
      break missingId;
    }

    // rootView is cast again for the root parameter; it is the same object as clUsageStats, so the
    // two fields share one reference.
    return new ItemDashboardUsageBinding((ConstraintLayout) rootView, clUsageStats,
        flUsageStatsContainer, flUsageStatsPlaceholder, ivUsageStatsPlaceholder, llUsageStats,
        llUsageStatsChart, llUsageStatsContent, llUsageStatsCurrent, llUsageStatsCurrentDay,
        llUsageStatsCurrentWeek, llUsageStatsHeader, llUsageStatsMetrics,
        llUsageStatsMetricsContainer, llUsageStatsMetricsLongest, llUsageStatsMetricsMedian,
        tvUsageStatsAchievementUnlocked, tvUsageStatsAction, tvUsageStatsCurrentContentToday,
        tvUsageStatsCurrentContentWeek, tvUsageStatsCurrentLabelToday, tvUsageStatsCurrentLabelWeek,
        tvUsageStatsMetricsContentLongest, tvUsageStatsMetricsContentMedian,
        tvUsageStatsMetricsLabelLongest, tvUsageStatsMetricsLabelMedian, tvUsageStatsMetricsTimeSpent,
        tvUsageStatsPlaceholder, tvUsageStatsSubtitle, tvUsageStatsTitle, vUsageStatsBg);
  }
  // Turns the numeric id left in id into its full resource name; for example, an absent title view
  // gives a name ending in ":id/tvUsageStatsTitle", pointing the message at the exact view in the
  // XML.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing view surfaces as a NullPointerException whose message carries that resource name,
  // not as a null field later on.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
