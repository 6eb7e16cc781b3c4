/*
 * Wraps the expert_feature_viewpager_adapter layout, whose root is itself the RecyclerView. bind
 * looks up no children, so it cannot fail for a missing id, only for a null or non-RecyclerView
 * root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class ExpertFeatureViewpagerAdapterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The root cast in bind, so recycleView and getRoot() are one object.
   */
  @NonNull
  public final RecyclerView recycleView;

  private ExpertFeatureViewpagerAdapterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertFeatureViewpagerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertFeatureViewpagerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_feature_viewpager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertFeatureViewpagerAdapterBinding bind(@NonNull View rootView) {
    // Null is rejected here, before the cast, with a NullPointerException whose message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RecyclerView recycleView = (RecyclerView) rootView;

    return new ExpertFeatureViewpagerAdapterBinding((RecyclerView) rootView, recycleView);
  }
}
