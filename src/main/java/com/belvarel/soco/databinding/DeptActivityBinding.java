/*
 * Inflates or binds the dept_activity layout and keeps typed references to its root LinearLayout
 * and five children: custom DeptItemView, RootHeaderRecyclerLayout and ErrorView views, an inner
 * LinearLayout, and a ProgressBar. inflate builds the tree and hands it to bind, which looks up
 * each child by id in order and throws on the first one missing. Callers work through the public
 * fields and getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.DeptItemView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RootHeaderRecyclerLayout;

/**
 * Every public field is non-null after construction, and each holds a view inside the same root.
 */
public final class DeptActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeptItemView deptItemView;

  @NonNull
  public final RootHeaderRecyclerLayout deptJustArrivedView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Found by its own id below the root, so it is a different view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar preLoader;

  private DeptActivityBinding(@NonNull LinearLayout rootView, @NonNull DeptItemView deptItemView,
      @NonNull RootHeaderRecyclerLayout deptJustArrivedView, @NonNull ErrorView errorView,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar preLoader) {
    this.rootView = rootView;
    this.deptItemView = deptItemView;
    this.deptJustArrivedView = deptJustArrivedView;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.preLoader = preLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a parent and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attachment is left to addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dept_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, a break leaves it on the failing view. If
    // errorView and preLoader are both missing, the exception names errorView, because the lookup
    // stops there.
    missingId: {
      id = R.id.deptItemView;
      DeptItemView deptItemView = ViewBindings.findChildViewById(rootView, id);
      if (deptItemView == null) {
        break missingId;
      }

      id = R.id.deptJustArrivedView;
      // The custom view types must match the views declared under these ids, or the assignment
      // fails with ClassCastException rather than the missing-view exception.
      RootHeaderRecyclerLayout deptJustArrivedView = ViewBindings.findChildViewById(rootView, id);
      if (deptJustArrivedView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast, after all five
      // lookups succeeded.
      return new DeptActivityBinding((LinearLayout) rootView, deptItemView, deptJustArrivedView,
          errorView, mainLayout, preLoader);
    }
    // Reports the first missing view by its full resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
