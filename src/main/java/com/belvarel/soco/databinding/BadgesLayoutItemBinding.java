/*
 * Binds the badge list item layout, whose LinearLayout root holds a badge name text and a badge
 * image. Either inflate overload builds the layout and passes its root to bind. bind finds
 * badge_name_tv, then badgesItem, and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class BadgesLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon badgeNameTv;

  @NonNull
  public final AppCompatImageView badgesItem;

  /**
   * Same object as rootView, because bind casts the root into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout mainLl;

  private BadgesLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon badgeNameTv, @NonNull AppCompatImageView badgesItem,
      @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.badgeNameTv = badgeNameTv;
    this.badgesItem = badgesItem;
    this.mainLl = mainLl;
  }

  @NonNull
  public static BadgesLayoutItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badge_name_tv;
      TextViewBrandon badgeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeNameTv == null) {
        break missingId;
      }

      id = R.id.badgesItem;
      AppCompatImageView badgesItem = ViewBindings.findChildViewById(rootView, id);
      if (badgesItem == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a missing child is reported before a root
      // of the wrong type could throw ClassCastException.
      LinearLayout mainLl = (LinearLayout) rootView;

      return new BadgesLayoutItemBinding((LinearLayout) rootView, badgeNameTv, badgesItem, mainLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BadgesLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.badges_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
