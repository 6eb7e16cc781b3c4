/*
 * Binds the bundle pack layout: a RelativeLayout root with three required TextViewBrandon
 * children. bind looks them up in the order backToShoppingBag, errorMessage, titleText and throws
 * a NullPointerException naming the first id it cannot find, so later ids go unchecked. Only after
 * all three are found is the root cast to RelativeLayout, so a wrong root type shows up as
 * ClassCastException at construction.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BundlePackLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBrandon backToShoppingBag;

  @NonNull
  public final TextViewBrandon errorMessage;

  @NonNull
  public final TextViewBrandon titleText;

  /**
   * Private and reached only from bind once all three children are found; it stores the references
   * without checking them.
   */
  private BundlePackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBrandon backToShoppingBag, @NonNull TextViewBrandon errorMessage,
      @NonNull TextViewBrandon titleText) {
    this.rootView = rootView;
    this.backToShoppingBag = backToShoppingBag;
    this.errorMessage = errorMessage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundlePackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundlePackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_pack_layout, parent, false);
    // Attaching happens before bind, so if a child id is missing the root is already in parent
    // when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundlePackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backToShoppingBag;
      TextViewBrandon backToShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (backToShoppingBag == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextViewBrandon errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewBrandon titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast here is the only type check on the root in this method.
      return new BundlePackLayoutBinding((RelativeLayout) rootView, backToShoppingBag, errorMessage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
