/*
 * Wraps one inflated copy of the read-more review bottom-sheet layout and keeps a final, typed
 * reference to its RelativeLayout root and to fifteen views inside it. Either inflate overload
 * inflates R.layout.layout_bottom_sheet_read_more_review_by_non_expert and hands the new tree to
 * bind. bind looks each required view up by id in a fixed order and builds the holder only when
 * all of them are found. Callers then read the public fields directly instead of calling
 * findViewById, and the references stay tied to that single tree for the object's lifetime.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutBottomSheetReadMoreReviewByNonExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the private constructor from a lookup that bind has
   * already null-checked, so code using a returned instance can dereference them without null
   * checks.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView closeSheetIv;

  @NonNull
  public final LinearLayout combinationLl;

  @NonNull
  public final TextView combinationName;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextViewBrandon reviewDetailsTv;

  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final TextViewBrandon reviewerNameTv;

  @NonNull
  public final AppCompatImageView shadeIv;

  @NonNull
  public final AppCompatImageView trustedReviewIv;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final MaterialRatingBar userRatingBar;

  @NonNull
  public final TextViewBrandon userRatingText;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so an instance can only come out of bind, which is also where every inflate call ends
   * up; the parameter order matches the argument list built at the end of bind.
   */
  private LayoutBottomSheetReadMoreReviewByNonExpertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ImageView closeSheetIv,
      @NonNull LinearLayout combinationLl, @NonNull TextView combinationName,
      @NonNull TextView dialogTitle, @NonNull NestedScrollView nsv,
      @NonNull TextViewBrandon reviewDetailsTv, @NonNull RecyclerView reviewerImageList,
      @NonNull TextViewBrandon reviewerNameTv, @NonNull AppCompatImageView shadeIv,
      @NonNull AppCompatImageView trustedReviewIv, @NonNull TextView txtTranslate,
      @NonNull MaterialRatingBar userRatingBar, @NonNull TextViewBrandon userRatingText,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.close = close;
    this.closeSheetIv = closeSheetIv;
    this.combinationLl = combinationLl;
    this.combinationName = combinationName;
    this.dialogTitle = dialogTitle;
    this.nsv = nsv;
    this.reviewDetailsTv = reviewDetailsTv;
    this.reviewerImageList = reviewerImageList;
    this.reviewerNameTv = reviewerNameTv;
    this.shadeIv = shadeIv;
    this.trustedReviewIv = trustedReviewIv;
    this.txtTranslate = txtTranslate;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that class before the constructor runs.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller gets a detached root and must add it
   * to a container itself.
   */
  @NonNull
  public static LayoutBottomSheetReadMoreReviewByNonExpertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreReviewByNonExpertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, because LayoutInflater would then
    // return the parent instead of the inflated root; parent is still given so the root's layout
    // params are built for that container.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_read_more_review_by_non_expert, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreReviewByNonExpertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one, so
    // after a break it holds only the first failing id. For example, with close found but
    // close_sheet_iv absent, the block exits at the second check and the later thirteen ids are
    // never looked up. A view that is found under an id but whose class is not assignable to the
    // declared type fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_sheet_iv;
      ImageView closeSheetIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSheetIv == null) {
        break missingId;
      }

      id = R.id.combination_ll;
      LinearLayout combinationLl = ViewBindings.findChildViewById(rootView, id);
      if (combinationLl == null) {
        break missingId;
      }

      id = R.id.combination_name;
      TextView combinationName = ViewBindings.findChildViewById(rootView, id);
      if (combinationName == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.review_details_tv;
      TextViewBrandon reviewDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsTv == null) {
        break missingId;
      }

      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.reviewer_name_tv;
      TextViewBrandon reviewerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewerNameTv == null) {
        break missingId;
      }

      id = R.id.shade_iv;
      AppCompatImageView shadeIv = ViewBindings.findChildViewById(rootView, id);
      if (shadeIv == null) {
        break missingId;
      }

      id = R.id.trusted_review_iv;
      AppCompatImageView trustedReviewIv = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewIv == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.user_rating_bar;
      MaterialRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.user_rating_text;
      TextViewBrandon userRatingText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root itself is not checked by the lookups above; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new LayoutBottomSheetReadMoreReviewByNonExpertBinding((RelativeLayout) rootView, close,
          closeSheetIv, combinationLl, combinationName, dialogTitle, nsv, reviewDetailsTv,
          reviewerImageList, reviewerNameTv, shadeIv, trustedReviewIv, txtTranslate, userRatingBar,
          userRatingText, viewSeparator);
    }
    // Turns the numeric id into its resource name, in the usual package:id/name form, so the
    // message names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
