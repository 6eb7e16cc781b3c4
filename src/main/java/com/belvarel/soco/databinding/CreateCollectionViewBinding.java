/*
 * Binds create_collection_view, a FrameLayout that wraps one included create_collection_layout,
 * and exposes the inner views through a nested CreateCollectionLayoutBinding. inflate builds the
 * tree and bind checks and wraps it, following the same steps as the inner binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CreateCollectionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CreateCollectionLayoutBinding createCollection;

  private CreateCollectionViewBinding(@NonNull FrameLayout rootView,
      @NonNull CreateCollectionLayoutBinding createCollection) {
    this.rootView = rootView;
    this.createCollection = createCollection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_collection_view, parent, false);
    // attachToParent true needs a non-null parent, since the view is added by hand after inflating
    // without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCollectionViewBinding bind(@NonNull View rootView) {
    // Looks up the required included layout; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.create_collection;
      View createCollection = ViewBindings.findChildViewById(rootView, id);
      if (createCollection == null) {
        break missingId;
      }
      // The included view is bound by the inner class's own bind. A child missing inside it throws
      // from there with that child's ID, and the included layout's top view must be a CardView.
      CreateCollectionLayoutBinding binding_createCollection = CreateCollectionLayoutBinding.bind(createCollection);

      // The outer root must be a FrameLayout, or this cast throws ClassCastException.
      return new CreateCollectionViewBinding((FrameLayout) rootView, binding_createCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
