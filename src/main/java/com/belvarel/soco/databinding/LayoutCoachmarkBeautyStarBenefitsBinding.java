/*
 * Binds a layout with a LinearLayout root and exposes twelve of its children as final fields: four
 * RecyclerViews, a CardView, an ImageView and six TextViewBrandon views. Both inflate overloads
 * lead into bind, which looks up each child by id in field order. It calls the private constructor
 * only when every lookup returns a view, and otherwise reports the first missing id by name in an
 * exception.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutCoachmarkBeautyStarBenefitsBinding implements ViewBinding {
  /**
   * The root handed to bind. getRoot returns it so callers get the whole tree, not just the named
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon beautyBenefitsTitle;

  @NonNull
  public final ImageView beautyStarBenefitTag;

  @NonNull
  public final TextViewBrandon btnBenefitsNext;

  @NonNull
  public final TextViewBrandon btnBenefitsSkip;

  @NonNull
  public final TextViewBrandon btnCount;

  @NonNull
  public final CardView cardBeautyProfile;

  /**
   * The four RecyclerView fields are only located here; nothing in this class sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView currentBenefitList;

  @NonNull
  public final RecyclerView currentVoucherList;

  @NonNull
  public final RecyclerView nextBenefitList;

  @NonNull
  public final RecyclerView nextVoucherList;

  @NonNull
  public final TextViewBrandon textBeautyBenefitsDesc;

  @NonNull
  public final TextViewBrandon tvMsg;

  /**
   * Private, so bind is the only caller. Adding a view means adding a field, a parameter, an
   * assignment and a lookup together, kept in the same order.
   */
  private LayoutCoachmarkBeautyStarBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon beautyBenefitsTitle, @NonNull ImageView beautyStarBenefitTag,
      @NonNull TextViewBrandon btnBenefitsNext, @NonNull TextViewBrandon btnBenefitsSkip,
      @NonNull TextViewBrandon btnCount, @NonNull CardView cardBeautyProfile,
      @NonNull RecyclerView currentBenefitList, @NonNull RecyclerView currentVoucherList,
      @NonNull RecyclerView nextBenefitList, @NonNull RecyclerView nextVoucherList,
      @NonNull TextViewBrandon textBeautyBenefitsDesc, @NonNull TextViewBrandon tvMsg) {
    this.rootView = rootView;
    this.beautyBenefitsTitle = beautyBenefitsTitle;
    this.beautyStarBenefitTag = beautyStarBenefitTag;
    this.btnBenefitsNext = btnBenefitsNext;
    this.btnBenefitsSkip = btnBenefitsSkip;
    this.btnCount = btnCount;
    this.cardBeautyProfile = cardBeautyProfile;
    this.currentBenefitList = currentBenefitList;
    this.currentVoucherList = currentVoucherList;
    this.nextBenefitList = nextBenefitList;
    this.nextVoucherList = nextVoucherList;
    this.textBeautyBenefitsDesc = textBeautyBenefitsDesc;
    this.tvMsg = tvMsg;
  }

  /**
   * Typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutCoachmarkBeautyStarBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachmarkBeautyStarBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, which keeps root the layout's own root rather than parent.
    // Attaching is done below by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coachmark_beauty_star_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachmarkBeautyStarBenefitsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, so the error can name it.
    int id;
    missingId: {
      // The first null result ends the search. For example, if the four views up to
      // btn_benefits_skip are found but btn_count is not, id holds btn_count and the remaining
      // seven lookups never run.
      id = R.id.beauty_benefits_title;
      TextViewBrandon beautyBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (beautyBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.beauty_star_benefit_tag;
      // The local variable's type sets the cast applied to the found view. A child with this id
      // that is not an ImageView would therefore fail with a ClassCastException rather than at the
      // null check.
      ImageView beautyStarBenefitTag = ViewBindings.findChildViewById(rootView, id);
      if (beautyStarBenefitTag == null) {
        break missingId;
      }

      id = R.id.btn_benefits_next;
      TextViewBrandon btnBenefitsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsNext == null) {
        break missingId;
      }

      id = R.id.btn_benefits_skip;
      TextViewBrandon btnBenefitsSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsSkip == null) {
        break missingId;
      }

      id = R.id.btn_count;
      TextViewBrandon btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.card_beauty_profile;
      CardView cardBeautyProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardBeautyProfile == null) {
        break missingId;
      }

      id = R.id.current_benefit_list;
      RecyclerView currentBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (currentBenefitList == null) {
        break missingId;
      }

      id = R.id.current_voucher_list;
      RecyclerView currentVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (currentVoucherList == null) {
        break missingId;
      }

      id = R.id.next_benefit_list;
      RecyclerView nextBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (nextBenefitList == null) {
        break missingId;
      }

      id = R.id.next_voucher_list;
      RecyclerView nextVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (nextVoucherList == null) {
        break missingId;
      }

      id = R.id.text_beauty_benefits_desc;
      TextViewBrandon textBeautyBenefitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBeautyBenefitsDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextViewBrandon tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast then requires rootView itself to
      // be a LinearLayout.
      return new LayoutCoachmarkBeautyStarBenefitsBinding((LinearLayout) rootView,
          beautyBenefitsTitle, beautyStarBenefitTag, btnBenefitsNext, btnBenefitsSkip, btnCount,
          cardBeautyProfile, currentBenefitList, currentVoucherList, nextBenefitList,
          nextVoucherList, textBeautyBenefitsDesc, tvMsg);
    }
    // Only a break reaches this point, so id is the lookup that failed. It is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
