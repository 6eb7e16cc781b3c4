/*
 * Gives typed access to the description text, image and image card of the article_content_tab
 * layout, plus its RelativeLayout root, exposed a second time as layout. inflate builds the tree
 * and passes the root to bind. bind finds the three children in order and throws on the first
 * absent one, naming its id, so a built instance has no null fields.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleContentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  private ArticleContentTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull CardView imageCard,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.imageCard = imageCard;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root bind expects, not parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.article_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleContentTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when one returns null the break carries the id of
    // the missing view, for example image_card, to the resource-name lookup below.
    missingId: {
      id = 2131363060;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // ClassCastException here if the root handed to bind is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ArticleContentTabBinding((RelativeLayout) rootView, description, image, imageCard,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
