/*
 * Gives typed access to the views of the adapter_collection_collage layout. A caller either
 * inflates that layout through one of the two inflate methods, which hand the new root to bind, or
 * passes an already inflated root straight to bind. bind resolves each required child by id, in a
 * fixed order, and stops at the first one it cannot find by throwing a NullPointerException that
 * names that id. Only when every lookup succeeds does it call the private constructor, so every
 * field of a returned binding refers to a real view inside the same root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AdapterCollectionCollageBinding implements ViewBinding {
  /**
   * The layout's root. It is private and exposed only through getRoot, and bind casts to
   * LinearLayout, so the layout's top-level element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CardView cardUserDetail;

  @NonNull
  public final TextView collectionDiscriptionTv;

  @NonNull
  public final TextView collectionNameTv;

  @NonNull
  public final LinearLayout doubleImageLl;

  @NonNull
  public final AppCompatImageView doubleImageOne;

  @NonNull
  public final AppCompatImageView doubleImageTwo;

  @NonNull
  public final AppCompatImageView expertCoverImage;

  @NonNull
  public final CardView expertCoverImageLayout;

  @NonNull
  public final AppCompatImageView imageComment;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final ImageView imgBeautyLevel;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final AppCompatImageView imgOval;

  @NonNull
  public final AppCompatImageView infoIv;

  @NonNull
  public final LinearLayout likeCommentLl;

  @NonNull
  public final AppCompatImageView likeIv;

  @NonNull
  public final LinearLayout likesAvatarLl;

  @NonNull
  public final View line;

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
  public final TextView seeCollectionTv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatImageView singleImage;

  /**
   * Although the name ends like the image-view fields, this is typed as a TextView, so only
   * TextView methods apply to it.
   */
  @NonNull
  public final TextView socoStartIv;

  /**
   * These four counters use the app's TextViewBrandon class rather than a plain TextView, so the
   * layout must declare them with that class for bind's lookups to return the right type.
   */
  @NonNull
  public final TextViewBrandon textComments;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextViewBrandon textLikes;

  @NonNull
  public final TextViewBrandon textReShares;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout tripleImageLl;

  @NonNull
  public final AppCompatImageView tripleImageOne;

  @NonNull
  public final AppCompatImageView tripleImageThree;

  @NonNull
  public final AppCompatImageView tripleImageTwo;

  /**
   * Private, so callers cannot assemble a binding from arbitrary views; the argument order must
   * match the call in bind exactly, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private AdapterCollectionCollageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CardView cardUserDetail,
      @NonNull TextView collectionDiscriptionTv, @NonNull TextView collectionNameTv,
      @NonNull LinearLayout doubleImageLl, @NonNull AppCompatImageView doubleImageOne,
      @NonNull AppCompatImageView doubleImageTwo, @NonNull AppCompatImageView expertCoverImage,
      @NonNull CardView expertCoverImageLayout, @NonNull AppCompatImageView imageComment,
      @NonNull AppCompatImageView imgAvatar1, @NonNull AppCompatImageView imgAvatar2,
      @NonNull AppCompatImageView imgAvatar3, @NonNull ImageView imgBeautyLevel,
      @NonNull FrameLayout imgLayout, @NonNull AppCompatImageView imgOval,
      @NonNull AppCompatImageView infoIv, @NonNull LinearLayout likeCommentLl,
      @NonNull AppCompatImageView likeIv, @NonNull LinearLayout likesAvatarLl, @NonNull View line,
      @NonNull TextView nameTv, @NonNull TextView numberTv, @NonNull AppCompatImageView optionsIv,
      @NonNull AppCompatImageView profileIv, @NonNull AppCompatImageView quadImageFour,
      @NonNull LinearLayout quadImageLl, @NonNull AppCompatImageView quadImageOne,
      @NonNull AppCompatImageView quadImageThree, @NonNull AppCompatImageView quadImageTwo,
      @NonNull TextView seeCollectionTv, @NonNull AppCompatImageView shareIv,
      @NonNull AppCompatImageView singleImage, @NonNull TextView socoStartIv,
      @NonNull TextViewBrandon textComments, @NonNull TextViewBrandon textCountLikes,
      @NonNull TextViewBrandon textLikes, @NonNull TextViewBrandon textReShares,
      @NonNull TextView timeTv, @NonNull LinearLayout tripleImageLl,
      @NonNull AppCompatImageView tripleImageOne, @NonNull AppCompatImageView tripleImageThree,
      @NonNull AppCompatImageView tripleImageTwo) {
    // Plain field assignment with no checks; the non-null guarantee comes from bind having already
    // rejected any missing view before reaching this point.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardUserDetail = cardUserDetail;
    this.collectionDiscriptionTv = collectionDiscriptionTv;
    this.collectionNameTv = collectionNameTv;
    this.doubleImageLl = doubleImageLl;
    this.doubleImageOne = doubleImageOne;
    this.doubleImageTwo = doubleImageTwo;
    this.expertCoverImage = expertCoverImage;
    this.expertCoverImageLayout = expertCoverImageLayout;
    this.imageComment = imageComment;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgLayout = imgLayout;
    this.imgOval = imgOval;
    this.infoIv = infoIv;
    this.likeCommentLl = likeCommentLl;
    this.likeIv = likeIv;
    this.likesAvatarLl = likesAvatarLl;
    this.line = line;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.optionsIv = optionsIv;
    this.profileIv = profileIv;
    this.quadImageFour = quadImageFour;
    this.quadImageLl = quadImageLl;
    this.quadImageOne = quadImageOne;
    this.quadImageThree = quadImageThree;
    this.quadImageTwo = quadImageTwo;
    this.seeCollectionTv = seeCollectionTv;
    this.shareIv = shareIv;
    this.singleImage = singleImage;
    this.socoStartIv = socoStartIv;
    this.textComments = textComments;
    this.textCountLikes = textCountLikes;
    this.textLikes = textLikes;
    this.textReShares = textReShares;
    this.timeTv = timeTv;
    this.tripleImageLl = tripleImageLl;
    this.tripleImageOne = tripleImageOne;
    this.tripleImageThree = tripleImageThree;
    this.tripleImageTwo = tripleImageTwo;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is built with no container to attach to; adapters
   * that need the parent's layout parameters should call the three-argument form instead.
   */
  @NonNull
  public static AdapterCollectionCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectionCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when the caller asked to
    // attach. LayoutInflater returns the parent, not the new view, when it attaches itself, and
    // bind needs the layout's own root. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.adapter_collection_collage, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollectionCollageBinding bind(@NonNull View rootView) {
    // Holds the id being resolved at each step, so that after a break out of the block below it
    // still names the view that was missing.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks out of it, skipping the
    // return and falling through to the exception at the end. Only a run where all lookups succeed
    // reaches the constructor call.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the views under rootView and returns null when no view with
      // that id exists; the declared local type decides the cast, so a view with the right id but
      // an unrelated class fails with a ClassCastException here rather than a null.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent, only the earliest one in this sequence is reported.
      id = R.id.card_user_detail;
      CardView cardUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardUserDetail == null) {
        break missingId;
      }

      id = R.id.collection_discription_tv;
      TextView collectionDiscriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionDiscriptionTv == null) {
        break missingId;
      }

      id = R.id.collection_name_tv;
      TextView collectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTv == null) {
        break missingId;
      }

      id = R.id.double_image_ll;
      LinearLayout doubleImageLl = ViewBindings.findChildViewById(rootView, id);
      if (doubleImageLl == null) {
        break missingId;
      }

      id = R.id.double_image_one;
      AppCompatImageView doubleImageOne = ViewBindings.findChildViewById(rootView, id);
      if (doubleImageOne == null) {
        break missingId;
      }

      id = R.id.double_image_two;
      AppCompatImageView doubleImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (doubleImageTwo == null) {
        break missingId;
      }

      // The ids in this layout mix camelCase (expertCoverImage) with snake_case; the R constant
      // must match the id exactly as written in the layout.
      id = R.id.expertCoverImage;
      AppCompatImageView expertCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (expertCoverImage == null) {
        break missingId;
      }

      id = R.id.expertCoverImageLayout;
      CardView expertCoverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertCoverImageLayout == null) {
        break missingId;
      }

      id = R.id.image_comment;
      AppCompatImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.img_avatar1;
      AppCompatImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_avatar2;
      AppCompatImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_avatar3;
      AppCompatImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      // Declared as a plain ImageView rather than AppCompatImageView, so the layout may use either
      // class for this view.
      id = R.id.img_beauty_level;
      ImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_oval;
      AppCompatImageView imgOval = ViewBindings.findChildViewById(rootView, id);
      if (imgOval == null) {
        break missingId;
      }

      id = R.id.info_iv;
      AppCompatImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.like_comment_ll;
      LinearLayout likeCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (likeCommentLl == null) {
        break missingId;
      }

      id = R.id.like_iv;
      AppCompatImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likes_avatar_ll;
      LinearLayout likesAvatarLl = ViewBindings.findChildViewById(rootView, id);
      if (likesAvatarLl == null) {
        break missingId;
      }

      // Typed as a bare View, so any widget class with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // The quad group is looked up in name order (four, container, one, three, two), not in
      // visual order; renaming any of these ids changes where a miss is detected but not what the
      // binding exposes.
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

      id = R.id.see_collection_tv;
      TextView seeCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (seeCollectionTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.single_image;
      AppCompatImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      // Resolved into a TextView local, so if the layout turns this view into an image widget the
      // lookup throws a ClassCastException instead of reaching the missing-id path.
      id = R.id.soco_start_iv;
      TextView socoStartIv = ViewBindings.findChildViewById(rootView, id);
      if (socoStartIv == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextViewBrandon textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.text_count_likes;
      TextViewBrandon textCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (textCountLikes == null) {
        break missingId;
      }

      // The resource id here carries a trailing underscore (text_likes_) while the field is named
      // textLikes; renaming the id in the layout without updating this line makes bind fail on
      // every row.
      id = R.id.text_likes_;
      TextViewBrandon textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.text_re_shares;
      TextViewBrandon textReShares = ViewBindings.findChildViewById(rootView, id);
      if (textReShares == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      // Last required lookup; reaching the next statement means all checks above found a view of
      // the expected class.
      id = R.id.triple_image_two;
      AppCompatImageView tripleImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageTwo == null) {
        break missingId;
      }

      // The cast applies to the view passed to bind, not to any looked-up child. Handing bind a
      // root that is not a LinearLayout throws a ClassCastException even after every child was
      // found.
      return new AdapterCollectionCollageBinding((LinearLayout) rootView, bottomView, cardUserDetail,
          collectionDiscriptionTv, collectionNameTv, doubleImageLl, doubleImageOne, doubleImageTwo,
          expertCoverImage, expertCoverImageLayout, imageComment, imgAvatar1, imgAvatar2,
          imgAvatar3, imgBeautyLevel, imgLayout, imgOval, infoIv, likeCommentLl, likeIv,
          likesAvatarLl, line, nameTv, numberTv, optionsIv, profileIv, quadImageFour, quadImageLl,
          quadImageOne, quadImageThree, quadImageTwo, seeCollectionTv, shareIv, singleImage,
          socoStartIv, textComments, textCountLikes, textLikes, textReShares, timeTv,
          tripleImageLl, tripleImageOne, tripleImageThree, tripleImageTwo);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // quad_image_ll leaves id at R.id.quad_image_ll, and the message ends in
    // "<package>:id/quad_image_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised because a required non-null view could not be found.
    // Callers see it at bind time rather than later, when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
