/*
 * Gives typed access to the fourteen child views of the reply_content layout, whose root is a
 * RelativeLayout. They include the reply edit field, avatar and level images, send and cancel
 * controls, two progress bars and a user search list. Inflation goes through the three-argument
 * inflate, which hands the root to bind. bind checks each id in a fixed order and either returns a
 * fully populated holder or throws, naming the first id it could not find. The holder keeps no
 * other state, so callers work through the public fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Each field is final and non-null once built, so code using a binding never has to null-check
 * these views.
 */
public final class ReplyContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextBrandon edReplyContent;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final AppCompatImageView imgAvatarReplyContent;

  @NonNull
  public final AppCompatImageView imgSending;

  @NonNull
  public final LinearLayout linearReplyContent;

  @NonNull
  public final ProgressBar preLoaderPost;

  @NonNull
  public final ProgressBar preLoaderPostComment;

  @NonNull
  public final RecyclerView searchUserList;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextViewBrandon txtEdit;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final AppCompatImageView userBeautyLevel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; reached only from bind once all fourteen lookups have succeeded.
   */
  private ReplyContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextBrandon edReplyContent, @NonNull LinearLayout editLayout,
      @NonNull AppCompatImageView imgAvatarReplyContent, @NonNull AppCompatImageView imgSending,
      @NonNull LinearLayout linearReplyContent, @NonNull ProgressBar preLoaderPost,
      @NonNull ProgressBar preLoaderPostComment, @NonNull RecyclerView searchUserList,
      @NonNull RelativeLayout sendLayout, @NonNull TextView txtCancel,
      @NonNull TextViewBrandon txtEdit, @NonNull TextView txtSend,
      @NonNull AppCompatImageView userBeautyLevel, @NonNull View view) {
    this.rootView = rootView;
    this.edReplyContent = edReplyContent;
    this.editLayout = editLayout;
    this.imgAvatarReplyContent = imgAvatarReplyContent;
    this.imgSending = imgSending;
    this.linearReplyContent = linearReplyContent;
    this.preLoaderPost = preLoaderPost;
    this.preLoaderPostComment = preLoaderPostComment;
    this.searchUserList = searchUserList;
    this.sendLayout = sendLayout;
    this.txtCancel = txtCancel;
    this.txtEdit = txtEdit;
    this.txtSend = txtSend;
    this.userBeautyLevel = userBeautyLevel;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the returned root detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the result is this layout's root
    // rather than parent. bind needs that root for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.reply_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyContentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the block knows which one was
    // missing.
    int id;
    // Lookups run in this order and stop at the first failure. For example, if both txt_cancel and
    // txt_send are absent, the message names only txt_cancel.
    missingId: {
      id = R.id.ed_reply_content;
      EditTextBrandon edReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (edReplyContent == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar_reply_content;
      AppCompatImageView imgAvatarReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarReplyContent == null) {
        break missingId;
      }

      id = R.id.img_sending;
      AppCompatImageView imgSending = ViewBindings.findChildViewById(rootView, id);
      if (imgSending == null) {
        break missingId;
      }

      id = R.id.linear_reply_content;
      LinearLayout linearReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (linearReplyContent == null) {
        break missingId;
      }

      id = R.id.pre_loader_post;
      ProgressBar preLoaderPost = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPost == null) {
        break missingId;
      }

      id = R.id.pre_loader_post_comment;
      ProgressBar preLoaderPostComment = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPostComment == null) {
        break missingId;
      }

      id = R.id.searchUserList;
      RecyclerView searchUserList = ViewBindings.findChildViewById(rootView, id);
      if (searchUserList == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextViewBrandon txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.user_beauty_level;
      AppCompatImageView userBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (userBeautyLevel == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view type satisfies this lookup, since the field is a plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type would throw
      // ClassCastException here.
      return new ReplyContentBinding((RelativeLayout) rootView, edReplyContent, editLayout,
          imgAvatarReplyContent, imgSending, linearReplyContent, preLoaderPost,
          preLoaderPostComment, searchUserList, sendLayout, txtCancel, txtEdit, txtSend,
          userBeautyLevel, view);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
