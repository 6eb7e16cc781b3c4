/*
 * Binds the fragment_bottom_pnr_tnc layout, whose root is a RelativeLayout. It holds thirteen
 * non-null child views: one ImageView, one plain View and eleven TextViewBrandon texts. inflate
 * builds the tree and hands it to bind, which resolves all thirteen ids in a fixed order and only
 * then runs the private constructor, so a partial binding is never returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentBottomPnrTncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextViewBrandon text3;

  @NonNull
  public final TextViewBrandon text4;

  @NonNull
  public final TextViewBrandon text5;

  @NonNull
  public final TextViewBrandon text6;

  @NonNull
  public final TextViewBrandon text7;

  @NonNull
  public final TextViewBrandon textHeading;

  /**
   * topView is typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * view1 and view4 through view7 are TextViewBrandon fields; no view2 or view3 is bound.
   */
  @NonNull
  public final TextViewBrandon view1;

  @NonNull
  public final TextViewBrandon view4;

  @NonNull
  public final TextViewBrandon view5;

  @NonNull
  public final TextViewBrandon view6;

  @NonNull
  public final TextViewBrandon view7;

  /**
   * Parameters come in the order bind looks them up, which matches the field order. Swapping two
   * TextViewBrandon arguments would still compile but would assign a view to the wrong field.
   */
  private FragmentBottomPnrTncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextViewBrandon text3, @NonNull TextViewBrandon text4,
      @NonNull TextViewBrandon text5, @NonNull TextViewBrandon text6, @NonNull TextViewBrandon text7,
      @NonNull TextViewBrandon textHeading, @NonNull View topView, @NonNull TextViewBrandon view1,
      @NonNull TextViewBrandon view4, @NonNull TextViewBrandon view5, @NonNull TextViewBrandon view6,
      @NonNull TextViewBrandon view7) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.textHeading = textHeading;
    this.topView = topView;
    this.view1 = view1;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPnrTncBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPnrTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. The parent, if any, only supplies layout params, and
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_bottom_pnr_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPnrTncBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With thirteen checks in sequence, a layout that lacks text_5 throws naming text_5 once
      // image_Close, text_3 and text_4 have succeeded, and nothing after it is searched.
      id = R.id.image_Close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextViewBrandon text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextViewBrandon text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextViewBrandon text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextViewBrandon text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      TextViewBrandon text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_1;
      TextViewBrandon view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextViewBrandon view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      TextViewBrandon view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      TextViewBrandon view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      TextViewBrandon view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root other than a
      // RelativeLayout.
      return new FragmentBottomPnrTncBinding((RelativeLayout) rootView, imageClose, text3, text4,
          text5, text6, text7, textHeading, topView, view1, view4, view5, view6, view7);
    }
    // Reached only through a break. The resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
