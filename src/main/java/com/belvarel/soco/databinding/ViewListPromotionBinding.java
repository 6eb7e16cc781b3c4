/*
 * Binds one promotion list card: a RelativeLayout root holding a CardView, a promo image, a
 * see-promo Button, and TextViewBrandon title, description and expiry views. inflate builds the
 * tree and calls bind. bind looks up six children by id and stops at the first one missing with an
 * exception naming it. The root is stored twice: as the private rootView returned by getRoot and
 * as the public root field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewListPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSeePromo;

  @NonNull
  public final TextViewBrandon descListPromo;

  @NonNull
  public final TextViewBrandon expiryDate;

  @NonNull
  public final ImageView imageListPromo;

  @NonNull
  public final CardView promoLayout;

  /**
   * This is the same object as rootView, exposed as a public field of the concrete RelativeLayout
   * type.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextViewBrandon titleListPromo;

  private ViewListPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSeePromo, @NonNull TextViewBrandon descListPromo,
      @NonNull TextViewBrandon expiryDate, @NonNull ImageView imageListPromo,
      @NonNull CardView promoLayout, @NonNull RelativeLayout root,
      @NonNull TextViewBrandon titleListPromo) {
    this.rootView = rootView;
    this.buttonSeePromo = buttonSeePromo;
    this.descListPromo = descListPromo;
    this.expiryDate = expiryDate;
    this.imageListPromo = imageListPromo;
    this.promoLayout = promoLayout;
    this.root = root;
    this.titleListPromo = titleListPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching happens through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPromotionBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.button_see_promo;
      Button buttonSeePromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeePromo == null) {
        break missingId;
      }

      id = R.id.desc_list_promo;
      TextViewBrandon descListPromo = ViewBindings.findChildViewById(rootView, id);
      if (descListPromo == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextViewBrandon expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.image_list_promo;
      ImageView imageListPromo = ViewBindings.findChildViewById(rootView, id);
      if (imageListPromo == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      CardView promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // root is not looked up by id but taken from rootView itself. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // This lookup comes after the cast above, so a wrong root type fails with ClassCastException
      // before title_list_promo is checked. A missing title gives the usual missing-view error.
      id = R.id.title_list_promo;
      TextViewBrandon titleListPromo = ViewBindings.findChildViewById(rootView, id);
      if (titleListPromo == null) {
        break missingId;
      }

      return new ViewListPromotionBinding((RelativeLayout) rootView, buttonSeePromo, descListPromo,
          expiryDate, imageListPromo, promoLayout, root, titleListPromo);
    }
    // For example, if every child but expiry_date is present, the first two lookups pass, the
    // third breaks out, and the message names expiry_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
