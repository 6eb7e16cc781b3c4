/*
 * Binds the Kredivo Midrans layout, whose root is a RelativeLayout, to four typed children: a
 * TextView, a NestedScrollView, a PaymentDropDownView and a ToolbarContent. The inflate methods
 * produce a tree and pass it to bind, which finds each child by ID in declaration order and throws
 * on the first one that is absent, so a returned instance has no null fields.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView;

/**
 * Unlike the other bindings here, no field refers to the root under another name, so it is
 * reachable only through getRoot.
 */
public final class ActivityKredivoMidransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirmOrder;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PaymentDropDownView paymentDropDown;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityKredivoMidransBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirmOrder, @NonNull NestedScrollView nestedScroll,
      @NonNull PaymentDropDownView paymentDropDown, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.nestedScroll = nestedScroll;
    this.paymentDropDown = paymentDropDown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKredivoMidransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKredivoMidransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's RelativeLayout. The parent,
    // when given, supplies layout params and receives the view only if attachToParent is true,
    // which then requires the parent to be non-null.
    View root = inflater.inflate(com.belvarel.soco.R.layout.activity_kredivo_midrans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKredivoMidransBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // These IDs are camelCase, unlike the other layouts. btnConfirmOrder is typed as TextView,
      // so the layout may place any TextView subclass, Button included, under this ID.
      id = com.belvarel.soco.R.id.btnConfirmOrder;
      TextView btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.paymentDropDown;
      PaymentDropDownView paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only once all four lookups succeed, so a missing child is reported before
      // a wrong root type would raise a ClassCastException.
      return new ActivityKredivoMidransBinding((RelativeLayout) rootView, btnConfirmOrder,
          nestedScroll, paymentDropDown, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
