/*
 * Binds a grid_item_view tree whose root is a LinearLayout, giving typed access to its image and
 * four TextViewBrandon children. bind checks the five children by ID in a fixed order and throws
 * at the first one missing; the root itself is stored both as rootView and as layout.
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

public final class GridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon category;

  @NonNull
  public final TextViewBrandon date;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewBrandon name;

  private GridItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextViewBrandon category,
      @NonNull TextViewBrandon date, @NonNull TextViewBrandon description,
      @NonNull ImageView image, @NonNull LinearLayout layout, @NonNull TextViewBrandon name) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup; with category, date and description present but
    // image absent, the error names image and name is never checked.
    missingId: {
      id = R.id.category;
      TextViewBrandon category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewBrandon date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layout is the root cast, not a child lookup, so it needs no ID check but throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.name;
      TextViewBrandon name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new GridItemViewBinding((LinearLayout) rootView, category, date, description, image,
          layout, name);
    }
    // Turns the numeric ID into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
