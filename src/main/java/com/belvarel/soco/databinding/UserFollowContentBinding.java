/*
 * Holds typed references to the views of the user_follow_content layout: an action button, an
 * image and three text views, plus the root itself under a second name. The inflate overloads
 * build the layout and pass its root to bind. bind looks up each child by ID in turn and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class UserFollowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserActionButton buttonAction;

  @NonNull
  public final AppCompatImageView imgUserFollow;

  /**
   * Same object as rootView. bind assigns the root here rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout linearUserFollowContent;

  @NonNull
  public final TextViewBrandon textCountPostFollow;

  @NonNull
  public final TextViewBrandon textFullnameFollow;

  @NonNull
  public final TextViewBrandon textUsernameFollow;

  private UserFollowContentBinding(@NonNull LinearLayout rootView,
      @NonNull UserActionButton buttonAction, @NonNull AppCompatImageView imgUserFollow,
      @NonNull LinearLayout linearUserFollowContent, @NonNull TextViewBrandon textCountPostFollow,
      @NonNull TextViewBrandon textFullnameFollow, @NonNull TextViewBrandon textUsernameFollow) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imgUserFollow = imgUserFollow;
    this.linearUserFollowContent = linearUserFollowContent;
    this.textCountPostFollow = textCountPostFollow;
    this.textFullnameFollow = textFullnameFollow;
    this.textUsernameFollow = textUsernameFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root and not the parent. The parent
    // still supplies layout parameters, and it must be non-null when attachToParent is true, or
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.user_follow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so when a lookup returns null the break leaves
    // id naming that view. Example: a layout lacking text_fullname_follow fails with that ID, even
    // though text_username_follow is checked later.
    missingId: {
      id = R.id.button_action;
      UserActionButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.img_user_follow;
      AppCompatImageView imgUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgUserFollow == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so id keeps its previous value. A root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout linearUserFollowContent = (LinearLayout) rootView;

      id = R.id.text_count_post_follow;
      TextViewBrandon textCountPostFollow = ViewBindings.findChildViewById(rootView, id);
      if (textCountPostFollow == null) {
        break missingId;
      }

      id = R.id.text_fullname_follow;
      TextViewBrandon textFullnameFollow = ViewBindings.findChildViewById(rootView, id);
      if (textFullnameFollow == null) {
        break missingId;
      }

      id = R.id.text_username_follow;
      TextViewBrandon textUsernameFollow = ViewBindings.findChildViewById(rootView, id);
      if (textUsernameFollow == null) {
        break missingId;
      }

      return new UserFollowContentBinding((LinearLayout) rootView, buttonAction, imgUserFollow,
          linearUserFollowContent, textCountPostFollow, textFullnameFollow, textUsernameFollow);
    }
    // Reached only through a break. getResourceName turns the saved id into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
