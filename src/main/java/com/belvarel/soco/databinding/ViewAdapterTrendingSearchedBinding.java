/*
 * Gives typed access to a trending-search row: a ConstraintLayout root holding an image and a text
 * label. inflate builds the view from its layout resource and passes it to bind. bind can also be
 * called on a view inflated elsewhere; it resolves each child once and throws if any is missing.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAdapterTrendingSearchedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout textItemLayout;

  private ViewAdapterTrendingSearchedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView text, @NonNull ConstraintLayout textItemLayout) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.textItemLayout = textItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterTrendingSearchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterTrendingSearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root receive layout params of the
    // parent's type without being added. The explicit addView below does the attaching, so the
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.view_adapter_trending_searched,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterTrendingSearchedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id is assigned
    // before each search so it identifies the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No lookup is needed because this ID belongs to the root; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout textItemLayout = (ConstraintLayout) rootView;

      return new ViewAdapterTrendingSearchedBinding((ConstraintLayout) rootView, image, text,
          textItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
