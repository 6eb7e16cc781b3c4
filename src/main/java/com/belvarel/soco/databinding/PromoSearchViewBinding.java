/*
 * Wraps an inflated promo_search_view layout and exposes its image and text children as typed
 * final fields, with the root LinearLayout also offered as linearLayout. Callers either inflate
 * through one of the inflate overloads, which end in bind, or hand an existing view to bind
 * directly; bind is the single place that finds the children and builds the instance.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PromoSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView promoTypeImage;

  @NonNull
  public final TextView promoTypeText;

  private PromoSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView promoTypeImage,
      @NonNull TextView promoTypeText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.promoTypeImage = promoTypeImage;
    this.promoTypeText = promoTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.promo_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child lookup; linearLayout and rootView end up as the same object.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.promoTypeImage;
      AppCompatImageView promoTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (promoTypeImage == null) {
        break missingId;
      }

      id = R.id.promoTypeText;
      TextView promoTypeText = ViewBindings.findChildViewById(rootView, id);
      if (promoTypeText == null) {
        break missingId;
      }

      return new PromoSearchViewBinding((LinearLayout) rootView, linearLayout, promoTypeImage,
          promoTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
