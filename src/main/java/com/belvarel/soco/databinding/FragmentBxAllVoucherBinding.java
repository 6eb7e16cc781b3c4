/*
 * Gives typed access to the three required views of the fragment_bx_all_voucher layout: a
 * LinearLayout, a TabLayout and a ViewPager under a ConstraintLayout root. The inflate overloads
 * pass the inflated root to bind, which looks each view up by id and builds the instance only when
 * all three are present; otherwise it throws an exception naming the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;

public final class FragmentBxAllVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout myVoucherView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all three references already checked.
   */
  private FragmentBxAllVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout myVoucherView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myVoucherView = myVoucherView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBxAllVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBxAllVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bx_all_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBxAllVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still on that view; for example, with my_voucher_view found
    // but tab_layout absent, viewPager is never searched and tab_layout is reported.
    missingId: {
      id = R.id.my_voucher_view;
      LinearLayout myVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (myVoucherView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBxAllVoucherBinding((ConstraintLayout) rootView, myVoucherView, tabLayout,
          viewPager);
    }
    // Converts the int id into its resource name so the exception text names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
