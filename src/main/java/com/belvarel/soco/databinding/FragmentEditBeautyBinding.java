/*
 * Binds the edit beauty layout, whose LinearLayout root also serves as containerList. Its fields
 * hold an inner list container, a scroll view, an error view and a tooltip layout. bind resolves
 * the children below the root in a fixed order and throws with the missing ID's name. The inflate
 * overloads create the tree and route it through bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentEditBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerListBeauty;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  /**
   * containerList and rootView receive the same reference from bind.
   */
  private FragmentEditBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerList, @NonNull LinearLayout containerListBeauty,
      @NonNull NestedScrollView containerScroll, @NonNull ErrorView errorView,
      @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerListBeauty = containerListBeauty;
    this.containerScroll = containerScroll;
    this.errorView = errorView;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_beauty, parent, false);
    // A null parent combined with a true attachToParent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBeautyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. The cast happens before id is assigned, so a wrong root type fails with
      // ClassCastException, not with the missing-view error.
      LinearLayout containerList = (LinearLayout) rootView;

      id = R.id.containerListBeauty;
      LinearLayout containerListBeauty = ViewBindings.findChildViewById(rootView, id);
      if (containerListBeauty == null) {
        break missingId;
      }

      id = R.id.containerScroll;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      return new FragmentEditBeautyBinding((LinearLayout) rootView, containerList,
          containerListBeauty, containerScroll, errorView, tooltipContainerEx);
    }
    // Reached only through a break, when id holds the resource ID of the first child that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
