/*
 * Binds the interest layout's root and three of its children to typed fields. inflate builds the
 * view tree from R.layout.fragment_interest and passes it to bind. bind looks up each child by id
 * and either returns a complete binding or throws, naming the first id it could not find.
 * containerList is the root itself, so it and getRoot always return the same LinearLayout.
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
import com.belvarel.soco.view.ErrorView;

public final class FragmentInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerListBeauty;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView listInterest;

  private FragmentInterestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerList, @NonNull LinearLayout containerListBeauty,
      @NonNull ErrorView errorView, @NonNull RecyclerView listInterest) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerListBeauty = containerListBeauty;
    this.errorView = errorView;
    this.listInterest = listInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment,
    // if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      // This view is taken from the root by a cast rather than a lookup, so no id is recorded for
      // it. A root that is not a LinearLayout fails here with a ClassCastException before any
      // lookup.
      LinearLayout containerList = (LinearLayout) rootView;

      // Lookups run in this order. If both error_view and list_interest are missing, only
      // error_view is reported.
      id = R.id.container_list_beauty;
      LinearLayout containerListBeauty = ViewBindings.findChildViewById(rootView, id);
      if (containerListBeauty == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list_interest;
      RecyclerView listInterest = ViewBindings.findChildViewById(rootView, id);
      if (listInterest == null) {
        break missingId;
      }

      return new FragmentInterestBinding((LinearLayout) rootView, containerList,
          containerListBeauty, errorView, listInterest);
    }
    // The id of the failed lookup is turned into its resource name, which is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
