/*
 * Inflates or binds the dept_item_row layout, a ConstraintLayout root holding an ImageView and a
 * TextView. clDeptItem is filled by casting the root itself, so it and getRoot are the same view.
 * bind then finds the two children by id and returns the binding, or throws naming the first
 * missing id.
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

/**
 * The fields are set once in the private constructor and are non-null, because bind builds an
 * instance only after both lookups succeeded.
 */
public final class DeptItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeptItem;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvTitle;

  private DeptItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeptItem, @NonNull ImageView ivItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDeptItem = clDeptItem;
    this.ivItem = ivItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dept_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if both children exist.
      ConstraintLayout clDeptItem = (ConstraintLayout) rootView;

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // DeptToolbarBinding uses the same tv_title id name, and each binding types the field from
      // its own layout: TextView here, TextViewBrandon there.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeptItemRowBinding((ConstraintLayout) rootView, clDeptItem, ivItem, tvTitle);
    }
    // id still holds iv_item or tv_title, whichever was missing first, and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
