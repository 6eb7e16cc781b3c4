/*
 * Binds the views of the activity_collections_comment layout to typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate methods inflate that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, and the private
 * constructor only stores what bind found. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource id, so a binding is never built with a null
 * field. The root must be a ConstraintLayout, since bind casts it and exposes it through both
 * getRoot and constraintMain.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityCollectionsCommentBinding implements ViewBinding {
  /**
   * The root view that bind received, returned by getRoot; it is the same object as
   * constraintMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final CardView cardViewSuccessFeatured;

  /**
   * Not a child lookup: bind fills this with the root itself cast to ConstraintLayout, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  /**
   * Typed as the project class ErrorView; if the view with this id has another class, the generic
   * lookup's assignment in bind throws ClassCastException rather than producing null.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameComment;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final AppCompatImageView imageCloseReply;

  @NonNull
  public final AppCompatImageView imageEmptyView;

  @NonNull
  public final AppCompatImageView imgCloseBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearCommentSection;

  @NonNull
  public final LinearLayout linearFilter;

  @NonNull
  public final LinearLayout linearReplyTo;

  @NonNull
  public final LinearLayout linearSendControl;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final ProgressBar preLoaderPost;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView searchUserList;

  @NonNull
  public final TextView textInReplyTo;

  @NonNull
  public final TextView textMostHelpful;

  @NonNull
  public final TextView textNewest;

  @NonNull
  public final TextView textOldest;

  @NonNull
  public final TextView textPopular;

  @NonNull
  public final TextView textUndo;

  @NonNull
  public final TextViewBrandon txtTitleToolbar;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, after every lookup has returned non-null, and the fields are final, so
   * the binding never changes afterwards. Many parameters share a type, such as buttonCancel and
   * buttonSend, so their order must match bind's return statement exactly, or two fields would
   * swap without any compile error.
   */
  private ActivityCollectionsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull TextView buttonCancel,
      @NonNull TextView buttonSend, @NonNull CardView cardViewSuccessFeatured,
      @NonNull ConstraintLayout constraintMain, @NonNull EditText editComment,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ErrorView errorView, @NonNull FrameLayout frameComment,
      @NonNull FrameLayout frameImageAvtar, @NonNull AppCompatImageView imageCloseReply,
      @NonNull AppCompatImageView imageEmptyView, @NonNull AppCompatImageView imgCloseBar,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearCommentSection,
      @NonNull LinearLayout linearFilter, @NonNull LinearLayout linearReplyTo,
      @NonNull LinearLayout linearSendControl, @NonNull LinearLayout linearToolbar,
      @NonNull ProgressBar preLoaderPost, @NonNull RecyclerView recyclerComments,
      @NonNull RecyclerView searchUserList, @NonNull TextView textInReplyTo,
      @NonNull TextView textMostHelpful, @NonNull TextView textNewest, @NonNull TextView textOldest,
      @NonNull TextView textPopular, @NonNull TextView textUndo,
      @NonNull TextViewBrandon txtTitleToolbar, @NonNull View viewMargin, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.cardViewSuccessFeatured = cardViewSuccessFeatured;
    this.constraintMain = constraintMain;
    this.editComment = editComment;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.frameComment = frameComment;
    this.frameImageAvtar = frameImageAvtar;
    this.imageCloseReply = imageCloseReply;
    this.imageEmptyView = imageEmptyView;
    this.imgCloseBar = imgCloseBar;
    this.ivClose = ivClose;
    this.linearCommentSection = linearCommentSection;
    this.linearFilter = linearFilter;
    this.linearReplyTo = linearReplyTo;
    this.linearSendControl = linearSendControl;
    this.linearToolbar = linearToolbar;
    this.preLoaderPost = preLoaderPost;
    this.recyclerComments = recyclerComments;
    this.searchUserList = searchUserList;
    this.textInReplyTo = textInReplyTo;
    this.textMostHelpful = textMostHelpful;
    this.textNewest = textNewest;
    this.textOldest = textOldest;
    this.textPopular = textPopular;
    this.textUndo = textUndo;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewMargin = viewMargin;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the root view that bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not turned into
   * LayoutParams. The view is left detached, and the caller must place it, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityCollectionsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches by hand if asked. When attachToParent
   * is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCollectionsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent. It still returns the layout root itself rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_collections_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, including one inflated elsewhere. Lookups run
   * in declaration order and the first missing id ends the search, so only that one id is reported
   * even if several are absent.
   */
  @NonNull
  public static ActivityCollectionsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id of the view that was not found.
    missingId: {
      // Example: if avatar exists but no view has id button_cancel, id is R.id.button_cancel when
      // the second check breaks, and the message names button_cancel.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cardView_success_featured;
      CardView cardViewSuccessFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSuccessFeatured == null) {
        break missingId;
      }

      // There is no lookup or null check here, because this field is the root itself; id keeps the
      // value from the previous lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frame_comment;
      FrameLayout frameComment = ViewBindings.findChildViewById(rootView, id);
      if (frameComment == null) {
        break missingId;
      }

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.image_close_reply;
      AppCompatImageView imageCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseReply == null) {
        break missingId;
      }

      id = R.id.image_empty_view;
      AppCompatImageView imageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyView == null) {
        break missingId;
      }

      id = R.id.img_close_bar;
      AppCompatImageView imgCloseBar = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_comment_section;
      LinearLayout linearCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (linearCommentSection == null) {
        break missingId;
      }

      id = R.id.linear_filter;
      LinearLayout linearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.linear_reply_to;
      LinearLayout linearReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (linearReplyTo == null) {
        break missingId;
      }

      id = R.id.linear_send_control;
      LinearLayout linearSendControl = ViewBindings.findChildViewById(rootView, id);
      if (linearSendControl == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.pre_loader_post;
      ProgressBar preLoaderPost = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPost == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.searchUserList;
      RecyclerView searchUserList = ViewBindings.findChildViewById(rootView, id);
      if (searchUserList == null) {
        break missingId;
      }

      id = R.id.text_in_reply_to;
      TextView textInReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (textInReplyTo == null) {
        break missingId;
      }

      id = R.id.text_most_helpful;
      TextView textMostHelpful = ViewBindings.findChildViewById(rootView, id);
      if (textMostHelpful == null) {
        break missingId;
      }

      id = R.id.text_newest;
      TextView textNewest = ViewBindings.findChildViewById(rootView, id);
      if (textNewest == null) {
        break missingId;
      }

      id = R.id.text_oldest;
      TextView textOldest = ViewBindings.findChildViewById(rootView, id);
      if (textOldest == null) {
        break missingId;
      }

      id = R.id.text_popular;
      TextView textPopular = ViewBindings.findChildViewById(rootView, id);
      if (textPopular == null) {
        break missingId;
      }

      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      id = R.id.txtTitleToolbar;
      TextViewBrandon txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and constraintMain receive
      // the same object.
      return new ActivityCollectionsCommentBinding((ConstraintLayout) rootView, avatar, buttonCancel,
          buttonSend, cardViewSuccessFeatured, constraintMain, editComment, errorImage,
          errorTextMessage, errorView, frameComment, frameImageAvtar, imageCloseReply,
          imageEmptyView, imgCloseBar, ivClose, linearCommentSection, linearFilter, linearReplyTo,
          linearSendControl, linearToolbar, preLoaderPost, recyclerComments, searchUserList,
          textInReplyTo, textMostHelpful, textNewest, textOldest, textPopular, textUndo,
          txtTitleToolbar, viewMargin, viewSpace);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.belvarel.soco:id/button_send", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, and a layout mismatch surfaces at bind time unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
