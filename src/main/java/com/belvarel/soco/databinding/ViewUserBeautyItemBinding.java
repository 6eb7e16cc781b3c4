/*
 * Holds the view_user_beauty_item layout's LinearLayout root and five children found by ID. Both
 * inflate overloads end in bind, and bind also works on a view a caller inflated elsewhere. bind
 * resolves the children in field order and throws on the first one that is absent, so a built
 * binding has all five. The fields are final and set once in the private constructor.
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

public final class ViewUserBeautyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerListItem;

  @NonNull
  public final TextView emptyItemBeauty;

  @NonNull
  public final TextView labelBeauty;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed only as View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View view;

  private ViewUserBeautyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerListItem, @NonNull TextView emptyItemBeauty,
      @NonNull TextView labelBeauty, @NonNull LinearLayout layout, @NonNull View view) {
    this.rootView = rootView;
    this.containerListItem = containerListItem;
    this.emptyItemBeauty = emptyItemBeauty;
    this.labelBeauty = labelBeauty;
    this.layout = layout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBeautyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that root stays the layout's own view rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_user_beauty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBeautyItemBinding bind(@NonNull View rootView) {
    // After a break, id holds the last ID tried, which is the one whose view was missing.
    int id;
    missingId: {
      id = R.id.container_list_item;
      LinearLayout containerListItem = ViewBindings.findChildViewById(rootView, id);
      if (containerListItem == null) {
        break missingId;
      }

      id = R.id.empty_item_beauty;
      TextView emptyItemBeauty = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemBeauty == null) {
        break missingId;
      }

      id = R.id.label_beauty;
      TextView labelBeauty = ViewBindings.findChildViewById(rootView, id);
      if (labelBeauty == null) {
        break missingId;
      }

      // This refers to the same R class as the other lookups, just written out in full.
      id = com.belvarel.soco.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise it throws
      // ClassCastException even though every child was found.
      return new ViewUserBeautyItemBinding((LinearLayout) rootView, containerListItem,
          emptyItemBeauty, labelBeauty, layout, view);
    }
    // For example, if only label_beauty is absent, the first two lookups pass, id stays
    // R.id.label_beauty, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
