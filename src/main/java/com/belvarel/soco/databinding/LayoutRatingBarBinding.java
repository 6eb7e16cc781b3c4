/*
 * Binds a rating row layout of a MaterialRatingBar, a text label and a divider under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind finds the three children in
 * order and either returns a binding holding all of them or throws naming the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutRatingBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the materialratingbar library's widget, so the view with this ID must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialRatingBar ratingBarContent;

  @NonNull
  public final TextViewBrandon txtRatingContent;

  /**
   * Typed as plain View, so a widget of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private LayoutRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRatingBar ratingBarContent, @NonNull TextViewBrandon txtRatingContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ratingBarContent = ratingBarContent;
    this.txtRatingContent = txtRatingContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that, on a break, it still names the view that
    // failed.
    missingId: {
      id = R.id.rating_bar_content;
      MaterialRatingBar ratingBarContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContent == null) {
        break missingId;
      }

      id = R.id.txt_rating_content;
      TextViewBrandon txtRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutRatingBarBinding((ConstraintLayout) rootView, ratingBarContent,
          txtRatingContent, viewDivider);
    }
    // getResourceName resolves the id against the root's Resources, turning the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
