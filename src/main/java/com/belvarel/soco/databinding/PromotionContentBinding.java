/*
 * Binds the promotion_content layout, a LinearLayout root with an image and a TextViewBrandon
 * title, into a small holder of typed references. The inflate overloads create the view and
 * delegate to bind, which requires both children to be present.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PromotionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPromotionContent;

  @NonNull
  public final TextViewBrandon titlePromotion;

  private PromotionContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPromotionContent, @NonNull TextViewBrandon titlePromotion) {
    this.rootView = rootView;
    this.imgPromotionContent = imgPromotionContent;
    this.titlePromotion = titlePromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means bind runs the same way whether
    // or not the view gets attached; a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.promotion_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_promotion_content;
      ImageView imgPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionContent == null) {
        break missingId;
      }

      id = R.id.title_promotion;
      // The found view is assigned to a TextViewBrandon variable, so a view with this id of
      // another type throws ClassCastException here instead of returning null.
      TextViewBrandon titlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotion == null) {
        break missingId;
      }

      return new PromotionContentBinding((LinearLayout) rootView, imgPromotionContent,
          titlePromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
