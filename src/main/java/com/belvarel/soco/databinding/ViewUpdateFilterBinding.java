/*
 * Binds the view_update_filter layout, a LinearLayout root holding three TextViewBrandon labels,
 * an inner LinearLayout, an image and a RecyclerView, to public final fields. The inflate
 * overloads create the view tree, and bind resolves each child once in a fixed order. bind stops
 * at the first child it cannot find and reports only that one. Because of this, every field of a
 * built instance is non-null and stays fixed for the binding's lifetime, and the caller owns the
 * views through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewUpdateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon allReviewTv;

  @NonNull
  public final LinearLayout combinationLl;

  @NonNull
  public final AppCompatImageView filterIv;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextViewBrandon trustedReviewTv;

  @NonNull
  public final TextViewBrandon withPhotoTv;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ViewUpdateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon allReviewTv, @NonNull LinearLayout combinationLl,
      @NonNull AppCompatImageView filterIv, @NonNull RecyclerView filterRecycler,
      @NonNull TextViewBrandon trustedReviewTv, @NonNull TextViewBrandon withPhotoTv) {
    this.rootView = rootView;
    this.allReviewTv = allReviewTv;
    this.combinationLl = combinationLl;
    this.filterIv = filterIv;
    this.filterRecycler = filterRecycler;
    this.trustedReviewTv = trustedReviewTv;
    this.withPhotoTv = withPhotoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here avoids inflate returning parent when attaching, so bind always receives
    // the layout's own root. Attachment, if asked for, follows as a separate addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_update_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read after the block, so on failure it tells which
    // child was absent.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out, so later IDs are never checked.
      // For example, if all_review_tv is found but combination_ll is not, id is left at
      // R.id.combination_ll and the exception names that entry even if filter_iv is also missing.
      id = R.id.all_review_tv;
      TextViewBrandon allReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (allReviewTv == null) {
        break missingId;
      }

      id = R.id.combination_ll;
      LinearLayout combinationLl = ViewBindings.findChildViewById(rootView, id);
      if (combinationLl == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      AppCompatImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.trusted_review_tv;
      TextViewBrandon trustedReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewTv == null) {
        break missingId;
      }

      id = R.id.with_photo_tv;
      TextViewBrandon withPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (withPhotoTv == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewUpdateFilterBinding((LinearLayout) rootView, allReviewTv, combinationLl,
          filterIv, filterRecycler, trustedReviewTv, withPhotoTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // A missing view surfaces as a NullPointerException, not as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
