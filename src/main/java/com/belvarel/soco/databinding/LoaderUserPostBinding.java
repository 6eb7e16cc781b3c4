/*
 * Wraps the loader_user_post layout, whose binding exposes only its root LinearLayout since no
 * child views are bound. Both inflate overloads end in bind, which rejects a null view and casts
 * the rest.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class LoaderUserPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoaderUserPostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is inflated detached and then
    // added with parent.addView.
    View root = inflater.inflate(R.layout.loader_user_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderUserPostBinding bind(@NonNull View rootView) {
    // Null is refused with an explicit NullPointerException naming rootView; a root that is not a
    // LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoaderUserPostBinding((LinearLayout) rootView);
  }
}
