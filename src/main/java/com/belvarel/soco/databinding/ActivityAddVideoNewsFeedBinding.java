/*
 * Gives typed access to the views of the activity_add_video_news_feed layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child by resource
 * ID, casts the root, and only then calls the private constructor. So a returned binding never
 * holds a null view, and a layout missing any of these IDs makes bind throw.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AddYoutubeLinkView;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.LoaderEditText;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAddVideoNewsFeedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AddYoutubeLinkView addYoutubeLinkView;

  @NonNull
  public final LinearLayout linearAddTaggs;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final EditTextBrandon spinnerCategory;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final EditText videoDescription;

  @NonNull
  public final LoaderEditText videoTags;

  @NonNull
  public final EditText videoTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view; the arguments are
   * stored with no further checks.
   */
  private ActivityAddVideoNewsFeedBinding(@NonNull NestedScrollView rootView,
      @NonNull AddYoutubeLinkView addYoutubeLinkView, @NonNull LinearLayout linearAddTaggs,
      @NonNull NestedScrollView nestedScroll, @NonNull EditTextBrandon spinnerCategory,
      @NonNull ToolbarContent toolbar, @NonNull EditText videoDescription,
      @NonNull LoaderEditText videoTags, @NonNull EditText videoTitle) {
    this.rootView = rootView;
    this.addYoutubeLinkView = addYoutubeLinkView;
    this.linearAddTaggs = linearAddTaggs;
    this.nestedScroll = nestedScroll;
    this.spinnerCategory = spinnerCategory;
    this.toolbar = toolbar;
    this.videoDescription = videoDescription;
    this.videoTags = videoTags;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVideoNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVideoNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root, which bind needs, rather
    // than the parent; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_video_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVideoNewsFeedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.add_youtube_link_view;
      AddYoutubeLinkView addYoutubeLinkView = ViewBindings.findChildViewById(rootView, id);
      if (addYoutubeLinkView == null) {
        break missingId;
      }

      id = R.id.linear_add_taggs;
      LinearLayout linearAddTaggs = ViewBindings.findChildViewById(rootView, id);
      if (linearAddTaggs == null) {
        break missingId;
      }

      // If the layout root is not a NestedScrollView, this cast throws ClassCastException rather
      // than the missing-view error below.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.spinner_category;
      EditTextBrandon spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_description;
      EditText videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_tags;
      LoaderEditText videoTags = ViewBindings.findChildViewById(rootView, id);
      if (videoTags == null) {
        break missingId;
      }

      id = R.id.video_title;
      EditText videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ActivityAddVideoNewsFeedBinding((NestedScrollView) rootView,
          addYoutubeLinkView, linearAddTaggs, nestedScroll, spinnerCategory, toolbar,
          videoDescription, videoTags, videoTitle);
    }
    // id still holds the ID whose lookup failed, so the message shows that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
