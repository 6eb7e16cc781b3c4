/*
 * Wraps mask_period_item, whose root is a RelativeLayout holding an image, an inner
 * ConstraintLayout and a text view. Inflation feeds bind, which looks each child up by id and
 * builds the binding only when all three are found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * The root and itemLayout are separate views: the root is a RelativeLayout, and itemLayout is a
 * ConstraintLayout child found by id.
 */
public final class MaskPeriodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextViewBrandon txtPeriod;

  private MaskPeriodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSelection, @NonNull ConstraintLayout itemLayout,
      @NonNull TextViewBrandon txtPeriod) {
    this.rootView = rootView;
    this.imgSelection = imgSelection;
    this.itemLayout = itemLayout;
    this.txtPeriod = txtPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. Attaching, when asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mask_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_selection, then itemLayout, then txt_period. The root must be a RelativeLayout for
   * the cast in the return to succeed.
   */
  @NonNull
  public static MaskPeriodItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_selection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextViewBrandon txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      return new MaskPeriodItemBinding((RelativeLayout) rootView, imgSelection, itemLayout,
          txtPeriod);
    }
    // For example, if only txt_period is missing, id is R.id.txt_period when control reaches here,
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
