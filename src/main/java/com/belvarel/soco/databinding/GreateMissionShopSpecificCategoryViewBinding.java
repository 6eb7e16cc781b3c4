/*
 * Wraps one inflated card of the greate_mission_shop_specific_category_view layout and keeps typed
 * references to its views in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads funnel into bind, which is also the entry point when a view tree already
 * exists. bind looks up each required child by ID and either returns a fully populated instance or
 * throws at the first absent one. The card root is exposed twice, through getRoot and as
 * cardViewLL.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class GreateMissionShopSpecificCategoryViewBinding implements ViewBinding {
  /**
   * The card root of the layout; getRoot returns this object, and bind stores the same object
   * again as cardViewLL.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView achievedCount;

  @NonNull
  public final LinearLayout achievedTotalCountLL;

  @NonNull
  public final CardView cardViewLL;

  @NonNull
  public final TextViewBrandon codeTv;

  @NonNull
  public final LinearLayout copyCodeLL;

  @NonNull
  public final AppCompatImageView copyImageAmount;

  @NonNull
  public final TextViewBrandon copyText;

  @NonNull
  public final AppCompatImageView progressbarStatus;

  @NonNull
  public final AppCompatImageView promoImage;

  /**
   * Holds a WebView despite the Text suffix, so its content is set through WebView loading methods
   * rather than setText.
   */
  @NonNull
  public final WebView shopCategoryPointsText;

  @NonNull
  public final AppCompatImageView shopCategoryViewIcon;

  @NonNull
  public final TextView shopCategoryViewText;

  /**
   * shopNowButton is a LinearLayout and shopNowButton1 is an AppCompatButton; they are separate
   * views bound from separate IDs.
   */
  @NonNull
  public final LinearLayout shopNowButton;

  @NonNull
  public final AppCompatButton shopNowButton1;

  @NonNull
  public final TextView syaratTv;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final LinearLayout vouherCodeLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null; rootView and cardViewLL receive the same object.
   */
  private GreateMissionShopSpecificCategoryViewBinding(@NonNull CardView rootView,
      @NonNull TextView achievedCount, @NonNull LinearLayout achievedTotalCountLL,
      @NonNull CardView cardViewLL, @NonNull TextViewBrandon codeTv,
      @NonNull LinearLayout copyCodeLL, @NonNull AppCompatImageView copyImageAmount,
      @NonNull TextViewBrandon copyText, @NonNull AppCompatImageView progressbarStatus,
      @NonNull AppCompatImageView promoImage, @NonNull WebView shopCategoryPointsText,
      @NonNull AppCompatImageView shopCategoryViewIcon, @NonNull TextView shopCategoryViewText,
      @NonNull LinearLayout shopNowButton, @NonNull AppCompatButton shopNowButton1,
      @NonNull TextView syaratTv, @NonNull TextView totalCount,
      @NonNull LinearLayout vouherCodeLayout) {
    this.rootView = rootView;
    this.achievedCount = achievedCount;
    this.achievedTotalCountLL = achievedTotalCountLL;
    this.cardViewLL = cardViewLL;
    this.codeTv = codeTv;
    this.copyCodeLL = copyCodeLL;
    this.copyImageAmount = copyImageAmount;
    this.copyText = copyText;
    this.progressbarStatus = progressbarStatus;
    this.promoImage = promoImage;
    this.shopCategoryPointsText = shopCategoryPointsText;
    this.shopCategoryViewIcon = shopCategoryViewIcon;
    this.shopCategoryViewText = shopCategoryViewText;
    this.shopNowButton = shopNowButton;
    this.shopNowButton1 = shopNowButton1;
    this.syaratTv = syaratTv;
    this.totalCount = totalCount;
    this.vouherCodeLayout = vouherCodeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GreateMissionShopSpecificCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a
    // container and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreateMissionShopSpecificCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // stays false so inflate returns the layout root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.greate_mission_shop_specific_category_view, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreateMissionShopSpecificCategoryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the first child not found, and later IDs are never checked. For example, if
    // achievedCount is found but achievedTotalCountLL is not, control skips the return and reaches
    // the message lines with id equal to R.id.achievedTotalCountLL.
    missingId: {
      id = R.id.achievedCount;
      // findChildViewById searches the descendants of rootView but not rootView itself; the result
      // is cast to TextView at assignment, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-ID error.
      TextView achievedCount = ViewBindings.findChildViewById(rootView, id);
      if (achievedCount == null) {
        break missingId;
      }

      id = R.id.achievedTotalCountLL;
      LinearLayout achievedTotalCountLL = ViewBindings.findChildViewById(rootView, id);
      if (achievedTotalCountLL == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the layout root is not a
      // CardView, and because no search happens it leaves id unchanged.
      CardView cardViewLL = (CardView) rootView;

      id = R.id.code_tv;
      TextViewBrandon codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.copyCodeLL;
      LinearLayout copyCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeLL == null) {
        break missingId;
      }

      id = R.id.copyImageAmount;
      AppCompatImageView copyImageAmount = ViewBindings.findChildViewById(rootView, id);
      if (copyImageAmount == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextViewBrandon copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.progressbarStatus;
      AppCompatImageView progressbarStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStatus == null) {
        break missingId;
      }

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.shopCategoryPointsText;
      WebView shopCategoryPointsText = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryPointsText == null) {
        break missingId;
      }

      id = R.id.shopCategoryViewIcon;
      AppCompatImageView shopCategoryViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryViewIcon == null) {
        break missingId;
      }

      id = R.id.shopCategoryViewText;
      TextView shopCategoryViewText = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryViewText == null) {
        break missingId;
      }

      id = R.id.shopNowButton;
      LinearLayout shopNowButton = ViewBindings.findChildViewById(rootView, id);
      if (shopNowButton == null) {
        break missingId;
      }

      id = R.id.shopNowButton1;
      AppCompatButton shopNowButton1 = ViewBindings.findChildViewById(rootView, id);
      if (shopNowButton1 == null) {
        break missingId;
      }

      id = R.id.syaratTv;
      TextView syaratTv = ViewBindings.findChildViewById(rootView, id);
      if (syaratTv == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.vouherCodeLayout;
      LinearLayout vouherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouherCodeLayout == null) {
        break missingId;
      }

      return new GreateMissionShopSpecificCategoryViewBinding((CardView) rootView, achievedCount,
          achievedTotalCountLL, cardViewLL, codeTv, copyCodeLL, copyImageAmount, copyText,
          progressbarStatus, promoImage, shopCategoryPointsText, shopCategoryViewIcon,
          shopCategoryViewText, shopNowButton, shopNowButton1, syaratTv, totalCount,
          vouherCodeLayout);
    }
    // getResourceName turns the numeric ID into its package:id/name text, using the layout-side
    // name, so a missing code_tv is reported as code_tv rather than codeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
