/*
 * Holds typed, final references to the views of the news_feed_detail_activity layout, so callers
 * reach each view as a field instead of looking it up by id. Both inflate overloads build the view
 * tree from that layout, attach it to a parent only on request, and then pass it to bind. bind
 * looks up each required child by resource id in a fixed order and builds an instance only when
 * every one is found. The first child that is absent stops the lookups and raises a
 * NullPointerException naming its id. The top-level view must be a ConstraintLayout, and it is
 * exposed both through getRoot and through the public root field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.ReplyContent;
import com.belvarel.soco.soco.view.ToolbarSocoRegular;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * An instance exists only when all forty child references were found, so none of the public fields
 * is ever null after construction.
 */
public final class NewsFeedDetailActivityBinding implements ViewBinding {
  /**
   * The same object as the public root field; it is kept private so that getRoot satisfies the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon cliValue;

  @NonNull
  public final LinearLayout containerPostAction;

  @NonNull
  public final LinearLayout contentName;

  @NonNull
  public final ErrorView errorView;

  /**
   * Field names follow the Java form of the ids, but not always literally: this one is looked up
   * with R.id.frame_VideoPost, and iconVideo with R.id.icon_VideoPost.
   */
  @NonNull
  public final ConstraintLayout frameVideo;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final AppCompatImageView imagePost;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgAvatarTimeline;

  @NonNull
  public final AppCompatImageView imgBeautyLevel;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView siblings, so the view under
   * R.id.imgMenu only has to be some ImageView.
   */
  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgOval2;

  @NonNull
  public final AppCompatImageView imgReshare;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linearAvatarActionUser;

  @NonNull
  public final LinearLayout linearDetailNewsfeed;

  @NonNull
  public final LinearLayout linearPublished;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final TextViewBrandon readyStart;

  @NonNull
  public final ReplyContent replyContent;

  /**
   * Not looked up by id: bind fills it with the top-level view itself, so root == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewBrandon textComment;

  @NonNull
  public final TextViewBrandon textCountComments;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextViewBrandon textLikes;

  @NonNull
  public final TextViewBrandon textPostTimeline;

  @NonNull
  public final TextViewBrandon textReshares;

  @NonNull
  public final ToolbarSocoRegular toolbarSoco;

  @NonNull
  public final TextViewBrandon txtCategory;

  @NonNull
  public final TextViewBrandon txtFullNameTimeline;

  @NonNull
  public final TextViewBrandon txtTime;

  /**
   * Typed as a bare View, so any view class under R.id.view_line_comment satisfies the lookup.
   */
  @NonNull
  public final View viewLineComment;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded;
   * it stores the references as given.
   */
  private NewsFeedDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon cliValue, @NonNull LinearLayout containerPostAction,
      @NonNull LinearLayout contentName, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout frameVideo, @NonNull AppCompatImageView iconVideo,
      @NonNull AppCompatImageView imagePost, @NonNull AppCompatImageView imgAvatar1,
      @NonNull AppCompatImageView imgAvatar2, @NonNull AppCompatImageView imgAvatar3,
      @NonNull AppCompatImageView imgAvatarTimeline, @NonNull AppCompatImageView imgBeautyLevel,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull ImageView imgMenu, @NonNull AppCompatImageView imgOval2,
      @NonNull AppCompatImageView imgReshare, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linearAvatarActionUser,
      @NonNull LinearLayout linearDetailNewsfeed, @NonNull LinearLayout linearPublished,
      @NonNull LinearLayout linearTag, @NonNull TextViewBrandon readyStart,
      @NonNull ReplyContent replyContent, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scrollView, @NonNull TextViewBrandon textComment,
      @NonNull TextViewBrandon textCountComments, @NonNull TextViewBrandon textCountLikes,
      @NonNull TextViewBrandon textLikes, @NonNull TextViewBrandon textPostTimeline,
      @NonNull TextViewBrandon textReshares, @NonNull ToolbarSocoRegular toolbarSoco,
      @NonNull TextViewBrandon txtCategory, @NonNull TextViewBrandon txtFullNameTimeline,
      @NonNull TextViewBrandon txtTime, @NonNull View viewLineComment, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cliValue = cliValue;
    this.containerPostAction = containerPostAction;
    this.contentName = contentName;
    this.errorView = errorView;
    this.frameVideo = frameVideo;
    this.iconVideo = iconVideo;
    this.imagePost = imagePost;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatarTimeline = imgAvatarTimeline;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMenu = imgMenu;
    this.imgOval2 = imgOval2;
    this.imgReshare = imgReshare;
    this.imgShare = imgShare;
    this.linStatus = linStatus;
    this.linearAvatarActionUser = linearAvatarActionUser;
    this.linearDetailNewsfeed = linearDetailNewsfeed;
    this.linearPublished = linearPublished;
    this.linearTag = linearTag;
    this.readyStart = readyStart;
    this.replyContent = replyContent;
    this.root = root;
    this.scrollView = scrollView;
    this.textComment = textComment;
    this.textCountComments = textCountComments;
    this.textCountLikes = textCountLikes;
    this.textLikes = textLikes;
    this.textPostTimeline = textPostTimeline;
    this.textReshares = textReshares;
    this.toolbarSoco = toolbarSoco;
    this.txtCategory = txtCategory;
    this.txtFullNameTimeline = txtFullNameTimeline;
    this.txtTime = txtTime;
    this.viewLineComment = viewLineComment;
    this.webView = webView;
  }

  /**
   * Returns the inflated top-level ConstraintLayout, which is the view to place on screen for this
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static NewsFeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
   * throw a NullPointerException.
   */
  @NonNull
  public static NewsFeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater returns the parent, not the inflated
    // view, when it attaches; passing false keeps root as the layout's own top-level view, which
    // bind needs to cast to ConstraintLayout, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.news_feed_detail_activity, parent, false);
    // Adding the view here, after inflation, gives the same attached result as letting the
    // inflater attach, but keeps the returned reference on the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout that lacks a required child
    // fails here even after it has been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as it is a ConstraintLayout
   * containing every id below; the lookups run in declaration order and stop at the first miss.
   */
  @NonNull
  public static NewsFeedDetailActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed and can be used for the error message.
    int id;
    // Each break jumps past the return to the throw below, which makes "every view found" the only
    // way to reach the constructor.
    missingId: {
      // The id is assigned before each lookup, so if, say, R.id.img_like were absent, the lookups
      // from cliValue through img_comment would succeed, id would be left at R.id.img_like, and
      // the message would name that view rather than any later one.
      id = R.id.cliValue;
      // findChildViewById is generic and casts to the declared variable type, so a view that
      // exists under this id but has another class fails with a ClassCastException, not with the
      // missing-view error.
      TextViewBrandon cliValue = ViewBindings.findChildViewById(rootView, id);
      if (cliValue == null) {
        break missingId;
      }

      id = R.id.containerPostAction;
      LinearLayout containerPostAction = ViewBindings.findChildViewById(rootView, id);
      if (containerPostAction == null) {
        break missingId;
      }

      id = R.id.contentName;
      LinearLayout contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frame_VideoPost;
      ConstraintLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.icon_VideoPost;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.image_post;
      AppCompatImageView imagePost = ViewBindings.findChildViewById(rootView, id);
      if (imagePost == null) {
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

      id = R.id.imgAvatarTimeline;
      AppCompatImageView imgAvatarTimeline = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTimeline == null) {
        break missingId;
      }

      id = R.id.imgBeautyLevel;
      AppCompatImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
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

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_oval2;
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

      id = R.id.linStatus;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.linearAvatarActionUser;
      LinearLayout linearAvatarActionUser = ViewBindings.findChildViewById(rootView, id);
      if (linearAvatarActionUser == null) {
        break missingId;
      }

      id = R.id.linearDetailNewsfeed;
      LinearLayout linearDetailNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (linearDetailNewsfeed == null) {
        break missingId;
      }

      id = R.id.linearPublished;
      LinearLayout linearPublished = ViewBindings.findChildViewById(rootView, id);
      if (linearPublished == null) {
        break missingId;
      }

      id = R.id.linearTag;
      LinearLayout linearTag = ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

      id = R.id.ready_start;
      TextViewBrandon readyStart = ViewBindings.findChildViewById(rootView, id);
      if (readyStart == null) {
        break missingId;
      }

      id = R.id.replyContent;
      ReplyContent replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // Casts the argument itself rather than searching for it; a top-level view that is not a
      // ConstraintLayout throws a ClassCastException here, after all of the earlier lookups have
      // already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextViewBrandon textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textCountComments;
      TextViewBrandon textCountComments = ViewBindings.findChildViewById(rootView, id);
      if (textCountComments == null) {
        break missingId;
      }

      id = R.id.textCountLikes;
      TextViewBrandon textCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (textCountLikes == null) {
        break missingId;
      }

      id = R.id.text_likes;
      TextViewBrandon textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.textPostTimeline;
      TextViewBrandon textPostTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textPostTimeline == null) {
        break missingId;
      }

      id = R.id.text_reshares;
      TextViewBrandon textReshares = ViewBindings.findChildViewById(rootView, id);
      if (textReshares == null) {
        break missingId;
      }

      id = R.id.toolbarSoco;
      ToolbarSocoRegular toolbarSoco = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSoco == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextViewBrandon txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtFullNameTimeline;
      TextViewBrandon txtFullNameTimeline = ViewBindings.findChildViewById(rootView, id);
      if (txtFullNameTimeline == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextViewBrandon txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view_line_comment;
      View viewLineComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineComment == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time for the first constructor argument, so that argument and
      // root end up as the same object.
      return new NewsFeedDetailActivityBinding((ConstraintLayout) rootView, cliValue,
          containerPostAction, contentName, errorView, frameVideo, iconVideo, imagePost, imgAvatar1,
          imgAvatar2, imgAvatar3, imgAvatarTimeline, imgBeautyLevel, imgComment, imgLike, imgMenu,
          imgOval2, imgReshare, imgShare, linStatus, linearAvatarActionUser, linearDetailNewsfeed,
          linearPublished, linearTag, readyStart, replyContent, root, scrollView, textComment,
          textCountComments, textCountLikes, textLikes, textPostTimeline, textReshares,
          toolbarSoco, txtCategory, txtFullNameTimeline, txtTime, viewLineComment, webView);
    }
    // Converts the numeric id into a readable name for the message, e.g. "Missing required view
    // with ID: com.belvarel.soco:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the message carries the full resource name, not the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
