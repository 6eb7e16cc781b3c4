/*
 * Binds the views of the layout_action_user layout to typed final fields, so callers can reach
 * each child without doing their own lookups. Callers get an instance either from inflate, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view that is
 * already inflated. bind resolves every required child by ID in a fixed order and throws on the
 * first one it cannot find, so a returned instance never holds a null field. The class keeps no
 * other state; every field refers to a view inside the inflated hierarchy.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutActionUserBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as containerPostAction
   * because bind casts the one rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID like the other fields: bind fills it with the root view itself, so changes
   * made through it apply to the whole layout.
   */
  @NonNull
  public final LinearLayout containerPostAction;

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
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgOval2;

  @NonNull
  public final AppCompatImageView imgReshare;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linearAvatarActionUser;

  @NonNull
  public final TextViewBrandon textComments;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextViewBrandon textLikes;

  @NonNull
  public final TextViewBrandon textReshares;

  @NonNull
  public final TextViewBrandon txtActionComment;

  @NonNull
  public final TextViewBrandon txtActionLike;

  @NonNull
  public final TextViewBrandon txtActionReshare;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the arguments as given.
   */
  private LayoutActionUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPostAction, @NonNull LinearLayout frameComment,
      @NonNull LinearLayout frameLike, @NonNull LinearLayout frameReshare,
      @NonNull FrameLayout frameShare, @NonNull AppCompatImageView imgAvatar1,
      @NonNull AppCompatImageView imgAvatar2, @NonNull AppCompatImageView imgAvatar3,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgOval2, @NonNull AppCompatImageView imgReshare,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linearAvatarActionUser,
      @NonNull TextViewBrandon textComments, @NonNull TextViewBrandon textCountLikes,
      @NonNull TextViewBrandon textLikes, @NonNull TextViewBrandon textReshares,
      @NonNull TextViewBrandon txtActionComment, @NonNull TextViewBrandon txtActionLike,
      @NonNull TextViewBrandon txtActionReshare, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.containerPostAction = containerPostAction;
    this.frameComment = frameComment;
    this.frameLike = frameLike;
    this.frameReshare = frameReshare;
    this.frameShare = frameShare;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgOval2 = imgOval2;
    this.imgReshare = imgReshare;
    this.imgShare = imgShare;
    this.linearAvatarActionUser = linearAvatarActionUser;
    this.textComments = textComments;
    this.textCountLikes = textCountLikes;
    this.textLikes = textLikes;
    this.textReshares = textReshares;
    this.txtActionComment = txtActionComment;
    this.txtActionLike = txtActionLike;
    this.txtActionReshare = txtActionReshare;
    this.viewLine1 = viewLine1;
  }

  /**
   * Returns the view that was passed to bind, so callers get back the same root they bound or
   * inflated.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-derived LayoutParams
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given: the parent only supplies
    // LayoutParams for the root. Attaching is done by hand below, so root is the layout's own top
    // view rather than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.layout_action_user, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout. The root must be a LinearLayout, or the cast on the
   * first line of the block throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static LayoutActionUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block; finishing the block means every required view
    // was found, and the method returns from inside it.
    missingId: {
      LinearLayout containerPostAction = (LinearLayout) rootView;
      // Each step sets id before its lookup, so a break always leaves id naming the view just
      // found missing. For example, if frame_like is absent, frame_comment has succeeded and id
      // equals R.id.frame_like when the break happens.
      id = R.id.frame_comment;
      // The result type is inferred from the declared variable. A view of the wrong class under
      // this ID therefore fails with ClassCastException at this assignment, not with the
      // missing-view message.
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
      id = R.id.img_avatar_1;
      AppCompatImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }
      id = R.id.img_avatar_2;
      AppCompatImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }
      id = R.id.img_avatar_3;
      AppCompatImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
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
      id = R.id.linear_avatar_action_user;
      LinearLayout linearAvatarActionUser = ViewBindings.findChildViewById(rootView, id);
      if (linearAvatarActionUser == null) {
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
      id = R.id.text_reshares;
      TextViewBrandon textReshares = ViewBindings.findChildViewById(rootView, id);
      if (textReshares == null) {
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
      id = R.id.view_line_1;
      // Declared as a plain View, so a view of any class found under this ID is accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the root is passed twice, once as
      // rootView and once as containerPostAction.
      return new LayoutActionUserBinding((LinearLayout) rootView, containerPostAction,
          frameComment, frameLike, frameReshare, frameShare, imgAvatar1, imgAvatar2, imgAvatar3,
          imgComment, imgLike, imgOval2, imgReshare, imgShare, linearAvatarActionUser, textComments,
          textCountLikes, textLikes, textReshares, txtActionComment, txtActionLike,
          txtActionReshare, viewLine1);
    }
    // Only reached through a break, so id holds the missing view's ID. getResourceName gives a
    // "package:type/entry" name, e.g. "com.belvarel.soco:id/frame_comment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
