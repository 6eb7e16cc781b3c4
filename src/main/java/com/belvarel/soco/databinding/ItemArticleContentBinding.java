/*
 * Binds the item_article_content layout, whose root is a LinearLayout, exposing an image, a nested
 * LinearLayout, three TextViewBrandon views, and the root again as linearArticleContent. inflate
 * builds the tree and calls bind. bind looks up five children by id and reuses the root for the
 * sixth field, and it throws naming the first absent child.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemArticleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView articleImagePost;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linearArticleContent;

  @NonNull
  public final TextViewBrandon textPostDescArticle;

  @NonNull
  public final TextViewBrandon textPostTitleArticle;

  @NonNull
  public final TextViewBrandon txtCategoryArticle;

  private ItemArticleContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView articleImagePost, @NonNull LinearLayout linStatus,
      @NonNull LinearLayout linearArticleContent, @NonNull TextViewBrandon textPostDescArticle,
      @NonNull TextViewBrandon textPostTitleArticle, @NonNull TextViewBrandon txtCategoryArticle) {
    this.rootView = rootView;
    this.articleImagePost = articleImagePost;
    this.linStatus = linStatus;
    this.linearArticleContent = linearArticleContent;
    this.textPostDescArticle = textPostDescArticle;
    this.textPostTitleArticle = textPostTitleArticle;
    this.txtCategoryArticle = txtCategoryArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller attaches getRoot() and no parent LayoutParams are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself. That root is also what
    // linearArticleContent becomes.
    View root = inflater.inflate(R.layout.item_article_content, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the earliest missing id in it is the one reported.
      id = R.id.article_image_post;
      AppCompatImageView articleImagePost = ViewBindings.findChildViewById(rootView, id);
      if (articleImagePost == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      // Not looked up: this field is the root view itself, so it can never be the missing view. It
      // refers to the same object as getRoot().
      LinearLayout linearArticleContent = (LinearLayout) rootView;

      id = R.id.text_post_desc_article;
      TextViewBrandon textPostDescArticle = ViewBindings.findChildViewById(rootView, id);
      if (textPostDescArticle == null) {
        break missingId;
      }

      id = R.id.text_post_title_article;
      TextViewBrandon textPostTitleArticle = ViewBindings.findChildViewById(rootView, id);
      if (textPostTitleArticle == null) {
        break missingId;
      }

      id = R.id.txt_category_article;
      TextViewBrandon txtCategoryArticle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryArticle == null) {
        break missingId;
      }

      // Both the cast here and the one above require the root to be a LinearLayout. A different
      // root type throws ClassCastException, at the cast above, before any of the three text
      // lookups.
      return new ItemArticleContentBinding((LinearLayout) rootView, articleImagePost, linStatus,
          linearArticleContent, textPostDescArticle, textPostTitleArticle, txtCategoryArticle);
    }
    // Names the view whose id the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
