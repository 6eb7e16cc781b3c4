/*
 * Wraps the views of the store pickup search layout in one object, so callers reach each child
 * through a typed final field instead of looking it up again. Callers either use an inflate
 * overload, which builds the layout and passes its root to bind, or call bind directly on a root
 * they already have. bind finds all seventeen required child IDs before it constructs anything, so
 * a finished binding never holds a null view. The first ID that cannot be found stops the process
 * with a NullPointerException that names it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutStorePickupSearchBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the supplied root to
   * LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a child that bind found under the root. Every field is final and set
   * once in the constructor, so it refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView ivIdea;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutToSwitchDelivery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchShadow;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView tvNoStore10km;

  @NonNull
  public final TextView tvToSwitchDelivery;

  /**
   * Private, so instances come only from bind, which passes only views it has already found. The
   * arguments map one-to-one onto the fields in declaration order.
   */
  private LayoutStorePickupSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView countText, @NonNull ImageView ivIdea, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutNoData, @NonNull ConstraintLayout layoutSearch,
      @NonNull LinearLayout layoutToSwitchDelivery, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scroll,
      @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchShadow, @NonNull EditText searchText, @NonNull TextView select,
      @NonNull TextView tvNoStore10km, @NonNull TextView tvToSwitchDelivery) {
    this.rootView = rootView;
    this.close = close;
    this.countText = countText;
    this.ivIdea = ivIdea;
    this.layoutInfo = layoutInfo;
    this.layoutNoData = layoutNoData;
    this.layoutSearch = layoutSearch;
    this.layoutToSwitchDelivery = layoutToSwitchDelivery;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchShadow = searchShadow;
    this.searchText = searchText;
    this.select = select;
    this.tvNoStore10km = tvNoStore10km;
    this.tvToSwitchDelivery = tvToSwitchDelivery;
  }

  /**
   * Implements ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view: with no parent, the root gets no container layout params and is not
   * added anywhere.
   */
  @NonNull
  public static LayoutStorePickupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorePickupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the caller asked for, because
    // LayoutInflater returns the parent instead of the new view when it attaches, and bind needs
    // the layout's own root. Passing the parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.layout_store_pickup_search, parent, false);
    // Attaching is done here by hand instead, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorePickupSearchBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. After a break it still
    // holds the ID that was not found, so the code after the block can report it.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If countText and searchText were
    // both absent, only countText would be reported.
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, and the assignment fixes the expected type. A view with this
      // ID but a different class fails with ClassCastException here, not with the missing-view
      // message.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iv_idea;
      ImageView ivIdea = ViewBindings.findChildViewById(rootView, id);
      if (ivIdea == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_to_switch_delivery;
      LinearLayout layoutToSwitchDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSwitchDelivery == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchShadow;
      LinearLayout searchShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchShadow == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv_no_store_10km;
      TextView tvNoStore10km = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStore10km == null) {
        break missingId;
      }

      id = R.id.tv_to_switch_delivery;
      TextView tvToSwitchDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvToSwitchDelivery == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new LayoutStorePickupSearchBinding((LinearLayout) rootView, close, countText, ivIdea,
          layoutInfo, layoutNoData, layoutSearch, layoutToSwitchDelivery, progressBar, recyclerView,
          scroll, searchClear, searchIcon, searchShadow, searchText, select, tvNoStore10km,
          tvToSwitchDelivery);
    }
    // Turns the numeric ID into its package:type/name form, for example
    // com.belvarel.soco:id/tv_no_store_10km, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any one of the required views fails at bind time, not later when the
    // missing field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
