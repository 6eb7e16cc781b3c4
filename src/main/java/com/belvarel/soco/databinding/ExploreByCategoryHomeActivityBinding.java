/*
 * Wraps the explore_by_category_home_activity layout. inflate builds the tree and passes its root
 * to bind, which looks up six required ids in order and throws on the first one that is absent.
 * Otherwise bind returns an object holding those six views as final fields beside its
 * RelativeLayout root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ExploreByCategoryHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvParent;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final AppCompatTextView txtAll;

  /**
   * Private and called only from bind after all six lookups succeed. rvChild and rvParent share
   * the RecyclerView type, so swapping them here or in the call would compile yet cross the two
   * fields.
   */
  private ExploreByCategoryHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull ErrorView errorView, @NonNull RecyclerView rvChild,
      @NonNull RecyclerView rvParent, @NonNull ToolbarContent toolbarContent,
      @NonNull AppCompatTextView txtAll) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.errorView = errorView;
    this.rvChild = rvChild;
    this.rvParent = rvParent;
    this.toolbarContent = toolbarContent;
    this.txtAll = txtAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreByCategoryHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreByCategoryHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false so the returned view is the layout's own root, which
    // bind requires. Attaching happens just after when asked; a true flag with a null parent fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.explore_by_category_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreByCategoryHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The ids error_view and rv_child use underscores, while their fields are named errorView
      // and rvChild.
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rvParent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txtAll;
      AppCompatTextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type surfaces
      // as a ClassCastException.
      return new ExploreByCategoryHomeActivityBinding((RelativeLayout) rootView, dividerLine,
          errorView, rvChild, rvParent, toolbarContent, txtAll);
    }
    // Reached only through a break, with id still set to the lookup that failed; for example, a
    // layout without txtAll gives a message ending in id/txtAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
