/*
 * Binds the beauty_tags_home_view layout: an edit label, a text label and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads build the tree and route its root through bind.
 * bind resolves every child by id and only constructs the binding once all three are found. The
 * fields are final, so a binding always points at the one view tree it was bound to.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BeautyTagsHomeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewBrandon text;

  private BeautyTagsHomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon edit, @NonNull RecyclerView recyclerView,
      @NonNull TextViewBrandon text) {
    this.rootView = rootView;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyTagsHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyTagsHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, not the parent.
    // Attaching is done afterwards with addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.beauty_tags_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyTagsHomeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order edit, recycler_view, text. The first one that comes back null stops
    // the rest, and any views already found are discarded.
    missingId: {
      id = R.id.edit;
      TextViewBrandon edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewBrandon text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new BeautyTagsHomeViewBinding((ConstraintLayout) rootView, edit, recyclerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
