/*
 * Binds the new_arrival_adapter layout, whose root is a LinearLayout, to three descendants: a
 * HeightWrappingViewPager, a CircleIndicator and a RecyclerView. inflate builds the tree and
 * passes the root to bind. bind looks up the three IDs in that order and either returns the
 * binding or throws, naming the first one missing. No view is configured here; the binding only
 * holds references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.common.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class NewArrivalAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightWrappingViewPager bannerViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView recylerData;

  private NewArrivalAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull HeightWrappingViewPager bannerViewPager, @NonNull CircleIndicator indicator,
      @NonNull RecyclerView recylerData) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.indicator = indicator;
    this.recylerData = recylerData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewArrivalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArrivalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_arrival_adapter, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent this line throws
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArrivalAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      // The declared type is HeightWrappingViewPager, so a view of another class under
      // banner_view_pager throws ClassCastException on this assignment rather than reaching the
      // missing-view message.
      HeightWrappingViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recylerData;
      RecyclerView recylerData = ViewBindings.findChildViewById(rootView, id);
      if (recylerData == null) {
        break missingId;
      }

      return new NewArrivalAdapterBinding((LinearLayout) rootView, bannerViewPager, indicator,
          recylerData);
    }
    // For example, if indicator is missing, bannerViewPager was found, id equals R.id.indicator,
    // and recylerData is never looked up. The message carries the full resource name of indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
