/*
 * Inflates or binds the dept_item_view layout, a ConstraintLayout root whose only required child
 * is the RecyclerView with id rv_dept_item. inflate passes the new tree to bind, which returns the
 * binding when that view is found and otherwise throws, naming the id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class DeptItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDeptItem;

  /**
   * Only bind calls this, so rvDeptItem is never null.
   */
  private DeptItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDeptItem) {
    this.rootView = rootView;
    this.rvDeptItem = rvDeptItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only. addView attaches afterwards, so a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dept_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptItemViewBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after the break, the failure path can still read
    // which id was being looked up.
    int id;
    missingId: {
      id = R.id.rv_dept_item;
      RecyclerView rvDeptItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDeptItem == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead.
      return new DeptItemViewBinding((ConstraintLayout) rootView, rvDeptItem);
    }
    // With a single lookup, this path is reached only when rv_dept_item is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
