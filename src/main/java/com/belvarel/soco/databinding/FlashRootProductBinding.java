/*
 * Wraps the views of the flash_root_product layout in one object, so callers reach each child
 * through a final field instead of repeated lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every required child by ID in a fixed order. It either builds the binding from all of them or
 * throws, naming the first one it could not find. Once built, an instance holds no mutable state,
 * and every field points at a view inside the tree returned by getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Each public field is set once by the private constructor, so a binding can only come from bind,
 * which has already checked that none of the views is null.
 */
public final class FlashRootProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout constraintRootProduct;

  @NonNull
  public final ErrorView flashErrorView;

  @NonNull
  public final ImageView flashNowLiveImg;

  @NonNull
  public final LinearLayout layTiming;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final RelativeLayout layoutListTitle;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final RecyclerView recyclerFlashSaleContent;

  @NonNull
  public final TextView saleStatus;

  @NonNull
  public final RecyclerView saleTimeRecyclerView;

  @NonNull
  public final LinearLayout saleTimingLayout;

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
  public final ImageView tvFalshSales;

  @NonNull
  public final TextView tvFalshSalesTextview;

  @NonNull
  public final TextView tvSaleTimers;

  @NonNull
  public final TextView tvSeeMoreData;

  @NonNull
  public final LinearLayout tvflashLayout;

  /**
   * Only bind calls this constructor, passing the root plus the 23 children in field order; it
   * stores the references and does no checks of its own.
   */
  private FlashRootProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout constraintRootProduct, @NonNull ErrorView flashErrorView,
      @NonNull ImageView flashNowLiveImg, @NonNull LinearLayout layTiming,
      @NonNull FrameLayout layoutList, @NonNull RelativeLayout layoutListTitle,
      @NonNull ProgressBar preLoader, @NonNull RecyclerView recyclerFlashSaleContent,
      @NonNull TextView saleStatus, @NonNull RecyclerView saleTimeRecyclerView,
      @NonNull LinearLayout saleTimingLayout, @NonNull TextViewBrandon timeinHour,
      @NonNull TextViewBrandon timeinHour2, @NonNull TextViewBrandon timeinMin,
      @NonNull TextViewBrandon timeinMin2, @NonNull TextViewBrandon timeinSecond,
      @NonNull TextViewBrandon timeinSecond2, @NonNull ImageView tvFalshSales,
      @NonNull TextView tvFalshSalesTextview, @NonNull TextView tvSaleTimers,
      @NonNull TextView tvSeeMoreData, @NonNull LinearLayout tvflashLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.constraintRootProduct = constraintRootProduct;
    this.flashErrorView = flashErrorView;
    this.flashNowLiveImg = flashNowLiveImg;
    this.layTiming = layTiming;
    this.layoutList = layoutList;
    this.layoutListTitle = layoutListTitle;
    this.preLoader = preLoader;
    this.recyclerFlashSaleContent = recyclerFlashSaleContent;
    this.saleStatus = saleStatus;
    this.saleTimeRecyclerView = saleTimeRecyclerView;
    this.saleTimingLayout = saleTimingLayout;
    this.timeinHour = timeinHour;
    this.timeinHour2 = timeinHour2;
    this.timeinMin = timeinMin;
    this.timeinMin2 = timeinMin2;
    this.timeinSecond = timeinSecond;
    this.timeinSecond2 = timeinSecond2;
    this.tvFalshSales = tvFalshSales;
    this.tvFalshSalesTextview = tvFalshSalesTextview;
    this.tvSaleTimers = tvSaleTimers;
    this.tvSeeMoreData = tvSeeMoreData;
    this.tvflashLayout = tvflashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so adding it to a container moves the whole
    // bound tree along with every field's view.
    return rootView;
  }

  @NonNull
  public static FlashRootProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashRootProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root's layout params are resolved
    // from parent without adding it yet. When attachToParent is true, parent must be non-null or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.flash_root_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, so when several are missing the exception names the
   * earliest one. For example, with both bg and preLoader absent, the first break leaves id
   * holding R.id.bg, and that name is reported.
   */
  @NonNull
  public static FlashRootProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view with that ID is found.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.constraint_root_product;
      // Because lookups skip the root, this is a ConstraintLayout nested inside the tree and a
      // different object from the one getRoot returns.
      ConstraintLayout constraintRootProduct = ViewBindings.findChildViewById(rootView, id);
      if (constraintRootProduct == null) {
        break missingId;
      }

      id = R.id.flashErrorView;
      // The lookup is generic, so if the view found under this ID is not an ErrorView, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      ErrorView flashErrorView = ViewBindings.findChildViewById(rootView, id);
      if (flashErrorView == null) {
        break missingId;
      }

      id = R.id.flash_now_live_img;
      ImageView flashNowLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (flashNowLiveImg == null) {
        break missingId;
      }

      id = R.id.lay_timing;
      LinearLayout layTiming = ViewBindings.findChildViewById(rootView, id);
      if (layTiming == null) {
        break missingId;
      }

      id = R.id.layoutList;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layoutListTitle;
      RelativeLayout layoutListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutListTitle == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.recycler_flash_sale_content;
      RecyclerView recyclerFlashSaleContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlashSaleContent == null) {
        break missingId;
      }

      id = R.id.sale_status;
      TextView saleStatus = ViewBindings.findChildViewById(rootView, id);
      if (saleStatus == null) {
        break missingId;
      }

      id = R.id.sale_time_recycler_view;
      RecyclerView saleTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saleTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sale_timing_layout;
      LinearLayout saleTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleTimingLayout == null) {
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

      id = R.id.tvFalshSales;
      ImageView tvFalshSales = ViewBindings.findChildViewById(rootView, id);
      if (tvFalshSales == null) {
        break missingId;
      }

      id = R.id.tvFalshSalesTextview;
      TextView tvFalshSalesTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvFalshSalesTextview == null) {
        break missingId;
      }

      id = R.id.tv_sale_timers;
      TextView tvSaleTimers = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimers == null) {
        break missingId;
      }

      id = R.id.tv_see_more_data;
      TextView tvSeeMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreData == null) {
        break missingId;
      }

      id = R.id.tvflashLayout;
      LinearLayout tvflashLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvflashLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout, even after every child lookup has succeeded.
      return new FlashRootProductBinding((ConstraintLayout) rootView, bg, constraintRootProduct,
          flashErrorView, flashNowLiveImg, layTiming, layoutList, layoutListTitle, preLoader,
          recyclerFlashSaleContent, saleStatus, saleTimeRecyclerView, saleTimingLayout,
          timeinHour, timeinHour2, timeinMin, timeinMin2, timeinSecond, timeinSecond2,
          tvFalshSales, tvFalshSalesTextview, tvSaleTimers, tvSeeMoreData, tvflashLayout);
    }
    // Reached only through a break, with id holding the ID of the missing view; getResourceName
    // turns it into its full resource name, so the message names the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException and no partial binding is returned, so no field
    // of any returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
