/*
 * Binds the combination_content layout, a ConstraintLayout root with eleven required child views,
 * to typed fields. The views include text labels, frames, image views and a Material
 * ShapeableImageView. inflate creates the tree and passes it to bind, which resolves the ids in a
 * fixed order. The result is either an instance with all eleven fields non-null or a
 * NullPointerException naming the first id not found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvarel.soco.R;

public final class CombinationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView combinationName;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameShade;

  @NonNull
  public final AppCompatImageView imageShadeCombination;

  @NonNull
  public final AppCompatImageView shadePreOrderIcon;

  /**
   * The view under shade_size_iv must be a Material ShapeableImageView, not only an ImageView, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ShapeableImageView shadeSizeIv;

  @NonNull
  public final LinearLayout shadeSizeLl;

  @NonNull
  public final AppCompatImageView sizePreOrderIcon;

  @NonNull
  public final AppCompatImageView soldOutBorder;

  @NonNull
  public final TextView textSquare;

  @NonNull
  public final TextView textSquarePdp;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private CombinationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView combinationName, @NonNull FrameLayout frame,
      @NonNull FrameLayout frameShade, @NonNull AppCompatImageView imageShadeCombination,
      @NonNull AppCompatImageView shadePreOrderIcon, @NonNull ShapeableImageView shadeSizeIv,
      @NonNull LinearLayout shadeSizeLl, @NonNull AppCompatImageView sizePreOrderIcon,
      @NonNull AppCompatImageView soldOutBorder, @NonNull TextView textSquare,
      @NonNull TextView textSquarePdp) {
    this.rootView = rootView;
    this.combinationName = combinationName;
    this.frame = frame;
    this.frameShade = frameShade;
    this.imageShadeCombination = imageShadeCombination;
    this.shadePreOrderIcon = shadePreOrderIcon;
    this.shadeSizeIv = shadeSizeIv;
    this.shadeSizeLl = shadeSizeLl;
    this.sizePreOrderIcon = sizePreOrderIcon;
    this.soldOutBorder = soldOutBorder;
    this.textSquare = textSquare;
    this.textSquarePdp = textSquarePdp;
  }

  /**
   * Returns the ConstraintLayout root typed as such, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is passed; parent, when given, only supplies
    // layout parameters. attachToParent true therefore needs a non-null parent for the addView
    // call below.
    View root = inflater.inflate(R.layout.combination_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Each lookup sets id before searching, and each failure breaks out of this block. The code
    // after the block runs only on failure and always sees the id that failed.
    missingId: {
      id = R.id.combinationName;
      // findChildViewById returns null when nothing under rootView has this id. A view with the id
      // but another class throws ClassCastException at this assignment instead.
      TextView combinationName = ViewBindings.findChildViewById(rootView, id);
      if (combinationName == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_shade;
      FrameLayout frameShade = ViewBindings.findChildViewById(rootView, id);
      if (frameShade == null) {
        break missingId;
      }

      id = R.id.image_shade_combination;
      AppCompatImageView imageShadeCombination = ViewBindings.findChildViewById(rootView, id);
      if (imageShadeCombination == null) {
        break missingId;
      }

      id = R.id.shade_pre_order_icon;
      AppCompatImageView shadePreOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (shadePreOrderIcon == null) {
        break missingId;
      }

      id = R.id.shade_size_iv;
      ShapeableImageView shadeSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (shadeSizeIv == null) {
        break missingId;
      }

      id = R.id.shade_size_ll;
      LinearLayout shadeSizeLl = ViewBindings.findChildViewById(rootView, id);
      if (shadeSizeLl == null) {
        break missingId;
      }

      id = R.id.size_pre_order_icon;
      AppCompatImageView sizePreOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (sizePreOrderIcon == null) {
        break missingId;
      }

      id = R.id.sold_out_border;
      AppCompatImageView soldOutBorder = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBorder == null) {
        break missingId;
      }

      id = R.id.text_square;
      TextView textSquare = ViewBindings.findChildViewById(rootView, id);
      if (textSquare == null) {
        break missingId;
      }

      id = R.id.text_square_pdp;
      // This is the last lookup. For example, if only text_square_pdp is missing, the ten lookups
      // above succeed, this one breaks with id equal to R.id.text_square_pdp, and no instance is
      // built.
      TextView textSquarePdp = ViewBindings.findChildViewById(rootView, id);
      if (textSquarePdp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CombinationContentBinding((ConstraintLayout) rootView, combinationName, frame,
          frameShade, imageShadeCombination, shadePreOrderIcon, shadeSizeIv, shadeSizeLl,
          sizePreOrderIcon, soldOutBorder, textSquare, textSquarePdp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. Only one id is ever reported, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
