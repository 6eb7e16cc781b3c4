/*
 * Binds the text_pill_pink layout, a FrameLayout root with a pill text view, a LinearLayout held
 * as layoutArrow, and two ImageViews, imgUp and imgDown. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind resolves
 * img_down, img_up, layout_arrow and pill_text in that order. It stops at the first missing one
 * and throws with its resource name; otherwise every view and the root go into final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TextPillPinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout layoutArrow;

  /**
   * Same object as rootView, taken by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout pillLayout;

  @NonNull
  public final TextViewBrandon pillText;

  private TextPillPinkBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDown,
      @NonNull ImageView imgUp, @NonNull LinearLayout layoutArrow, @NonNull FrameLayout pillLayout,
      @NonNull TextViewBrandon pillText) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.layoutArrow = layoutArrow;
    this.pillLayout = pillLayout;
    this.pillText = pillText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPillPinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPillPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the root view rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.text_pill_pink, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPillPinkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id the exception names. If img_down and pill_text are
      // both missing, the message names img_down.
      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.layout_arrow;
      LinearLayout layoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrow == null) {
        break missingId;
      }

      FrameLayout pillLayout = (FrameLayout) rootView;

      id = R.id.pill_text;
      TextViewBrandon pillText = ViewBindings.findChildViewById(rootView, id);
      if (pillText == null) {
        break missingId;
      }

      return new TextPillPinkBinding((FrameLayout) rootView, imgDown, imgUp, layoutArrow,
          pillLayout, pillText);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resources of this
    // view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
