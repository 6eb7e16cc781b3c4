/*
 * Binds the expert_banner_view_layout layout: a CardView root with two branded text views and an
 * icon. bind searches the root for but_first_r, ic_expert and tv_desc in that order. The first
 * missing one ends binding with a NullPointerException carrying its resource name; otherwise the
 * three views and the root are stored in final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ExpertBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon butFirstR;

  @NonNull
  public final ImageView icExpert;

  @NonNull
  public final TextViewBrandon tvDesc;

  private ExpertBannerViewLayoutBinding(@NonNull CardView rootView,
      @NonNull TextViewBrandon butFirstR, @NonNull ImageView icExpert,
      @NonNull TextViewBrandon tvDesc) {
    this.rootView = rootView;
    this.butFirstR = butFirstR;
    this.icExpert = icExpert;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only provides layout params. It then adds the root
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ExpertBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertBannerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.but_first_r;
      TextViewBrandon butFirstR = ViewBindings.findChildViewById(rootView, id);
      if (butFirstR == null) {
        break missingId;
      }

      id = R.id.ic_expert;
      ImageView icExpert = ViewBindings.findChildViewById(rootView, id);
      if (icExpert == null) {
        break missingId;
      }

      // tv_desc is checked last, so it is reported only when but_first_r and ic_expert were both
      // found.
      id = R.id.tv_desc;
      TextViewBrandon tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast is the only check on the root; a root other than a CardView throws
      // ClassCastException here.
      return new ExpertBannerViewLayoutBinding((CardView) rootView, butFirstR, icExpert, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
