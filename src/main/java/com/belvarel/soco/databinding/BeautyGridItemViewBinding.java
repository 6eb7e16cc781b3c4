/*
 * Binds the beauty grid item layout, a LinearLayout root holding category, description, image and
 * name views. bind first takes the root itself as beautyLayout, then looks up the four children in
 * that order. It returns a binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout and
 * hand its root to bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BeautyGridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field under the layout's name for the root.
   */
  @NonNull
  public final LinearLayout beautyLayout;

  @NonNull
  public final TextViewBrandon category;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon name;

  private BeautyGridItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beautyLayout, @NonNull TextViewBrandon category,
      @NonNull TextViewBrandon description, @NonNull ImageView image,
      @NonNull TextViewBrandon name) {
    this.rootView = rootView;
    this.beautyLayout = beautyLayout;
    this.category = category;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static BeautyGridItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once rather than a missing-view error.
      LinearLayout beautyLayout = (LinearLayout) rootView;

      id = R.id.category;
      TextViewBrandon category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBrandon name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BeautyGridItemViewBinding((LinearLayout) rootView, beautyLayout, category,
          description, image, name);
    }
    // For example, with category and description present but image missing, id is R.id.image here.
    // The message then ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BeautyGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_grid_item_view, parent, false);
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
