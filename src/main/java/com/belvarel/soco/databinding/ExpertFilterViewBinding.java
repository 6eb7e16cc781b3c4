/*
 * Binds the expert_filter_view layout, a LinearLayout root holding a role label and an image. bind
 * finds expert_role, casts the root for filterExpert, then finds filter_image. A missing id ends
 * binding with a NullPointerException naming it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ExpertFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon expertRole;

  /**
   * Not a child: bind sets it to the root, so filterExpert and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout filterExpert;

  @NonNull
  public final AppCompatImageView filterImage;

  private ExpertFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon expertRole, @NonNull LinearLayout filterExpert,
      @NonNull AppCompatImageView filterImage) {
    this.rootView = rootView;
    this.expertRole = expertRole;
    this.filterExpert = filterExpert;
    this.filterImage = filterImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the inflater. Attaching happens only when attachToParent is
   * true and then needs a non-null parent.
   */
  @NonNull
  public static ExpertFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertFilterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.expert_role;
      TextViewBrandon expertRole = ViewBindings.findChildViewById(rootView, id);
      if (expertRole == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a non-LinearLayout root throws
      // ClassCastException after expert_role is found but before filter_image is checked.
      LinearLayout filterExpert = (LinearLayout) rootView;

      id = R.id.filter_image;
      AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      return new ExpertFilterViewBinding((LinearLayout) rootView, expertRole, filterExpert,
          filterImage);
    }
    // Example: a tree lacking filter_image leaves id at R.id.filter_image, and the message ends in
    // id/filter_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
