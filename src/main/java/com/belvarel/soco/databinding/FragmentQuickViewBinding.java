/*
 * Holds typed references to the views of the fragment_quick_view layout, whose root must be a
 * ScrollView. The inflate overloads inflate that layout, optionally add it to a parent, and hand
 * the root to bind. bind looks up nine views by id in a fixed order. The first absent one aborts
 * with a NullPointerException naming its resource; otherwise the private constructor stores every
 * reference, so no field of a built instance is null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Unlike a layout with an include, every field here is a view looked up directly by id, with no
 * nested binding.
 */
public final class FragmentQuickViewBinding implements ViewBinding {
   @NonNull
   public final ButtonBrandonNew btnDone;

   @NonNull
   public final ConstraintLayout imgLayout;

   @NonNull
   public final AppCompatImageView imgProduct;

   @NonNull
   public final AppCompatRatingBar ratingBar;

   @NonNull
   public final TextViewBrandon txtBrand;

   @NonNull
   public final TextViewBrandon txtDescription;

   @NonNull
   public final TextViewBrandon txtProduct;

   @NonNull
   public final TextViewBrandon txtRatingValue;

   @NonNull
   public final TextViewBrandon txtReadFull;

   /**
    * Exposed through getRoot; its ScrollView type comes from the cast in bind.
    */
   @NonNull
   private final ScrollView rootView;

   private FragmentQuickViewBinding(
      @NonNull final ScrollView rootView,
      @NonNull final ButtonBrandonNew btnDone,
      @NonNull final ConstraintLayout imgLayout,
      @NonNull final AppCompatImageView imgProduct,
      @NonNull final AppCompatRatingBar ratingBar,
      @NonNull final TextViewBrandon txtBrand,
      @NonNull final TextViewBrandon txtDescription,
      @NonNull final TextViewBrandon txtProduct,
      @NonNull final TextViewBrandon txtRatingValue,
      @NonNull final TextViewBrandon txtReadFull) {
    // Called only from bind, after each view has been checked for null.
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgLayout = imgLayout;
    this.imgProduct = imgProduct;
    this.ratingBar = ratingBar;
    this.txtBrand = txtBrand;
    this.txtDescription = txtDescription;
    this.txtProduct = txtProduct;
    this.txtRatingValue = txtRatingValue;
    this.txtReadFull = txtReadFull;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, so the root's container-dependent layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build LayoutParams; attachToRoot stays false so inflate returns
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_quick_view, parent, false);
    if (attachToParent) {
      // Attaching manually keeps the view handed to bind the quick view's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order decides which id is reported when several are missing; btnDone is checked first, so
      // it is named even if later views are also absent.
      id = R.id.btnDone;
      ButtonBrandonNew btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextViewBrandon txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextViewBrandon txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_ratingValue;
      TextViewBrandon txtRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingValue == null) {
        break missingId;
      }

      id = R.id.txt_read_full;
      TextViewBrandon txtReadFull = ViewBindings.findChildViewById(rootView, id);
      if (txtReadFull == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException for any other root type.
      return new FragmentQuickViewBinding((ScrollView) rootView, btnDone, imgLayout, imgProduct, ratingBar, txtBrand, txtDescription, txtProduct, txtRatingValue, txtReadFull);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.txt_read_full when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
