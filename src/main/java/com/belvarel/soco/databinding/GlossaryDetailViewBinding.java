/*
 * Binds the glossary_detail_view layout, a LinearLayout with description and product-name text
 * views of type TextViewBrandon and an ImageView. inflate builds the tree and calls bind. bind
 * looks up description, image and productName in that order and throws, naming the first one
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

public final class GlossaryDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon productName;

  private GlossaryDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon description, @NonNull ImageView image,
      @NonNull TextViewBrandon productName) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(com.belvarel.soco.R.layout.glossary_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The fully qualified com.belvarel.soco.R and the imported R are the same class, so the
      // mixed forms below resolve to the same IDs.
      id = com.belvarel.soco.R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // If description was found but image is missing, id now holds R.id.image, so the exception
      // names image and productName is not looked up.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.productName;
      TextViewBrandon productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GlossaryDetailViewBinding((LinearLayout) rootView, description, image,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
