/*
 * Wraps the quick-view add-to-bag layout, a ConstraintLayout root holding one button and two text
 * views, as typed fields. Both inflate overloads build the view and then call bind, which callers
 * can also use directly on a view inflated elsewhere. bind looks up each child by ID in a fixed
 * order and throws as soon as one is absent, so a constructed instance always has all three fields
 * set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class QuickviewAddToBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddToBag;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textPrice;

  private QuickviewAddToBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddToBag, @NonNull TextView textHeader, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.buttonAddToBag = buttonAddToBag;
    this.textHeader = textHeader;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickviewAddToBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickviewAddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // below instead, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quickview_add_to_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickviewAddToBagBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found; a layout lacking text_price passes the first two checks and reports text_price.
    missingId: {
      id = R.id.button_add_to_bag;
      Button buttonAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToBag == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new QuickviewAddToBagBinding((ConstraintLayout) rootView, buttonAddToBag, textHeader,
          textPrice);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the layout name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
