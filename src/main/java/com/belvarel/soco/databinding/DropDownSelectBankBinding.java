/*
 * Gives typed access to the drop_down_select_bank layout, whose LinearLayout root also serves as
 * the linearDropDown field. It also holds a RecyclerView and a TextViewBrandon found by IDs
 * recycler_view_select_bank and txt_bank_transfer. Both inflate overloads delegate to bind, and
 * the binding sets no adapter, so filling the RecyclerView is left to the caller.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class DropDownSelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so linearDropDown and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout linearDropDown;

  @NonNull
  public final RecyclerView recyclerViewSelectBank;

  @NonNull
  public final TextViewBrandon txtBankTransfer;

  private DropDownSelectBankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDropDown, @NonNull RecyclerView recyclerViewSelectBank,
      @NonNull TextViewBrandon txtBankTransfer) {
    this.rootView = rootView;
    this.linearDropDown = linearDropDown;
    this.recyclerViewSelectBank = recyclerViewSelectBank;
    this.txtBankTransfer = txtBankTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.drop_down_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownSelectBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the drop-down container.
      LinearLayout linearDropDown = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      id = R.id.recycler_view_select_bank;
      RecyclerView recyclerViewSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectBank == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found, so if both are missing the error names
      // recycler_view_select_bank.
      id = R.id.txt_bank_transfer;
      TextViewBrandon txtBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtBankTransfer == null) {
        break missingId;
      }

      return new DropDownSelectBankBinding((LinearLayout) rootView, linearDropDown,
          recyclerViewSelectBank, txtBankTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
