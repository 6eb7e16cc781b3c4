/*
 * Binds the partner promotion screen's layout, with its error view, promotion list and toolbar as
 * typed fields on a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * finds each child under the root and either builds the binding or throws, naming the first absent
 * id.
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
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPartnerPromotionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerPartnerPromotion;

  @NonNull
  public final ToolbarContent toolbarPromotion;

  private ActivityPartnerPromotionContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerPartnerPromotion,
      @NonNull ToolbarContent toolbarPromotion) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerPartnerPromotion = recyclerPartnerPromotion;
    this.toolbarPromotion = toolbarPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPromotionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerPromotionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only shapes the layout params, and addView
    // runs afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_partner_promotion_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPromotionContainerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The error view is checked first, so a layout that lacks every child reports
      // R.id.error_View.
      id = R.id.error_View;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_partner_promotion;
      RecyclerView recyclerPartnerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPartnerPromotion == null) {
        break missingId;
      }

      id = R.id.toolbar_promotion;
      ToolbarContent toolbarPromotion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromotion == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point. The root itself is cast, not searched for,
      // and must be a LinearLayout.
      return new ActivityPartnerPromotionContainerBinding((LinearLayout) rootView, errorView,
          recyclerPartnerPromotion, toolbarPromotion);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
