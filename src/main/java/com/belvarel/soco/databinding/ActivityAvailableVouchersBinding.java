/*
 * Binds the views of the activity_available_vouchers layout to typed fields, so callers reach the
 * voucher code entry, loading bar, toolbar, divider and voucher list without doing their own
 * lookups. Callers either use one of the inflate overloads, which end in bind, or pass an already
 * inflated root straight to bind. bind fails fast with a NullPointerException that names the first
 * id it cannot find, so a returned binding always holds every view.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.EnterVoucherCode;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityAvailableVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnterVoucherCode enterVoucherCode;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final RecyclerView voucherRecycler;

  private ActivityAvailableVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull EnterVoucherCode enterVoucherCode, @NonNull ProgressBar preLoader,
      @NonNull ToolbarContent toolbar, @NonNull View toolbarDivider,
      @NonNull RecyclerView voucherRecycler) {
    this.rootView = rootView;
    this.enterVoucherCode = enterVoucherCode;
    this.preLoader = preLoader;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.voucherRecycler = voucherRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can still build layout params from it, while
    // attaching is done by hand below; with attachToParent true and a null parent, the failure
    // happens at addView.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_available_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableVouchersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the missing view;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = com.belvarel.soco.R.id.enter_voucher_code;
      EnterVoucherCode enterVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (enterVoucherCode == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.pre_loader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.voucher_recycler;
      RecyclerView voucherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecycler == null) {
        break missingId;
      }

      // This line is reached only when every lookup has succeeded, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAvailableVouchersBinding((LinearLayout) rootView, enterVoucherCode,
          preLoader, toolbar, toolbarDivider, voucherRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.belvarel.soco:id/pre_loader".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
