/*
 * Binds the photos_screen layout by finding each required child of a RelativeLayout root and
 * storing it in a final field for the screen's code to use. inflate creates the view tree and
 * hands it to bind; bind walks the ids in a fixed order and either returns a complete binding or
 * throws for the first id that has no matching view. No lookups happen after bind, so the fields
 * keep pointing at the views from that inflation.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Generated ViewBinding for {@code photos_screen.xml} layout file.
 */
public final class PhotosScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not searched for but cast from the view given
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cliLay;

  @NonNull
  public final ButtonBrandonNew cliValue;

  @NonNull
  public final TextViewBrandon dummyText;

  @NonNull
  public final FrameLayout frameRecycler;

  @NonNull
  public final AppCompatImageView imgCloseLike;

  @NonNull
  public final RelativeLayout layoutPhotoCount;

  @NonNull
  public final TextViewBrandon nameReviewers;

  @NonNull
  public final TextViewBrandon photoValue;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView reviewerImage;

  @NonNull
  public final TextViewBrandon textureText;

  @NonNull
  public final TextViewBrandon timeText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextViewBrandon totalPhotos;

  @NonNull
  public final RecyclerView userPhotosRecyclerview;

  @NonNull
  public final TextViewBrandon userphotos;

  @NonNull
  public final ViewPager viewPagerProductDetail;

  /**
   * Declared as plain View, so any class of view with this id satisfies the lookup; the other
   * fields require their exact widget or a subclass.
   */
  @NonNull
  public final View viewText;

  /**
   * Only bind calls this, once all children are in hand, so every public field is set from a
   * successful lookup.
   */
  private PhotosScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cliLay,
      @NonNull ButtonBrandonNew cliValue, @NonNull TextViewBrandon dummyText,
      @NonNull FrameLayout frameRecycler, @NonNull AppCompatImageView imgCloseLike,
      @NonNull RelativeLayout layoutPhotoCount, @NonNull TextViewBrandon nameReviewers,
      @NonNull TextViewBrandon photoValue, @NonNull PreloaderView preloaderView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView reviewerImage,
      @NonNull TextViewBrandon textureText, @NonNull TextViewBrandon timeText,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextViewBrandon totalPhotos,
      @NonNull RecyclerView userPhotosRecyclerview, @NonNull TextViewBrandon userphotos,
      @NonNull ViewPager viewPagerProductDetail, @NonNull View viewText) {
    this.rootView = rootView;
    this.cliLay = cliLay;
    this.cliValue = cliValue;
    this.dummyText = dummyText;
    this.frameRecycler = frameRecycler;
    this.imgCloseLike = imgCloseLike;
    this.layoutPhotoCount = layoutPhotoCount;
    this.nameReviewers = nameReviewers;
    this.photoValue = photoValue;
    this.preloaderView = preloaderView;
    this.progressBar = progressBar;
    this.reviewerImage = reviewerImage;
    this.textureText = textureText;
    this.timeText = timeText;
    this.toolbarLayout = toolbarLayout;
    this.totalPhotos = totalPhotos;
    this.userPhotosRecyclerview = userPhotosRecyclerview;
    this.userphotos = userphotos;
    this.viewPagerProductDetail = viewPagerProductDetail;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view itself; the explicit addView
    // below does that only when asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.photos_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.cliLay;
      // Lookups run in a fixed order, so when several ids are missing only the first in this
      // sequence, cliLay if it is absent, appears in the exception.
      RelativeLayout cliLay = ViewBindings.findChildViewById(rootView, id);
      if (cliLay == null) {
        break missingId;
      }

      id = R.id.cliValue;
      // ButtonBrandonNew, like the PreloaderView and TextViewBrandon lookups below, is checked by
      // the cast on assignment, so a stock Button under this id fails with ClassCastException
      // instead of the missing-view message.
      ButtonBrandonNew cliValue = ViewBindings.findChildViewById(rootView, id);
      if (cliValue == null) {
        break missingId;
      }

      id = R.id.dummyText;
      TextViewBrandon dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      // Ids such as frame_recycler, img_close_like, layout_photo_count, preloader_view and
      // toolbar_layout differ in spelling from their fields; renaming one in the layout without
      // regenerating leaves the old constant here.
      id = R.id.frame_recycler;
      FrameLayout frameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frameRecycler == null) {
        break missingId;
      }

      id = R.id.img_close_like;
      AppCompatImageView imgCloseLike = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLike == null) {
        break missingId;
      }

      id = R.id.layout_photo_count;
      RelativeLayout layoutPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoCount == null) {
        break missingId;
      }

      id = R.id.nameReviewers;
      TextViewBrandon nameReviewers = ViewBindings.findChildViewById(rootView, id);
      if (nameReviewers == null) {
        break missingId;
      }

      id = R.id.photoValue;
      TextViewBrandon photoValue = ViewBindings.findChildViewById(rootView, id);
      if (photoValue == null) {
        break missingId;
      }

      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewerImage;
      AppCompatImageView reviewerImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewerImage == null) {
        break missingId;
      }

      id = R.id.textureText;
      TextViewBrandon textureText = ViewBindings.findChildViewById(rootView, id);
      if (textureText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextViewBrandon timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.totalPhotos;
      TextViewBrandon totalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (totalPhotos == null) {
        break missingId;
      }

      id = R.id.userPhotosRecyclerview;
      RecyclerView userPhotosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userPhotosRecyclerview == null) {
        break missingId;
      }

      id = R.id.userphotos;
      TextViewBrandon userphotos = ViewBindings.findChildViewById(rootView, id);
      if (userphotos == null) {
        break missingId;
      }

      id = R.id.viewPagerProductDetail;
      ViewPager viewPagerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProductDetail == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child lookup, so a root that is not a
      // RelativeLayout but has all the children fails here with ClassCastException, while a
      // missing child fails earlier with the NullPointerException below.
      return new PhotosScreenBinding((RelativeLayout) rootView, cliLay, cliValue, dummyText,
          frameRecycler, imgCloseLike, layoutPhotoCount, nameReviewers, photoValue, preloaderView,
          progressBar, reviewerImage, textureText, timeText, toolbarLayout, totalPhotos,
          userPhotosRecyclerview, userphotos, viewPagerProductDetail, viewText);
    }
    // Turns the failing id into its resource name, for example one ending in id/viewText when that
    // is the first absent view, so the message shows which id broke the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
