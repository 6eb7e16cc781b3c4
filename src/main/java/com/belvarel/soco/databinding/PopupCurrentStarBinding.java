/*
 * Holds typed references to the views of the popup_current_star layout, whose root is a
 * RelativeLayout containing a CardView, three ImageViews and three TextViewBrandon texts. inflate
 * builds the tree and passes it to bind. bind finds six children by ID, takes the root itself as
 * dialogParentView, and constructs the binding only after every lookup succeeds. A missing child
 * aborts the whole bind with a NullPointerException carrying that child's resource name, so no
 * partly filled binding is returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PopupCurrentStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentLay;

  /**
   * Refers to the same object that getRoot returns, so changes made through either field act on
   * one view.
   */
  @NonNull
  public final RelativeLayout dialogParentView;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView icTxtStar;

  @NonNull
  public final TextViewBrandon seeBenefits;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextViewBrandon tvCongratsSry;

  @NonNull
  public final TextViewBrandon tvContent;

  private PopupCurrentStarBinding(@NonNull RelativeLayout rootView, @NonNull CardView contentLay,
      @NonNull RelativeLayout dialogParentView, @NonNull ImageView icStar,
      @NonNull ImageView icTxtStar, @NonNull TextViewBrandon seeBenefits,
      @NonNull ImageView topBg, @NonNull TextViewBrandon tvCongratsSry,
      @NonNull TextViewBrandon tvContent) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.dialogParentView = dialogParentView;
    this.icStar = icStar;
    this.icTxtStar = icTxtStar;
    this.seeBenefits = seeBenefits;
    this.topBg = topBg;
    this.tvCongratsSry = tvCongratsSry;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCurrentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCurrentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_current_star, parent, false);
    // parent must be non-null here. The one-argument inflate passes false, so this branch is
    // skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCurrentStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_lay;
      CardView contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      // The root view itself serves as the dialog parent view
      RelativeLayout dialogParentView = (RelativeLayout) rootView;

      // Reached only after the root has been cast to RelativeLayout. A root of another type has
      // therefore already thrown ClassCastException before ic_star is looked up.
      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.ic_txt_star;
      ImageView icTxtStar = ViewBindings.findChildViewById(rootView, id);
      if (icTxtStar == null) {
        break missingId;
      }

      id = R.id.seeBenefits;
      TextViewBrandon seeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (seeBenefits == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_congrats_sry;
      TextViewBrandon tvCongratsSry = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsSry == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewBrandon tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as dialogParentView.
      return new PopupCurrentStarBinding((RelativeLayout) rootView, contentLay,
          dialogParentView, icStar, icTxtStar, seeBenefits, topBg, tvCongratsSry, tvContent);
    }
    // getResourceName turns the int ID of the first missing view into its full resource name for
    // the message. It runs only when a break leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
