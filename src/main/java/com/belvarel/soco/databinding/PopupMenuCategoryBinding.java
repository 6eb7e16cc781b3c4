/*
 * Exposes the popup_menu_category layout as typed fields: a FrameLayout root with five
 * LinearLayout rows and five TextViewBrandon labels. Both inflate overloads delegate to bind,
 * which checks ten IDs one after another. It either returns a fully populated binding or throws a
 * NullPointerException naming the first absent view. The fields are final and public, so callers
 * read views straight from the binding once inflate or bind returns.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PopupMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearBrand;

  @NonNull
  public final LinearLayout linearCategory;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearWishlist;

  @NonNull
  public final TextViewBrandon textBrand;

  @NonNull
  public final TextViewBrandon textCategory;

  @NonNull
  public final TextViewBrandon textHome;

  @NonNull
  public final TextViewBrandon textShare;

  /**
   * Looked up by R.id.textWishist, an ID spelled differently from linear_wishlist. The two are
   * found independently, so renaming either ID in the layout needs its own change in bind.
   */
  @NonNull
  public final TextViewBrandon textWishist;

  private PopupMenuCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearBrand, @NonNull LinearLayout linearCategory,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearWishlist, @NonNull TextViewBrandon textBrand,
      @NonNull TextViewBrandon textCategory, @NonNull TextViewBrandon textHome,
      @NonNull TextViewBrandon textShare, @NonNull TextViewBrandon textWishist) {
    this.rootView = rootView;
    this.linearBrand = linearBrand;
    this.linearCategory = linearCategory;
    this.linearHome = linearHome;
    this.linearShare = linearShare;
    this.linearWishlist = linearWishlist;
    this.textBrand = textBrand;
    this.textCategory = textCategory;
    this.textHome = textHome;
    this.textShare = textShare;
    this.textWishist = textWishist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in the order the fields are declared, first the five LinearLayout rows and
   * then the five labels. For example, if linear_home and textHome were both absent, the checks
   * stop at linear_home, so only that name appears in the message.
   */
  @NonNull
  public static PopupMenuCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_brand;
      LinearLayout linearBrand = ViewBindings.findChildViewById(rootView, id);
      if (linearBrand == null) {
        break missingId;
      }

      id = R.id.linear_category;
      LinearLayout linearCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearCategory == null) {
        break missingId;
      }

      id = R.id.linear_home;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linear_share;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linear_wishlist;
      LinearLayout linearWishlist = ViewBindings.findChildViewById(rootView, id);
      if (linearWishlist == null) {
        break missingId;
      }

      id = R.id.textBrand;
      TextViewBrandon textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.textCategory;
      TextViewBrandon textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextViewBrandon textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextViewBrandon textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textWishist;
      TextViewBrandon textWishist = ViewBindings.findChildViewById(rootView, id);
      if (textWishist == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // though all ten children were found.
      return new PopupMenuCategoryBinding((FrameLayout) rootView, linearBrand, linearCategory,
          linearHome, linearShare, linearWishlist, textBrand, textCategory, textHome, textShare,
          textWishist);
    }
    // id still holds the value set just before the failing check, which is what identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
