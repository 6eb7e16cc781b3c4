/*
 * Binds the popup dialog layout, whose root is a FrameLayout, to typed fields for three
 * AppCompatImageView views and a HeightWrappingViewPager. Both inflate overloads inflate the
 * layout detached and then call bind. bind resolves the four views in order and throws on the
 * first one it cannot find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;

public final class DialogPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final HeightWrappingViewPager popUpViewpager;

  @NonNull
  public final AppCompatImageView rightArrow;

  private DialogPopupBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cross,
      @NonNull AppCompatImageView leftArrow, @NonNull HeightWrappingViewPager popUpViewpager,
      @NonNull AppCompatImageView rightArrow) {
    this.rootView = rootView;
    this.cross = cross;
    this.leftArrow = leftArrow;
    this.popUpViewpager = popUpViewpager;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the layout parameters derived from
    // parent, while attachment is left to the attachToParent check.
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is cross, left_arrow, pop_up_viewpager, right_arrow. Whichever is missing
    // first is the id still set when control breaks to the throw.
    missingId: {
      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.pop_up_viewpager;
      HeightWrappingViewPager popUpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (popUpViewpager == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the layout's root
      // to be a FrameLayout.
      return new DialogPopupBinding((FrameLayout) rootView, cross, leftArrow, popUpViewpager,
          rightArrow);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
