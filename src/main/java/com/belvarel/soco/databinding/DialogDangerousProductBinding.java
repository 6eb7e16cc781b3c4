/*
 * Gives typed access to the dialog_dangerous_product layout, whose CoordinatorLayout root holds a
 * flame image, a title, a text, a back-to-shopping TextViewBrandon and a RecyclerView. The layout
 * is inflated without attaching and passed to bind, which resolves each child by ID before the
 * private constructor stores it. A missing child ends the process with a NullPointerException
 * naming its ID. The binding only holds the RecyclerView: nothing here sets an adapter or layout
 * manager on it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogDangerousProductBinding implements ViewBinding {
  /**
   * getRoot returns it typed as CoordinatorLayout, matching the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextViewBrandon backtoShopping;

  @NonNull
  public final TextViewBrandon dangerousText;

  @NonNull
  public final AppCompatImageView flameID;

  @NonNull
  public final RecyclerView recyclerViewDialogTitleList;

  @NonNull
  public final TextViewBrandon txtTitle;

  private DialogDangerousProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextViewBrandon backtoShopping, @NonNull TextViewBrandon dangerousText,
      @NonNull AppCompatImageView flameID, @NonNull RecyclerView recyclerViewDialogTitleList,
      @NonNull TextViewBrandon txtTitle) {
    this.rootView = rootView;
    this.backtoShopping = backtoShopping;
    this.dangerousText = dangerousText;
    this.flameID = flameID;
    this.recyclerViewDialogTitleList = recyclerViewDialogTitleList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDangerousProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDangerousProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root that bind expects. The flag
    // is honoured afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_dangerous_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDangerousProductBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is reassigned before each lookup so that, on a break, it still holds the ID that was not
    // found, for example recycler_view_dialog_title_list when the three views before it exist.
    missingId: {
      id = R.id.backtoShopping;
      TextViewBrandon backtoShopping = ViewBindings.findChildViewById(rootView, id);
      if (backtoShopping == null) {
        break missingId;
      }

      id = R.id.dangerousText;
      TextViewBrandon dangerousText = ViewBindings.findChildViewById(rootView, id);
      if (dangerousText == null) {
        break missingId;
      }

      id = R.id.flameID;
      AppCompatImageView flameID = ViewBindings.findChildViewById(rootView, id);
      if (flameID == null) {
        break missingId;
      }

      id = R.id.recycler_view_dialog_title_list;
      RecyclerView recyclerViewDialogTitleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDialogTitleList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewBrandon txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every local is non-null by now; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new DialogDangerousProductBinding((CoordinatorLayout) rootView, backtoShopping,
          dangerousText, flameID, recyclerViewDialogTitleList, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
