/*
 * Wraps the empty_view_refferal_stats_join layout: a ConstraintLayout root holding an ImageView
 * and a TextView. The inflate methods create the view tree and hand it to bind. bind finds both
 * children and only then builds the binding, so every public field is non-null once an instance
 * exists.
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

public final class EmptyViewRefferalStatsJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textInfo;

  private EmptyViewRefferalStatsJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.image = image;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewRefferalStatsJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewRefferalStatsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies its layout params. addView then attaches the view
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_refferal_stats_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewRefferalStatsJoinBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = com.belvarel.soco.R.id.image;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type, so a view with this id of another class throws ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new EmptyViewRefferalStatsJoinBinding((ConstraintLayout) rootView, image, textInfo);
    }
    // id still holds the last id tried, so a layout without textInfo reports textInfo's full
    // resource name, not image's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
