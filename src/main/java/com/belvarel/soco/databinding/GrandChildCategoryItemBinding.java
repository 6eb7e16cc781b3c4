/*
 * Binds a layout whose root is itself a single AppCompatTextView, so there are no child lookups.
 * bind checks for null, casts the root, and stores it both as the root and as txtGrandChild.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class GrandChildCategoryItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtGrandChild;

  private GrandChildCategoryItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtGrandChild) {
    this.rootView = rootView;
    this.txtGrandChild = txtGrandChild;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GrandChildCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrandChildCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.grand_child_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrandChildCategoryItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. The cast throws ClassCastException if the layout root
    // is not an AppCompatTextView.
    AppCompatTextView txtGrandChild = (AppCompatTextView) rootView;

    return new GrandChildCategoryItemBinding((AppCompatTextView) rootView, txtGrandChild);
  }
}
