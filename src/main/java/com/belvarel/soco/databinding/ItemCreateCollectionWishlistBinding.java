/*
 * Gives typed access to one inflated item_create_collection_wishlist layout: a ConstraintLayout
 * root plus twenty-one required descendants, among them three CardViews and the numbered image
 * views img1 to img4. Callers get an instance through either inflate overload, which builds the
 * tree and forwards it, or directly through bind. bind resolves every child by ID and calls the
 * private constructor only after all are present. Once built, the binding's fields are final and
 * non-null; a layout missing any of these IDs cannot yield a binding at all.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemCreateCollectionWishlistBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; bind casts it to ConstraintLayout only
   * after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardInside;

  /**
   * A ConstraintLayout found below the root, not the root itself, since the child lookup skips the
   * view it starts from.
   */
  @NonNull
  public final ConstraintLayout constraintCreateCollectionView;

  @NonNull
  public final FrameLayout frameImg4;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageWishlist;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final LinearLayout imgLayout1;

  @NonNull
  public final LinearLayout imgLayout2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearInside;

  @NonNull
  public final CardView newCollectView;

  @NonNull
  public final CardView oldCollectView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textHeadingCenter;

  @NonNull
  public final TextView textProductsCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout textTitleLay;

  /**
   * Declared as plain View, so the viewImg4 ID may sit on a view of any class.
   */
  @NonNull
  public final View viewImg4;

  /**
   * Private, so the only route to an instance is bind, whose checks guarantee each argument is
   * non-null. The parameter order must match the call at the end of bind, because many arguments
   * share a type and a swap would still compile.
   */
  private ItemCreateCollectionWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardInside, @NonNull ConstraintLayout constraintCreateCollectionView,
      @NonNull FrameLayout frameImg4, @NonNull AppCompatImageView imageCenter,
      @NonNull AppCompatImageView imageWishlist, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView img2, @NonNull AppCompatImageView img3,
      @NonNull AppCompatImageView img4, @NonNull LinearLayout imgLayout1,
      @NonNull LinearLayout imgLayout2, @NonNull ImageView ivMore,
      @NonNull LinearLayout linearInside, @NonNull CardView newCollectView,
      @NonNull CardView oldCollectView, @NonNull TextView textCount,
      @NonNull TextView textHeadingCenter, @NonNull TextView textProductsCount,
      @NonNull TextView textTitle, @NonNull RelativeLayout textTitleLay, @NonNull View viewImg4) {
    this.rootView = rootView;
    this.cardInside = cardInside;
    this.constraintCreateCollectionView = constraintCreateCollectionView;
    this.frameImg4 = frameImg4;
    this.imageCenter = imageCenter;
    this.imageWishlist = imageWishlist;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgLayout1 = imgLayout1;
    this.imgLayout2 = imgLayout2;
    this.ivMore = ivMore;
    this.linearInside = linearInside;
    this.newCollectView = newCollectView;
    this.oldCollectView = oldCollectView;
    this.textCount = textCount;
    this.textHeadingCenter = textHeadingCenter;
    this.textProductsCount = textProductsCount;
    this.textTitle = textTitle;
    this.textTitleLay = textTitleLay;
    this.viewImg4 = viewImg4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCollectionWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCollectionWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so root is always the
    // layout's own top view. attachToParent is then honoured by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_create_collection_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCollectionWishlistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so whichever check breaks leaves the failing ID in id
      // for the message below. Later IDs are never looked up once one is missing.
      id = R.id.card_inside;
      // The result is cast to the declared type at this assignment, so a view with this ID but of
      // another class throws ClassCastException instead of the missing-view error.
      CardView cardInside = ViewBindings.findChildViewById(rootView, id);
      if (cardInside == null) {
        break missingId;
      }

      id = R.id.constraint_create_collection_view;
      ConstraintLayout constraintCreateCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreateCollectionView == null) {
        break missingId;
      }

      id = R.id.frame_img4;
      FrameLayout frameImg4 = ViewBindings.findChildViewById(rootView, id);
      if (frameImg4 == null) {
        break missingId;
      }

      id = R.id.image_center;
      AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_wishlist;
      AppCompatImageView imageWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imageWishlist == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      AppCompatImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // IDs here mix naming styles, such as imgLayout1 beside card_inside. Each R.id name mirrors
      // the layout's android:id exactly, so renaming one side without the other breaks the build.
      id = R.id.imgLayout1;
      LinearLayout imgLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout1 == null) {
        break missingId;
      }

      id = R.id.imgLayout2;
      LinearLayout imgLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linear_inside;
      LinearLayout linearInside = ViewBindings.findChildViewById(rootView, id);
      if (linearInside == null) {
        break missingId;
      }

      id = R.id.new_collect_view;
      CardView newCollectView = ViewBindings.findChildViewById(rootView, id);
      if (newCollectView == null) {
        break missingId;
      }

      id = R.id.old_collect_view;
      CardView oldCollectView = ViewBindings.findChildViewById(rootView, id);
      if (oldCollectView == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_heading_center;
      TextView textHeadingCenter = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingCenter == null) {
        break missingId;
      }

      id = R.id.text_products_count;
      TextView textProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (textProductsCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_lay;
      RelativeLayout textTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLay == null) {
        break missingId;
      }

      id = R.id.viewImg4;
      View viewImg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewImg4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast here throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemCreateCollectionWishlistBinding((ConstraintLayout) rootView, cardInside,
          constraintCreateCollectionView, frameImg4, imageCenter, imageWishlist, img1, img2, img3,
          img4, imgLayout1, imgLayout2, ivMore, linearInside, newCollectView, oldCollectView,
          textCount, textHeadingCenter, textProductsCount, textTitle, textTitleLay, viewImg4);
    }
    // getResourceName turns the int id into a package-qualified name. For example, a layout that
    // lacks text_count but has every earlier child yields a message naming text_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
