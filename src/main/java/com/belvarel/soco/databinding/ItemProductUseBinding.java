/*
 * Binds the item_product_use layout. Its ConstraintLayout root is exposed both through getRoot and
 * as constraintPill, alongside one looked-up child, text_duration. With a single lookup, bind
 * throws directly instead of using a labeled block. A missing text_duration raises a
 * NullPointerException naming that id, so an instance never holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemProductUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPill;

  @NonNull
  public final TextViewBrandon textDuration;

  private ItemProductUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPill, @NonNull TextViewBrandon textDuration) {
    this.rootView = rootView;
    this.constraintPill = constraintPill;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself always gets attachToRoot false.
   */
  @NonNull
  public static ItemProductUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductUseBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws a ClassCastException here, before the child
    // lookup runs.
    ConstraintLayout constraintPill = (ConstraintLayout) rootView;

    TextViewBrandon textDuration = ViewBindings.findChildViewById(rootView, R.id.text_duration);
    // Example: if text_duration is absent, the message is "Missing required view with ID: " plus
    // its resource name in package:id/text_duration form.
    if (textDuration == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_duration);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProductUseBinding((ConstraintLayout) rootView, constraintPill, textDuration);
  }
}
