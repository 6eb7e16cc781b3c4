/*
 * Inflates or binds the invite-friends layout and exposes its views as typed final fields, with a
 * CoordinatorLayout as the root. Callers either use one of the inflate methods, which build the
 * view tree and pass it to bind, or call bind directly on a tree they already inflated. bind looks
 * up each required child by its resource ID in a fixed order and fails on the first one that is
 * absent, so a returned instance holds no null view references. Every field is assigned once in
 * the private constructor, so the instance only mirrors the tree and holds no state of its own.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Instances come
 * only from bind, since the constructor is private.
 */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to CoordinatorLayout, so a layout whose root
   * is another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonFollowAll;

  @NonNull
  public final Button buttonInvite;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final AppBarLayout collapsingToolbarAppbarlayout;

  @NonNull
  public final ConstraintLayout constraintInvite;

  @NonNull
  public final ConstraintLayout constraintSelectAll;

  @NonNull
  public final EditTextBrandon editSearchContact;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageContact;

  @NonNull
  public final AppCompatImageView imgSearchSoco;

  @NonNull
  public final LinearLayout linearDesc;

  @NonNull
  public final Toolbar linearToolbar;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerFollow;

  /**
   * Holds the same object as rootView, because bind takes both from the one view passed in, so
   * getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextViewBrandon textDesc;

  @NonNull
  public final TextViewBrandon textEmptyContact;

  @NonNull
  public final TextViewBrandon textInvite;

  @NonNull
  public final TextViewBrandon textInviteFriends;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textNumber2;

  @NonNull
  public final TextViewBrandon textNumberFriends;

  @NonNull
  public final TextViewBrandon textSkip;

  @NonNull
  public final TextViewBrandon toolbarTitle;

  /**
   * Only stores the references it is handed. bind has already checked each of them for null before
   * calling it.
   */
  private ActivityInviteFriendsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonFollowAll, @NonNull Button buttonInvite, @NonNull Button buttonNext,
      @NonNull CardView cardSearch, @NonNull ProgressBar centerProgressBar,
      @NonNull AppBarLayout collapsingToolbarAppbarlayout,
      @NonNull ConstraintLayout constraintInvite,
      @NonNull ConstraintLayout constraintSelectAll,
      @NonNull EditTextBrandon editSearchContact, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageContact,
      @NonNull AppCompatImageView imgSearchSoco, @NonNull LinearLayout linearDesc,
      @NonNull Toolbar linearToolbar, @NonNull ProgressBar loadMoreProgressBar,
      @NonNull RecyclerView recyclerContacts, @NonNull RecyclerView recyclerFollow,
      @NonNull CoordinatorLayout root, @NonNull ConstraintLayout searchLayout,
      @NonNull TextViewBrandon textDesc, @NonNull TextViewBrandon textEmptyContact,
      @NonNull TextViewBrandon textInvite, @NonNull TextViewBrandon textInviteFriends,
      @NonNull TextView textNumber, @NonNull TextView textNumber2,
      @NonNull TextViewBrandon textNumberFriends, @NonNull TextViewBrandon textSkip,
      @NonNull TextViewBrandon toolbarTitle) {
    this.rootView = rootView;
    this.buttonFollowAll = buttonFollowAll;
    this.buttonInvite = buttonInvite;
    this.buttonNext = buttonNext;
    this.cardSearch = cardSearch;
    this.centerProgressBar = centerProgressBar;
    this.collapsingToolbarAppbarlayout = collapsingToolbarAppbarlayout;
    this.constraintInvite = constraintInvite;
    this.constraintSelectAll = constraintSelectAll;
    this.editSearchContact = editSearchContact;
    this.errorView = errorView;
    this.imageBack = imageBack;
    this.imageContact = imageContact;
    this.imgSearchSoco = imgSearchSoco;
    this.linearDesc = linearDesc;
    this.linearToolbar = linearToolbar;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.recyclerContacts = recyclerContacts;
    this.recyclerFollow = recyclerFollow;
    this.root = root;
    this.searchLayout = searchLayout;
    this.textDesc = textDesc;
    this.textEmptyContact = textEmptyContact;
    this.textInvite = textInvite;
    this.textInviteFriends = textInviteFriends;
    this.textNumber = textNumber;
    this.textNumber2 = textNumber2;
    this.textNumberFriends = textNumberFriends;
    this.textSkip = textSkip;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root view the bound children were found under, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. It passes a null parent and false, so the root gets no layout
   * params from a parent and is not added anywhere.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true the parent must be
   * non-null, because the result is added to it with addView.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so that inflate returns the layout's own root rather
    // than the parent. The parent is still given so the root's layout params are resolved against
    // it.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_invite_friends, parent, false);
    // Attaching here by hand gives the same placement as inflating with attachToRoot true, while
    // keeping root pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in declaration order and returns a binding only when all are found.
   * Any absence throws a NullPointerException naming the first missing ID, and a root that is not
   * a CoordinatorLayout throws a ClassCastException.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code below, leaving
    // id set to the ID that was not found. Reaching the return inside the block is the only way to
    // succeed.
    missingId: {
      // Lookups search beneath rootView. For example, if button_follow_all is found but
      // button_invite is not, the block exits on the second check and the message names the
      // button_invite resource.
      id = R.id.button_follow_all;
      Button buttonFollowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowAll == null) {
        break missingId;
      }

      id = R.id.button_invite;
      Button buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.center_progressBar;
      ProgressBar centerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_appbarlayout;
      AppBarLayout collapsingToolbarAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAppbarlayout == null) {
        break missingId;
      }

      id = R.id.constraint_invite_;
      ConstraintLayout constraintInvite = ViewBindings.findChildViewById(rootView, id);
      if (constraintInvite == null) {
        break missingId;
      }

      id = R.id.constraint_select_all;
      ConstraintLayout constraintSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectAll == null) {
        break missingId;
      }

      id = R.id.edit_search_contact;
      EditTextBrandon editSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (editSearchContact == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_contact;
      AppCompatImageView imageContact = ViewBindings.findChildViewById(rootView, id);
      if (imageContact == null) {
        break missingId;
      }

      id = R.id.img_search_soco;
      AppCompatImageView imgSearchSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSoco == null) {
        break missingId;
      }

      id = R.id.linear_desc;
      LinearLayout linearDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearDesc == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      Toolbar linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.recycler_follow;
      RecyclerView recyclerFollow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFollow == null) {
        break missingId;
      }

      // The root is not looked up but taken from the view passed in, so it can never be reported
      // as missing. This cast runs only after the first eighteen lookups have succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextViewBrandon textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_empty_contact;
      TextViewBrandon textEmptyContact = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyContact == null) {
        break missingId;
      }

      id = R.id.text_invite_;
      TextViewBrandon textInvite = ViewBindings.findChildViewById(rootView, id);
      if (textInvite == null) {
        break missingId;
      }

      id = R.id.text_invite_friends;
      TextViewBrandon textInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (textInviteFriends == null) {
        break missingId;
      }

      id = R.id.text_number_;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_number_2;
      TextView textNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textNumber2 == null) {
        break missingId;
      }

      id = R.id.text_number_friends;
      TextViewBrandon textNumberFriends = ViewBindings.findChildViewById(rootView, id);
      if (textNumberFriends == null) {
        break missingId;
      }

      id = R.id.text_skip;
      TextViewBrandon textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewBrandon toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share a type,
      // so a swapped pair such as textNumber and textNumber2 would compile and silently bind the
      // wrong views.
      return new ActivityInviteFriendsBinding((CoordinatorLayout) rootView, buttonFollowAll,
          buttonInvite, buttonNext, cardSearch, centerProgressBar, collapsingToolbarAppbarlayout,
          constraintInvite, constraintSelectAll, editSearchContact, errorView, imageBack,
          imageContact, imgSearchSoco, linearDesc, linearToolbar, loadMoreProgressBar,
          recyclerContacts, recyclerFollow, root, searchLayout, textDesc, textEmptyContact,
          textInvite, textInviteFriends, textNumber, textNumber2, textNumberFriends, textSkip,
          toolbarTitle);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName turns it
    // into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
