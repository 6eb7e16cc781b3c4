/*
 * Binds the root_product layout. inflate builds the tree, and bind collects the error view, the
 * recycler view and the title content plus the root itself into one holder. Lookups run in a fixed
 * order. The first absent ID aborts binding with a NullPointerException naming that ID, so callers
 * get either every view or an exception.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RevampTitleContent;

public final class RootProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout linearRootProduct;

  @NonNull
  public final RecyclerView recyclerViewRootContent;

  @NonNull
  public final RevampTitleContent titleContent;

  private RootProductBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView,
      @NonNull LinearLayout linearRootProduct, @NonNull RecyclerView recyclerViewRootContent,
      @NonNull RevampTitleContent titleContent) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.linearRootProduct = linearRootProduct;
    this.recyclerViewRootContent = recyclerViewRootContent;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even when attachToParent is false; only a
    // true flag adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.root_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootProductBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on failure id names the view that was not found. For example,
    // with error_view present but recyclerViewRootContent absent, the message reports
    // recyclerViewRootContent.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // linearRootProduct needs no lookup because it is the root view itself. The field and
      // rootView refer to the same LinearLayout, and no missing-ID check applies to it.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      id = R.id.recyclerViewRootContent;
      RecyclerView recyclerViewRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRootContent == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // The lookup result is cast to RevampTitleContent on assignment, so the layout element with
      // this ID must be that class or a subclass.
      RevampTitleContent titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new RootProductBinding((LinearLayout) rootView, errorView, linearRootProduct,
          recyclerViewRootContent, titleContent);
    }
    // The break jumps here with id still set to the failed lookup. getResourceName converts it to
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
