/*
 * Binds the myorder_search_empty_view layout, whose root is a LinearLayout, to its one required
 * TextView child. bind throws a NullPointerException naming that child's ID if it is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class MyorderSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productNotMatchError;

  private MyorderSearchEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productNotMatchError) {
    this.rootView = rootView;
    this.productNotMatchError = productNotMatchError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyorderSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyorderSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myorder_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true and the child is missing, the
    // root is already in parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MyorderSearchEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, this literal is the only value id can hold when the break is taken,
      // so the error message always names this view.
      id = 2131365461;
      TextView productNotMatchError = ViewBindings.findChildViewById(rootView, id);
      if (productNotMatchError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MyorderSearchEmptyViewBinding((LinearLayout) rootView, productNotMatchError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
