/*
 * Binds the activity_comment_content layout, whose root is a LinearLayout, to typed final fields.
 * The inflate methods build the layout and hand its root to bind. bind looks up the ten child
 * views by id in order and takes linearCommentContentForDetail as the root itself. It throws a
 * NullPointerException naming the first id it does not find, so the private constructor only ever
 * receives found views.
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

public final class ActivityCommentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageBeautyLevel;

  @NonNull
  public final AppCompatImageView imgAvatarComment;

  @NonNull
  public final AppCompatImageView imgMenu;

  /**
   * Same object as rootView: bind assigns the root cast to LinearLayout here instead of searching
   * for it.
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
   * Only bind calls this, once every lookup has succeeded. The four TextViewBrandon parameters
   * share a type, so their order must match bind's return statement, or fields would swap without
   * a compile error.
   */
  private ActivityCommentContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageBeautyLevel, @NonNull AppCompatImageView imgAvatarComment,
      @NonNull AppCompatImageView imgMenu, @NonNull LinearLayout linearCommentContentForDetail,
      @NonNull LinearLayout linearCommentLevel1, @NonNull LinearLayout linearSeeComment,
      @NonNull ProgressBar preLoaderComment, @NonNull TextViewBrandon textReply,
      @NonNull TextViewBrandon textTime, @NonNull TextViewBrandon txtComment,
      @NonNull TextViewBrandon txtUsernameComment) {
    this.rootView = rootView;
    this.imageBeautyLevel = imageBeautyLevel;
    this.imgAvatarComment = imgAvatarComment;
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

  /**
   * Inflates with no parent and leaves the view detached for the caller to place.
   */
  @NonNull
  public static ActivityCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflating
   * against parent without attaching gives the root LayoutParams for parent while returning the
   * root, not parent.
   */
  @NonNull
  public static ActivityCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.image_beauty_level;
      AppCompatImageView imageBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautyLevel == null) {
        break missingId;
      }

      id = R.id.img_avatar_comment;
      AppCompatImageView imgAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarComment == null) {
        break missingId;
      }

      id = R.id.img_menu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      // This field is the root itself, so there is no lookup or null check. A root of another
      // class fails here with ClassCastException.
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

      // The root is passed both as rootView and, through the earlier cast, as
      // linearCommentContentForDetail, so both fields hold the same object.
      return new ActivityCommentContentBinding((LinearLayout) rootView, imageBeautyLevel,
          imgAvatarComment, imgMenu, linearCommentContentForDetail, linearCommentLevel1,
          linearSeeComment, preLoaderComment, textReply, textTime, txtComment, txtUsernameComment);
    }
    // Builds a message such as "com.belvarel.soco:id/txt_comment" from the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
