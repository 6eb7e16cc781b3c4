/*
 * Binds the child_category_item layout: a LinearLayout root with a header text view and a nested
 * RecyclerView. inflate produces the view and calls bind. bind verifies both children exist before
 * constructing the binding, so callers can use rvGrandChild and txtHeader without null checks. The
 * RecyclerView is only exposed here; its adapter and layout manager are left for the caller to
 * set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ChildCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGrandChild;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ChildCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGrandChild, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.rvGrandChild = rvGrandChild;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches through the inflater.
    // Attaching is done with addView, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.child_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvGrandChild is checked before txtHeader. When both are missing, the exception names
      // rvGrandChild.
      id = R.id.rvGrandChild;
      RecyclerView rvGrandChild = ViewBindings.findChildViewById(rootView, id);
      if (rvGrandChild == null) {
        break missingId;
      }

      // The Java field is txtHeader, but the resource id it is looked up by is txt_header.
      // Renaming either one in the XML breaks this lookup.
      id = R.id.txt_header;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Both children were found at this point. The remaining risk is the cast, which throws
      // ClassCastException for a non-LinearLayout root.
      return new ChildCategoryItemBinding((LinearLayout) rootView, rvGrandChild, txtHeader);
    }
    // Reached only through a break, with id set to the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
