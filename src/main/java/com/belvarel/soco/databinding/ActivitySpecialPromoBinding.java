/*
 * Binds the activity_special_promo layout to a holder of its required views, one public final
 * field each. inflate turns the layout into a view tree and always finishes by calling bind. bind
 * resolves sixteen child views by id, one after another, plus the root cast to RelativeLayout, and
 * only when all are present does it call the private constructor. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivitySpecialPromoBinding implements ViewBinding {
  /**
   * This holds the same view object as the public root field, exposed through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final Button copyCode;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final WebView promoDetailData;

  /**
   * Filled by casting rootView inside bind rather than by an id lookup, so it always equals
   * getRoot().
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
  public final TextView txtHeader;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final RelativeLayout voucherCodeLayout;

  @NonNull
  public final TextView voucherCodeValue;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is set to a
   * found view.
   */
  private ActivitySpecialPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull Button copyCode,
      @NonNull TextView dateText, @NonNull TextView giftText, @NonNull RelativeLayout imgLayout,
      @NonNull AppCompatImageView imgType, @NonNull LinearLayout mainLayout,
      @NonNull WebView promoDetailData, @NonNull RelativeLayout root,
      @NonNull NestedScrollView scrollView, @NonNull TextViewBrandon termCondition,
      @NonNull ToolbarContent toolbarContent, @NonNull TextView txtHeader, @NonNull TextView txtType,
      @NonNull TextView voucherCode, @NonNull RelativeLayout voucherCodeLayout,
      @NonNull TextView voucherCodeValue) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.copyCode = copyCode;
    this.dateText = dateText;
    this.giftText = giftText;
    this.imgLayout = imgLayout;
    this.imgType = imgType;
    this.mainLayout = mainLayout;
    this.promoDetailData = promoDetailData;
    this.root = root;
    this.scrollView = scrollView;
    this.termCondition = termCondition;
    this.toolbarContent = toolbarContent;
    this.txtHeader = txtHeader;
    this.txtType = txtType;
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
   * Equivalent to inflate(inflater, null, false): the result is not attached anywhere, and the
   * root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivitySpecialPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so it returns the layout root itself. Attaching, when
   * requested, is done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySpecialPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. A missing imgType, for instance, is reported even if
   * txtHeader is missing too, because the block exits at the first null.
   */
  @NonNull
  public static ActivitySpecialPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.copyCode;
      Button copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgType;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // The main_layout view is typed here as LinearLayout. A view of another type under that id
      // fails with ClassCastException on this assignment instead of being reported as missing.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promoDetailData;
      WebView promoDetailData = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, before the
      // remaining ids are checked.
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeLayout;
      RelativeLayout voucherCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeLayout == null) {
        break missingId;
      }

      id = R.id.voucherCodeValue;
      TextView voucherCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the getRoot value and as the root field, so both
      // refer to the same view.
      return new ActivitySpecialPromoBinding((RelativeLayout) rootView, bannerImage, copyCode,
          dateText, giftText, imgLayout, imgType, mainLayout, promoDetailData, root, scrollView,
          termCondition, toolbarContent, txtHeader, txtType, voucherCode, voucherCodeLayout,
          voucherCodeValue);
    }
    // This is reached only through a break, so id holds the id of the lookup that returned null.
    // That id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
