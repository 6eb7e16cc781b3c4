/*
 * Binds one top-user entry: a LinearLayout root with a rank image and rank text, an invite count,
 * a name, a username and a user image. inflate builds the tree and calls bind. bind looks up all
 * six children in the order imageRank, inviteCount, name, textRank, userImage, username, and stops
 * at the first missing one with an exception naming it. The returned binding's fields are final,
 * so callers can set content on the views but cannot replace them.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewGetMemberTopUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRank;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView username;

  private ViewGetMemberTopUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRank, @NonNull TextView inviteCount, @NonNull TextView name,
      @NonNull TextView textRank, @NonNull ImageView userImage, @NonNull TextView username) {
    this.rootView = rootView;
    this.imageRank = imageRank;
    this.inviteCount = inviteCount;
    this.name = name;
    this.textRank = textRank;
    this.userImage = userImage;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetMemberTopUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetMemberTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_get_member_top_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetMemberTopUserBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    // The labelled block lets every failed lookup share one throw below. For example, if textRank
    // and username are both absent, the first three lookups pass, the fourth breaks out, and the
    // error names textRank.
    missingId: {
      id = R.id.imageRank;
      ImageView imageRank = ViewBindings.findChildViewById(rootView, id);
      if (imageRank == null) {
        break missingId;
      }

      id = R.id.inviteCount;
      TextView inviteCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several of them share
      // the TextView or ImageView type, so a swap would still compile.
      return new ViewGetMemberTopUserBinding((LinearLayout) rootView, imageRank, inviteCount, name,
          textRank, userImage, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
