/*
 * Wraps promotion_voucher_fragment, whose ConstraintLayout root contains one required
 * PromotionCustomLayout. inflate inflates the layout and calls bind. bind finds that child and
 * returns the binding, or throws a NullPointerException naming its id.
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
import com.belvarel.soco.promotion.PromotionCustomLayout;

public final class PromotionVoucherFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromotionCustomLayout promotionCustomLayout;

  private PromotionVoucherFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromotionCustomLayout promotionCustomLayout) {
    this.rootView = rootView;
    this.promotionCustomLayout = promotionCustomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the fragment's own root instead of parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.promotion_voucher_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionVoucherFragmentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    // This block does a single lookup, so a break can only come from promotion_custom_layout and
    // the message always names that id.
    missingId: {
      id = R.id.promotion_custom_layout;
      PromotionCustomLayout promotionCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionCustomLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException instead.
      return new PromotionVoucherFragmentBinding((ConstraintLayout) rootView,
          promotionCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
