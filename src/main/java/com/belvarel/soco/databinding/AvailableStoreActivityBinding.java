/*
 * Wraps available_store_activity, whose root FrameLayout holds one FragmentContainerView. bind
 * either returns a holder with both views or throws, naming select_store_fragment when that
 * container is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AvailableStoreActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by searching below the root rather than by taking the root itself.
   */
  @NonNull
  public final FragmentContainerView selectStoreFragment;

  private AvailableStoreActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView selectStoreFragment) {
    this.rootView = rootView;
    this.selectStoreFragment = selectStoreFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent. Attaching is
    // then done separately with addView.
    View root = inflater.inflate(R.layout.available_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableStoreActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_store_fragment;
      FragmentContainerView selectStoreFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // the container was found.
      return new AvailableStoreActivityBinding((FrameLayout) rootView, selectStoreFragment);
    }
    // With a single lookup, reaching this line means id is R.id.select_store_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
