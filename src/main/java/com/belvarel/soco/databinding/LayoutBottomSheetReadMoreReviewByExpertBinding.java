/*
 * Binds layout_bottom_sheet_read_more_review_by_expert, a RelativeLayout root with eighteen
 * required children. It carries the same views as the read-more binding except viewSeparator, and
 * adds avatar inside frameImageAvtar, reviewerImageList, tvMemberType and the nested
 * userDetailViewRL. The inflate overloads build the hierarchy and pass its root to bind. bind
 * looks each child up in declaration order, builds the binding only when none is null, and
 * otherwise throws a NullPointerException naming the first missing id. No setup happens beyond the
 * lookups, so text, images, ratings and list contents are all left to the caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

@SuppressWarnings("ALL")
public final class LayoutBottomSheetReadMoreReviewByExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.avatar anywhere under rootView; this binding does not enforce that it sits
   * inside frameImageAvtar.
   */
  @NonNull
  public final AppCompatImageView avatar;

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

  /**
   * Looked up by R.id.frame_image_avtar; the field keeps that spelling.
   */
  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * A plain TextView here, whereas the read-more binding types its review_details_tv as
   * TextViewBrandon; code shared by both sheets can rely only on TextView members for this field,
   * and the same holds for reviewerNameTv.
   */
  @NonNull
  public final TextView reviewDetailsTv;

  /**
   * bind only finds this list; any adapter or item data must be set by the caller.
   */
  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final TextView reviewerNameTv;

  @NonNull
  public final AppCompatImageView shadeIv;

  @NonNull
  public final AppCompatImageView trustedReviewIv;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView txtTranslate;

  /**
   * A nested RelativeLayout distinct from the root; it is found among rootView's descendants by id
   * and is never cast from rootView itself.
   */
  @NonNull
  public final RelativeLayout userDetailViewRL;

  @NonNull
  public final MaterialRatingBar userRatingBar;

  @NonNull
  public final TextViewBrandon userRatingText;

  private LayoutBottomSheetReadMoreReviewByExpertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView close,
      @NonNull ImageView closeSheetIv, @NonNull LinearLayout combinationLl,
      @NonNull TextView combinationName, @NonNull TextView dialogTitle,
      @NonNull FrameLayout frameImageAvtar, @NonNull NestedScrollView nsv,
      @NonNull TextView reviewDetailsTv, @NonNull RecyclerView reviewerImageList,
      @NonNull TextView reviewerNameTv, @NonNull AppCompatImageView shadeIv,
      @NonNull AppCompatImageView trustedReviewIv, @NonNull TextView tvMemberType,
      @NonNull TextView txtTranslate, @NonNull RelativeLayout userDetailViewRL,
      @NonNull MaterialRatingBar userRatingBar, @NonNull TextViewBrandon userRatingText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.closeSheetIv = closeSheetIv;
    this.combinationLl = combinationLl;
    this.combinationName = combinationName;
    this.dialogTitle = dialogTitle;
    this.frameImageAvtar = frameImageAvtar;
    this.nsv = nsv;
    this.reviewDetailsTv = reviewDetailsTv;
    this.reviewerImageList = reviewerImageList;
    this.reviewerNameTv = reviewerNameTv;
    this.shadeIv = shadeIv;
    this.trustedReviewIv = trustedReviewIv;
    this.tvMemberType = tvMemberType;
    this.txtTranslate = txtTranslate;
    this.userDetailViewRL = userDetailViewRL;
    this.userRatingBar = userRatingBar;
    this.userRatingText = userRatingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetReadMoreReviewByExpertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreReviewByExpertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_read_more_review_by_expert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetReadMoreReviewByExpertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. A view
    // of the wrong class throws ClassCastException at its assignment instead, because the lookup
    // returns through an unchecked generic cast.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.review_details_tv;
      TextView reviewDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetailsTv == null) {
        break missingId;
      }

      // Example: if reviewerImageList is missing, the nine lookups from avatar through
      // review_details_tv succeed, id stays R.id.reviewerImageList, the throw names it, and the
      // eight remaining lookups are skipped.
      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.reviewer_name_tv;
      TextView reviewerNameTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.userDetailViewRL;
      // Ids in this layout mix snake_case and camelCase, and each R.id constant here must name the
      // exact id used in the layout.
      RelativeLayout userDetailViewRL = ViewBindings.findChildViewById(rootView, id);
      if (userDetailViewRL == null) {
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

      // Reached only when all eighteen lookups found a view; the root cast comes last, so a
      // non-RelativeLayout root fails with ClassCastException.
      return new LayoutBottomSheetReadMoreReviewByExpertBinding((RelativeLayout) rootView, avatar,
          close, closeSheetIv, combinationLl, combinationName, dialogTitle, frameImageAvtar, nsv,
          reviewDetailsTv, reviewerImageList, reviewerNameTv, shadeIv, trustedReviewIv,
          tvMemberType, txtTranslate, userDetailViewRL, userRatingBar, userRatingText);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message;
    // an id without a name in rootView's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
