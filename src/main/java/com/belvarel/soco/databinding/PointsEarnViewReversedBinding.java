/*
 * Binds the points_earn_view_reversed layout, whose LinearLayout root must contain a description
 * text, an image and a title. It has the same three fields as PointsEarnViewBinding, but the two
 * types share no supertype besides ViewBinding, so code that fills either must handle them
 * separately. inflate passes the new root to bind, which throws on the first absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PointsEarnViewReversedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewBrandon title;

  private PointsEarnViewReversedBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon description, @NonNull ImageView image,
      @NonNull TextViewBrandon title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsEarnViewReversedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsEarnViewReversedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflated root, not the parent, comes back; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.points_earn_view_reversed, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsEarnViewReversedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Checked in the order description, image, title, so with several views absent the message
    // names the first of these.
    missingId: {
      id = R.id.description;
      TextViewBrandon description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBrandon title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of another type fails with a ClassCastException
      // instead of the missing-view error.
      return new PointsEarnViewReversedBinding((LinearLayout) rootView, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
