/*
 * Binds the see_other_combination_view layout, a ConstraintLayout root with a label, a
 * LinearLayout for product attributes and a show or hide icon, to typed fields. inflate creates
 * the layout, attaches it only on request, and then calls bind. bind looks up the three children
 * in order, label first, and throws with the name of the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SeeOtherCombinationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon label;

  @NonNull
  public final LinearLayout linearProductAttribute;

  @NonNull
  public final AppCompatImageView showHideCombinationsIv;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private SeeOtherCombinationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon label, @NonNull LinearLayout linearProductAttribute,
      @NonNull AppCompatImageView showHideCombinationsIv) {
    this.rootView = rootView;
    this.label = label;
    this.linearProductAttribute = linearProductAttribute;
    this.showHideCombinationsIv = showHideCombinationsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeOtherCombinationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeOtherCombinationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that it returns the layout root, not parent.
    View root = inflater.inflate(R.layout.see_other_combination_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeOtherCombinationViewBinding bind(@NonNull View rootView) {
    // After a break, this holds the id of the view that was not found.
    int id;
    // Any null lookup exits this block early, and the exception below reports that view. For
    // example, if linear_product_attribute is absent, show_hide_combinations_iv is never looked
    // up.
    missingId: {
      id = R.id.label;
      TextViewBrandon label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linear_product_attribute;
      LinearLayout linearProductAttribute = ViewBindings.findChildViewById(rootView, id);
      if (linearProductAttribute == null) {
        break missingId;
      }

      id = R.id.show_hide_combinations_iv;
      AppCompatImageView showHideCombinationsIv = ViewBindings.findChildViewById(rootView, id);
      if (showHideCombinationsIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children have been found.
      return new SeeOtherCombinationViewBinding((ConstraintLayout) rootView, label,
          linearProductAttribute, showHideCombinationsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
