/*
 * Holds typed references to the views of the user_like_content layout: an action button, an avatar
 * image and three text views, with the root also exposed as containerUserItem. The inflate
 * overloads inflate the layout without attaching and then call bind. bind checks each child ID in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.UserActionButton;
import com.belvarel.soco.view.TextViewBrandon;

public final class UserLikeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserActionButton buttonActionLike;

  /**
   * Same object as rootView, assigned directly by bind with no lookup.
   */
  @NonNull
  public final LinearLayout containerUserItem;

  @NonNull
  public final TextViewBrandon fullnameUserLike;

  @NonNull
  public final AppCompatImageView imgAvatarUserLike;

  @NonNull
  public final TextViewBrandon tvMemberType;

  @NonNull
  public final TextViewBrandon usernameUserLike;

  private UserLikeContentBinding(@NonNull LinearLayout rootView,
      @NonNull UserActionButton buttonActionLike, @NonNull LinearLayout containerUserItem,
      @NonNull TextViewBrandon fullnameUserLike, @NonNull AppCompatImageView imgAvatarUserLike,
      @NonNull TextViewBrandon tvMemberType, @NonNull TextViewBrandon usernameUserLike) {
    this.rootView = rootView;
    this.buttonActionLike = buttonActionLike;
    this.containerUserItem = containerUserItem;
    this.fullnameUserLike = fullnameUserLike;
    this.imgAvatarUserLike = imgAvatarUserLike;
    this.tvMemberType = tvMemberType;
    this.usernameUserLike = usernameUserLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLikeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLikeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout root itself, which bind needs.
    // Attachment, when asked for, happens on the next lines, and it needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_like_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLikeContentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read after the block only when a lookup failed.
    // Example: if tv_member_type is absent, the break leaves id equal to R.id.tv_member_type, and
    // the later views are never checked.
    missingId: {
      id = R.id.button_action_like;
      UserActionButton buttonActionLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLike == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is untouched here. A non-LinearLayout root
      // throws ClassCastException at this point.
      LinearLayout containerUserItem = (LinearLayout) rootView;

      id = R.id.fullname_user_like;
      TextViewBrandon fullnameUserLike = ViewBindings.findChildViewById(rootView, id);
      if (fullnameUserLike == null) {
        break missingId;
      }

      id = R.id.img_avatar_user_like;
      AppCompatImageView imgAvatarUserLike = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarUserLike == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextViewBrandon tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.username_user_like;
      TextViewBrandon usernameUserLike = ViewBindings.findChildViewById(rootView, id);
      if (usernameUserLike == null) {
        break missingId;
      }

      return new UserLikeContentBinding((LinearLayout) rootView, buttonActionLike, containerUserItem,
          fullnameUserLike, imgAvatarUserLike, tvMemberType, usernameUserLike);
    }
    // Converts the ID left by the failing step into its resource name, so the message identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
