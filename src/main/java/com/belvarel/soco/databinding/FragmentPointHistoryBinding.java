/*
 * Exposes the point history screen's views, rooted in a ConstraintLayout, as typed fields. These
 * cover an empty-state group, image and text, two progress bars, a bottom progress container and
 * the history recycler. The inflate overloads build the tree from the layout and delegate to bind.
 * bind looks up all seven children by id in field order and throws if any is absent; only then
 * does it call the private constructor. Callers keep the returned binding and reach the top view
 * through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, found by id like the other children because it is a view in the same
   * tree.
   */
  @NonNull
  public final Group groupEmptyView;

  @NonNull
  public final AppCompatImageView imageSpCenter;

  @NonNull
  public final LinearLayout linearProgressBottom;

  /**
   * One of two distinct ProgressBar fields, bound from different ids, so each refers to its own
   * widget.
   */
  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView recyclerHistoryPoint;

  @NonNull
  public final TextViewBrandon textEmpty;

  /**
   * Private, so only bind creates instances, and only after every lookup returned non-null.
   */
  private FragmentPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmptyView, @NonNull AppCompatImageView imageSpCenter,
      @NonNull LinearLayout linearProgressBottom, @NonNull ProgressBar progressBarMain,
      @NonNull ProgressBar progressLoadMore, @NonNull RecyclerView recyclerHistoryPoint,
      @NonNull TextViewBrandon textEmpty) {
    this.rootView = rootView;
    this.groupEmptyView = groupEmptyView;
    this.imageSpCenter = imageSpCenter;
    this.linearProgressBottom = linearProgressBottom;
    this.progressBarMain = progressBarMain;
    this.progressLoadMore = progressLoadMore;
    this.recyclerHistoryPoint = recyclerHistoryPoint;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the result is detached and its layout params come
   * only from the layout file.
   */
  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_history, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the missing view, so the error
    // below names the first absent child.
    missingId: {
      id = R.id.group_empty_view;
      Group groupEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyView == null) {
        break missingId;
      }

      id = R.id.image_sp_center;
      AppCompatImageView imageSpCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageSpCenter == null) {
        break missingId;
      }

      id = R.id.linear_progress_bottom;
      LinearLayout linearProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.recycler_history_point;
      RecyclerView recyclerHistoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryPoint == null) {
        break missingId;
      }

      id = R.id.text_empty;
      // Assigned to TextViewBrandon, so a view of another class under text_empty fails with
      // ClassCastException instead of the missing-view error.
      TextViewBrandon textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new FragmentPointHistoryBinding((ConstraintLayout) rootView, groupEmptyView,
          imageSpCenter, linearProgressBottom, progressBarMain, progressLoadMore,
          recyclerHistoryPoint, textEmpty);
    }
    // getResourceName expands the int id to its full name; for example, R.id.text_empty yields a
    // name ending in id/text_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
