/*
 * Binds the my_voucher_tab_fragment layout, whose root is a FrameLayout, to an ErrorView and a
 * RecyclerView found inside it, with the root itself exposed as mainContent. bind checks the two
 * children in order and throws on the first one that is missing, naming it by resource name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class MyVoucherTabFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  private MyVoucherTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorView, @NonNull FrameLayout mainContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_voucher_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherTabFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // This ID is a numeric literal. If the lookup fails, the message below resolves its name at
      // runtime with getResourceName.
      id = 2131363299;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root view itself is the main content container.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = 2131365699;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView serves as both the root and mainContent, so getRoot() and mainContent are the
      // same object. A root that is not a FrameLayout already throws ClassCastException at the
      // mainContent assignment, before the RecyclerView lookup.
      return new MyVoucherTabFragmentBinding((FrameLayout) rootView, errorView, mainContent,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
