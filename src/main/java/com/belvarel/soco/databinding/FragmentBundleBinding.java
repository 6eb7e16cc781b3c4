/*
 * Gives typed access to the twenty-one required views of the fragment_bundle layout, whose root
 * must be a RelativeLayout. The inflate overloads inflate the layout and pass the root to bind;
 * bind can also be called directly on a root inflated elsewhere. bind finds each child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds, so all public
 * fields of an instance are non-null. At the first missing id it throws an exception carrying that
 * id's resource name, and no instance is made.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

/**
 * Holds only final references set once in the constructor; the public fields can be read freely,
 * but the views they point to are shared with the layout under getRoot.
 */
public final class FragmentBundleBinding implements ViewBinding {
  /**
   * The root given to bind, kept with its RelativeLayout type; header is a separate RelativeLayout
   * found by id, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final CardView layoutButtonCardView;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final AppCompatImageView preOrderIcon;

  @NonNull
  public final RelativeLayout preOrderLL;

  @NonNull
  public final TextView preOrderText;

  /**
   * Separate from preLoader: each of the two ProgressBar fields comes from its own id lookup in
   * bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarBundleLL;

  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final TextViewBrandon totalCount;

  @NonNull
  public final TextViewBrandon txtAddToBag;

  @NonNull
  public final TextViewBrandon txtBack;

  @NonNull
  public final TextViewBrandon txtDescription;

  @NonNull
  public final TextViewBrandon txtDiscount;

  @NonNull
  public final TextViewBrandon txtHeading;

  @NonNull
  public final TextViewBrandon txtIsStock;

  @NonNull
  public final TextViewBrandon txtName;

  @NonNull
  public final TextViewBrandon txtPrice;

  @NonNull
  public final TextViewPrice txtStrike;

  /**
   * Private, so bind is the only caller; the arguments arrive in the same order as the fields are
   * declared, and none is checked here because bind has already rejected nulls.
   */
  private FragmentBundleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearSearch, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView imgProduct, @NonNull CardView layoutButtonCardView,
      @NonNull ProgressBar preLoader, @NonNull AppCompatImageView preOrderIcon,
      @NonNull RelativeLayout preOrderLL, @NonNull TextView preOrderText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarBundleLL,
      @NonNull RecyclerView rvAttributes, @NonNull TextViewBrandon totalCount,
      @NonNull TextViewBrandon txtAddToBag, @NonNull TextViewBrandon txtBack,
      @NonNull TextViewBrandon txtDescription, @NonNull TextViewBrandon txtDiscount,
      @NonNull TextViewBrandon txtHeading, @NonNull TextViewBrandon txtIsStock,
      @NonNull TextViewBrandon txtName, @NonNull TextViewBrandon txtPrice,
      @NonNull TextViewPrice txtStrike) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.header = header;
    this.imgProduct = imgProduct;
    this.layoutButtonCardView = layoutButtonCardView;
    this.preLoader = preLoader;
    this.preOrderIcon = preOrderIcon;
    this.preOrderLL = preOrderLL;
    this.preOrderText = preOrderText;
    this.progressBar = progressBar;
    this.progressBarBundleLL = progressBarBundleLL;
    this.rvAttributes = rvAttributes;
    this.totalCount = totalCount;
    this.txtAddToBag = txtAddToBag;
    this.txtBack = txtBack;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
    this.txtHeading = txtHeading;
    this.txtIsStock = txtIsStock;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtStrike = txtStrike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bundle, parent, false);
    // Manual attachment follows inflation, so the value returned is the layout's own root either
    // way; a null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, so when one returns null the break leaves id on
    // that view and control skips the return to reach the throw. Because lookups stop at the first
    // gap, only the earliest missing view in this order is reported: with clearSearch and header
    // present but img_product absent, the message names img_product and the later ids are never
    // searched.
    missingId: {
      id = R.id.clearSearch;
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_product;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_button_card_view;
      CardView layoutButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonCardView == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.preOrderIcon;
      AppCompatImageView preOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIcon == null) {
        break missingId;
      }

      id = R.id.preOrderLL;
      RelativeLayout preOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLL == null) {
        break missingId;
      }

      id = R.id.preOrder_text;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_bundleLL;
      LinearLayout progressBarBundleLL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBundleLL == null) {
        break missingId;
      }

      id = R.id.rv_attributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextViewBrandon totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.txt_add_to_bag;
      TextViewBrandon txtAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBag == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextViewBrandon txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextViewBrandon txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextViewBrandon txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The field name is taken as it stands; the lookup uses R.id.txt_isstock.
      id = R.id.txt_isstock;
      TextViewBrandon txtIsStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIsStock == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextViewBrandon txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextViewBrandon txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The last lookup; its view is a TextViewPrice, unlike the TextViewBrandon views before it.
      id = R.id.txt_strike;
      TextViewPrice txtStrike = ViewBindings.findChildViewById(rootView, id);
      if (txtStrike == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, which is what lets every field be
      // declared non-null.
      return new FragmentBundleBinding((RelativeLayout) rootView, clearSearch, header, imgProduct,
          layoutButtonCardView, preLoader, preOrderIcon, preOrderLL, preOrderText, progressBar,
          progressBarBundleLL, rvAttributes, totalCount, txtAddToBag, txtBack, txtDescription,
          txtDiscount, txtHeading, txtIsStock, txtName, txtPrice, txtStrike);
    }
    // Reached only through a break; getResourceName converts the int id into its full resource
    // name so the message identifies the layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
