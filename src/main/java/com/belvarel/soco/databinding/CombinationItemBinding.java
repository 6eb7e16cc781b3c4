/*
 * Wraps the combination_item layout, exposing its root LinearLayout and seven views under it as
 * typed final fields, so callers need no findViewById lookups. Both inflate overloads end in bind,
 * which is the only place an instance is made. bind looks up each required view by id in a fixed
 * order, then either builds the binding or throws, naming the first id it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CombinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgShade;

  @NonNull
  public final FrameLayout imgShadeFm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFreebiesActivityReview;

  @NonNull
  public final AppCompatImageView soldOutBorder;

  @NonNull
  public final TextViewBrandon trustedReview;

  @NonNull
  public final TextViewBrandon txtName;

  private CombinationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgShade, @NonNull FrameLayout imgShadeFm,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llFreebiesActivityReview,
      @NonNull AppCompatImageView soldOutBorder, @NonNull TextViewBrandon trustedReview,
      @NonNull TextViewBrandon txtName) {
    this.rootView = rootView;
    this.imgShade = imgShade;
    this.imgShadeFm = imgShadeFm;
    this.linearLayout = linearLayout;
    this.llFreebiesActivityReview = llFreebiesActivityReview;
    this.soldOutBorder = soldOutBorder;
    this.trustedReview = trustedReview;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.combination_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the id just missed; e.g. if img_shade
      // is found but img_shade_fm is not, the error names img_shade_fm and the later ids are never
      // checked.
      id = R.id.img_shade;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatImageView imgShade = ViewBindings.findChildViewById(rootView, id);
      if (imgShade == null) {
        break missingId;
      }

      id = R.id.img_shade_fm;
      FrameLayout imgShadeFm = ViewBindings.findChildViewById(rootView, id);
      if (imgShadeFm == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_freebies_activity_review;
      LinearLayout llFreebiesActivityReview = ViewBindings.findChildViewById(rootView, id);
      if (llFreebiesActivityReview == null) {
        break missingId;
      }

      id = R.id.sold_out_border;
      AppCompatImageView soldOutBorder = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBorder == null) {
        break missingId;
      }

      id = R.id.trusted_review;
      TextViewBrandon trustedReview = ViewBindings.findChildViewById(rootView, id);
      if (trustedReview == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextViewBrandon txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // seven lookups succeed.
      return new CombinationItemBinding((LinearLayout) rootView, imgShade, imgShadeFm, linearLayout,
          llFreebiesActivityReview, soldOutBorder, trustedReview, txtName);
    }
    // Reached only through a break; turns the stored numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
