/*
 * Holds typed references to the views of the activity_detail_collection layout, so callers can
 * reach them as fields instead of repeating ID lookups. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each required view by ID
 * under that root, in a fixed order, and passes them all to the private constructor. Either every
 * lookup succeeds and one object holding all references is returned, or the first missing ID stops
 * the search and a NullPointerException naming that ID is thrown. Nothing is cached between calls,
 * so each inflate or bind builds a fresh instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding always refers to the one view tree it was built
 * from and must be rebuilt with bind if that tree is replaced.
 */
public final class ActivityDetailCollectionBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; outside
   * code reads it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View bottomLineToolbar;

  @NonNull
  public final CardView cardUserDetail;

  @NonNull
  public final CardView cardViewSuccessFeatured;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  /**
   * Typed as ErrorView, so bind requires the view with R.id.errorView to be of that class. A view
   * of another class with the same ID fails at the lookup in bind rather than later, when the
   * field is used.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView expertCoverImage;

  @NonNull
  public final CardView expertCoverImageLayout;

  @NonNull
  public final AppCompatImageView expertLevelImage;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final AppCompatImageView imageComment;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final AppCompatImageView imageLike;

  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final AppCompatImageView imageViewBackGround;

  @NonNull
  public final AppCompatImageView imgAvatar1;

  @NonNull
  public final AppCompatImageView imgAvatar2;

  @NonNull
  public final AppCompatImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  @NonNull
  public final AppCompatImageView imgCloseBar;

  @NonNull
  public final AppCompatImageView imgNotificationSoco;

  /**
   * Declared as a plain ImageView, unlike the other image fields, so any ImageView with
   * R.id.iv_close satisfies bind.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNeedHelp;

  @NonNull
  public final LinearLayout linearAvatarActionUser;

  @NonNull
  public final LinearLayout linearFeatured;

  @NonNull
  public final LinearLayout linearFollow;

  @NonNull
  public final LinearLayout linearFollowing;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearIcon;

  @NonNull
  public final LinearLayout linearSetFeatured;

  @NonNull
  public final LinearLayout profileBg;

  @NonNull
  public final TextView readMore;

  /**
   * Only the reference found in the tree; no adapter or layout manager is set here, so the caller
   * must configure the list.
   */
  @NonNull
  public final RecyclerView recyclerProductsCollection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView textAddMoreProducts;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextViewBrandon textCountLikes;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView textProductsNumber;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUndo;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  @NonNull
  public final TextViewBrandon txtNotifSoco;

  @NonNull
  public final TextViewBrandon txtTitleToolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * found. Many parameters share a type, so the order here must match the argument order of the
   * call in bind exactly. Swapping two views of the same type would still compile and would
   * silently bind the wrong view to a field.
   */
  private ActivityDetailCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull View bottomLineToolbar,
      @NonNull CardView cardUserDetail, @NonNull CardView cardViewSuccessFeatured,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView expertCoverImage,
      @NonNull CardView expertCoverImageLayout, @NonNull AppCompatImageView expertLevelImage,
      @NonNull FrameLayout frameImageAvtar, @NonNull TextView fullname,
      @NonNull AppCompatImageView imageComment, @NonNull AppCompatImageView imageEdit,
      @NonNull AppCompatImageView imageLike, @NonNull AppCompatImageView imageShare,
      @NonNull AppCompatImageView imageViewBackGround, @NonNull AppCompatImageView imgAvatar1,
      @NonNull AppCompatImageView imgAvatar2, @NonNull AppCompatImageView imgAvatar3,
      @NonNull AppCompatImageView imgCartSoco, @NonNull AppCompatImageView imgCloseBar,
      @NonNull AppCompatImageView imgNotificationSoco, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivNeedHelp, @NonNull LinearLayout linearAvatarActionUser,
      @NonNull LinearLayout linearFeatured, @NonNull LinearLayout linearFollow,
      @NonNull LinearLayout linearFollowing, @NonNull LinearLayout linearHeader,
      @NonNull LinearLayout linearIcon, @NonNull LinearLayout linearSetFeatured,
      @NonNull LinearLayout profileBg, @NonNull TextView readMore,
      @NonNull RecyclerView recyclerProductsCollection, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView textAddMoreProducts, @NonNull TextView textCommentCount,
      @NonNull TextViewBrandon textCountLikes, @NonNull TextView textDescription,
      @NonNull TextView textFollow, @NonNull TextView textHead, @NonNull TextView textProductsNumber,
      @NonNull TextView textTag, @NonNull TextView textTime, @NonNull TextView textUndo,
      @NonNull LinearLayout toolbar, @NonNull TextView tvNeedHelp,
      @NonNull TextViewBrandon txtCartSoco, @NonNull TextViewBrandon txtNotifSoco,
      @NonNull TextViewBrandon txtTitleToolbar, @NonNull View viewLine) {
    // Stores the references as given, with no lookups or checks of its own.
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomLineToolbar = bottomLineToolbar;
    this.cardUserDetail = cardUserDetail;
    this.cardViewSuccessFeatured = cardViewSuccessFeatured;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.expertCoverImage = expertCoverImage;
    this.expertCoverImageLayout = expertCoverImageLayout;
    this.expertLevelImage = expertLevelImage;
    this.frameImageAvtar = frameImageAvtar;
    this.fullname = fullname;
    this.imageComment = imageComment;
    this.imageEdit = imageEdit;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.imageViewBackGround = imageViewBackGround;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgCartSoco = imgCartSoco;
    this.imgCloseBar = imgCloseBar;
    this.imgNotificationSoco = imgNotificationSoco;
    this.ivClose = ivClose;
    this.ivNeedHelp = ivNeedHelp;
    this.linearAvatarActionUser = linearAvatarActionUser;
    this.linearFeatured = linearFeatured;
    this.linearFollow = linearFollow;
    this.linearFollowing = linearFollowing;
    this.linearHeader = linearHeader;
    this.linearIcon = linearIcon;
    this.linearSetFeatured = linearSetFeatured;
    this.profileBg = profileBg;
    this.readMore = readMore;
    this.recyclerProductsCollection = recyclerProductsCollection;
    this.scrollContainer = scrollContainer;
    this.textAddMoreProducts = textAddMoreProducts;
    this.textCommentCount = textCommentCount;
    this.textCountLikes = textCountLikes;
    this.textDescription = textDescription;
    this.textFollow = textFollow;
    this.textHead = textHead;
    this.textProductsNumber = textProductsNumber;
    this.textTag = textTag;
    this.textTime = textTime;
    this.textUndo = textUndo;
    this.toolbar = toolbar;
    this.tvNeedHelp = tvNeedHelp;
    this.txtCartSoco = txtCartSoco;
    this.txtNotifSoco = txtNotifSoco;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view passed to bind, which is the layout's own root and not the parent it may
   * have been attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout parameters from a
   * parent during inflation.
   */
  @NonNull
  public static ActivityDetailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView. When it is false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static ActivityDetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for the
    // root from that parent while still returning the layout's own root. With true, inflate would
    // return the parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_detail_collection, parent, false);
    // Attaching happens separately, after inflation, so the binding still wraps the layout root
    // just as in the false case.
    if (attachToParent) {
      // addView with no index appends the root after any children the parent already has.
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree. A layout missing a required ID throws here, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere. rootView must be a ConstraintLayout whose child views
   * contain every required ID, or this method throws.
   */
  @NonNull
  public static ActivityDetailCollectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; the error path below reads it.
    int id;
    // The labeled block replaces a long chain of nested ifs. Any failed lookup breaks out to the
    // single error path, and reaching the return at the block's end means every lookup succeeded.
    missingId: {
      // Each step sets id before searching, so id always names the view currently being looked
      // for. For example, if R.id.avatar is set and no such view exists, the break leaves id equal
      // to R.id.avatar.
      id = R.id.avatar;
      // ViewBindings.findChildViewById searches the root's child views and their descendants, not
      // the root itself, and returns null when none has the ID. The result type comes from the
      // variable, so a view found with the right ID but an incompatible class raises
      // ClassCastException here instead of taking the null path.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the same order as the fields are declared, and the first null stops the
      // search. Later IDs are never checked, so the message reports only one missing view at a
      // time even when several are absent.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_line_toolbar;
      View bottomLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineToolbar == null) {
        break missingId;
      }

      id = R.id.card_user_detail;
      CardView cardUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardUserDetail == null) {
        break missingId;
      }

      id = R.id.cardView_success_featured;
      CardView cardViewSuccessFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSuccessFeatured == null) {
        break missingId;
      }

      id = R.id.errorImage;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTextMessage;
      // TextViewBrandon is required here and for the like count, cart, notification and toolbar
      // title texts, while the other text fields accept any TextView; the layout must use matching
      // classes for these IDs.
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The ErrorView and the separately bound errorImage and errorTextMessage must all be
      // present. bind checks only that each lies somewhere under the root, not where it sits.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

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

      id = R.id.expertLevelImage;
      AppCompatImageView expertLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (expertLevelImage == null) {
        break missingId;
      }

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.image_comment;
      AppCompatImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.image_edit;
      AppCompatImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_like;
      AppCompatImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.image_share;
      AppCompatImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.imageViewBackGround;
      AppCompatImageView imageViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackGround == null) {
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

      id = R.id.img_cart_soco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.img_closebar;
      AppCompatImageView imgCloseBar = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBar == null) {
        break missingId;
      }

      id = R.id.img_notification_soco;
      AppCompatImageView imgNotificationSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationSoco == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_need_help;
      AppCompatImageView ivNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedHelp == null) {
        break missingId;
      }

      id = R.id.linear_avatar_action_user;
      LinearLayout linearAvatarActionUser = ViewBindings.findChildViewById(rootView, id);
      if (linearAvatarActionUser == null) {
        break missingId;
      }

      id = R.id.linear_featured;
      LinearLayout linearFeatured = ViewBindings.findChildViewById(rootView, id);
      if (linearFeatured == null) {
        break missingId;
      }

      id = R.id.linear_follow;
      LinearLayout linearFollow = ViewBindings.findChildViewById(rootView, id);
      if (linearFollow == null) {
        break missingId;
      }

      id = R.id.linear_following;
      LinearLayout linearFollowing = ViewBindings.findChildViewById(rootView, id);
      if (linearFollowing == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.linear_icon;
      LinearLayout linearIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearIcon == null) {
        break missingId;
      }

      id = R.id.linear_set_featured;
      LinearLayout linearSetFeatured = ViewBindings.findChildViewById(rootView, id);
      if (linearSetFeatured == null) {
        break missingId;
      }

      id = R.id.profile_bg;
      LinearLayout profileBg = ViewBindings.findChildViewById(rootView, id);
      if (profileBg == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.recycler_products_collection;
      RecyclerView recyclerProductsCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductsCollection == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      // Found like any other child. The root is cast only at the end, so an unsuitable root
      // surfaces only after all lookups have passed.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.text_add_more_products;
      TextView textAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (textAddMoreProducts == null) {
        break missingId;
      }

      id = R.id.text_comment_count;
      TextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.text_count_likes;
      TextViewBrandon textCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (textCountLikes == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_follow;
      TextView textFollow = ViewBindings.findChildViewById(rootView, id);
      if (textFollow == null) {
        break missingId;
      }

      id = R.id.text_head;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.text_products_number;
      TextView textProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textProductsNumber == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_undo;
      TextView textUndo = ViewBindings.findChildViewById(rootView, id);
      if (textUndo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.txt_cart_soco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      id = R.id.txt_notif_soco;
      TextViewBrandon txtNotifSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifSoco == null) {
        break missingId;
      }

      id = R.id.txtTitleToolbar;
      TextViewBrandon txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // Last required lookup; once it passes, control falls through to build the binding.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is the only
      // check made on the root itself, since every lookup above searches beneath it.
      return new ActivityDetailCollectionBinding((ConstraintLayout) rootView, avatar,
          bottomLineToolbar, cardUserDetail, cardViewSuccessFeatured, errorImage, errorTextMessage,
          errorView, expertCoverImage, expertCoverImageLayout, expertLevelImage, frameImageAvtar,
          fullname, imageComment, imageEdit, imageLike, imageShare, imageViewBackGround,
          imgAvatar1, imgAvatar2, imgAvatar3, imgCartSoco, imgCloseBar, imgNotificationSoco, ivClose,
          ivNeedHelp, linearAvatarActionUser, linearFeatured, linearFollow, linearFollowing,
          linearHeader, linearIcon, linearSetFeatured, profileBg, readMore,
          recyclerProductsCollection, scrollContainer, textAddMoreProducts, textCommentCount,
          textCountLikes, textDescription, textFollow, textHead, textProductsNumber, textTag,
          textTime, textUndo, toolbar, tvNeedHelp, txtCartSoco, txtNotifSoco, txtTitleToolbar,
          viewLine);
    }
    // Reached only by a break, so id holds the ID that failed. getResourceName turns it into a
    // readable name of the form package:type/entry, so a missing toolbar gives a message ending in
    // id/toolbar. If the ID is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a required view was absent. No binding is returned, so callers never receive
    // one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
