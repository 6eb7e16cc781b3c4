/*
 * Binds layout_bottom_sheet_read_more, a RelativeLayout root holding fourteen required children.
 * These are the close and closeSheetIv images, dialogTitle, nsv, the reviewer name and review
 * text, userRatingBar with its text, shadeIv, trustedReviewIv, txtTranslate, combinationLl with
 * combinationName, and viewSeparator. Both inflate overloads create the hierarchy and hand its
 * root to bind, which resolves every child by id in the order the fields are declared. bind
 * constructs the binding only once all fourteen are found, and otherwise throws a
 * NullPointerException naming the first missing id. The fields are final and set only through the
 * private constructor, so an instance always carries the full set of views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@SuppressWarnings("ALL")
public final class LayoutBottomSheetReadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, while closeSheetIv below is a plain ImageView; both are required,
   * and the lookup for close runs first.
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
  public final TextViewBrandon reviewerNameTv;

  @NonNull
  public final AppCompatImageView shadeIv;

  @NonNull
  public final AppCompatImageView trustedReviewIv;

  @NonNull
  public final TextView txtTranslate;

  /**
   * A MaterialRatingBar from the me.zhanghai materialratingbar library rather than the platform
   * RatingBar; bind requires the view under user_rating_bar to be of that class.
   */
  @NonNull
  public final MaterialRatingBar userRatingBar;

  @NonNull
  public final TextViewBrandon userRatingText;

  /**
   * Typed as plain View, so any widget class under view_separator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewSeparator;

  private LayoutBottomSheetReadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ImageView closeSheetIv,
      @NonNull LinearLayout combinationLl, @NonNull TextView combinationName,
      @NonNull TextView dialogTitle, @NonNull NestedScrollView nsv,
      @NonNull TextViewBrandon reviewDetailsTv, @NonNull TextViewBrandon reviewerNameTv,
      @NonNull AppCompatImageView shadeIv, @NonNull AppCompatImageView trustedReviewIv,
      @NonNull TextView txtTranslate, @NonNull MaterialRatingBar userRatingBar,
      @NonNull TextViewBrandon userRatingText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.close = close;
    this.closeSheetIv = closeSheetIv;
    this.combinationLl = combinationLl;
    this.combinationName = combinationName;
    this.dialogTitle = dialogTitle;
    this.nsv = nsv;
    this.reviewDetailsTv = reviewDetailsTv;
    this.reviewerNameTv = reviewerNameTv;
    this.shadeIv = shadeIv;
    this.trustedReviewIv = trustedReviewIv;
    this.txtTranslate = txtTranslate;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_read_more, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById returns its result through an unchecked generic cast, so a view of the
    // wrong class under a listed id throws ClassCastException at the assignment rather than taking
    // the missing-id path.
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

      // Example: if nsv were absent, the five lookups above would succeed, id would stay R.id.nsv,
      // the message would end in id/nsv, and the eight lookups after it would never run.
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

      // Reached only when all fourteen locals are non-null; the cast to RelativeLayout comes after
      // every child lookup, so a root of another type is reported as ClassCastException.
      return new LayoutBottomSheetReadMoreBinding((RelativeLayout) rootView, close, closeSheetIv,
          combinationLl, combinationName, dialogTitle, nsv, reviewDetailsTv, reviewerNameTv,
          shadeIv, trustedReviewIv, txtTranslate, userRatingBar, userRatingText, viewSeparator);
    }
    // getResourceName turns the numeric id into a package:type/entry string, and throws
    // Resources.NotFoundException if rootView's resources have no name for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
