/*
 * Binds bottom_sheet_select_collection to a close image, an ErrorView, a RecyclerView and a title
 * text under a LinearLayout root. inflate creates the tree and passes it to bind. bind finds the
 * four children by id in order and builds the holder, or throws naming the first id it could not
 * find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class BottomSheetSelectCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetSelectCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ErrorView errorView,
      @NonNull RecyclerView rvCollection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.errorView = errorView;
    this.rvCollection = rvCollection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the root is added to it by
    // hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Example: with close and error_view present but rv_collection missing, id ends as
      // R.id.rv_collection and tv_title is never searched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new BottomSheetSelectCollectionBinding((LinearLayout) rootView, close, errorView,
          rvCollection, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
