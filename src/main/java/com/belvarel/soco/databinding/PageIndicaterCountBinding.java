/*
 * Binds the page_indicater_count layout, a ConstraintLayout root with six TextViewBrandon views
 * below it, to typed final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind treats the root itself as constraintLayout and then looks up the six text views by id
 * in a fixed order. If a view is missing, it throws a NullPointerException that names the first
 * missing id, so no partial binding is returned.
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

public final class PageIndicaterCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextViewBrandon dariText;

  @NonNull
  public final TextViewBrandon dessText;

  @NonNull
  public final TextViewBrandon menampilkanText;

  @NonNull
  public final TextViewBrandon numberOne;

  @NonNull
  public final TextViewBrandon numberTwo;

  @NonNull
  public final TextViewBrandon totalItemText;

  private PageIndicaterCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextViewBrandon dariText,
      @NonNull TextViewBrandon dessText, @NonNull TextViewBrandon menampilkanText,
      @NonNull TextViewBrandon numberOne, @NonNull TextViewBrandon numberTwo,
      @NonNull TextViewBrandon totalItemText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dariText = dariText;
    this.dessText = dessText;
    this.menampilkanText = menampilkanText;
    this.numberOne = numberOne;
    this.numberTwo = numberTwo;
    this.totalItemText = totalItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicaterCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageIndicaterCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so that the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.page_indicater_count, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageIndicaterCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing id is checked. A child search would never match the root itself.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // id is updated before each lookup so the name resolved after the block matches the view
      // that was null. For example, if number_one is found but number_two is not, id is left at
      // R.id.number_two.
      id = R.id.dari_text;
      TextViewBrandon dariText = ViewBindings.findChildViewById(rootView, id);
      if (dariText == null) {
        break missingId;
      }

      id = R.id.dess_text;
      TextViewBrandon dessText = ViewBindings.findChildViewById(rootView, id);
      if (dessText == null) {
        break missingId;
      }

      id = R.id.menampilkan_text;
      TextViewBrandon menampilkanText = ViewBindings.findChildViewById(rootView, id);
      if (menampilkanText == null) {
        break missingId;
      }

      id = R.id.number_one;
      TextViewBrandon numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.number_two;
      TextViewBrandon numberTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberTwo == null) {
        break missingId;
      }

      id = R.id.total_item_text;
      TextViewBrandon totalItemText = ViewBindings.findChildViewById(rootView, id);
      if (totalItemText == null) {
        break missingId;
      }

      return new PageIndicaterCountBinding((ConstraintLayout) rootView, constraintLayout, dariText,
          dessText, menampilkanText, numberOne, numberTwo, totalItemText);
    }
    // Resolves the id to its resource name for the message, and only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
