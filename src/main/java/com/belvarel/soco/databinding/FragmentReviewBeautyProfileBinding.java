/*
 * Binds the views of the fragment_review_beauty_profile layout to typed fields after checking that
 * each required one exists. inflate creates the view tree and passes its root to bind. bind looks
 * up five views by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. containerList is not looked up at all: it is the root LinearLayout itself, so
 * getRoot and containerList return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentReviewBeautyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerListBeauty;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextView txtNext;

  private FragmentReviewBeautyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerList, @NonNull LinearLayout containerListBeauty,
      @NonNull NestedScrollView containerScroll, @NonNull ErrorView errorView,
      @NonNull ToolTipLayout tooltipContainerEx, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerListBeauty = containerListBeauty;
    this.containerScroll = containerScroll;
    this.errorView = errorView;
    this.tooltipContainerEx = tooltipContainerEx;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBeautyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBeautyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root instead of the
    // parent, which is the view bind expects. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_review_beauty_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBeautyProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.container_listBeauty;
      LinearLayout containerListBeauty = ViewBindings.findChildViewById(rootView, id);
      if (containerListBeauty == null) {
        break missingId;
      }

      id = R.id.containerScroll;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once, as rootView2, for
      // containerList.
      return new FragmentReviewBeautyProfileBinding((LinearLayout) rootView, rootView2,
          containerListBeauty, containerScroll, errorView, tooltipContainerEx, txtNext);
    }
    // id still holds the last id tried. For example, if txtNext is the first view missing, the
    // message ends with the resource name of txtNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
