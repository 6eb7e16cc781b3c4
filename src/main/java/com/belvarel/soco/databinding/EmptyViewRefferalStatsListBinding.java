/*
 * Wraps the empty_view_refferal_stats_list layout: a ConstraintLayout root with a
 * ButtonBrandonNew, a Guideline, an ImageView and a TextView. inflate creates the tree and calls
 * bind, which looks up the four children. The binding is built only when all four are found, so
 * its public fields are never null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class EmptyViewRefferalStatsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnInvite;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textInfo;

  private EmptyViewRefferalStatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew btnInvite, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.guideline = guideline;
    this.image = image;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewRefferalStatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewRefferalStatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The view is attached below only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.empty_view_refferal_stats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewRefferalStatsListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnInvite;
      ButtonBrandonNew btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view too, so a layout that drops it fails binding just like a missing
      // visible child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException, and only after all four lookups succeed.
      return new EmptyViewRefferalStatsListBinding((ConstraintLayout) rootView, btnInvite,
          guideline, image, textInfo);
    }
    // If only guideline is missing, id equals R.id.guideline here and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
