/*
 * Holds typed references to the views of the card_timeline_content layout, a timeline card with
 * author, reshare, recommendation and like, comment and reshare controls. Callers either call
 * inflate, which builds the tree and hands its root to bind, or call bind on a root they already
 * have. bind looks up each required child by id and passes them all to the private constructor,
 * which stores them in final fields. The binding keeps no other state, and its fields point at the
 * same view objects that sit in the layout tree, so changes made through them show on screen. If a
 * required child is absent, binding stops with a NullPointerException that names that id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Fixed once built: every field is final and is set only by the private constructor, which only
 * bind calls.
 */
public final class CardTimelineContentBinding implements ViewBinding {
  /**
   * The layout root. bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon cliValue1;

  @NonNull
  public final LinearLayout frameComment;

  @NonNull
  public final LinearLayout frameLike;

  @NonNull
  public final LinearLayout frameReshare;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgAvatarTimeline;

  @NonNull
  public final AppCompatImageView imgAvatarTimelineReshare;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgOval2;

  @NonNull
  public final AppCompatImageView imgReport;

  @NonNull
  public final AppCompatImageView imgReshare;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linUserDetail;

  @NonNull
  public final LinearLayout linearAvatarActionUser;

  /**
   * Same object as rootView. bind takes it from a cast of the root rather than from a child
   * lookup, so the root itself fills this role.
   */
  @NonNull
  public final LinearLayout linearCardContent;

  @NonNull
  public final LinearLayout linearRecommend;

  @NonNull
  public final LinearLayout linearReshare;

  @NonNull
  public final TextViewBrandon textComments;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextViewBrandon textLikes;

  @NonNull
  public final TextViewBrandon textReshares;

  @NonNull
  public final TextViewBrandon tvShareMsg;

  @NonNull
  public final TextViewBrandon txtActionComment;

  @NonNull
  public final TextViewBrandon txtActionLike;

  @NonNull
  public final TextViewBrandon txtActionReshare;

  @NonNull
  public final TextViewBrandon txtFullNameTimeline;

  @NonNull
  public final TextViewBrandon txtFullNameTimelineReshare;

  @NonNull
  public final TextViewBrandon txtRecommended;

  @NonNull
  public final TextViewBrandon txtTimePost;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Private, so an instance only exists after all of bind's lookups have succeeded; the arguments
   * are not checked again here.
   */
  private CardTimelineContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon cliValue1, @NonNull LinearLayout frameComment,
      @NonNull LinearLayout frameLike, @NonNull LinearLayout frameReshare,
      @NonNull AppCompatImageView imgAvatar1, @NonNull AppCompatImageView imgAvatar2,
      @NonNull AppCompatImageView imgAvatar3, @NonNull AppCompatImageView imgAvatarTimeline,
      @NonNull AppCompatImageView imgAvatarTimelineReshare,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgMenu, @NonNull AppCompatImageView imgOval2,
      @NonNull AppCompatImageView imgReport, @NonNull AppCompatImageView imgReshare,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linUserDetail,
      @NonNull LinearLayout linearAvatarActionUser, @NonNull LinearLayout linearCardContent,
      @NonNull LinearLayout linearRecommend, @NonNull LinearLayout linearReshare,
      @NonNull TextViewBrandon textComments, @NonNull TextViewBrandon textCountLikes,
      @NonNull TextViewBrandon textLikes, @NonNull TextViewBrandon textReshares,
      @NonNull TextViewBrandon tvShareMsg, @NonNull TextViewBrandon txtActionComment,
      @NonNull TextViewBrandon txtActionLike, @NonNull TextViewBrandon txtActionReshare,
      @NonNull TextViewBrandon txtFullNameTimeline,
      @NonNull TextViewBrandon txtFullNameTimelineReshare,
      @NonNull TextViewBrandon txtRecommended, @NonNull TextViewBrandon txtTimePost,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cliValue1 = cliValue1;
    this.frameComment = frameComment;
    this.frameLike = frameLike;
    this.frameReshare = frameReshare;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatarTimeline = imgAvatarTimeline;
    this.imgAvatarTimelineReshare = imgAvatarTimelineReshare;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMenu = imgMenu;
    this.imgOval2 = imgOval2;
    this.imgReport = imgReport;
    this.imgReshare = imgReshare;
    this.imgShare = imgShare;
    this.linUserDetail = linUserDetail;
    this.linearAvatarActionUser = linearAvatarActionUser;
    this.linearCardContent = linearCardContent;
    this.linearRecommend = linearRecommend;
    this.linearReshare = linearReshare;
    this.textComments = textComments;
    this.textCountLikes = textCountLikes;
    this.textLikes = textLikes;
    this.textReshares = textReshares;
    this.tvShareMsg = tvShareMsg;
    this.txtActionComment = txtActionComment;
    this.txtActionLike = txtActionLike;
    this.txtActionReshare = txtActionReshare;
    this.txtFullNameTimeline = txtFullNameTimeline;
    this.txtFullNameTimelineReshare = txtFullNameTimelineReshare;
    this.txtRecommended = txtRecommended;
    this.txtTimePost = txtTimePost;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to add to a parent when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static CardTimelineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTimelineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the card's own root rather than the parent.
    // The parent, when one is given, only supplies layout params, and attaching is done by hand
    // below so that bind still receives the card root.
    View root = inflater.inflate(R.layout.card_timeline_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a root already inflated from this layout and doesn't inflate anything itself.
   */
  @NonNull
  public static CardTimelineContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // The labelled block lets every failed lookup break out to the shared throw below. The block
    // ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.cliValue1;
      TextViewBrandon cliValue1 = ViewBindings.findChildViewById(rootView, R.id.cliValue1);
      if (cliValue1 == null) {
        break missingId;
      }

      id = R.id.frame_comment_;
      LinearLayout frameComment = ViewBindings.findChildViewById(rootView, R.id.frame_comment_);
      if (frameComment == null) {
        break missingId;
      }

      // Example: if cliValue1 and frame_comment_ are found but frame_like_ is missing, the first
      // two breaks are skipped, id ends as R.id.frame_like_, and the message names that entry.
      id = R.id.frame_like_;
      LinearLayout frameLike = ViewBindings.findChildViewById(rootView, R.id.frame_like_);
      if (frameLike == null) {
        break missingId;
      }

      id = R.id.frame_reshare_;
      LinearLayout frameReshare = ViewBindings.findChildViewById(rootView, R.id.frame_reshare_);
      if (frameReshare == null) {
        break missingId;
      }

      id = R.id.img_avatar_1_;
      AppCompatImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, R.id.img_avatar_1_);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_2_;
      AppCompatImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, R.id.img_avatar_2_);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_avatar_3_;
      AppCompatImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, R.id.img_avatar_3_);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.img_avatar_timeline;
      AppCompatImageView imgAvatarTimeline = ViewBindings.findChildViewById(rootView, R.id.img_avatar_timeline);
      if (imgAvatarTimeline == null) {
        break missingId;
      }

      id = R.id.img_avatar_timeline_reshare;
      AppCompatImageView imgAvatarTimelineReshare = ViewBindings.findChildViewById(rootView, R.id.img_avatar_timeline_reshare);
      if (imgAvatarTimelineReshare == null) {
        break missingId;
      }

      id = R.id.img_comment_;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, R.id.img_comment_);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like_;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, R.id.img_like_);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_menu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, R.id.img_menu);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_oval_2;
      AppCompatImageView imgOval2 = ViewBindings.findChildViewById(rootView, R.id.img_oval_2);
      if (imgOval2 == null) {
        break missingId;
      }

      id = R.id.img_report_;
      AppCompatImageView imgReport = ViewBindings.findChildViewById(rootView, R.id.img_report_);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_reshare_;
      AppCompatImageView imgReshare = ViewBindings.findChildViewById(rootView, R.id.img_reshare_);
      if (imgReshare == null) {
        break missingId;
      }

      id = R.id.img_share_;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.img_share_);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lin_userDetail;
      LinearLayout linUserDetail = ViewBindings.findChildViewById(rootView, R.id.lin_userDetail);
      if (linUserDetail == null) {
        break missingId;
      }

      id = R.id.linear_avatar_action_user_;
      LinearLayout linearAvatarActionUser = ViewBindings.findChildViewById(rootView, R.id.linear_avatar_action_user_);
      if (linearAvatarActionUser == null) {
        break missingId;
      }

      // This step has no lookup and no id update, because the root itself is this view. If the
      // root isn't a LinearLayout, this cast throws ClassCastException instead of the missing-id
      // error. It runs only after the eighteen lookups above it have succeeded.
      LinearLayout linearCardContent = (LinearLayout) rootView;

      id = R.id.linear_recommend;
      LinearLayout linearRecommend = ViewBindings.findChildViewById(rootView, R.id.linear_recommend);
      if (linearRecommend == null) {
        break missingId;
      }

      id = R.id.linear_reshare;
      LinearLayout linearReshare = ViewBindings.findChildViewById(rootView, R.id.linear_reshare);
      if (linearReshare == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextViewBrandon textComments = ViewBindings.findChildViewById(rootView, R.id.text_comments);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.text_count_likes_;
      TextViewBrandon textCountLikes = ViewBindings.findChildViewById(rootView, R.id.text_count_likes_);
      if (textCountLikes == null) {
        break missingId;
      }

      id = R.id.text_likes_;
      TextViewBrandon textLikes = ViewBindings.findChildViewById(rootView, R.id.text_likes_);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.text_reshares;
      TextViewBrandon textReshares = ViewBindings.findChildViewById(rootView, R.id.text_reshares);
      if (textReshares == null) {
        break missingId;
      }

      id = R.id.tvShareMsg;
      TextViewBrandon tvShareMsg = ViewBindings.findChildViewById(rootView, R.id.tvShareMsg);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.txt_action_comment_;
      TextViewBrandon txtActionComment = ViewBindings.findChildViewById(rootView, R.id.txt_action_comment_);
      if (txtActionComment == null) {
        break missingId;
      }

      id = R.id.txt_action_like_;
      TextViewBrandon txtActionLike = ViewBindings.findChildViewById(rootView, R.id.txt_action_like_);
      if (txtActionLike == null) {
        break missingId;
      }

      id = R.id.txt_action_reshare_;
      TextViewBrandon txtActionReshare = ViewBindings.findChildViewById(rootView, R.id.txt_action_reshare_);
      if (txtActionReshare == null) {
        break missingId;
      }

      id = R.id.txt_full_name_timeline;
      TextViewBrandon txtFullNameTimeline = ViewBindings.findChildViewById(rootView, R.id.txt_full_name_timeline);
      if (txtFullNameTimeline == null) {
        break missingId;
      }

      id = R.id.txt_full_name_timeline_reshare;
      TextViewBrandon txtFullNameTimelineReshare = ViewBindings.findChildViewById(rootView, R.id.txt_full_name_timeline_reshare);
      if (txtFullNameTimelineReshare == null) {
        break missingId;
      }

      id = R.id.txt_recommended;
      TextViewBrandon txtRecommended = ViewBindings.findChildViewById(rootView, R.id.txt_recommended);
      if (txtRecommended == null) {
        break missingId;
      }

      id = R.id.txt_time_post;
      TextViewBrandon txtTimePost = ViewBindings.findChildViewById(rootView, R.id.txt_time_post);
      if (txtTimePost == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, R.id.view_line_1);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all 33 child lookups returned non-null. The argument order must match
      // the constructor's parameter list: many neighbouring arguments share a type, so a swap
      // would still compile but would wire the wrong views.
      return new CardTimelineContentBinding((LinearLayout) rootView, cliValue1, frameComment,
          frameLike, frameReshare, imgAvatar1, imgAvatar2, imgAvatar3, imgAvatarTimeline,
          imgAvatarTimelineReshare, imgComment, imgLike, imgMenu, imgOval2, imgReport, imgReshare,
          imgShare, linUserDetail, linearAvatarActionUser, linearCardContent, linearRecommend,
          linearReshare, textComments, textCountLikes, textLikes, textReshares, tvShareMsg,
          txtActionComment, txtActionLike, txtActionReshare, txtFullNameTimeline,
          txtFullNameTimelineReshare, txtRecommended, txtTimePost, viewLine1);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable name of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
