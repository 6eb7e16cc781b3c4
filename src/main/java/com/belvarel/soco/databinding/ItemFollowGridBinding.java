/*
 * Wraps the views of the item_follow_grid layout in typed fields, so callers reach its two images
 * and two text views without repeated id lookups. Both inflate methods create the layout and pass
 * its root to bind, which finds each required child by id and builds the binding. bind can also be
 * called directly on a view that already exists. Every field is set once in the private
 * constructor, so one binding always refers to one view tree.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemFollowGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageTick;

  @NonNull
  public final AppCompatImageView imageUser;

  @NonNull
  public final TextViewBrandon textFullName;

  @NonNull
  public final TextViewBrandon textUsername;

  private ItemFollowGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageTick, @NonNull AppCompatImageView imageUser,
      @NonNull TextViewBrandon textFullName, @NonNull TextViewBrandon textUsername) {
    this.rootView = rootView;
    this.imageTick = imageTick;
    this.imageUser = imageUser;
    this.textFullName = textFullName;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is left false here and done by hand below, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_follow_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowGridBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path. Because id is set before
    // every lookup, it still holds the id that failed: with image_tick present but image_user
    // absent, the message names image_user.
    missingId: {
      id = R.id.image_tick;
      AppCompatImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.image_user;
      AppCompatImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.text_full_name;
      TextViewBrandon textFullName = ViewBindings.findChildViewById(rootView, id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextViewBrandon textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      return new ItemFollowGridBinding((ConstraintLayout) rootView, imageTick, imageUser,
          textFullName, textUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
