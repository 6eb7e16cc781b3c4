/*
 * Gives typed access to the special_promo_layout layout: a FrameLayout root holding a LinearLayout
 * and two text children. Both inflate methods hand the inflated tree to bind. bind resolves the
 * three children in order and returns a binding with all of them or throws, naming the first
 * missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SpecialPromoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout promoTypeLl;

  @NonNull
  public final TextViewBrandon specialPromoValues;

  /**
   * A separate id from specialPromoValues, so the two text views are resolved and checked
   * independently.
   */
  @NonNull
  public final TextViewBrandon specialPromoValuestwo;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private SpecialPromoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout promoTypeLl, @NonNull TextViewBrandon specialPromoValues,
      @NonNull TextViewBrandon specialPromoValuestwo) {
    this.rootView = rootView;
    this.promoTypeLl = promoTypeLl;
    this.specialPromoValues = specialPromoValues;
    this.specialPromoValuestwo = specialPromoValuestwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPromoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPromoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the FrameLayout that bind casts, rather than parent; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.special_promo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPromoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.promo_type_ll;
      LinearLayout promoTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (promoTypeLl == null) {
        break missingId;
      }

      id = R.id.specialPromoValues;
      TextViewBrandon specialPromoValues = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoValues == null) {
        break missingId;
      }

      id = R.id.specialPromoValuestwo;
      TextViewBrandon specialPromoValuestwo = ViewBindings.findChildViewById(rootView, id);
      if (specialPromoValuestwo == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout; a LinearLayout root would
      // pass every lookup and then fail at this cast.
      return new SpecialPromoLayoutBinding((FrameLayout) rootView, promoTypeLl, specialPromoValues,
          specialPromoValuestwo);
    }
    // If only specialPromoValuestwo is absent, the first two lookups pass and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
