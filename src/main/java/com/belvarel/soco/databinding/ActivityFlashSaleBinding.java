/*
 * Binds the activity_flash_sale layout to typed final fields, including an included error-display
 * layout that gets its own nested binding. Both inflate overloads build the view tree detached
 * from any parent, optionally add it to a parent, and then pass it to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one it cannot find. It then throws
 * with that view's resource name. The object is created only when every lookup succeeds, so no
 * field is ever null. The outer view must be a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView flashSaleRecycler;

  /**
   * A nested binding built by FragmentErrorDisplayBinding.bind over the included view, so its
   * children are reached through that object's fields.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final TextView saleStatus;

  @NonNull
  public final RecyclerView saleTimeRecyclerView;

  @NonNull
  public final RelativeLayout saleTimingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout timeLay;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Each numbered and unnumbered timein field is bound to its own id and checked separately; a
   * layout missing any one of the six fails binding.
   */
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
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon tvSaleTimers;

  /**
   * Private so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityFlashSaleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView banner, @NonNull ErrorView errorView,
      @NonNull RecyclerView flashSaleRecycler, @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull AppBarLayout mAppBarLayout, @NonNull TextView saleStatus,
      @NonNull RecyclerView saleTimeRecyclerView, @NonNull RelativeLayout saleTimingLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout timeLay,
      @NonNull RelativeLayout timeLayout, @NonNull TextViewBrandon timeinHour,
      @NonNull TextViewBrandon timeinHour2, @NonNull TextViewBrandon timeinMin,
      @NonNull TextViewBrandon timeinMin2, @NonNull TextViewBrandon timeinSecond,
      @NonNull TextViewBrandon timeinSecond2, @NonNull ToolbarContent toolbar,
      @NonNull TextViewBrandon tvSaleTimers) {
    this.rootView = rootView;
    this.banner = banner;
    this.errorView = errorView;
    this.flashSaleRecycler = flashSaleRecycler;
    this.includeErrorDisplay = includeErrorDisplay;
    this.mAppBarLayout = mAppBarLayout;
    this.saleStatus = saleStatus;
    this.saleTimeRecyclerView = saleTimeRecyclerView;
    this.saleTimingLayout = saleTimingLayout;
    this.swipeRefresh = swipeRefresh;
    this.timeLay = timeLay;
    this.timeLayout = timeLayout;
    this.timeinHour = timeinHour;
    this.timeinHour2 = timeinHour2;
    this.timeinMin = timeinMin;
    this.timeinMin2 = timeinMin2;
    this.timeinSecond = timeinSecond;
    this.timeinSecond2 = timeinSecond2;
    this.toolbar = toolbar;
    this.tvSaleTimers = tvSaleTimers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root's layout attributes have no container to
    // resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new view itself; passing true would
    // make LayoutInflater return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_flash_sale, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; parent must be non-null whenever
      // attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from anywhere in this block skips the constructor call and jumps to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.flashSaleRecycler;
      RecyclerView flashSaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleRecycler == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout is reported by that binding before mAppBarLayout and later ids are checked.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.saleStatus;
      TextView saleStatus = ViewBindings.findChildViewById(rootView, id);
      if (saleStatus == null) {
        break missingId;
      }

      id = R.id.saleTimeRecyclerView;
      RecyclerView saleTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saleTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.saleTimingLayout;
      RelativeLayout saleTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleTimingLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The lookup goes by the resource id time_Lay, not the field name timeLay, so renaming only
      // the field leaves binding unchanged.
      id = R.id.time_Lay;
      LinearLayout timeLay = ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeinHour;
      TextViewBrandon timeinHour = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour == null) {
        break missingId;
      }

      id = R.id.timeinHour2;
      TextViewBrandon timeinHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour2 == null) {
        break missingId;
      }

      id = R.id.timeinMin;
      TextViewBrandon timeinMin = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin == null) {
        break missingId;
      }

      id = R.id.timeinMin2;
      TextViewBrandon timeinMin2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin2 == null) {
        break missingId;
      }

      id = R.id.timeinSecond;
      TextViewBrandon timeinSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond == null) {
        break missingId;
      }

      id = R.id.timeinSecond2;
      TextViewBrandon timeinSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond2 == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so it resolves to the same
      // toolbar id.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSaleTimers;
      TextViewBrandon tvSaleTimers = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimers == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type throws
      // ClassCastException even though every child was found.
      return new ActivityFlashSaleBinding((LinearLayout) rootView, banner, errorView,
          flashSaleRecycler, binding_includeErrorDisplay, mAppBarLayout, saleStatus,
          saleTimeRecyclerView, saleTimingLayout, swipeRefresh, timeLay, timeLayout, timeinHour,
          timeinHour2, timeinMin, timeinMin2, timeinSecond, timeinSecond2, toolbar, tvSaleTimers);
    }
    // For example, if saleStatus is missing, id still equals R.id.saleStatus, and the message ends
    // with its full resource name in the form package:id/saleStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
