/*
 * Binds the activity_special_product_details_promo layout to a holder with one final field per
 * required view. inflate builds the view tree from the layout and passes it to bind. bind looks up
 * fifteen child views by id in field declaration order, takes the root itself as a RelativeLayout,
 * and passes all of them to the private constructor. The first lookup that returns null ends bind
 * with a NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivitySpecialProductDetailsPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, so it and the public root field point
   * to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerImageLL;

  @NonNull
  public final ButtonBrandonNew copyCode;

  @NonNull
  public final TextViewBrandon dateText;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final TextView headerNameTv;

  @NonNull
  public final TextViewBrandon headerTextData;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WebView promoDetailData;

  /**
   * This field is not looked up by id. bind fills it by casting rootView, so it holds the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewBrandon termCondition;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextViewBrandon voucherCode;

  @NonNull
  public final RelativeLayout voucherCodeLayout;

  @NonNull
  public final TextViewBrandon voucherCodeValue;

  /**
   * The constructor is private, so instances come only through bind, which supplies a found,
   * non-null view for each parameter.
   */
  private ActivitySpecialProductDetailsPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull RelativeLayout bannerImageLL,
      @NonNull ButtonBrandonNew copyCode, @NonNull TextViewBrandon dateText,
      @NonNull AppCompatImageView giftImage, @NonNull TextView headerNameTv,
      @NonNull TextViewBrandon headerTextData, @NonNull RelativeLayout mainLayout,
      @NonNull WebView promoDetailData, @NonNull RelativeLayout root,
      @NonNull NestedScrollView scrollView, @NonNull TextViewBrandon termCondition,
      @NonNull ToolbarContent toolbarContent, @NonNull TextViewBrandon voucherCode,
      @NonNull RelativeLayout voucherCodeLayout, @NonNull TextViewBrandon voucherCodeValue) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImageLL = bannerImageLL;
    this.copyCode = copyCode;
    this.dateText = dateText;
    this.giftImage = giftImage;
    this.headerNameTv = headerNameTv;
    this.headerTextData = headerTextData;
    this.mainLayout = mainLayout;
    this.promoDetailData = promoDetailData;
    this.root = root;
    this.scrollView = scrollView;
    this.termCondition = termCondition;
    this.toolbarContent = toolbarContent;
    this.voucherCode = voucherCode;
    this.voucherCodeLayout = voucherCodeLayout;
    this.voucherCodeValue = voucherCodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for the three-argument inflate with no parent and no attaching, so the
   * layout root is built without a parent to derive layout parameters from.
   */
  @NonNull
  public static ActivitySpecialProductDetailsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached even when attachToParent is true. This lets addView do the
   * attaching while the inflater still returns the layout root rather than the parent. In that
   * case parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivitySpecialProductDetailsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_product_details_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind fails fast: the labeled block is left at the first null lookup. The code after the block
   * runs only on that path, turning the last id stored into a resource name for the message.
   */
  @NonNull
  public static ActivitySpecialProductDetailsPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageLL;
      RelativeLayout bannerImageLL = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageLL == null) {
        break missingId;
      }

      id = R.id.copyCode;
      ButtonBrandonNew copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextViewBrandon dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.header_name_tv;
      TextView headerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTv == null) {
        break missingId;
      }

      id = R.id.headerTextData;
      TextViewBrandon headerTextData = ViewBindings.findChildViewById(rootView, id);
      if (headerTextData == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promoDetailData;
      WebView promoDetailData = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailData == null) {
        break missingId;
      }

      // The root view is taken by cast, not by lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termCondition;
      TextViewBrandon termCondition = ViewBindings.findChildViewById(rootView, id);
      if (termCondition == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextViewBrandon voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeLayout;
      RelativeLayout voucherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeValue;
      TextViewBrandon voucherCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      // rootView is passed twice: once as the value getRoot returns and once as the public root
      // field.
      return new ActivitySpecialProductDetailsPromoBinding((RelativeLayout) rootView, bannerImage,
          bannerImageLL, copyCode, dateText, giftImage, headerNameTv, headerTextData, mainLayout,
          promoDetailData, root, scrollView, termCondition, toolbarContent, voucherCode,
          voucherCodeLayout, voucherCodeValue);
    }
    // getResourceName gives the full package:type/entry form. For example, if dateText is the
    // first view not found, the message ends in a name of the form package:id/dateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
