/*
 * Wraps the partner-promotion layout in a typed binding; its LinearLayout root holds a TabLayout,
 * a toolbar and a ViewPager. inflate builds the view tree, and bind finds the three children by
 * id, returning an instance only when all are present. The tab strip and the pager are exposed as
 * separate fields, and nothing here connects them, so any tab-to-page wiring is done by the
 * caller.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPromotionPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabPromotion;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPromotionPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabPromotion, @NonNull ToolbarContent toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabPromotion = tabPromotion;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionPartnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // tab_promotion and the tab_Promotion id used by the promotion layout are different R
      // fields, because Java identifiers are case-sensitive, so each layout resolves its own id.
      id = R.id.tab_promotion;
      TabLayout tabPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tabPromotion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown after all three lookups succeed.
      return new ActivityPromotionPartnerBinding((LinearLayout) rootView, tabPromotion, toolbar,
          viewPager);
    }
    // Only the first missing id in the order tab_promotion, toolbar, viewPager is reported, even
    // when more than one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
