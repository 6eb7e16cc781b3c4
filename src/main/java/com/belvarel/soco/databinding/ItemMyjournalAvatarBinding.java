/*
 * Wraps an inflated item_myjournal_avatar tree, whose root is a LinearLayout, in an object holding
 * its three child views as final fields. Both inflate overloads end in bind. Bind looks up each
 * child by id and builds the binding only when all three exist; otherwise it throws with the
 * missing id's name.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemMyjournalAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAvatarMyjournal;

  @NonNull
  public final TextViewBrandon txtFullNameMyjournal;

  @NonNull
  public final TextViewBrandon txtTimePost;

  private ItemMyjournalAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAvatarMyjournal,
      @NonNull TextViewBrandon txtFullNameMyjournal, @NonNull TextViewBrandon txtTimePost) {
    this.rootView = rootView;
    this.imgAvatarMyjournal = imgAvatarMyjournal;
    this.txtFullNameMyjournal = txtFullNameMyjournal;
    this.txtTimePost = txtTimePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyjournalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyjournalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below only when attachToParent
    // is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_myjournal_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: avatar image, full name, then time. If both text views are
   * missing, the message names txt_full_name_myjournal. A root that is not a LinearLayout throws
   * ClassCastException at the return.
   */
  @NonNull
  public static ItemMyjournalAvatarBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.img_avatar_myjournal;
      AppCompatImageView imgAvatarMyjournal = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarMyjournal == null) {
        break missingId;
      }

      id = R.id.txt_full_name_myjournal;
      TextViewBrandon txtFullNameMyjournal = ViewBindings.findChildViewById(rootView, id);
      if (txtFullNameMyjournal == null) {
        break missingId;
      }

      id = R.id.txt_time_post;
      TextViewBrandon txtTimePost = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePost == null) {
        break missingId;
      }

      return new ItemMyjournalAvatarBinding((LinearLayout) rootView, imgAvatarMyjournal,
          txtFullNameMyjournal, txtTimePost);
    }
    // id still holds the value set just before the failed lookup, which is why each assignment
    // comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
