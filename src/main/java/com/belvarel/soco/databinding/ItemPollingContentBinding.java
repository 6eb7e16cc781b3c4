/*
 * Binds the item_polling_content layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and hands the results to the
 * private constructor. bind can also be called directly on a view that is already inflated. The
 * root must be a LinearLayout, and the first child that cannot be found stops binding with a
 * NullPointerException naming its id, so an instance never holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemPollingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linStatus;

  /**
   * Not a separate child. bind stores the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout linearArticleContent;

  @NonNull
  public final RecyclerView rvGridPollingOption;

  @NonNull
  public final TextViewBrandon textPostDescArticle;

  @NonNull
  public final TextViewBrandon textPostTitleArticle;

  @NonNull
  public final TextViewBrandon txtCategoryArticle;

  private ItemPollingContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linearArticleContent,
      @NonNull RecyclerView rvGridPollingOption, @NonNull TextViewBrandon textPostDescArticle,
      @NonNull TextViewBrandon textPostTitleArticle,
      @NonNull TextViewBrandon txtCategoryArticle) {
    this.rootView = rootView;
    this.linStatus = linStatus;
    this.linearArticleContent = linearArticleContent;
    this.rvGridPollingOption = rvGridPollingOption;
    this.textPostDescArticle = textPostDescArticle;
    this.textPostTitleArticle = textPostTitleArticle;
    this.txtCategoryArticle = txtCategoryArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container to resolve the root's layout attributes
   * against.
   */
  @NonNull
  public static ItemPollingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it is used only to resolve the
   * root's layout params, and adding the view stays under this method's control. If attachToParent
   * is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemPollingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_polling_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup sets id and breaks to the throw after this block. Only a run in which every
    // view is found reaches the return inside. So only the first missing view, in this lookup
    // order, is reported.
    missingId: {
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, R.id.lin_status);
      if (linStatus == null) {
        id = R.id.lin_status;
        break missingId;
      }

      // The root is cast without a lookup. If the root is not a LinearLayout, this line throws a
      // ClassCastException rather than the missing-view error.
      LinearLayout linearArticleContent = (LinearLayout) rootView;

      RecyclerView rvGridPollingOption = ViewBindings.findChildViewById(rootView, R.id.rv_grid_polling_option);
      if (rvGridPollingOption == null) {
        id = R.id.rv_grid_polling_option;
        break missingId;
      }

      TextViewBrandon textPostDescArticle = ViewBindings.findChildViewById(rootView, R.id.text_post_desc_article);
      if (textPostDescArticle == null) {
        id = R.id.text_post_desc_article;
        break missingId;
      }

      TextViewBrandon textPostTitleArticle = ViewBindings.findChildViewById(rootView, R.id.text_post_title_article);
      if (textPostTitleArticle == null) {
        id = R.id.text_post_title_article;
        break missingId;
      }

      TextViewBrandon txtCategoryArticle = ViewBindings.findChildViewById(rootView, R.id.txt_category_article);
      if (txtCategoryArticle == null) {
        id = R.id.txt_category_article;
        break missingId;
      }

      return new ItemPollingContentBinding((LinearLayout) rootView, linStatus, linearArticleContent,
          rvGridPollingOption, textPostDescArticle, textPostTitleArticle, txtCategoryArticle);
    }
    // For example, if lin_status is absent, the message is "Missing required view with ID: "
    // followed by the resource name in the package:id/lin_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
