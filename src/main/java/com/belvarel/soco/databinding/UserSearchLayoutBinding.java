/*
 * Binds the user_search_layout tree, a ConstraintLayout root holding several text views, an image
 * and a UserActionButton, to typed final fields. inflate creates the tree and passes its root to
 * bind. bind looks up six child IDs in order, reuses the root itself as userLayout, and throws on
 * the first ID it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.UserActionButton;

public final class UserSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cliValue;

  @NonNull
  public final UserActionButton follow;

  @NonNull
  public final TextView itsYouTv;

  @NonNull
  public final AppCompatImageView userImage;

  /**
   * Same object as rootView. bind casts the root for this field instead of searching, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTag;

  private UserSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cliValue,
      @NonNull UserActionButton follow, @NonNull TextView itsYouTv,
      @NonNull AppCompatImageView userImage, @NonNull ConstraintLayout userLayout,
      @NonNull TextView userName, @NonNull TextView userTag) {
    this.rootView = rootView;
    this.cliValue = cliValue;
    this.follow = follow;
    this.itsYouTv = itsYouTv;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userTag = userTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to give the root its layout params. Attachment, when asked for, is
    // done with addView, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.user_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still names the view that was not
      // found. For example, if cliValue is found but follow is not, id is R.id.follow when the
      // block exits.
      id = R.id.cliValue;
      TextView cliValue = ViewBindings.findChildViewById(rootView, id);
      if (cliValue == null) {
        break missingId;
      }

      id = R.id.follow;
      UserActionButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.its_you_tv;
      TextView itsYouTv = ViewBindings.findChildViewById(rootView, id);
      if (itsYouTv == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      ConstraintLayout userLayout = (ConstraintLayout) rootView;

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTag;
      TextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is stored twice, as rootView
      // and as userLayout.
      return new UserSearchLayoutBinding((ConstraintLayout) rootView, cliValue, follow, itsYouTv,
          userImage, userLayout, userName, userTag);
    }
    // Runs only after a break. The exception carries the full resource name of the first missing
    // ID, and no instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
