/*
 * Binds the item_tag_sort_filer layout: a FrameLayout root holding a TextViewBrandon tag plus the
 * dropDownMage and dropUpImage ImageViews. inflate creates the view tree and bind resolves the
 * children. The root doubles as containerTag, so only three lookups can fail, and the first
 * failure decides the error message.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemTagSortFilerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout instance as rootView, so getRoot and containerTag return one view.
   */
  @NonNull
  public final FrameLayout containerTag;

  @NonNull
  public final ImageView dropDownMage;

  @NonNull
  public final ImageView dropUpImage;

  @NonNull
  public final TextViewBrandon itemTag;

  private ItemTagSortFilerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerTag, @NonNull ImageView dropDownMage,
      @NonNull ImageView dropUpImage, @NonNull TextViewBrandon itemTag) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.dropDownMage = dropDownMage;
    this.dropUpImage = dropUpImage;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSortFilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSortFilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_sort_filer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSortFilerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById inspects only descendants of
      // rootView. The cast throws ClassCastException before any lookup if the root is not a
      // FrameLayout.
      FrameLayout containerTag = (FrameLayout) rootView;

      id = R.id.drop_down_mage;
      ImageView dropDownMage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMage == null) {
        break missingId;
      }

      id = R.id.drop_up_image;
      ImageView dropUpImage = ViewBindings.findChildViewById(rootView, id);
      if (dropUpImage == null) {
        break missingId;
      }

      // item_tag is checked last, so when several children are absent the error names
      // drop_down_mage, the first in the sequence.
      id = R.id.item_tag;
      TextViewBrandon itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new ItemTagSortFilerBinding((FrameLayout) rootView, containerTag, dropDownMage,
          dropUpImage, itemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
