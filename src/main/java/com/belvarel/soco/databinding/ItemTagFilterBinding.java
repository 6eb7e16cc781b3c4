/*
 * Binds the item_tag_filter layout, a LinearLayout holding a TextViewBrandon tag and a separate
 * line view. The root itself fills containerTag, so bind looks up only the two children and fails
 * on the first one that is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemTagFilterBinding implements ViewBinding {
  /**
   * rootView and containerTag refer to the same LinearLayout object, so changes made through
   * either one affect the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTag;

  @NonNull
  public final TextViewBrandon itemTag;

  @NonNull
  public final View viewTgline;

  private ItemTagFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTag, @NonNull TextViewBrandon itemTag,
      @NonNull View viewTgline) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.itemTag = itemTag;
    this.viewTgline = viewTgline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is taken as containerTag directly rather than looked up, because
      // ViewBindings.findChildViewById searches only the root's children and would not match the
      // root's own id. No id is recorded, since this step cannot come up empty; a root that is not
      // a LinearLayout throws ClassCastException here instead.
      LinearLayout containerTag = (LinearLayout) rootView;

      id = R.id.item_tag;
      TextViewBrandon itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.viewTgline;
      View viewTgline = ViewBindings.findChildViewById(rootView, id);
      if (viewTgline == null) {
        break missingId;
      }

      return new ItemTagFilterBinding((LinearLayout) rootView, containerTag, itemTag, viewTgline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
