/*
 * Binds the views of the fragment_all_review layout, whose root is a LinearLayout that also serves
 * as containerList. inflate inflates the layout, attaches it to parent only when asked, and always
 * passes the root to bind. bind fetches fourteen required children by id in order, takes
 * containerList from the root instead of a lookup, and gives all of them to the private
 * constructor. The first missing child stops bind with a NullPointerException that names its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.FilterUpdateView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentAllReviewBinding implements ViewBinding {
  /**
   * getRoot returns this field. Because containerList is taken from the same root, both refer to
   * one LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addReviewBtn;

  @NonNull
  public final LinearLayout addReviewLayout;

  /**
   * Unlike the other fields, this is not a child. bind assigns the root itself, so changes made
   * through it, such as adding views, affect the whole layout root.
   */
  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout filterTrustedLayout;

  @NonNull
  public final FilterUpdateView filterUpdateView;

  @NonNull
  public final LinearLayout inflatedLL;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final TextViewBrandon noReviewText;

  @NonNull
  public final PreloaderView preloader;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout resetFilterLayout;

  @NonNull
  public final LinearLayout resetFilterValues;

  @NonNull
  public final RecyclerView reviewDetail;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextView userReviewText;

  /**
   * bind passes containerList and rootView as the same object, and the constructor stores both
   * without checking.
   */
  private FragmentAllReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addReviewBtn, @NonNull LinearLayout addReviewLayout,
      @NonNull LinearLayout containerList, @NonNull LinearLayout filterTrustedLayout,
      @NonNull FilterUpdateView filterUpdateView, @NonNull LinearLayout inflatedLL,
      @NonNull AppCompatImageView noDataImage, @NonNull TextViewBrandon noReviewText,
      @NonNull PreloaderView preloader, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout resetFilterLayout, @NonNull LinearLayout resetFilterValues,
      @NonNull RecyclerView reviewDetail, @NonNull ToolTipLayout tooltipContainerEx,
      @NonNull TextView userReviewText) {
    this.rootView = rootView;
    this.addReviewBtn = addReviewBtn;
    this.addReviewLayout = addReviewLayout;
    this.containerList = containerList;
    this.filterTrustedLayout = filterTrustedLayout;
    this.filterUpdateView = filterUpdateView;
    this.inflatedLL = inflatedLL;
    this.noDataImage = noDataImage;
    this.noReviewText = noReviewText;
    this.preloader = preloader;
    this.progressLayout = progressLayout;
    this.resetFilterLayout = resetFilterLayout;
    this.resetFilterValues = resetFilterValues;
    this.reviewDetail = reviewDetail;
    this.tooltipContainerEx = tooltipContainerEx;
    this.userReviewText = userReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a container until someone adds it.
   */
  @NonNull
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater apply the root's layout
    // attributes. Attaching is left to the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllReviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // A break leaves id set to the view that was not found. For example, if add_review_layout is
    // absent, id is R.id.add_review_layout, and nothing after it runs, including the root cast.
    missingId: {
      id = R.id.add_review_btn;
      LinearLayout addReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.add_review_layout;
      LinearLayout addReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addReviewLayout == null) {
        break missingId;
      }

      // The root view itself is the container list.
      LinearLayout containerList = (LinearLayout) rootView;

      // By this point the root has already been cast. A root that is not a LinearLayout throws
      // ClassCastException at that cast, after the first two lookups succeed and before any later
      // missing id can be reported.
      id = R.id.filterTrustedLayout;
      LinearLayout filterTrustedLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTrustedLayout == null) {
        break missingId;
      }

      id = R.id.filter_update_view;
      FilterUpdateView filterUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (filterUpdateView == null) {
        break missingId;
      }

      id = R.id.inflatedLL;
      LinearLayout inflatedLL = ViewBindings.findChildViewById(rootView, id);
      if (inflatedLL == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      AppCompatImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_review_text;
      TextViewBrandon noReviewText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewText == null) {
        break missingId;
      }

      id = R.id.preloader;
      // PreloaderView and the other custom types are not checked until assignment, where a view of
      // a mismatched class under the id throws ClassCastException.
      PreloaderView preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.resetFilterLayout;
      LinearLayout resetFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterLayout == null) {
        break missingId;
      }

      id = R.id.resetFilterValues;
      LinearLayout resetFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterValues == null) {
        break missingId;
      }

      id = R.id.reviewDetail;
      RecyclerView reviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetail == null) {
        break missingId;
      }

      id = R.id.tooltipContainerEx;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.user_review_text;
      TextView userReviewText = ViewBindings.findChildViewById(rootView, id);
      if (userReviewText == null) {
        break missingId;
      }

      return new FragmentAllReviewBinding((LinearLayout) rootView, addReviewBtn, addReviewLayout,
          containerList, filterTrustedLayout, filterUpdateView, inflatedLL, noDataImage,
          noReviewText, preloader, progressLayout, resetFilterLayout, resetFilterValues,
          reviewDetail, tooltipContainerEx, userReviewText);
    }
    // Reached only after a break, so id holds the missing view's id, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
