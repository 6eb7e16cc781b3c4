/*
 * Binds the expert_featured_view layout, a ConstraintLayout root holding a height-wrapping view
 * pager and a circle indicator. bind looks up expertUserViewPager first and indicator_expertuser
 * second. It throws a NullPointerException naming the first of them that is absent; when both
 * exist, they are stored with the root in final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ExpertFeaturedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeightWrappingViewPager expertUserViewPager;

  @NonNull
  public final CircleIndicator indicatorExpertuser;

  private ExpertFeaturedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeightWrappingViewPager expertUserViewPager,
      @NonNull CircleIndicator indicatorExpertuser) {
    this.rootView = rootView;
    this.expertUserViewPager = expertUserViewPager;
    this.indicatorExpertuser = indicatorExpertuser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertFeaturedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the inflated root is added to it
   * directly after inflation.
   */
  @NonNull
  public static ExpertFeaturedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_featured_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertFeaturedViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.expertUserViewPager;
      HeightWrappingViewPager expertUserViewPager = ViewBindings.findChildViewById(rootView, id);
      if (expertUserViewPager == null) {
        break missingId;
      }

      // If both views are missing, only expertUserViewPager is reported, because its check ran
      // first.
      id = R.id.indicator_expertuser;
      CircleIndicator indicatorExpertuser = ViewBindings.findChildViewById(rootView, id);
      if (indicatorExpertuser == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ExpertFeaturedViewBinding((ConstraintLayout) rootView, expertUserViewPager,
          indicatorExpertuser);
    }
    // getResourceName returns the fully qualified name, such as package:id/indicator_expertuser
    // when only the indicator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
