/*
 * Holds direct references to the views of the fragment_review layout, so callers can use them
 * without repeated lookups. A binding comes either from one of the inflate methods, which hand the
 * new root to bind, or from calling bind on a view already inflated from that layout. bind looks
 * up each required view by id in a fixed order and builds nested bindings for the two included
 * layouts. It fails with a NullPointerException naming the first id it cannot find. All references
 * are final and set once in the private constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextInputLayoutBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Not a view but the binding of the included layout found under id coachMarkWriteReview, so the
   * included views are reached through this object's own fields.
   */
  @NonNull
  public final ActivityCoachWriteReviewBinding coachMarkWriteReview;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final EditTextBrandon edReview;

  /**
   * Binding for the included layout found under id include_selct_image; the field name drops the
   * underscores of that id.
   */
  @NonNull
  public final LayoutSelectedImageBinding includeSelctImage;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutr;

  @NonNull
  public final LinearLayout linearImage;

  @NonNull
  public final TextView noAbsolutely;

  @NonNull
  public final TextViewBrandon recommendThisProduct;

  @NonNull
  public final ConstraintLayout recommendedView;

  /**
   * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerProductDuration;

  @NonNull
  public final TextView repurchaseMaybe;

  @NonNull
  public final TextView repurchaseNo;

  @NonNull
  public final TextViewBrandon repurchaseThisProduct;

  @NonNull
  public final TextView repurchaseYes;

  @NonNull
  public final HorizontalScrollView scrollHorizon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextViewBrandon textDescAddPhoto;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textHeadingAddPhoto;

  @NonNull
  public final TextViewBrandon textHeadingAddTag;

  @NonNull
  public final TextViewBrandon textHighlyRecommend;

  @NonNull
  public final TextViewBrandon textHint;

  @NonNull
  public final TextViewBrandon textRating;

  @NonNull
  public final TextViewBrandon textYourRating;

  @NonNull
  public final TextViewBrandon txtCountReview;

  @NonNull
  public final TextInputLayoutBrandon txtInputReview;

  /**
   * view1 through viewLine are typed as plain View, so only View methods are available on them
   * without a cast. view3 and view4 come from ids view_3 and view_4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView yesAbsolutely;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * constructor only stores the references and performs no checks of its own.
   */
  private FragmentReviewBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonNext,
      @NonNull ActivityCoachWriteReviewBinding coachMarkWriteReview,
      @NonNull ConstraintLayout constraintMain, @NonNull EditTextBrandon edReview,
      @NonNull LayoutSelectedImageBinding includeSelctImage,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout layoutr,
      @NonNull LinearLayout linearImage, @NonNull TextView noAbsolutely,
      @NonNull TextViewBrandon recommendThisProduct, @NonNull ConstraintLayout recommendedView,
      @NonNull RecyclerView recyclerProductDuration, @NonNull TextView repurchaseMaybe,
      @NonNull TextView repurchaseNo, @NonNull TextViewBrandon repurchaseThisProduct,
      @NonNull TextView repurchaseYes, @NonNull HorizontalScrollView scrollHorizon,
      @NonNull LinearLayout shareLayout, @NonNull TextViewBrandon textDescAddPhoto,
      @NonNull TextViewBrandon textHeading, @NonNull TextViewBrandon textHeadingAddPhoto,
      @NonNull TextViewBrandon textHeadingAddTag, @NonNull TextViewBrandon textHighlyRecommend,
      @NonNull TextViewBrandon textHint, @NonNull TextViewBrandon textRating,
      @NonNull TextViewBrandon textYourRating, @NonNull TextViewBrandon txtCountReview,
      @NonNull TextInputLayoutBrandon txtInputReview, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View viewBottom, @NonNull View viewLine,
      @NonNull TextView yesAbsolutely) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.coachMarkWriteReview = coachMarkWriteReview;
    this.constraintMain = constraintMain;
    this.edReview = edReview;
    this.includeSelctImage = includeSelctImage;
    this.layoutRecommend = layoutRecommend;
    this.layoutr = layoutr;
    this.linearImage = linearImage;
    this.noAbsolutely = noAbsolutely;
    this.recommendThisProduct = recommendThisProduct;
    this.recommendedView = recommendedView;
    this.recyclerProductDuration = recyclerProductDuration;
    this.repurchaseMaybe = repurchaseMaybe;
    this.repurchaseNo = repurchaseNo;
    this.repurchaseThisProduct = repurchaseThisProduct;
    this.repurchaseYes = repurchaseYes;
    this.scrollHorizon = scrollHorizon;
    this.shareLayout = shareLayout;
    this.textDescAddPhoto = textDescAddPhoto;
    this.textHeading = textHeading;
    this.textHeadingAddPhoto = textHeadingAddPhoto;
    this.textHeadingAddTag = textHeadingAddTag;
    this.textHighlyRecommend = textHighlyRecommend;
    this.textHint = textHint;
    this.textRating = textRating;
    this.textYourRating = textYourRating;
    this.txtCountReview = txtCountReview;
    this.txtInputReview = txtInputReview;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
    this.yesAbsolutely = yesAbsolutely;
  }

  /**
   * Returns the same object bind received, so it is the view to attach or return when this binding
   * created the tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached anywhere and its layout_ attributes from the
   * XML are not turned into layout params.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater to create layout params for the root. If
   * attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching is done separately below, which keeps bind receiving the
    // NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_review. The lookups run in the fixed order below
   * and stop at the first miss, so only one missing id is ever reported even if several are
   * absent. rootView must be a NestedScrollView, but that cast happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the view that was not found, and control
    // continues at the error report after the block. Reaching the return inside the block is the
    // only way to succeed.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById is generic, so a view of a different class under this id fails with
      // ClassCastException at the assignment rather than with the missing-view error.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.coachMarkWriteReview;
      // The included layout is first found as a plain View under the id given to the include, then
      // wrapped in its own binding.
      View coachMarkWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkWriteReview == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the ids after this
      // one are checked.
      ActivityCoachWriteReviewBinding binding_coachMarkWriteReview = ActivityCoachWriteReviewBinding.bind(coachMarkWriteReview);

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.edReview;
      EditTextBrandon edReview = ViewBindings.findChildViewById(rootView, id);
      if (edReview == null) {
        break missingId;
      }

      // The lookup uses the id include_selct_image exactly, so the layout must keep that id for
      // bind to succeed.
      id = R.id.include_selct_image;
      View includeSelctImage = ViewBindings.findChildViewById(rootView, id);
      if (includeSelctImage == null) {
        break missingId;
      }
      LayoutSelectedImageBinding binding_includeSelctImage = LayoutSelectedImageBinding.bind(includeSelctImage);

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layoutr;
      LinearLayout layoutr = ViewBindings.findChildViewById(rootView, id);
      if (layoutr == null) {
        break missingId;
      }

      id = R.id.linear_image;
      LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
      if (linearImage == null) {
        break missingId;
      }

      id = R.id.noAbsolutely;
      TextView noAbsolutely = ViewBindings.findChildViewById(rootView, id);
      if (noAbsolutely == null) {
        break missingId;
      }

      id = R.id.recommend_this_product;
      TextViewBrandon recommendThisProduct = ViewBindings.findChildViewById(rootView, id);
      if (recommendThisProduct == null) {
        break missingId;
      }

      id = R.id.recommended_view;
      ConstraintLayout recommendedView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedView == null) {
        break missingId;
      }

      id = R.id.recycler_product_duration;
      RecyclerView recyclerProductDuration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductDuration == null) {
        break missingId;
      }

      id = R.id.repurchaseMaybe;
      TextView repurchaseMaybe = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseMaybe == null) {
        break missingId;
      }

      id = R.id.repurchaseNo;
      TextView repurchaseNo = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseNo == null) {
        break missingId;
      }

      id = R.id.repurchase_this_product;
      TextViewBrandon repurchaseThisProduct = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseThisProduct == null) {
        break missingId;
      }

      id = R.id.repurchaseYes;
      TextView repurchaseYes = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseYes == null) {
        break missingId;
      }

      id = R.id.scroll_horizon;
      HorizontalScrollView scrollHorizon = ViewBindings.findChildViewById(rootView, id);
      if (scrollHorizon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.text_desc_add_photo;
      TextViewBrandon textDescAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textDescAddPhoto == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_heading_add_photo;
      TextViewBrandon textHeadingAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingAddPhoto == null) {
        break missingId;
      }

      id = R.id.text_heading_add_tag;
      TextViewBrandon textHeadingAddTag = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingAddTag == null) {
        break missingId;
      }

      id = R.id.text_highly_recommend;
      TextViewBrandon textHighlyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textHighlyRecommend == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextViewBrandon textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textRating;
      TextViewBrandon textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.text_your_rating;
      TextViewBrandon textYourRating = ViewBindings.findChildViewById(rootView, id);
      if (textYourRating == null) {
        break missingId;
      }

      id = R.id.txtCountReview;
      TextViewBrandon txtCountReview = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReview == null) {
        break missingId;
      }

      id = R.id.txtInputReview;
      TextInputLayoutBrandon txtInputReview = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReview == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // view_3 and view_4 use underscores while view1 and view2 do not; each lookup must match the
      // id exactly as declared in the layout.
      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.yesAbsolutely;
      TextView yesAbsolutely = ViewBindings.findChildViewById(rootView, id);
      if (yesAbsolutely == null) {
        break missingId;
      }

      // The cast to NestedScrollView is the last step, so a root of another type fails with
      // ClassCastException only after all lookups have passed.
      return new FragmentReviewBinding((NestedScrollView) rootView, buttonNext,
          binding_coachMarkWriteReview, constraintMain, edReview, binding_includeSelctImage,
          layoutRecommend, layoutr, linearImage, noAbsolutely, recommendThisProduct,
          recommendedView, recyclerProductDuration, repurchaseMaybe, repurchaseNo,
          repurchaseThisProduct, repurchaseYes, scrollHorizon, shareLayout, textDescAddPhoto,
          textHeading, textHeadingAddPhoto, textHeadingAddTag, textHighlyRecommend, textHint,
          textRating, textYourRating, txtCountReview, txtInputReview, view1, view2, view3, view4,
          viewBottom, viewLine, yesAbsolutely);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // viewLine is reported with a name ending in id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so a binding returned from bind
    // never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
