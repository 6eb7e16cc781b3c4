/*
 * Wraps the layout for one share-your-experience list item: a CardView root holding brand, product
 * name and combination texts, a verified icon, a freebies LinearLayout, and a product image inside
 * a FrameLayout. inflate builds the layout and hands its root to bind, which resolves each child
 * by id and throws a NullPointerException naming the first missing one. The public fields are
 * final and non-null, so an adapter can inflate once and reuse the references for each item it
 * shows.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ShareYourExpAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brandNameTv;

  @NonNull
  public final TextView combinationTv;

  @NonNull
  public final ImageView icVerifiedShare;

  @NonNull
  public final LinearLayout llFreebiesActivityShare;

  @NonNull
  public final CardView productDetailLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FrameLayout productImagell;

  @NonNull
  public final TextView productNameTv;

  private ShareYourExpAdapterBinding(@NonNull CardView rootView, @NonNull TextView brandNameTv,
      @NonNull TextView combinationTv, @NonNull ImageView icVerifiedShare,
      @NonNull LinearLayout llFreebiesActivityShare, @NonNull CardView productDetailLayout,
      @NonNull AppCompatImageView productImage, @NonNull FrameLayout productImagell,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.brandNameTv = brandNameTv;
    this.combinationTv = combinationTv;
    this.icVerifiedShare = icVerifiedShare;
    this.llFreebiesActivityShare = llFreebiesActivityShare;
    this.productDetailLayout = productDetailLayout;
    this.productImage = productImage;
    this.productImagell = productImagell;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareYourExpAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card keeps no layout params from the list it will live in, so adapters
    // usually call the three-argument form with the parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareYourExpAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.share_your_exp_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareYourExpAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each failure leaves id at the view being sought. For example,
    // if ic_verified_share and productImage are both missing, the exception names
    // ic_verified_share, because the search stops there.
    missingId: {
      id = R.id.brandNameTv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      id = R.id.combinationTv;
      TextView combinationTv = ViewBindings.findChildViewById(rootView, id);
      if (combinationTv == null) {
        break missingId;
      }

      id = R.id.ic_verified_share;
      ImageView icVerifiedShare = ViewBindings.findChildViewById(rootView, id);
      if (icVerifiedShare == null) {
        break missingId;
      }

      id = R.id.ll_freebies_activity_share;
      LinearLayout llFreebiesActivityShare = ViewBindings.findChildViewById(rootView, id);
      if (llFreebiesActivityShare == null) {
        break missingId;
      }

      // productDetailLayout is not looked up: it is the root CardView itself, so this step cannot
      // fail and the field refers to the same object as getRoot.
      CardView productDetailLayout = (CardView) rootView;

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImagell;
      FrameLayout productImagell = ViewBindings.findChildViewById(rootView, id);
      if (productImagell == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a CardView.
      return new ShareYourExpAdapterBinding((CardView) rootView, brandNameTv, combinationTv,
          icVerifiedShare, llFreebiesActivityShare, productDetailLayout, productImage, productImagell,
          productNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
