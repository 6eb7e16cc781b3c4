/*
 * Binds the glossary_item_view layout, a LinearLayout with description and name text views and an
 * ImageView; the root is also exposed as glossaryLayout. inflate builds the tree and calls bind.
 * bind resolves description, image and name by ID in that order and throws, naming the first one
 * missing.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.TextViewBrandon;

public final class GlossaryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon description;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout glossaryLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon name;

  private GlossaryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon description, @NonNull LinearLayout glossaryLayout,
      @NonNull ImageView image, @NonNull TextViewBrandon name) {
    this.rootView = rootView;
    this.description = description;
    this.glossaryLayout = glossaryLayout;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.glossary_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // If only name is absent, the first two lookups succeed, id ends as R.id.name, and the
      // exception names name.
      id = com.belvarel.soco.R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, so this step cannot break out; id still holds the
      // description ID until the image lookup replaces it.
      LinearLayout glossaryLayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.name;
      TextViewBrandon name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both the root argument and glossaryLayout come from casting the same rootView.
      return new GlossaryItemViewBinding((LinearLayout) rootView, description, glossaryLayout,
          image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
