/*
 * Wraps a recently-searched row: a ConstraintLayout root holding a cross icon and a text label,
 * each exposed as a typed final field. Both inflate overloads end in bind. bind can also take a
 * view inflated elsewhere, and it looks up each required child once so callers never repeat
 * findViewById.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewAdapterRecentlySearchedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout textItemLayout;

  private ViewAdapterRecentlySearchedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cross, @NonNull TextView text,
      @NonNull ConstraintLayout textItemLayout) {
    this.rootView = rootView;
    this.cross = cross;
    this.text = text;
    this.textItemLayout = textItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdapterRecentlySearchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdapterRecentlySearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params for
    // the root. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_adapter_recently_searched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdapterRecentlySearchedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in the
    // order cross, then text.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself carries this ID, so it is cast instead of searched for; textItemLayout and
      // getRoot() return the same object.
      ConstraintLayout textItemLayout = (ConstraintLayout) rootView;

      return new ViewAdapterRecentlySearchedBinding((ConstraintLayout) rootView, cross, text,
          textItemLayout);
    }
    // For example, with cross found but text absent, id is R.id.text here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
