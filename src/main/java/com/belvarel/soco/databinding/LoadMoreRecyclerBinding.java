/*
 * Keeps typed references to the progress bar, the error text and the root FrameLayout in
 * R.layout.load_more_recycler. Both inflate methods create the tree and call bind, which looks up
 * the two children by id and throws a NullPointerException naming the first one it cannot find.
 * The progress layout field is not a separate child: it points to the same FrameLayout that
 * getRoot returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LoadMoreRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final FrameLayout loadMoreProgressLayout;

  @NonNull
  public final TextView textError;

  private LoadMoreRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull FrameLayout loadMoreProgressLayout,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loadMoreProgressLayout = loadMoreProgressLayout;
    this.textError = textError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately below,
    // when requested.
    View root = inflater.inflate(R.layout.load_more_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // On failure id still holds the id of the lookup that returned null, which the throw below
    // reports.
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only below the root and
      // would never find the root itself; this step sets no id because it cannot fail for a
      // missing view.
      FrameLayout loadMoreProgressLayout = (FrameLayout) rootView;

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // rootView is passed twice on purpose, once as the root and once as loadMoreProgressLayout,
      // so both fields refer to the same object.
      return new LoadMoreRecyclerBinding((FrameLayout) rootView, loadMoreProgressBar,
          loadMoreProgressLayout, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
