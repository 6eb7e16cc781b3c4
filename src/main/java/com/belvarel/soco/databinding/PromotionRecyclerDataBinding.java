/*
 * Wraps the promotion_recycler_data layout, whose LinearLayout root holds an image and a title
 * text view. inflate builds the tree and passes it to bind. bind looks up both children and either
 * returns a binding holding them or throws a NullPointerException naming the id it could not find.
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

public final class PromotionRecyclerDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPromotionContent;

  @NonNull
  public final TextViewBrandon titlePromotion;

  private PromotionRecyclerDataBinding(@NonNull LinearLayout rootView,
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
  public static PromotionRecyclerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionRecyclerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind expects.
    // Attaching is then done by hand, and that requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.promotion_recycler_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionRecyclerDataBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id named in the exception.
    int id;
    // The image is checked before the title, so if both are absent the exception names
    // img_promotion_content.
    missingId: {
      id = R.id.img_promotion_content;
      ImageView imgPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionContent == null) {
        break missingId;
      }

      id = R.id.title_promotion;
      TextViewBrandon titlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotion == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view message.
      return new PromotionRecyclerDataBinding((LinearLayout) rootView, imgPromotionContent,
          titlePromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
