/*
 * Wraps the view tree inflated from the fragment_voucher_listing layout and exposes six of its
 * children as typed final fields, so callers avoid repeated id lookups. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order and builds the instance only
 * when all six are found. The root is kept privately and handed out through getRoot. The first
 * absent child stops the lookups and raises a NullPointerException naming that id's resource.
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
import com.belvarel.soco.view.VoucherPillTabs;

public final class FragmentVoucherListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is never null once bind
   * has returned.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextViewBrandon genericTextView;

  @NonNull
  public final TextViewBrandon loadMoreVoucher;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final VoucherPillTabs tabPills;

  @NonNull
  public final RecyclerView usedRecyclerView;

  private FragmentVoucherListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull TextViewBrandon genericTextView,
      @NonNull TextViewBrandon loadMoreVoucher, @NonNull RecyclerView resultRecyclerView,
      @NonNull VoucherPillTabs tabPills, @NonNull RecyclerView usedRecyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.genericTextView = genericTextView;
    this.loadMoreVoucher = loadMoreVoucher;
    this.resultRecyclerView = resultRecyclerView;
    this.tabPills = tabPills;
    this.usedRecyclerView = usedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that a given parent only supplies layout params and the inflater returns the
    // layout's own root. Attaching happens separately below, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_voucher_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherListingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. For example, a missing tabPills skips the usedRecyclerView lookup, and
    // the error names tabPills.
    missingId: {
      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.genericTextView;
      TextViewBrandon genericTextView = ViewBindings.findChildViewById(rootView, id);
      if (genericTextView == null) {
        break missingId;
      }

      id = R.id.loadMoreVoucher;
      TextViewBrandon loadMoreVoucher = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreVoucher == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabPills;
      VoucherPillTabs tabPills = ViewBindings.findChildViewById(rootView, id);
      if (tabPills == null) {
        break missingId;
      }

      id = R.id.usedRecyclerView;
      RecyclerView usedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usedRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with a
      // ClassCastException rather than the missing-view error.
      return new FragmentVoucherListingBinding((LinearLayout) rootView, emptyState,
          genericTextView, loadMoreVoucher, resultRecyclerView, tabPills, usedRecyclerView);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
