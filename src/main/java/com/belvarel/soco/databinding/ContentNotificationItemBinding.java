/*
 * Binds the content_notification_item layout: a RelativeLayout root with a summary LinearLayout,
 * an avatar image and two TextViewBrandon text views. inflate creates the tree and calls bind.
 * bind resolves four children by id and takes the fifth field from the root itself, then builds
 * the immutable holder. A missing child throws a NullPointerException that names its id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ContentNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentSummary;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final RelativeLayout relativeNotificationContent;

  @NonNull
  public final TextViewBrandon textMessage;

  @NonNull
  public final TextViewBrandon textTime;

  /**
   * relativeNotificationContent receives the same object as rootView, so both it and getRoot refer
   * to one view.
   */
  private ContentNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentSummary, @NonNull AppCompatImageView imgAvatar,
      @NonNull RelativeLayout relativeNotificationContent, @NonNull TextViewBrandon textMessage,
      @NonNull TextViewBrandon textTime) {
    this.rootView = rootView;
    this.contentSummary = contentSummary;
    this.imgAvatar = imgAvatar;
    this.relativeNotificationContent = relativeNotificationContent;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, with attachToRoot always
    // false; adding is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run as content_summary, img_avatar, text_message, text_time; if img_avatar and
    // text_time are both absent, the message names img_avatar, the first failure reached.
    missingId: {
      id = R.id.content_summary;
      LinearLayout contentSummary = ViewBindings.findChildViewById(rootView, id);
      if (contentSummary == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // No lookup is made here: the root is used directly, so this step cannot fail and leaves id
      // unchanged, and the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeNotificationContent = (RelativeLayout) rootView;

      id = R.id.text_message;
      TextViewBrandon textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextViewBrandon textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ContentNotificationItemBinding((RelativeLayout) rootView, contentSummary,
          imgAvatar, relativeNotificationContent, textMessage, textTime);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
