/*
 * Wraps an inflated article_layout_new tree and holds typed references to four of its descendant
 * views, so callers do not repeat findViewById. Both inflate overloads end in bind. bind looks up
 * each child under the root and builds the holder only when all four are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ArticleLayoutNewBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received. getRoot hands it back so it can be passed to
   * setContentView or added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final AppCompatImageView featureImage;

  private ArticleLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull TextView articleText,
      @NonNull TextView articleType, @NonNull CardView buttonLayout,
      @NonNull AppCompatImageView featureImage) {
    this.rootView = rootView;
    this.articleText = articleText;
    this.articleType = articleType;
    this.buttonLayout = buttonLayout;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent. It
    // still returns the layout's own root rather than parent, and bind relies on that when it
    // casts the root.
    View root = inflater.inflate(R.layout.article_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // articleText is found but articleType is not, the message ends with a resource name of the
    // form package:id/articleType.
    missingId: {
      id = R.id.articleText;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.articleType;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.button_layout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      return new ArticleLayoutNewBinding((LinearLayout) rootView, articleText, articleType,
          buttonLayout, featureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
