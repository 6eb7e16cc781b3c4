/*
 * Binds the brand_view layout: a FrameLayout root, exposed through getRoot and as brandLayout,
 * that holds one required image view. The inflate overloads build the tree and pass it to bind,
 * which looks up the image id and throws with its resource name if it is missing.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout brandLayout;

  @NonNull
  public final ImageView image;

  private BrandViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout brandLayout,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only when attachToParent is true, which in that case
    // needs a non-null parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.brand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandViewBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before the image id is checked.
    FrameLayout brandLayout = (FrameLayout) rootView;

    int id;
    // With a single lookup, any exception from this path always names the image id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BrandViewBinding((FrameLayout) rootView, brandLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
