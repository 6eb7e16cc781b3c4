/*
 * Binds the content_activity_item layout: a RelativeLayout root holding an icon ImageView and two
 * TextViewBrandon text views. inflate creates the tree and hands it to bind. bind looks up the
 * three children in a fixed order and builds the holder only when all three are present. Otherwise
 * it throws with the resource name of the first one that is missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ContentActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconS;

  @NonNull
  public final TextViewBrandon textMessage;

  @NonNull
  public final TextViewBrandon textTime;

  /**
   * The constructor is private, so only bind creates instances, and then only after all three
   * views were found non-null.
   */
  private ContentActivityItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconS,
      @NonNull TextViewBrandon textMessage, @NonNull TextViewBrandon textTime) {
    this.rootView = rootView;
    this.iconS = iconS;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the manual addView below means attachToParent
    // true needs a real parent.
    View root = inflater.inflate(R.layout.content_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is icon_s, text_message, text_time; the first null exits here with id set
    // to that view's id.
    missingId: {
      id = R.id.icon_s;
      ImageView iconS = ViewBindings.findChildViewById(rootView, id);
      if (iconS == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ContentActivityItemBinding((RelativeLayout) rootView, iconS, textMessage,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
