/*
 * Wraps the featured_brand_content layout so callers get its image, name text and container views
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every child by id and fails fast if one is absent, so a
 * returned instance never holds a null view.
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

public final class FeaturedBrandContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgFeaturedBrand;

  /**
   * This is the same object as the root: bind assigns the root LinearLayout itself here rather
   * than looking up a child, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout linearFeaturedBrandContent;

  @NonNull
  public final TextViewBrandon txtNameFeaturedBrand;

  private FeaturedBrandContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgFeaturedBrand,
      @NonNull LinearLayout linearFeaturedBrandContent,
      @NonNull TextViewBrandon txtNameFeaturedBrand) {
    this.rootView = rootView;
    this.imgFeaturedBrand = imgFeaturedBrand;
    this.linearFeaturedBrandContent = linearFeaturedBrandContent;
    this.txtNameFeaturedBrand = txtNameFeaturedBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from
    // parent. The view is added separately, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.featured_brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedBrandContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_featured_brand;
      AppCompatImageView imgFeaturedBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedBrand == null) {
        break missingId;
      }

      LinearLayout linearFeaturedBrandContent = (LinearLayout) rootView;

      id = R.id.txt_name_featured_brand;
      TextViewBrandon txtNameFeaturedBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFeaturedBrand == null) {
        break missingId;
      }

      return new FeaturedBrandContentBinding((LinearLayout) rootView, imgFeaturedBrand,
          linearFeaturedBrandContent, txtNameFeaturedBrand);
    }
    // id still holds the last id tried, which is the one whose lookup failed. For example, if the
    // image is found but the name text is not, the message carries the resource name of
    // txt_name_featured_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
