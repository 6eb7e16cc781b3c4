/*
 * Binds the newsfeed_semua_layout layout, whose root is a LinearLayout, to typed fields for ten
 * child views found by id: four LinearLayouts, two RecyclerViews, two WrapContentHeightViewPagers,
 * a TabLayout and a CircleIndicator. inflate builds the tree and hands it to bind, and bind can
 * also wrap an existing tree. bind checks the ids in a fixed order and throws on the first one
 * missing, so every field of a returned binding is set. No adapters are set and no indicators are
 * linked to pagers here; the fields only hold the views.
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

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.common.WrapContentHeightViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class NewsfeedSemuaLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the FrameLayout and CardView bindings, no public field here also
   * holds the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final RecyclerView articleRecycler;

  @NonNull
  public final TabLayout collectionIndicator;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final WrapContentHeightViewPager collectionViewpager;

  @NonNull
  public final CircleIndicator reviewIndicator;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final WrapContentHeightViewPager reviewPager;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Private; bind is the only caller, after all ten children have been found.
   */
  private NewsfeedSemuaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleLayout, @NonNull RecyclerView articleRecycler,
      @NonNull TabLayout collectionIndicator, @NonNull LinearLayout collectionLayout,
      @NonNull WrapContentHeightViewPager collectionViewpager,
      @NonNull CircleIndicator reviewIndicator, @NonNull LinearLayout reviewLayout,
      @NonNull WrapContentHeightViewPager reviewPager, @NonNull LinearLayout videoLayout,
      @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.articleRecycler = articleRecycler;
    this.collectionIndicator = collectionIndicator;
    this.collectionLayout = collectionLayout;
    this.collectionViewpager = collectionViewpager;
    this.reviewIndicator = reviewIndicator;
    this.reviewLayout = reviewLayout;
    this.reviewPager = reviewPager;
    this.videoLayout = videoLayout;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedSemuaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedSemuaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, because attaching through the
    // inflater would return the parent instead of this layout's root. The parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.newsfeed_semua_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedSemuaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order from article_layout to video_recycler, and the first null breaks
    // out with id naming it. For example, a missing review_pager leaves id equal to
    // R.id.review_pager after seven successful checks.
    missingId: {
      id = R.id.article_layout;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.article_recycler;
      RecyclerView articleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articleRecycler == null) {
        break missingId;
      }

      id = R.id.collection_indicator;
      // findChildViewById is generic and infers TabLayout from the variable it is assigned to. A
      // view of another type under collection_indicator therefore fails at this assignment with
      // ClassCastException rather than being reported as missing.
      TabLayout collectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collectionIndicator == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.collection_viewpager;
      WrapContentHeightViewPager collectionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewpager == null) {
        break missingId;
      }

      id = R.id.review_indicator;
      CircleIndicator reviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reviewIndicator == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_pager;
      WrapContentHeightViewPager reviewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewPager == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and it runs
      // only after all ten children were found.
      return new NewsfeedSemuaLayoutBinding((LinearLayout) rootView, articleLayout, articleRecycler,
          collectionIndicator, collectionLayout, collectionViewpager, reviewIndicator, reviewLayout,
          reviewPager, videoLayout, videoRecycler);
    }
    // The name is resolved only on failure, so the successful path does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
