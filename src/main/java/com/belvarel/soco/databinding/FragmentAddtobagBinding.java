/*
 * Holds typed references to the views of the fragment_addtobag layout, so callers can reach them
 * without doing their own id lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind finds each required child by id and passes them all to the private constructor, so
 * every instance comes from bind. If a child is missing, bind stops at the first one in its lookup
 * order and throws NullPointerException naming that id. The root must be a RelativeLayout, because
 * bind casts it to one.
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
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.TextViewPrice;

/**
 * Instances are immutable: every view reference is a final field set once by the constructor, and
 * only bind calls the constructor.
 */
public final class FragmentAddtobagBinding implements ViewBinding {
  /**
   * The root view that bind received is kept private and exposed through getRoot, which is how the
   * ViewBinding contract returns the layout's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a child that bind found under the matching R.id entry. None can
   * be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView clearSearch;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final LinearLayout linearPoints;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final AppCompatImageView preOrderIcon;

  @NonNull
  public final RelativeLayout preOrderLL;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLL;

  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final TextView textSocoPoints;

  @NonNull
  public final TextView textSocoPointsMax;

  @NonNull
  public final TextViewBrandon totalCount;

  @NonNull
  public final ButtonBrandonNew txtAddToBag;

  @NonNull
  public final CardView txtAddToBagCardView;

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
   * Private, so a binding cannot be built from views that bind has not checked. The arguments
   * arrive in the same order as bind's lookups.
   */
  private FragmentAddtobagBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearSearch, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView imgProduct, @NonNull LinearLayout linearPoints,
      @NonNull ProgressBar preLoader, @NonNull AppCompatImageView preOrderIcon,
      @NonNull RelativeLayout preOrderLL, @NonNull TextView preOrderText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLL,
      @NonNull RecyclerView rvAttributes, @NonNull TextView textSocoPoints,
      @NonNull TextView textSocoPointsMax, @NonNull TextViewBrandon totalCount,
      @NonNull ButtonBrandonNew txtAddToBag, @NonNull CardView txtAddToBagCardView,
      @NonNull TextViewBrandon txtDescription, @NonNull TextViewBrandon txtDiscount,
      @NonNull TextViewBrandon txtHeading, @NonNull TextViewBrandon txtIsStock,
      @NonNull TextViewBrandon txtName, @NonNull TextViewBrandon txtPrice,
      @NonNull TextViewPrice txtStrike) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.header = header;
    this.imgProduct = imgProduct;
    this.linearPoints = linearPoints;
    this.preLoader = preLoader;
    this.preOrderIcon = preOrderIcon;
    this.preOrderLL = preOrderLL;
    this.preOrderText = preOrderText;
    this.progressBar = progressBar;
    this.progressBarLL = progressBarLL;
    this.rvAttributes = rvAttributes;
    this.textSocoPoints = textSocoPoints;
    this.textSocoPointsMax = textSocoPointsMax;
    this.totalCount = totalCount;
    this.txtAddToBag = txtAddToBag;
    this.txtAddToBagCardView = txtAddToBagCardView;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
    this.txtHeading = txtHeading;
    this.txtIsStock = txtIsStock;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtStrike = txtStrike;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddtobagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentAddtobagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without attaching it. Attachment happens in the next step, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.fragment_addtobag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a child is missing, the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as it is a RelativeLayout that
   * contains every id below.
   */
  @NonNull
  public static FragmentAddtobagBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // A failed lookup breaks out with id still set to the view being sought, which also skips the
    // construction at the end. For example, if both header and txtName are absent, the break
    // happens at header with id equal to R.id.header, and txtName is never looked up.
    missingId: {
      id = R.id.clear_search;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different class fails with ClassCastException rather than yielding
      // null.
      AppCompatImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linearPoints;
      LinearLayout linearPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearPoints == null) {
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

      id = R.id.preOrderText;
      TextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLL;
      LinearLayout progressBarLL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLL == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.textSocoPoints;
      TextView textSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPoints == null) {
        break missingId;
      }

      id = R.id.textSocoPointsMax;
      TextView textSocoPointsMax = ViewBindings.findChildViewById(rootView, id);
      if (textSocoPointsMax == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextViewBrandon totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.txtAddToBag;
      ButtonBrandonNew txtAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBag == null) {
        break missingId;
      }

      id = R.id.txt_add_to_bag_card_view;
      CardView txtAddToBagCardView = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToBagCardView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextViewBrandon txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextViewBrandon txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtIsStock;
      TextViewBrandon txtIsStock = ViewBindings.findChildViewById(rootView, id);
      if (txtIsStock == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextViewBrandon txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextViewBrandon txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtStrike;
      TextViewPrice txtStrike = ViewBindings.findChildViewById(rootView, id);
      if (txtStrike == null) {
        break missingId;
      }

      // The root's type is not checked until this cast. A root of another ViewGroup type passes
      // every lookup and then throws ClassCastException here.
      return new FragmentAddtobagBinding((RelativeLayout) rootView, clearSearch, header, imgProduct,
          linearPoints, preLoader, preOrderIcon, preOrderLL, preOrderText, progressBar,
          progressBarLL, rvAttributes, textSocoPoints, textSocoPointsMax, totalCount, txtAddToBag,
          txtAddToBagCardView, txtDescription, txtDiscount, txtHeading, txtIsStock, txtName,
          txtPrice, txtStrike);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never get a binding with empty fields,
    // and nothing here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
