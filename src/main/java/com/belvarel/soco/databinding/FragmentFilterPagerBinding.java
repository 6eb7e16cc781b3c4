/*
 * Binds the views of the fragment_filter_pager layout to typed final fields. An inflate overload
 * inflates the layout detached, optionally adds the root to a parent, and then calls bind. bind
 * looks up nine required children in a fixed order and throws, naming the first missing id.
 * Otherwise it builds an instance whose getRoot returns the FrameLayout it was given.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

/**
 * Holds only final view references and no other state.
 */
public final class FragmentFilterPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBrandon actionBtn;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final TextView noResultMsg;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final RecyclerView reviewRecycler;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  /**
   * Only bind calls this, after confirming that all nine views exist, so no field of an instance
   * is null.
   */
  private FragmentFilterPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewBrandon actionBtn, @NonNull ErrorView errorView,
      @NonNull LinearLayout inflatedLL, @NonNull AppCompatImageView noDataImage,
      @NonNull LinearLayout noResultLayout, @NonNull TextView noResultMsg,
      @NonNull TextView noResultText, @NonNull RecyclerView reviewRecycler,
      @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.errorView = errorView;
    this.inflatedLL = inflatedLL;
    this.noDataImage = noDataImage;
    this.noResultLayout = noResultLayout;
    this.noResultMsg = noResultMsg;
    this.noResultText = noResultText;
    this.reviewRecycler = reviewRecycler;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root itself. parent only
    // supplies layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_filter_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; otherwise the cast at the end throws ClassCastException, even
   * when every child was found.
   */
  @NonNull
  public static FragmentFilterPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if no_result_msg is absent, the first five
    // views are found, id names no_result_msg, and the break skips straight to the throw.
    missingId: {
      id = R.id.action_btn;
      TextViewBrandon actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.inflated_l_l;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      AppCompatImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.no_result_msg;
      TextView noResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (noResultMsg == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.reviewRecycler;
      RecyclerView reviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecycler == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      return new FragmentFilterPagerBinding((FrameLayout) rootView, actionBtn, errorView,
          inflatedLL, noDataImage, noResultLayout, noResultMsg, noResultText, reviewRecycler,
          tooltipContainerEx);
    }
    // The message carries the full resource name of the first missing view, and no partly built
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
