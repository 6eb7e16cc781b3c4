/*
 * Wraps the polling_detail layout by holding typed, non-null references to its root LinearLayout
 * and to 41 views found beneath it, so callers reach each view through a field instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every ID in a fixed order and calls the private constructor only when all of them are present.
 * Every field is final and set exactly once, so a built instance never changes. A layout lacking
 * any of these IDs makes bind throw a NullPointerException naming the first one absent, so the
 * layout and this class must change together.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.ReplyContent;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, because the constructor is private, and an instance keeps the
 * root and every bound view reachable for as long as it is held.
 */
public final class PollingDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPostAction;

  @NonNull
  public final LinearLayout contentName;

  @NonNull
  public final ErrorView errorViewPolling;

  @NonNull
  public final LinearLayout frameComment;

  @NonNull
  public final LinearLayout frameLike;

  @NonNull
  public final LinearLayout frameReshare;

  @NonNull
  public final FrameLayout frameShare;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgAvatarTimeline;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgOval2;

  @NonNull
  public final AppCompatImageView imgReshare;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linearArticleContent;

  @NonNull
  public final LinearLayout linearAvatarActionUser;

  @NonNull
  public final LinearLayout linearDetailNewsfeed;

  @NonNull
  public final LinearLayout linearPublished;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final TextViewBrandon obejectType;

  @NonNull
  public final ReplyContent replyContent;

  @NonNull
  public final RecyclerView rvGridPollingOption;

  @NonNull
  public final TextViewBrandon textComments;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextViewBrandon textLikes;

  @NonNull
  public final TextViewBrandon textPostDescArticle;

  @NonNull
  public final TextViewBrandon textPostTitleArticle;

  @NonNull
  public final TextViewBrandon textReshares;

  @NonNull
  public final ToolbarSocoRegular toolbarSoco;

  @NonNull
  public final TextViewBrandon txtActionComment;

  @NonNull
  public final TextViewBrandon txtActionLike;

  @NonNull
  public final TextViewBrandon txtActionReshare;

  @NonNull
  public final TextViewBrandon txtCountComments;

  @NonNull
  public final TextViewBrandon txtFullNameTimeline;

  @NonNull
  public final TextViewBrandon txtTime;

  @NonNull
  public final View viewLineComment;

  @NonNull
  public final LinearLayout viewStats;

  @NonNull
  public final TextViewBrandon votersCount;

  private PollingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPostAction, @NonNull LinearLayout contentName,
      @NonNull ErrorView errorViewPolling, @NonNull LinearLayout frameComment,
      @NonNull LinearLayout frameLike, @NonNull LinearLayout frameReshare,
      @NonNull FrameLayout frameShare, @NonNull AppCompatImageView imgAvatar1,
      @NonNull AppCompatImageView imgAvatar2, @NonNull AppCompatImageView imgAvatar3,
      @NonNull AppCompatImageView imgAvatarTimeline, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLike, @NonNull ImageView imgMenu,
      @NonNull AppCompatImageView imgOval2, @NonNull AppCompatImageView imgReshare,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linearArticleContent,
      @NonNull LinearLayout linearAvatarActionUser, @NonNull LinearLayout linearDetailNewsfeed,
      @NonNull LinearLayout linearPublished, @NonNull LinearLayout linearTag,
      @NonNull TextViewBrandon obejectType, @NonNull ReplyContent replyContent,
      @NonNull RecyclerView rvGridPollingOption, @NonNull TextViewBrandon textComments,
      @NonNull TextViewBrandon textCountLikes, @NonNull TextViewBrandon textLikes,
      @NonNull TextViewBrandon textPostDescArticle, @NonNull TextViewBrandon textPostTitleArticle,
      @NonNull TextViewBrandon textReshares, @NonNull ToolbarSocoRegular toolbarSoco,
      @NonNull TextViewBrandon txtActionComment, @NonNull TextViewBrandon txtActionLike,
      @NonNull TextViewBrandon txtActionReshare, @NonNull TextViewBrandon txtCountComments,
      @NonNull TextViewBrandon txtFullNameTimeline, @NonNull TextViewBrandon txtTime,
      @NonNull View viewLineComment, @NonNull LinearLayout viewStats,
      @NonNull TextViewBrandon votersCount) {
    // Plain assignments with no checks, so each field refers to the very view object inside the
    // inflated tree, and any change made through a field acts on that tree.
    this.rootView = rootView;
    this.containerPostAction = containerPostAction;
    this.contentName = contentName;
    this.errorViewPolling = errorViewPolling;
    this.frameComment = frameComment;
    this.frameLike = frameLike;
    this.frameReshare = frameReshare;
    this.frameShare = frameShare;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatarTimeline = imgAvatarTimeline;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMenu = imgMenu;
    this.imgOval2 = imgOval2;
    this.imgReshare = imgReshare;
    this.imgShare = imgShare;
    this.linearArticleContent = linearArticleContent;
    this.linearAvatarActionUser = linearAvatarActionUser;
    this.linearDetailNewsfeed = linearDetailNewsfeed;
    this.linearPublished = linearPublished;
    this.linearTag = linearTag;
    this.obejectType = obejectType;
    this.replyContent = replyContent;
    this.rvGridPollingOption = rvGridPollingOption;
    this.textComments = textComments;
    this.textCountLikes = textCountLikes;
    this.textLikes = textLikes;
    this.textPostDescArticle = textPostDescArticle;
    this.textPostTitleArticle = textPostTitleArticle;
    this.textReshares = textReshares;
    this.toolbarSoco = toolbarSoco;
    this.txtActionComment = txtActionComment;
    this.txtActionLike = txtActionLike;
    this.txtActionReshare = txtActionReshare;
    this.txtCountComments = txtCountComments;
    this.txtFullNameTimeline = txtFullNameTimeline;
    this.txtTime = txtTime;
    this.viewLineComment = viewLineComment;
    this.viewStats = viewStats;
    this.votersCount = votersCount;
  }

  /**
   * Returns the root as a LinearLayout, the type bind casts it to, so callers can use LinearLayout
   * methods without their own cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to resolve against, and the
   * inflated view is left detached for the caller to place.
   */
  @NonNull
  public static PollingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws a NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static PollingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root instead of the
    // parent; a non-null parent still supplies layout parameters for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.polling_detail, parent, false);
    // Adding happens before bind, so the view stays attached to parent even if bind then throws
    // for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not the parent, so every lookup runs inside the freshly inflated
    // tree only.
    return bind(root);
  }

  /**
   * Also works on a root obtained elsewhere, as long as it is a LinearLayout holding every
   * required ID.
   */
  @NonNull
  public static PollingDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found, which the error path below reports.
    int id;
    // The labeled block works as a forward jump: any break skips the return at its end and lands
    // on the single failure path shared by all 41 checks.
    missingId: {
      id = R.id.containerPostAction;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches or when the root is not a ViewGroup. Assigning the
      // result casts it to the local's type, so a view with this ID but an unrelated class throws
      // ClassCastException here instead of taking the missing-ID path.
      LinearLayout containerPostAction = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first absence: if both frame_like and txt_time were missing, only
      // frame_like would be named in the error.
      if (containerPostAction == null) {
        break missingId;
      }

      id = R.id.content_name;
      // When two descendants share an ID, the match under the earliest child of the root wins,
      // because the search walks the children in order.
      LinearLayout contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.error_view_polling;
      ErrorView errorViewPolling = ViewBindings.findChildViewById(rootView, id);
      if (errorViewPolling == null) {
        break missingId;
      }

      id = R.id.frame_comment;
      LinearLayout frameComment = ViewBindings.findChildViewById(rootView, id);
      if (frameComment == null) {
        break missingId;
      }

      id = R.id.frame_like;
      LinearLayout frameLike = ViewBindings.findChildViewById(rootView, id);
      if (frameLike == null) {
        break missingId;
      }

      id = R.id.frame_reshare;
      LinearLayout frameReshare = ViewBindings.findChildViewById(rootView, id);
      if (frameReshare == null) {
        break missingId;
      }

      id = R.id.frame_share;
      FrameLayout frameShare = ViewBindings.findChildViewById(rootView, id);
      if (frameShare == null) {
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

      id = R.id.img_avatar_timeline;
      AppCompatImageView imgAvatarTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTimeline == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_oval_2;
      AppCompatImageView imgOval2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOval2 == null) {
        break missingId;
      }

      id = R.id.img_reshare;
      AppCompatImageView imgReshare = ViewBindings.findChildViewById(rootView, id);
      if (imgReshare == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linear_article_content;
      LinearLayout linearArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (linearArticleContent == null) {
        break missingId;
      }

      id = R.id.linear_avatar_action_user;
      LinearLayout linearAvatarActionUser = ViewBindings.findChildViewById(rootView, id);
      if (linearAvatarActionUser == null) {
        break missingId;
      }

      id = R.id.linear_detail_newsfeed;
      LinearLayout linearDetailNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (linearDetailNewsfeed == null) {
        break missingId;
      }

      id = R.id.linear_published;
      LinearLayout linearPublished = ViewBindings.findChildViewById(rootView, id);
      if (linearPublished == null) {
        break missingId;
      }

      id = R.id.linear_tag;
      LinearLayout linearTag = ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

      id = R.id.obejectType;
      TextViewBrandon obejectType = ViewBindings.findChildViewById(rootView, id);
      if (obejectType == null) {
        break missingId;
      }

      id = R.id.reply_content;
      ReplyContent replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it in this
      // class.
      id = R.id.rvGridPollingOption;
      RecyclerView rvGridPollingOption = ViewBindings.findChildViewById(rootView, id);
      if (rvGridPollingOption == null) {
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

      id = R.id.text_likes;
      TextViewBrandon textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.text_post_desc_article;
      TextViewBrandon textPostDescArticle = ViewBindings.findChildViewById(rootView, id);
      if (textPostDescArticle == null) {
        break missingId;
      }

      id = R.id.text_post_title_article;
      TextViewBrandon textPostTitleArticle = ViewBindings.findChildViewById(rootView, id);
      if (textPostTitleArticle == null) {
        break missingId;
      }

      id = R.id.text_reshares;
      TextViewBrandon textReshares = ViewBindings.findChildViewById(rootView, id);
      if (textReshares == null) {
        break missingId;
      }

      // App view classes are matched by type exactly like framework views; their constructors
      // already ran during inflation, before this lookup.
      id = R.id.toolbar_soco;
      ToolbarSocoRegular toolbarSoco = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSoco == null) {
        break missingId;
      }

      id = R.id.txt_action_comment;
      TextViewBrandon txtActionComment = ViewBindings.findChildViewById(rootView, id);
      if (txtActionComment == null) {
        break missingId;
      }

      id = R.id.txt_action_like;
      TextViewBrandon txtActionLike = ViewBindings.findChildViewById(rootView, id);
      if (txtActionLike == null) {
        break missingId;
      }

      id = R.id.txt_action_reshare;
      TextViewBrandon txtActionReshare = ViewBindings.findChildViewById(rootView, id);
      if (txtActionReshare == null) {
        break missingId;
      }

      id = R.id.txt_count_comments;
      TextViewBrandon txtCountComments = ViewBindings.findChildViewById(rootView, id);
      if (txtCountComments == null) {
        break missingId;
      }

      id = R.id.txt_full_name_timeline;
      TextViewBrandon txtFullNameTimeline = ViewBindings.findChildViewById(rootView, id);
      if (txtFullNameTimeline == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextViewBrandon txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view_line_comment;
      View viewLineComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineComment == null) {
        break missingId;
      }

      id = R.id.view_stats;
      LinearLayout viewStats = ViewBindings.findChildViewById(rootView, id);
      if (viewStats == null) {
        break missingId;
      }

      // Last lookup; getting past it proves every required view exists, which is what lets all the
      // fields be @NonNull.
      id = R.id.voters_count;
      TextViewBrandon votersCount = ViewBindings.findChildViewById(rootView, id);
      if (votersCount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a ViewGroup root of
      // another type throws ClassCastException rather than the missing-ID error. A root that is
      // not a ViewGroup at all fails earlier, on containerPostAction, because every lookup under
      // it returns null.
      return new PollingDetailBinding((LinearLayout) rootView, containerPostAction, contentName,
          errorViewPolling, frameComment, frameLike, frameReshare, frameShare, imgAvatar1,
          imgAvatar2, imgAvatar3, imgAvatarTimeline, imgComment, imgLike, imgMenu, imgOval2,
          imgReshare, imgShare, linearArticleContent, linearAvatarActionUser, linearDetailNewsfeed,
          linearPublished, linearTag, obejectType, replyContent, rvGridPollingOption,
          textComments, textCountLikes, textLikes, textPostDescArticle, textPostTitleArticle,
          textReshares, toolbarSoco, txtActionComment, txtActionLike, txtActionReshare,
          txtCountComments, txtFullNameTimeline, txtTime, viewLineComment, viewStats,
          votersCount);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, ending in
    // id/frame_like for that view, so the message names the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout that has drifted
    // from this class fails at the first bind instead of later, at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
