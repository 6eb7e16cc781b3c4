/*
 * Wraps the fragment_active_point layout in typed fields for seven child views under a
 * ConstraintLayout root: an empty-state Group and text, an image, a bottom LinearLayout, two
 * progress bars and a RecyclerView. Both inflate overloads inflate the layout and hand the root to
 * bind, and a caller with an existing root can call bind directly. bind fills the fields in one
 * pass and the private constructor only stores them, so holders of this binding can use every
 * field without null checks. A layout missing any of the seven ids ends in a NullPointerException
 * instead of a binding.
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

public final class FragmentActivePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEmptyView;

  @NonNull
  public final AppCompatImageView imageSpCenter;

  @NonNull
  public final LinearLayout linearProgressBottom;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView recyclerActivePoint;

  @NonNull
  public final TextViewBrandon textEmpty;

  private FragmentActivePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmptyView, @NonNull AppCompatImageView imageSpCenter,
      @NonNull LinearLayout linearProgressBottom, @NonNull ProgressBar progressBarMain,
      @NonNull ProgressBar progressLoadMore, @NonNull RecyclerView recyclerActivePoint,
      @NonNull TextViewBrandon textEmpty) {
    this.rootView = rootView;
    this.groupEmptyView = groupEmptyView;
    this.imageSpCenter = imageSpCenter;
    this.linearProgressBottom = linearProgressBottom;
    this.progressBarMain = progressBarMain;
    this.progressLoadMore = progressLoadMore;
    this.recyclerActivePoint = recyclerActivePoint;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the returned
    // root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching;
    // attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_active_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in this order and the first null breaks out, so with both
      // progress_bar_main and text_empty absent the message names progress_bar_main and text_empty
      // is never looked up.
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

      id = R.id.recycler_active_point;
      RecyclerView recyclerActivePoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActivePoint == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextViewBrandon textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all seven children were found.
      return new FragmentActivePointBinding((ConstraintLayout) rootView, groupEmptyView,
          imageSpCenter, linearProgressBottom, progressBarMain, progressLoadMore,
          recyclerActivePoint, textEmpty);
    }
    // id is the last value assigned before the break, that is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
