/*
 * Wraps the brand_launch_content layout and gives typed access to its card, header text, image,
 * terms text and a WebView that holds the description. inflate builds the tree and passes its root
 * to bind, which resolves each child by ID and throws an error naming the first one that is
 * absent. The root is exposed twice, through getRoot and through linearLaunchBrandContent, because
 * that layout element is the root itself rather than a child.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BrandLaunchContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final WebView descriptionText;

  @NonNull
  public final TextViewBrandon headerText;

  @NonNull
  public final AppCompatImageView imgLaunchBrand;

  /**
   * This is the same object as rootView. It is taken from the root directly rather than looked up,
   * so it can never be the missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout linearLaunchBrandContent;

  @NonNull
  public final TextViewBrandon termsConditionText;

  private BrandLaunchContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardContainer, @NonNull WebView descriptionText,
      @NonNull TextViewBrandon headerText, @NonNull AppCompatImageView imgLaunchBrand,
      @NonNull RelativeLayout linearLaunchBrandContent,
      @NonNull TextViewBrandon termsConditionText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.imgLaunchBrand = imgLaunchBrand;
    this.linearLaunchBrandContent = linearLaunchBrandContent;
    this.termsConditionText = termsConditionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandLaunchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandLaunchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so passing attachToParent as true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.brand_launch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandLaunchContentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, and id still holds the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      // Declared as a WebView, so a view with this ID of any other class fails with a
      // ClassCastException instead of the missing-ID error.
      WebView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_launch_brand;
      AppCompatImageView imgLaunchBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchBrand == null) {
        break missingId;
      }

      // The root view itself is the launch brand content layout
      RelativeLayout linearLaunchBrandContent = (RelativeLayout) rootView;

      // The root has already been cast to RelativeLayout above, before this last check. A root of
      // another class therefore throws a ClassCastException even if terms_condition_text is also
      // missing.
      id = R.id.terms_condition_text;
      TextViewBrandon termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      return new BrandLaunchContentBinding((RelativeLayout) rootView, cardContainer,
          descriptionText, headerText, imgLaunchBrand, linearLaunchBrandContent,
          termsConditionText);
    }
    // Only the first absent view in lookup order is named, and the message carries its full
    // resource name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
