/*
 * Gives typed access to the article text, type label, button card and feature image of the
 * article_layout layout, under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves the four children in a fixed order and throws on the first one absent,
 * naming its id. Only bind reaches the private constructor, so every field of an instance is
 * non-null.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class ArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon articleText;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final AppCompatImageView featureImage;

  private ArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon articleText, @NonNull TextView articleType,
      @NonNull CardView buttonLayout, @NonNull AppCompatImageView featureImage) {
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
  public static ArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached because with attachToRoot set LayoutInflater returns parent,
    // while bind needs the layout root. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup is running, so a break reports that view. If buttonLayout alone is
    // missing, the exception names buttonLayout's resource, and featureImage is never looked up.
    missingId: {
      id = R.id.articleText;
      TextViewBrandon articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.articleType;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AppCompatImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ArticleLayoutBinding((LinearLayout) rootView, articleText, articleType,
          buttonLayout, featureImage);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
