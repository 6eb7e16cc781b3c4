/*
 * Inflates or wraps the item_related_article layout and holds typed references to its image and
 * two text views. Callers get an instance through either inflate overload, or through bind on a
 * view that is already inflated. Both inflate paths end in bind, which looks up each child by id
 * and builds the object only once all three are found. The references are final, so an instance
 * stays tied to the one view tree it was bound from.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArticle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeading;

  private ItemRelatedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArticle, @NonNull TextView txtDescription,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.imgArticle = imgArticle;
    this.txtDescription = txtDescription;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment stays
    // false here and is done by addView below, so when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgArticle;
      AppCompatImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException if it is given a view that is not a
      // ConstraintLayout.
      return new ItemRelatedArticleBinding((ConstraintLayout) rootView, imgArticle, txtDescription,
          txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
