/*
 * Wraps one inflated adapter_collection_item layout and holds direct references to its child
 * views, so callers reach each view through a field instead of repeated lookups. Both inflate
 * methods build the view tree from the layout resource and hand its root to bind. bind finds every
 * required child by ID and throws a NullPointerException naming the first one absent. A binding
 * cannot change once built: all fields are final and set only by the private constructor, which
 * bind calls after every lookup has succeeded. getRoot returns the top LinearLayout, the same
 * object stored in mainLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterCollectionItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot so the ViewBinding contract
   * hands it out with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colleactionCollegeCardView;

  @NonNull
  public final TextView collectionNameTv;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final AppCompatImageView imageComment;

  @NonNull
  public final AppCompatImageView imgBeautyLevel;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final AppCompatImageView likeIv;

  /**
   * Not found by an ID lookup: bind stores the root itself here, so mainLayout and getRoot() refer
   * to the same view object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final AppCompatImageView optionsIv;

  @NonNull
  public final AppCompatImageView profileIv;

  @NonNull
  public final AppCompatImageView quadImageFour;

  @NonNull
  public final LinearLayout quadImageLl;

  @NonNull
  public final AppCompatImageView quadImageOne;

  @NonNull
  public final AppCompatImageView quadImageThree;

  @NonNull
  public final AppCompatImageView quadImageTwo;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final LinearLayout tripleImageLl;

  @NonNull
  public final AppCompatImageView tripleImageOne;

  @NonNull
  public final AppCompatImageView tripleImageThree;

  @NonNull
  public final AppCompatImageView tripleImageTwo;

  private AdapterCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colleactionCollegeCardView, @NonNull TextView collectionNameTv,
      @NonNull TextView commentCountTv, @NonNull AppCompatImageView imageComment,
      @NonNull AppCompatImageView imgBeautyLevel, @NonNull FrameLayout imgLayout,
      @NonNull TextView likeCountTv, @NonNull AppCompatImageView likeIv,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameTv, @NonNull TextView numberTv,
      @NonNull AppCompatImageView optionsIv, @NonNull AppCompatImageView profileIv,
      @NonNull AppCompatImageView quadImageFour, @NonNull LinearLayout quadImageLl,
      @NonNull AppCompatImageView quadImageOne, @NonNull AppCompatImageView quadImageThree,
      @NonNull AppCompatImageView quadImageTwo, @NonNull AppCompatImageView reportIv,
      @NonNull AppCompatImageView shareIv, @NonNull LinearLayout tripleImageLl,
      @NonNull AppCompatImageView tripleImageOne, @NonNull AppCompatImageView tripleImageThree,
      @NonNull AppCompatImageView tripleImageTwo) {
    this.rootView = rootView;
    this.colleactionCollegeCardView = colleactionCollegeCardView;
    this.collectionNameTv = collectionNameTv;
    this.commentCountTv = commentCountTv;
    this.imageComment = imageComment;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgLayout = imgLayout;
    this.likeCountTv = likeCountTv;
    this.likeIv = likeIv;
    this.mainLayout = mainLayout;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.optionsIv = optionsIv;
    this.profileIv = profileIv;
    this.quadImageFour = quadImageFour;
    this.quadImageLl = quadImageLl;
    this.quadImageOne = quadImageOne;
    this.quadImageThree = quadImageThree;
    this.quadImageTwo = quadImageTwo;
    this.reportIv = reportIv;
    this.shareIv = shareIv;
    this.tripleImageLl = tripleImageLl;
    this.tripleImageOne = tripleImageOne;
    this.tripleImageThree = tripleImageThree;
    this.tripleImageTwo = tripleImageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the root is attached nowhere; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static AdapterCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout
    // parameters against parent without attaching it; attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.adapter_collection_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the mainLayout step casts it after the first eight child
   * lookups, so a root of another type fails there with ClassCastException instead of reaching the
   * remaining lookups.
   */
  @NonNull
  public static AdapterCollectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // ID that failed, and the code after the block relies on that to build the message. Lookups
    // run in field order, so if several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.colleactionCollegeCardView;
      LinearLayout colleactionCollegeCardView = ViewBindings.findChildViewById(rootView, id);
      if (colleactionCollegeCardView == null) {
        break missingId;
      }

      id = R.id.collection_name_tv;
      TextView collectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTv == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.image_comment;
      AppCompatImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.img_beauty_level;
      AppCompatImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      AppCompatImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      // The root serves as mainLayout instead of a child lookup, so there is no null check here;
      // this cast is where a non-LinearLayout root is rejected.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.options_iv;
      AppCompatImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
      if (optionsIv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      AppCompatImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.quad_image_four;
      AppCompatImageView quadImageFour = ViewBindings.findChildViewById(rootView, id);
      if (quadImageFour == null) {
        break missingId;
      }

      id = R.id.quad_image_ll;
      LinearLayout quadImageLl = ViewBindings.findChildViewById(rootView, id);
      if (quadImageLl == null) {
        break missingId;
      }

      id = R.id.quad_image_one;
      AppCompatImageView quadImageOne = ViewBindings.findChildViewById(rootView, id);
      if (quadImageOne == null) {
        break missingId;
      }

      id = R.id.quad_image_three;
      AppCompatImageView quadImageThree = ViewBindings.findChildViewById(rootView, id);
      if (quadImageThree == null) {
        break missingId;
      }

      id = R.id.quad_image_two;
      AppCompatImageView quadImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (quadImageTwo == null) {
        break missingId;
      }

      id = R.id.report_iv;
      AppCompatImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.triple_image_ll;
      LinearLayout tripleImageLl = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageLl == null) {
        break missingId;
      }

      id = R.id.triple_image_one;
      AppCompatImageView tripleImageOne = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageOne == null) {
        break missingId;
      }

      id = R.id.triple_image_three;
      AppCompatImageView tripleImageThree = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageThree == null) {
        break missingId;
      }

      id = R.id.triple_image_two;
      AppCompatImageView tripleImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageTwo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the same root object goes in both as
      // rootView and, through mainLayout, as the mainLayout field.
      return new AdapterCollectionItemBinding((LinearLayout) rootView, colleactionCollegeCardView,
          collectionNameTv, commentCountTv, imageComment, imgBeautyLevel, imgLayout, likeCountTv,
          likeIv, mainLayout, nameTv, numberTv, optionsIv, profileIv, quadImageFour, quadImageLl,
          quadImageOne, quadImageThree, quadImageTwo, reportIv, shareIv, tripleImageLl,
          tripleImageOne, tripleImageThree, tripleImageTwo);
    }
    // Example: if like_iv is absent, id still holds R.id.like_iv here, and getResourceName returns
    // its full name in the form package:id/like_iv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
