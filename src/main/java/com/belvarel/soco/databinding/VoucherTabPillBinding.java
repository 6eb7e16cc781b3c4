/*
 * Gives typed access to the three TextPill views of voucher_tab_pill, found under the ids expired,
 * used and valid, with a LinearLayout root. inflate builds the layout and defers to bind, which
 * checks the three ids in that order and throws, naming the first one absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextPill;

public final class VoucherTabPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextPill expired;

  @NonNull
  public final TextPill used;

  @NonNull
  public final TextPill valid;

  private VoucherTabPillBinding(@NonNull LinearLayout rootView, @NonNull TextPill expired,
      @NonNull TextPill used, @NonNull TextPill valid) {
    this.rootView = rootView;
    this.expired = expired;
    this.used = used;
    this.valid = valid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherTabPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherTabPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so the layout's root comes back for bind; it is
    // added to parent afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voucher_tab_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherTabPillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the view being looked up, so a break reports that view. If expired and used
    // are found but valid is not, the message names valid.
    missingId: {
      id = R.id.expired;
      TextPill expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.used;
      TextPill used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      id = R.id.valid;
      TextPill valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // Reached only when all three pills were found. A root that is not a LinearLayout throws
      // ClassCastException here, after the lookups.
      return new VoucherTabPillBinding((LinearLayout) rootView, expired, used, valid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
