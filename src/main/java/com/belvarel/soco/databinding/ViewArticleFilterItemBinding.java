/*
 * Binds an article filter bar whose LinearLayout root contains a counter label, a date filter
 * container, a search edit field and a sort filter container. The two inflate overloads create the
 * view from its layout and pass it to bind. bind can also wrap an existing view; it checks the
 * four children in a fixed order and throws on the first one that is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewArticleFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon counterArticle;

  @NonNull
  public final LinearLayout filterDateArticle;

  @NonNull
  public final AppCompatEditText filterSearchArticle;

  @NonNull
  public final LinearLayout filterSortArticle;

  private ViewArticleFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon counterArticle, @NonNull LinearLayout filterDateArticle,
      @NonNull AppCompatEditText filterSearchArticle, @NonNull LinearLayout filterSortArticle) {
    this.rootView = rootView;
    this.counterArticle = counterArticle;
    this.filterDateArticle = filterDateArticle;
    this.filterSearchArticle = filterSearchArticle;
    this.filterSortArticle = filterSortArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML; use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so both cases share the same bind
    // path; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_article_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break skips to the error path with id still holding the ID just
    // searched. For example, a missing filter_search_article after two found views reports
    // filter_search_article.
    missingId: {
      id = R.id.counter_article;
      TextViewBrandon counterArticle = ViewBindings.findChildViewById(rootView, id);
      if (counterArticle == null) {
        break missingId;
      }

      id = R.id.filter_date_article;
      LinearLayout filterDateArticle = ViewBindings.findChildViewById(rootView, id);
      if (filterDateArticle == null) {
        break missingId;
      }

      id = R.id.filter_search_article;
      AppCompatEditText filterSearchArticle = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchArticle == null) {
        break missingId;
      }

      id = R.id.filter_sort_article;
      LinearLayout filterSortArticle = ViewBindings.findChildViewById(rootView, id);
      if (filterSortArticle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown, even after all four lookups succeed.
      return new ViewArticleFilterItemBinding((LinearLayout) rootView, counterArticle,
          filterDateArticle, filterSearchArticle, filterSortArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
