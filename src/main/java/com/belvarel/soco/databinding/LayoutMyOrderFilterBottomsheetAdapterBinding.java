/*
 * Binds one row layout with a LinearLayout root to its text view, its tick image and the root
 * itself. inflate creates the row and passes it to bind, which checks the two children and then
 * builds the binding. The layout suits a list adapter, where each item holds one binding.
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

public final class LayoutMyOrderFilterBottomsheetAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * root points to the same object as rootView; it is not looked up, so it can never be the
   * missing view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tick;

  private LayoutMyOrderFilterBottomsheetAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView text, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without an add; when attachToParent is true the code below
    // adds the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_order_filter_bottomsheet_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrderFilterBottomsheetAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before text or tick is searched for.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new LayoutMyOrderFilterBottomsheetAdapterBinding((LinearLayout) rootView, root, text,
          tick);
    }
    // Only text or tick can reach this point, as the id of whichever of the two was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
