/*
 * Binds the write-own-review layout to typed fields: an edit text, two image views, a text view
 * and several nested layouts. inflate builds the tree and passes its root to bind. bind finds
 * seven child views by id in order and also exposes the root itself twice, as rootView and as
 * mainLayout. The first missing child stops binding with an exception naming its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityWriteOwnReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the incoming view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final EditTextBrandon edSearchProductReview;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final ConstraintLayout llayout;

  /**
   * The same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewBrandon ownReviewOk;

  @NonNull
  public final ConstraintLayout searchLayout;

  private ActivityWriteOwnReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearSearch, @NonNull LinearLayout dialogLayout,
      @NonNull EditTextBrandon edSearchProductReview, @NonNull AppCompatImageView imgSearchSoco,
      @NonNull ConstraintLayout llayout, @NonNull LinearLayout mainLayout,
      @NonNull TextViewBrandon ownReviewOk, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.dialogLayout = dialogLayout;
    this.edSearchProductReview = edSearchProductReview;
    this.imgSearchSoco = imgSearchSoco;
    this.llayout = llayout;
    this.mainLayout = mainLayout;
    this.ownReviewOk = ownReviewOk;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOwnReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOwnReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back instead of parent. Attaching, if
    // requested, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_write_own_review, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOwnReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.clearSearch;
      // Returns null when nothing under rootView has this id. Otherwise the result is cast
      // unchecked to AppCompatImageView.
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.edSearchProductReview;
      EditTextBrandon edSearchProductReview = ViewBindings.findChildViewById(rootView, id);
      if (edSearchProductReview == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.llayout;
      ConstraintLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id still holds R.id.llayout at this point. A
      // root that is not a LinearLayout throws ClassCastException before owReviewOk and
      // search_layout are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The field ownReviewOk is filled from the id owReviewOk, so the layout must declare that
      // exact id for the lookup to succeed.
      id = R.id.owReviewOk;
      TextViewBrandon ownReviewOk = ViewBindings.findChildViewById(rootView, id);
      if (ownReviewOk == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Built only after all seven lookups have succeeded. The root is passed both as rootView and
      // as mainLayout.
      return new ActivityWriteOwnReviewBinding((LinearLayout) rootView, clearSearch, dialogLayout,
          edSearchProductReview, imgSearchSoco, llayout, mainLayout, ownReviewOk, searchLayout);
    }
    // Resolves the failing id to its package:type/entry name. For example, a missing search_layout
    // gives a message ending in id/search_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
