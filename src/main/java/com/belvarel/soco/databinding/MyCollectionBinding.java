/*
 * Wraps the my_collection layout, whose root is a CardView, and holds references to six views
 * found inside it. Callers get an instance from an inflate overload, which inflates the layout and
 * passes the root to bind, or they call bind on a root they already have. bind looks up each child
 * by ID in declaration order and either builds the binding or throws, so a returned instance has
 * all six references set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class MyCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout collectionConstraintLL;

  @NonNull
  public final TextView collectionNameTv;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final FrameLayout createCollectionFl;

  @NonNull
  public final TextView favouriteTextView;

  @NonNull
  public final TextView manageTv;

  private MyCollectionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout collectionConstraintLL, @NonNull TextView collectionNameTv,
      @NonNull RecyclerView collectionRecycler, @NonNull FrameLayout createCollectionFl,
      @NonNull TextView favouriteTextView, @NonNull TextView manageTv) {
    this.rootView = rootView;
    this.collectionConstraintLL = collectionConstraintLL;
    this.collectionNameTv = collectionNameTv;
    this.collectionRecycler = collectionRecycler;
    this.createCollectionFl = createCollectionFl;
    this.favouriteTextView = favouriteTextView;
    this.manageTv = manageTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // deferred to addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.my_collection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.collectionConstraintLL;
      ConstraintLayout collectionConstraintLL = ViewBindings.findChildViewById(rootView, id);
      if (collectionConstraintLL == null) {
        break missingId;
      }

      id = R.id.collection_name_tv;
      TextView collectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTv == null) {
        break missingId;
      }

      id = R.id.collection_recycler;
      RecyclerView collectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycler == null) {
        break missingId;
      }

      id = R.id.create_collection_fl;
      FrameLayout createCollectionFl = ViewBindings.findChildViewById(rootView, id);
      if (createCollectionFl == null) {
        break missingId;
      }

      id = R.id.favouriteTextView;
      TextView favouriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTextView == null) {
        break missingId;
      }

      id = R.id.manage_tv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind is
      // given the root of a different layout.
      return new MyCollectionBinding((CardView) rootView, collectionConstraintLL, collectionNameTv,
          collectionRecycler, createCollectionFl, favouriteTextView, manageTv);
    }
    // This line is reached only through a break, so id holds the first ID that failed. For
    // example, if collection_recycler is missing, the two views before it were found, id is
    // R.id.collection_recycler, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
