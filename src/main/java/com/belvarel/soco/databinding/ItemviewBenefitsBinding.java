/*
 * Binds the itemview_benefits layout, a FrameLayout root with three ImageViews and three
 * TextViewBrandon labels, to public final fields. inflate produces the tree and hands it to bind,
 * which takes the root itself as frameBg and then looks up the six children in order. The binding
 * is returned only when all six are found; otherwise a NullPointerException names the first absent
 * id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemviewBenefitsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind passes the root, cast to FrameLayout, for both.
   */
  @NonNull
  public final FrameLayout frameBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGiftsBenefit;

  @NonNull
  public final ImageView ivOverlayBenefit;

  @NonNull
  public final TextViewBrandon tvDescBenefit;

  @NonNull
  public final TextViewBrandon tvTermText;

  @NonNull
  public final TextViewBrandon tvTitleBenefit;

  /**
   * Receives the root twice, once as rootView and once as frameBg, followed by the six children in
   * lookup order.
   */
  private ItemviewBenefitsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameBg,
      @NonNull ImageView ivBg, @NonNull ImageView ivGiftsBenefit,
      @NonNull ImageView ivOverlayBenefit, @NonNull TextViewBrandon tvDescBenefit,
      @NonNull TextViewBrandon tvTermText, @NonNull TextViewBrandon tvTitleBenefit) {
    this.rootView = rootView;
    this.frameBg = frameBg;
    this.ivBg = ivBg;
    this.ivGiftsBenefit = ivGiftsBenefit;
    this.ivOverlayBenefit = ivOverlayBenefit;
    this.tvDescBenefit = tvDescBenefit;
    this.tvTermText = tvTermText;
    this.tvTitleBenefit = tvTitleBenefit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // frameBg is not looked up by id; it is the root itself, so this cast runs before any
      // lookup, and a non-FrameLayout root throws ClassCastException here rather than at the
      // return.
      FrameLayout frameBg = (FrameLayout) rootView;

      // id is first assigned here, so every break below leaves it holding the lookup that failed.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gifts_benefit;
      ImageView ivGiftsBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftsBenefit == null) {
        break missingId;
      }

      id = R.id.iv_overlay_benefit;
      ImageView ivOverlayBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlayBenefit == null) {
        break missingId;
      }

      id = R.id.tv_desc_benefit;
      TextViewBrandon tvDescBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBenefit == null) {
        break missingId;
      }

      id = R.id.tv_term_text;
      TextViewBrandon tvTermText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermText == null) {
        break missingId;
      }

      // Last lookup; if only tv_title_benefit is missing, all five earlier views were found and
      // the error names tv_title_benefit.
      id = R.id.tv_title_benefit;
      TextViewBrandon tvTitleBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefit == null) {
        break missingId;
      }

      return new ItemviewBenefitsBinding((FrameLayout) rootView, frameBg, ivBg, ivGiftsBenefit,
          ivOverlayBenefit, tvDescBenefit, tvTermText, tvTitleBenefit);
    }
    // Reached only by a break, never after the return, so id is always assigned when
    // getResourceName reads it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
