/*
 * Binds the redeem-point selection dialog layout, whose root is a LinearLayout holding one
 * RecyclerView. inflate builds the layout and passes its root to bind. bind looks the list up by
 * id and either returns a binding holding both views or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentRedeemPointSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  private FragmentRedeemPointSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pointsRecyclerView) {
    this.rootView = rootView;
    this.pointsRecyclerView = pointsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemPointSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemPointSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is attached by addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_redeem_point_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemPointSelectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.points_recycler_view;
      RecyclerView pointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the list exists. The cast expects the
      // layout's root to be a LinearLayout.
      return new FragmentRedeemPointSelectDialogBinding((LinearLayout) rootView,
          pointsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
