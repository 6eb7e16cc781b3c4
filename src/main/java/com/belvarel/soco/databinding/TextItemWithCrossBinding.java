/*
 * Binds the text_item_with_cross layout, a LinearLayout root holding a cross image and a text
 * view, and exposes them as final fields. inflate creates the layout without attaching it, adds it
 * to the parent only on request, and passes the result to bind. bind looks up cross first and then
 * text, and throws naming the first id it cannot find. textItemLayout and getRoot return the same
 * root object.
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

public final class TextItemWithCrossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView text;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout textItemLayout;

  private TextItemWithCrossBinding(@NonNull LinearLayout rootView, @NonNull ImageView cross,
      @NonNull TextView text, @NonNull LinearLayout textItemLayout) {
    this.rootView = rootView;
    this.cross = cross;
    this.text = text;
    this.textItemLayout = textItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemWithCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemWithCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; adding the view afterwards keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.text_item_with_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemWithCrossBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.text;
      // The assignment throws ClassCastException if the view with this id is not a TextView.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root needs no lookup. The cast fails with ClassCastException if rootView is not a
      // LinearLayout.
      LinearLayout textItemLayout = (LinearLayout) rootView;

      return new TextItemWithCrossBinding((LinearLayout) rootView, cross, text, textItemLayout);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
