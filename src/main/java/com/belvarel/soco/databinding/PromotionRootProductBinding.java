/*
 * Wraps promotion_root_product, a LinearLayout root that contains a RecyclerView and a
 * TitleContent header. bind resolves both children and returns a binding, or throws a
 * NullPointerException naming the first missing id. inflate is a shortcut that inflates the layout
 * and then calls bind. linearRootProduct and getRoot return the same object.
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
import com.belvarel.soco.view.TitleContent;

public final class PromotionRootProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same reference as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearRootProduct;

  @NonNull
  public final RecyclerView recyclerViewPromotionRootContent;

  @NonNull
  public final TitleContent titleContent;

  private PromotionRootProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootProduct,
      @NonNull RecyclerView recyclerViewPromotionRootContent, @NonNull TitleContent titleContent) {
    this.rootView = rootView;
    this.linearRootProduct = linearRootProduct;
    this.recyclerViewPromotionRootContent = recyclerViewPromotionRootContent;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionRootProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionRootProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, so bind can cast it. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.promotion_root_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionRootProductBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    missingId: {
      // This is taken from rootView rather than looked up, because findChildViewById searches only
      // its descendants. It sets no id, so a wrong root type throws ClassCastException here
      // instead of the missing-view exception.
      LinearLayout linearRootProduct = (LinearLayout) rootView;

      // The RecyclerView is checked before the title, so if both are absent the message names
      // recycler_view_promotion_root_content.
      id = R.id.recycler_view_promotion_root_content;
      RecyclerView recyclerViewPromotionRootContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromotionRootContent == null) {
        break missingId;
      }

      id = R.id.title_content;
      TitleContent titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new PromotionRootProductBinding((LinearLayout) rootView, linearRootProduct,
          recyclerViewPromotionRootContent, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
