/*
 * Binds the root LinearLayout of attribute_item and seven descendant views into one holder.
 * inflate produces the tree and bind resolves each child by id in turn. bind leaves through a
 * labeled break on the first miss, so the shared id variable names that view in the thrown
 * exception.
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
import com.belvarel.soco.view.RadioButtonsBrandon;
import com.belvarel.soco.view.TextViewBrandon;

public final class AttributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgShade;

  @NonNull
  public final FrameLayout imgShadeFm;

  @NonNull
  public final AppCompatImageView proOrderPOImageView;

  @NonNull
  public final RadioButtonsBrandon rb;

  @NonNull
  public final AppCompatImageView soldOutBorder;

  @NonNull
  public final View topView;

  @NonNull
  public final TextViewBrandon txtName;

  private AttributeItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgShade,
      @NonNull FrameLayout imgShadeFm, @NonNull AppCompatImageView proOrderPOImageView,
      @NonNull RadioButtonsBrandon rb, @NonNull AppCompatImageView soldOutBorder,
      @NonNull View topView, @NonNull TextViewBrandon txtName) {
    this.rootView = rootView;
    this.imgShade = imgShade;
    this.imgShadeFm = imgShadeFm;
    this.proOrderPOImageView = proOrderPOImageView;
    this.rb = rb;
    this.soldOutBorder = soldOutBorder;
    this.topView = topView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attachToRoot false gives the root layout params derived from parent while
    // still returning the root itself, which bind needs. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id still set to the lookup that returned null.
    missingId: {
      id = R.id.img_shade;
      // The generic lookup is cast to the declared variable type on assignment. A view that has
      // this id but is of another class fails with ClassCastException instead of being treated as
      // missing.
      AppCompatImageView imgShade = ViewBindings.findChildViewById(rootView, id);
      if (imgShade == null) {
        break missingId;
      }

      id = R.id.img_shade_fm;
      FrameLayout imgShadeFm = ViewBindings.findChildViewById(rootView, id);
      if (imgShadeFm == null) {
        break missingId;
      }

      id = R.id.proOrderPOImageView;
      AppCompatImageView proOrderPOImageView = ViewBindings.findChildViewById(rootView, id);
      if (proOrderPOImageView == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButtonsBrandon rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.sold_out_border;
      AppCompatImageView soldOutBorder = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBorder == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Typed only as View, so callers get no widget-specific methods from this field without a
      // further cast.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextViewBrandon txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AttributeItemBinding((LinearLayout) rootView, imgShade, imgShadeFm,
          proOrderPOImageView, rb, soldOutBorder, topView, txtName);
    }
    // Example: if txt_name alone is absent, every earlier check passes, id ends as R.id.txt_name,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
