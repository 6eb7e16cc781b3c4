/*
 * Holds typed references to the views of one inflated item_comment_one layout: a ConstraintLayout
 * root and nineteen required descendants, including a RecyclerView, several TextViews, image views
 * and five plain View spacers. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child by ID in a fixed order and builds the binding only when all are found;
 * otherwise it throws and names the first absent ID. All fields are final, so one binding always
 * points at the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemCommentOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final AppCompatImageView imageUserLevel;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final LinearLayout linearActionBar;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final RecyclerView recyclerSubComment;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textEdited;

  @NonNull
  public final TextView textHelpful;

  @NonNull
  public final TextView textLihatMore;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final TextView textTime;

  /**
   * Declared as plain View, so a view of any class with the view_space ID satisfies the lookup;
   * the same holds for the four numbered spacers below.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace4;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ItemCommentOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ImageView imageMore,
      @NonNull ImageView imageReport, @NonNull AppCompatImageView imageUserLevel,
      @NonNull FrameLayout imgLayout, @NonNull LinearLayout linearActionBar,
      @NonNull TextView readMore, @NonNull RecyclerView recyclerSubComment,
      @NonNull TextView textComment, @NonNull TextView textEdited, @NonNull TextView textHelpful,
      @NonNull TextView textLihatMore, @NonNull TextView textReply, @NonNull TextView textTime,
      @NonNull View viewSpace, @NonNull View viewSpace1, @NonNull View viewSpace2,
      @NonNull View viewSpace3, @NonNull View viewSpace4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageMore = imageMore;
    this.imageReport = imageReport;
    this.imageUserLevel = imageUserLevel;
    this.imgLayout = imgLayout;
    this.linearActionBar = linearActionBar;
    this.readMore = readMore;
    this.recyclerSubComment = recyclerSubComment;
    this.textComment = textComment;
    this.textEdited = textEdited;
    this.textHelpful = textHelpful;
    this.textLihatMore = textLihatMore;
    this.textReply = textReply;
    this.textTime = textTime;
    this.viewSpace = viewSpace;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root's own layout attributes are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind needs;
    // attaching is done by hand afterwards. parent may be null only when attachToParent is false,
    // since otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_comment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentOneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and each assigns id first, so after a break id names the
      // first absent child, even if later ones are also missing.
      id = R.id.avatar;
      // The search covers the root's descendants but not the root. If rootView is not a ViewGroup,
      // every lookup returns null and bind reports avatar as missing.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_report;
      ImageView imageReport = ViewBindings.findChildViewById(rootView, id);
      if (imageReport == null) {
        break missingId;
      }

      id = R.id.image_user_level;
      AppCompatImageView imageUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.linear_action_bar;
      LinearLayout linearActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearActionBar == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.recycler_sub_comment;
      // Typed as RecyclerView, so a child with this ID of another class fails here with
      // ClassCastException, not with the missing-view error.
      RecyclerView recyclerSubComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubComment == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_edited;
      TextView textEdited = ViewBindings.findChildViewById(rootView, id);
      if (textEdited == null) {
        break missingId;
      }

      id = R.id.text_helpful;
      TextView textHelpful = ViewBindings.findChildViewById(rootView, id);
      if (textHelpful == null) {
        break missingId;
      }

      id = R.id.text_lihat_more;
      TextView textLihatMore = ViewBindings.findChildViewById(rootView, id);
      if (textLihatMore == null) {
        break missingId;
      }

      id = R.id.text_reply;
      TextView textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space_1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space_2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space_3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      id = R.id.view_space_4;
      View viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new ItemCommentOneBinding((ConstraintLayout) rootView, avatar, imageMore, imageReport,
          imageUserLevel, imgLayout, linearActionBar, readMore, recyclerSubComment, textComment,
          textEdited, textHelpful, textLihatMore, textReply, textTime, viewSpace, viewSpace1,
          viewSpace2, viewSpace3, viewSpace4);
    }
    // getResourceName expands the numeric id into its package-qualified name. For example, if only
    // text_edited is absent, the lookups before it succeed and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
