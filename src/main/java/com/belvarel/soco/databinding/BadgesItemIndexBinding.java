/*
 * Binds badges_item_index, exposing its root FrameLayout under two names along with four
 * descendant views. bind takes containerItem directly from the root by cast. It then looks up
 * frame, item_image, item_title and locked in that order, throwing with the resource name of the
 * first one that is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BadgesItemIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextViewBrandon itemTitle;

  @NonNull
  public final AppCompatImageView locked;

  private BadgesItemIndexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerItem, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView itemImage, @NonNull TextViewBrandon itemTitle,
      @NonNull AppCompatImageView locked) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.frame = frame;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.locked = locked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badges_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgesItemIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any missing child can be reported. The root is cast rather than searched for
      // because the lookups only look below it.
      FrameLayout containerItem = (FrameLayout) rootView;

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextViewBrandon itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.locked;
      AppCompatImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every @NonNull field holds a real
      // view.
      return new BadgesItemIndexBinding((FrameLayout) rootView, containerItem, frame, itemImage,
          itemTitle, locked);
    }
    // Example: if frame and item_image are present but item_title is not, id is still
    // R.id.item_title and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
