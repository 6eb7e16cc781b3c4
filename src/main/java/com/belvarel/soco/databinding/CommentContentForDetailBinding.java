/*
 * Binds the comment_content_for_detail layout, so its root LinearLayout and ten views under it
 * become typed final fields: three images, two containers, a progress bar and four text views.
 * Both inflate overloads lead to bind, the only way an instance is made. bind checks each
 * descendant by id in the order written and throws on the first id not found, so any binding it
 * returns has every field non-null. The root is stored twice, as rootView and as
 * linearCommentContentForDetail.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CommentContentForDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAvatarComment;

  @NonNull
  public final AppCompatImageView imgBeautyLevel;

  @NonNull
  public final AppCompatImageView imgMenu;

  /**
   * Same object as rootView, set from the root in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout linearCommentContentForDetail;

  @NonNull
  public final LinearLayout linearCommentLevel1;

  @NonNull
  public final LinearLayout linearSeeComment;

  @NonNull
  public final ProgressBar preLoaderComment;

  @NonNull
  public final TextViewBrandon textReply;

  @NonNull
  public final TextViewBrandon textTime;

  @NonNull
  public final TextViewBrandon txtComment;

  @NonNull
  public final TextViewBrandon txtUsernameComment;

  /**
   * Private, so instances come only from bind; it stores the arguments unchecked and relies on
   * bind to pass only non-null views.
   */
  private CommentContentForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAvatarComment, @NonNull AppCompatImageView imgBeautyLevel,
      @NonNull AppCompatImageView imgMenu, @NonNull LinearLayout linearCommentContentForDetail,
      @NonNull LinearLayout linearCommentLevel1, @NonNull LinearLayout linearSeeComment,
      @NonNull ProgressBar preLoaderComment, @NonNull TextViewBrandon textReply,
      @NonNull TextViewBrandon textTime, @NonNull TextViewBrandon txtComment,
      @NonNull TextViewBrandon txtUsernameComment) {
    this.rootView = rootView;
    this.imgAvatarComment = imgAvatarComment;
    this.imgBeautyLevel = imgBeautyLevel;
    this.imgMenu = imgMenu;
    this.linearCommentContentForDetail = linearCommentContentForDetail;
    this.linearCommentLevel1 = linearCommentLevel1;
    this.linearSeeComment = linearSeeComment;
    this.preLoaderComment = preLoaderComment;
    this.textReply = textReply;
    this.textTime = textTime;
    this.txtComment = txtComment;
    this.txtUsernameComment = txtUsernameComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentContentForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentContentForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the root gets that parent's layout params
    // but stays the returned view; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.comment_content_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentContentForDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup. If img_avatar_comment and img_beauty_level are found
      // but img_menu is not, the break leaves id equal to R.id.img_menu and the remaining lookups
      // are skipped.
      id = R.id.img_avatar_comment;
      AppCompatImageView imgAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarComment == null) {
        break missingId;
      }

      id = R.id.img_beauty_level;
      AppCompatImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.img_menu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      // No lookup or null check is made, because this is the root passed in and findChildViewById
      // looks only among descendants.
      LinearLayout linearCommentContentForDetail = (LinearLayout) rootView;

      id = R.id.linear_comment_level_1;
      LinearLayout linearCommentLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (linearCommentLevel1 == null) {
        break missingId;
      }

      id = R.id.linear_see_comment;
      LinearLayout linearSeeComment = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeComment == null) {
        break missingId;
      }

      id = R.id.pre_loader_comment;
      // The progress bar is bound like the other views, and bind fails if the layout lacks it.
      ProgressBar preLoaderComment = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderComment == null) {
        break missingId;
      }

      id = R.id.text_reply;
      TextViewBrandon textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextViewBrandon textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextViewBrandon txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_username_comment;
      TextViewBrandon txtUsernameComment = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameComment == null) {
        break missingId;
      }

      // The root is cast twice, here and above, to the same LinearLayout; a root of any other type
      // throws ClassCastException at the first cast.
      return new CommentContentForDetailBinding((LinearLayout) rootView, imgAvatarComment,
          imgBeautyLevel, imgMenu, linearCommentContentForDetail, linearCommentLevel1,
          linearSeeComment, preLoaderComment, textReply, textTime, txtComment, txtUsernameComment);
    }
    // Reached only by a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
