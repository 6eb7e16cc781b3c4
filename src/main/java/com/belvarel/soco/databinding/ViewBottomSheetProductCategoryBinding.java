/*
 * Binds a product category row whose LinearLayout root holds an arrow icon, regular and bold text
 * labels, and a tick icon. Inflating through either overload leads to bind, which also accepts a
 * view built elsewhere. bind looks up the four children in turn and throws, naming the first
 * missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewBottomSheetProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textBold;

  @NonNull
  public final ImageView tick;

  private ViewBottomSheetProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout root, @NonNull TextView text,
      @NonNull TextView textBold, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.root = root;
    this.text = text;
    this.textBold = textBold;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach on its own; the parent only gives the root matching layout params.
    // addView below does the attaching, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_sheet_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root view is the element with this ID, so it is cast rather than searched for; the
      // root field and getRoot() refer to the same LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = com.belvarel.soco.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both text and textBold are required; if text is found but textBold is not, id is
      // R.id.textBold when the block exits and the error names it.
      id = R.id.textBold;
      TextView textBold = ViewBindings.findChildViewById(rootView, id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new ViewBottomSheetProductCategoryBinding((LinearLayout) rootView, arrow, root, text,
          textBold, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
