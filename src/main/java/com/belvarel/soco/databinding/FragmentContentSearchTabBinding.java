/*
 * Binds the views of the content search tab layout to typed fields, so callers do not repeat view
 * lookups. The inflate overloads create the layout and hand its root to bind. bind finds each
 * required child, throws if any is absent, and otherwise builds an instance. getRoot returns the
 * top FrameLayout for the caller to attach or return from a fragment. All fields are final and set
 * once in the private constructor, so an instance always points at the views it found at bind
 * time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.SearchEmptyView;

public final class FragmentContentSearchTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleCountTv;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final RecyclerView contentArticleRootTitle;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView contentVideosRootTitle;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView queryMatchText;

  @NonNull
  public final SearchEmptyView searchEmptyView;

  @NonNull
  public final TextView seeAllArticleTv;

  @NonNull
  public final TextView seeAllVideoTv;

  @NonNull
  public final TextView videoCountTv;

  @NonNull
  public final TextView videoTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentContentSearchTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView articleCountTv, @NonNull TextView articleTv,
      @NonNull RecyclerView contentArticleRootTitle, @NonNull NestedScrollView contentScrollView,
      @NonNull RecyclerView contentVideosRootTitle, @NonNull ErrorView errorView,
      @NonNull TextView queryMatchText, @NonNull SearchEmptyView searchEmptyView,
      @NonNull TextView seeAllArticleTv, @NonNull TextView seeAllVideoTv,
      @NonNull TextView videoCountTv, @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.articleCountTv = articleCountTv;
    this.articleTv = articleTv;
    this.contentArticleRootTitle = contentArticleRootTitle;
    this.contentScrollView = contentScrollView;
    this.contentVideosRootTitle = contentVideosRootTitle;
    this.errorView = errorView;
    this.queryMatchText = queryMatchText;
    this.searchEmptyView = searchEmptyView;
    this.seeAllArticleTv = seeAllArticleTv;
    this.seeAllVideoTv = seeAllVideoTv;
    this.videoCountTv = videoCountTv;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand still lets the parent supply layout params for the
    // root. It also lets bind run on the same view whether or not the root ends up attached.
    View root = inflater.inflate(R.layout.fragment_content_search_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentSearchTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first missing view. The checks run in declaration order and
    // stop at the first gap.
    missingId: {
      id = R.id.article_count_tv;
      TextView articleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (articleCountTv == null) {
        break missingId;
      }

      id = R.id.article_tv;
      TextView articleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTv == null) {
        break missingId;
      }

      id = R.id.content_article_root_title;
      RecyclerView contentArticleRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentArticleRootTitle == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.content_videosRootTitle;
      RecyclerView contentVideosRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentVideosRootTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.query_match_text;
      TextView queryMatchText = ViewBindings.findChildViewById(rootView, id);
      if (queryMatchText == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      SearchEmptyView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.see_all_article_tv;
      TextView seeAllArticleTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArticleTv == null) {
        break missingId;
      }

      id = R.id.see_all_video_tv;
      TextView seeAllVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllVideoTv == null) {
        break missingId;
      }

      id = R.id.video_count_tv;
      TextView videoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCountTv == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. A different root type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentContentSearchTabBinding((FrameLayout) rootView, articleCountTv, articleTv,
          contentArticleRootTitle, contentScrollView, contentVideosRootTitle, errorView,
          queryMatchText, searchEmptyView, seeAllArticleTv, seeAllVideoTv, videoCountTv, videoTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view was absent. For example, it names article_count_tv when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
