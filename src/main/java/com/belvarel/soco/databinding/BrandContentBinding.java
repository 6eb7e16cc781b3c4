/*
 * Binds the brand_content layout: one image, two text views and the LinearLayout root. The root is
 * exposed twice, as getRoot and as linearBrandContent. bind looks up img_brand, txt_name_brand and
 * txt_official_brand in that order and builds the binding only when all three are present.
 * Otherwise it reports the first ID it could not find. Both inflate overloads inflate the layout
 * and then call bind, so every path into the class goes through the same checks.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BrandContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBrand;

  /**
   * Same object as rootView, so a change made through either reference affects the one view.
   */
  @NonNull
  public final LinearLayout linearBrandContent;

  @NonNull
  public final TextViewBrandon txtNameBrand;

  @NonNull
  public final TextViewBrandon txtOfficialBrand;

  /**
   * Only bind calls this, passing rootView both as the root and as linearBrandContent.
   */
  private BrandContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBrand, @NonNull LinearLayout linearBrandContent,
      @NonNull TextViewBrandon txtNameBrand, @NonNull TextViewBrandon txtOfficialBrand) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.linearBrandContent = linearBrandContent;
    this.txtNameBrand = txtNameBrand;
    this.txtOfficialBrand = txtOfficialBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind always receives the brand LinearLayout
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandContentBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      // The lookups search the views under rootView, so the container, which is rootView itself,
      // is taken by a cast below instead of being searched for.
      id = R.id.img_brand;
      AppCompatImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      // The root layout itself is the brand content container.
      LinearLayout linearBrandContent = (LinearLayout) rootView;

      id = R.id.txt_name_brand;
      TextViewBrandon txtNameBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtNameBrand == null) {
        break missingId;
      }

      id = R.id.txt_official_brand;
      TextViewBrandon txtOfficialBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficialBrand == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same object. The earlier cast already throws
      // ClassCastException for a root of any other type, once img_brand is found and before
      // txt_name_brand is searched.
      return new BrandContentBinding((LinearLayout) rootView, imgBrand, linearBrandContent,
          txtNameBrand, txtOfficialBrand);
    }
    // For example, if img_brand and txt_name_brand are found but txt_official_brand is not, id
    // holds R.id.txt_official_brand here, and the message ends in "id/txt_official_brand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
