/*
 * Binds the article_item_view layout: a TextViewBrandon description, an ImageView, and the
 * LinearLayout root, also exposed as layout. inflate builds the layout and delegates to bind. bind
 * resolves the two children and throws at the first one missing, naming its id.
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

public final class ArticleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layout;

  private ArticleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon description, @NonNull ImageView image,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind. The manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.article_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the view that failed, so the message
    // names description or image.
    missingId: {
      id = 2131363060;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      return new ArticleItemViewBinding((LinearLayout) rootView, description, image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
