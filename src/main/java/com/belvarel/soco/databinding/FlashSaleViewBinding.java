/*
 * Holds the views of the flash_sale_view layout, whose root is a FrameLayout, as final fields.
 * Both inflate methods end in bind, which looks up each required child by ID in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first one missing. The root
 * itself is exposed twice, through getRoot and through the flashSaleLayout field, so both refer to
 * one view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, so every field is non-null and none can be reassigned.
 */
public final class FlashSaleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final FrameLayout flashSaleLayout;

  @NonNull
  public final ImageView icFlashSale;

  @NonNull
  public final ImageView icTimer;

  @NonNull
  public final LinearLayout layTiming;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewBrandon timeinHour;

  @NonNull
  public final TextViewBrandon timeinHour2;

  @NonNull
  public final TextViewBrandon timeinMin;

  @NonNull
  public final TextViewBrandon timeinMin2;

  @NonNull
  public final TextViewBrandon timeinSecond;

  @NonNull
  public final TextViewBrandon timeinSecond2;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final TextViewBrandon tvFalshSaleValue;

  @NonNull
  public final TextViewBrandon tvSaleTimers;

  /**
   * Called only from bind with the root, then the root again as flashSaleLayout, then the 14
   * looked-up children in field order.
   */
  private FlashSaleViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flashSaleLayout,
      @NonNull ImageView icFlashSale, @NonNull ImageView icTimer, @NonNull LinearLayout layTiming,
      @NonNull ConstraintLayout layoutTimer, @NonNull ProgressBar progressBar,
      @NonNull TextViewBrandon timeinHour, @NonNull TextViewBrandon timeinHour2,
      @NonNull TextViewBrandon timeinMin, @NonNull TextViewBrandon timeinMin2,
      @NonNull TextViewBrandon timeinSecond, @NonNull TextViewBrandon timeinSecond2,
      @NonNull RelativeLayout timerLayout, @NonNull TextViewBrandon tvFalshSaleValue,
      @NonNull TextViewBrandon tvSaleTimers) {
    this.rootView = rootView;
    this.flashSaleLayout = flashSaleLayout;
    this.icFlashSale = icFlashSale;
    this.icTimer = icTimer;
    this.layTiming = layTiming;
    this.layoutTimer = layoutTimer;
    this.progressBar = progressBar;
    this.timeinHour = timeinHour;
    this.timeinHour2 = timeinHour2;
    this.timeinMin = timeinMin;
    this.timeinMin2 = timeinMin2;
    this.timeinSecond = timeinSecond;
    this.timeinSecond2 = timeinSecond2;
    this.timerLayout = timerLayout;
    this.tvFalshSaleValue = tvFalshSaleValue;
    this.tvSaleTimers = tvSaleTimers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The root is added afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.flash_sale_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child among the 14 ends the lookup at once. With ic_timer and progressBar both
   * absent, the break at ic_timer leaves id as R.id.ic_timer, and that is the name reported.
   */
  @NonNull
  public static FlashSaleViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is checked; the root's own ID is never looked up.
      FrameLayout flashSaleLayout = (FrameLayout) rootView;

      id = R.id.ic_flash_sale;
      // findChildViewById skips rootView itself and returns null if no descendant has this ID.
      ImageView icFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (icFlashSale == null) {
        break missingId;
      }

      id = R.id.ic_timer;
      ImageView icTimer = ViewBindings.findChildViewById(rootView, id);
      if (icTimer == null) {
        break missingId;
      }

      id = R.id.lay_timing;
      LinearLayout layTiming = ViewBindings.findChildViewById(rootView, id);
      if (layTiming == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timein_hour;
      TextViewBrandon timeinHour = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour == null) {
        break missingId;
      }

      id = R.id.timein_hour2;
      TextViewBrandon timeinHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour2 == null) {
        break missingId;
      }

      id = R.id.timein_min;
      TextViewBrandon timeinMin = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin == null) {
        break missingId;
      }

      id = R.id.timein_min2;
      TextViewBrandon timeinMin2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin2 == null) {
        break missingId;
      }

      id = R.id.timein_second;
      TextViewBrandon timeinSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond == null) {
        break missingId;
      }

      id = R.id.timein_second2;
      TextViewBrandon timeinSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond2 == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvFalshSaleValue;
      TextViewBrandon tvFalshSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFalshSaleValue == null) {
        break missingId;
      }

      id = R.id.tv_sale_timers;
      TextViewBrandon tvSaleTimers = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimers == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as flashSaleLayout, so both
      // fields hold the same reference.
      return new FlashSaleViewBinding((FrameLayout) rootView, flashSaleLayout, icFlashSale, icTimer,
          layTiming, layoutTimer, progressBar, timeinHour, timeinHour2, timeinMin, timeinMin2,
          timeinSecond, timeinSecond2, timerLayout, tvFalshSaleValue, tvSaleTimers);
    }
    // Reached only via a break; the resource name of the missing ID forms the message, and no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
