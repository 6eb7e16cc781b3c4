/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView and two TextViews. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and then delegates to
 * bind. bind looks up the three children in a fixed order and returns a binding holding them, or
 * throws if one is absent. The fields are final, so a binding keeps the views that were found at
 * bind time.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutRelevantCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerCollections;

  @NonNull
  public final TextView textCreateCollection;

  @NonNull
  public final TextView textHeader;

  private LayoutRelevantCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerCollections, @NonNull TextView textCreateCollection,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.recyclerCollections = recyclerCollections;
    this.textCreateCollection = textCreateCollection;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelevantCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelevantCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens in the next step, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_relevant_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelevantCollectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_collections;
      RecyclerView recyclerCollections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollections == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first absent view. If text_create_collection is
      // missing, id still holds its value when the block is left, so the message names it and
      // text_header is never checked.
      id = R.id.text_create_collection;
      TextView textCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (textCreateCollection == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type throws
      // ClassCastException here.
      return new LayoutRelevantCollectionBinding((ConstraintLayout) rootView, recyclerCollections,
          textCreateCollection, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
