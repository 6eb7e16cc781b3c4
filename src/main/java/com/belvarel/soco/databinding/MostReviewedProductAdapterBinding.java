/*
 * Gives typed access to the twenty-two child views of the most_reviewed_product_adapter layout,
 * rooted at a ConstraintLayout. inflate builds that layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each id beneath the root in a fixed order and returns a
 * fully populated instance, or throws on the first absent id. Callers then read the public final
 * fields directly; nothing here sets text, images, listeners or adapters on any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class MostReviewedProductAdapterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is a different object from parentLay,
   * which bind finds among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final LinearLayout editDeleteInfoScanLl;

  @NonNull
  public final AppCompatImageView imgInformationScan;

  @NonNull
  public final AppCompatImageView imgLiked;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout layoutHelpfull;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout likeLayout;

  /**
   * Found by id below the root, so it is a nested ConstraintLayout and not rootView itself, even
   * though both share that type.
   */
  @NonNull
  public final ConstraintLayout parentLay;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView reviewCountTV;

  @NonNull
  public final TextView reviewDescriptionTv;

  @NonNull
  public final TextView reviewStarTV;

  @NonNull
  public final TextView reviewUserName;

  /**
   * Only the reference is stored; no adapter or layout manager is attached to this list here.
   */
  @NonNull
  public final RecyclerView reviewerImageList;

  @NonNull
  public final AppCompatImageView threeDotsImg;

  @NonNull
  public final AppCompatImageView trustedReviewImageView;

  /**
   * Declared with the custom TextViewBrandon type, so the view under txt_helpfull must be of that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewBrandon txtHelpfull;

  @NonNull
  public final TextViewBrandon txtShare;

  @NonNull
  public final MaterialRatingBar userMaterialRatingBar;

  @NonNull
  public final TextView userRatingText;

  /**
   * Private; bind is its only caller and passes each view only after confirming it is not null.
   */
  private MostReviewedProductAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandName, @NonNull LinearLayout editDeleteInfoScanLl,
      @NonNull AppCompatImageView imgInformationScan, @NonNull AppCompatImageView imgLiked,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout layoutHelpfull,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout likeLayout,
      @NonNull ConstraintLayout parentLay, @NonNull AppCompatImageView productImage,
      @NonNull TextView productName, @NonNull TextView reviewCountTV,
      @NonNull TextView reviewDescriptionTv, @NonNull TextView reviewStarTV,
      @NonNull TextView reviewUserName, @NonNull RecyclerView reviewerImageList,
      @NonNull AppCompatImageView threeDotsImg, @NonNull AppCompatImageView trustedReviewImageView,
      @NonNull TextViewBrandon txtHelpfull, @NonNull TextViewBrandon txtShare,
      @NonNull MaterialRatingBar userMaterialRatingBar, @NonNull TextView userRatingText) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.editDeleteInfoScanLl = editDeleteInfoScanLl;
    this.imgInformationScan = imgInformationScan;
    this.imgLiked = imgLiked;
    this.imgShare = imgShare;
    this.layoutHelpfull = layoutHelpfull;
    this.layoutShare = layoutShare;
    this.likeLayout = likeLayout;
    this.parentLay = parentLay;
    this.productImage = productImage;
    this.productName = productName;
    this.reviewCountTV = reviewCountTV;
    this.reviewDescriptionTv = reviewDescriptionTv;
    this.reviewStarTV = reviewStarTV;
    this.reviewUserName = reviewUserName;
    this.reviewerImageList = reviewerImageList;
    this.threeDotsImg = threeDotsImg;
    this.trustedReviewImageView = trustedReviewImageView;
    this.txtHelpfull = txtHelpfull;
    this.txtShare = txtShare;
    this.userMaterialRatingBar = userMaterialRatingBar;
    this.userRatingText = userRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MostReviewedProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters are not resolved against a container and the
    // returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MostReviewedProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout parameters suit it; attaching is deferred to the explicit addView
    // below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.most_reviewed_product_adapter, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MostReviewedProductAdapterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and names the failing
    // lookup.
    int id;
    // Each step records the id, searches the root's descendants without matching the root itself,
    // and breaks on null; the order of the steps decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.brandName;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of an unrelated class under this id throws ClassCastException rather than breaking
      // out.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.edit_delete_info_scan_ll;
      LinearLayout editDeleteInfoScanLl = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteInfoScanLl == null) {
        break missingId;
      }

      id = R.id.img_information_scan;
      AppCompatImageView imgInformationScan = ViewBindings.findChildViewById(rootView, id);
      if (imgInformationScan == null) {
        break missingId;
      }

      id = R.id.img_liked;
      AppCompatImageView imgLiked = ViewBindings.findChildViewById(rootView, id);
      if (imgLiked == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_helpfull;
      LinearLayout layoutHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpfull == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.parentLay;
      ConstraintLayout parentLay = ViewBindings.findChildViewById(rootView, id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.reviewCountTV;
      TextView reviewCountTV = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTV == null) {
        break missingId;
      }

      id = R.id.reviewDescriptionTv;
      TextView reviewDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescriptionTv == null) {
        break missingId;
      }

      id = R.id.reviewStarTV;
      TextView reviewStarTV = ViewBindings.findChildViewById(rootView, id);
      if (reviewStarTV == null) {
        break missingId;
      }

      id = R.id.reviewUserName;
      TextView reviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserName == null) {
        break missingId;
      }

      id = R.id.reviewerImageList;
      RecyclerView reviewerImageList = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImageList == null) {
        break missingId;
      }

      id = R.id.three_dots_img;
      AppCompatImageView threeDotsImg = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsImg == null) {
        break missingId;
      }

      id = R.id.trustedReviewImageView;
      AppCompatImageView trustedReviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (trustedReviewImageView == null) {
        break missingId;
      }

      id = R.id.txt_helpfull;
      TextViewBrandon txtHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpfull == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextViewBrandon txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.userMaterialRatingBar;
      // MaterialRatingBar comes from an external library; the same type rule applies, so the view
      // under userMaterialRatingBar must be that class or a subclass.
      MaterialRatingBar userMaterialRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userMaterialRatingBar == null) {
        break missingId;
      }

      id = R.id.userRatingText;
      TextView userRatingText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new MostReviewedProductAdapterBinding((ConstraintLayout) rootView, brandName,
          editDeleteInfoScanLl, imgInformationScan, imgLiked, imgShare, layoutHelpfull, layoutShare,
          likeLayout, parentLay, productImage, productName, reviewCountTV, reviewDescriptionTv,
          reviewStarTV, reviewUserName, reviewerImageList, threeDotsImg, trustedReviewImageView,
          txtHelpfull, txtShare, userMaterialRatingBar, userRatingText);
    }
    // Example: if brandName and edit_delete_info_scan_ll are found but img_information_scan is
    // not, id holds R.id.img_information_scan, and the NullPointerException message ends with its
    // resource name in package:id/img_information_scan form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
