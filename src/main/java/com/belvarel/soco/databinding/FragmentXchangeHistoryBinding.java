/*
 * Binds the fragment_xchange_history layout, whose FrameLayout root holds six required children.
 * These are an error view, a progress bar, a text view with its own RelativeLayout, and a
 * RecyclerView with its own ConstraintLayout. The snake_case resource ids map to camelCase fields,
 * for example tv_see_more_lay to tvSeeMoreLay. Inflating always goes through bind, which resolves
 * the children in a fixed order and throws on the first missing one, so a returned instance never
 * holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentXchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView historyError;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * The wrapper is found under its own id, separate from tvSeeMore, so the layout must define
   * both.
   */
  @NonNull
  public final RelativeLayout tvSeeMoreLay;

  @NonNull
  public final RecyclerView xchangeHistoryView;

  /**
   * This container is bound independently of xchangeHistoryView, so both ids are required.
   */
  @NonNull
  public final ConstraintLayout xchangeHistoryViewLay;

  private FragmentXchangeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView historyError, @NonNull ProgressBar loadMoreProgressBar,
      @NonNull TextView tvSeeMore, @NonNull RelativeLayout tvSeeMoreLay,
      @NonNull RecyclerView xchangeHistoryView,
      @NonNull ConstraintLayout xchangeHistoryViewLay) {
    this.rootView = rootView;
    this.historyError = historyError;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMoreLay = tvSeeMoreLay;
    this.xchangeHistoryView = xchangeHistoryView;
    this.xchangeHistoryViewLay = xchangeHistoryViewLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, with the parent used only for
    // layout params. When attachToParent is true, the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_xchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXchangeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break carries the failing id out of the
    // block. If tv_see_more is missing, tv_see_more_lay and the later ids are never looked up.
    missingId: {
      id = R.id.history_error;
      ErrorView historyError = ViewBindings.findChildViewById(rootView, id);
      if (historyError == null) {
        break missingId;
      }

      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_see_more_lay;
      RelativeLayout tvSeeMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreLay == null) {
        break missingId;
      }

      id = R.id.xchange_history_view;
      RecyclerView xchangeHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (xchangeHistoryView == null) {
        break missingId;
      }

      id = R.id.xchange_history_view_lay;
      ConstraintLayout xchangeHistoryViewLay = ViewBindings.findChildViewById(rootView, id);
      if (xchangeHistoryViewLay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentXchangeHistoryBinding((FrameLayout) rootView, historyError,
          loadMoreProgressBar, tvSeeMore, tvSeeMoreLay, xchangeHistoryView,
          xchangeHistoryViewLay);
    }
    // This is reached only via a break; it reports the resource name of the id last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
