/*
 * Binds the daily_checkin_activity layout: its RelativeLayout root, several required child views,
 * and two included sub-layouts that are wrapped in their own binding classes. Inflate builds the
 * tree and calls bind, which looks up each id in order, stops at the first missing one and throws
 * a NullPointerException naming it. For the two includes, the found view is passed to the nested
 * binding's bind, and callers reach those children through coachMarkDailyCheckin and
 * dailyCheckinActivityView.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class DailyCheckinActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for an included layout, created from the view found by id rather than inflated
   * separately.
   */
  @NonNull
  public final CoachMarkDailyCheckinBinding coachMarkDailyCheckin;

  @NonNull
  public final DailyCheckinActivityViewBinding dailyCheckinActivityView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Refers to the same object as the root and is never looked up by id.
   */
  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final RelativeLayout toolbarContentFM;

  @NonNull
  public final View toolbarViewgradient;

  private DailyCheckinActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CoachMarkDailyCheckinBinding coachMarkDailyCheckin,
      @NonNull DailyCheckinActivityViewBinding dailyCheckinActivityView,
      @NonNull ErrorView errorView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLL, @NonNull ToolbarContent toolbar,
      @NonNull RelativeLayout toolbarContentFM, @NonNull View toolbarViewgradient) {
    this.rootView = rootView;
    this.coachMarkDailyCheckin = coachMarkDailyCheckin;
    this.dailyCheckinActivityView = dailyCheckinActivityView;
    this.errorView = errorView;
    this.nestedScrollView = nestedScrollView;
    this.relativeLL = relativeLL;
    this.toolbar = toolbar;
    this.toolbarContentFM = toolbarContentFM;
    this.toolbarViewgradient = toolbarViewgradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.daily_checkin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break carries the failing id out of this block to the error path below, as in the other
    // multi-view bindings.
    missingId: {
      id = 2131362630;
      View coachMarkDailyCheckinView = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkDailyCheckinView == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, so any failure it raises happens
      // before the later ids in this method are looked up.
      CoachMarkDailyCheckinBinding coachMarkDailyCheckin = CoachMarkDailyCheckinBinding.bind(coachMarkDailyCheckinView);

      id = 2131362978;
      View dailyCheckinActivityViewView = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckinActivityViewView == null) {
        break missingId;
      }
      DailyCheckinActivityViewBinding dailyCheckinActivityView = DailyCheckinActivityViewBinding.bind(dailyCheckinActivityViewView);

      id = 2131363299;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131364990;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself serves as relativeLL, so this step needs no lookup and no failure branch;
      // the cast fails if rootView is not a RelativeLayout.
      RelativeLayout relativeLL = (RelativeLayout) rootView;

      // Fully qualified, but this is the same R class as the import.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_contentFM;
      RelativeLayout toolbarContentFM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentFM == null) {
        break missingId;
      }

      id = 2131367039;
      View toolbarViewgradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewgradient == null) {
        break missingId;
      }

      return new DailyCheckinActivityBinding((RelativeLayout) rootView, coachMarkDailyCheckin,
          dailyCheckinActivityView, errorView, nestedScrollView, relativeLL, toolbar,
          toolbarContentFM, toolbarViewgradient);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
