/*
 * Holds typed references into the tooltip_profile_tab_get_member_id layout: title and description
 * TextViews plus a TextViewBrandon done button under a RelativeLayout root. The inflate overloads
 * create the view tree and hand it to bind. bind resolves the three children in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The fields are
 * final, so a binding stays tied to one view tree, and another tree needs another bind call.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TooltipProfileTabGetMemberIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToolTipDesc;

  @NonNull
  public final TextView tvToolTipTitle;

  @NonNull
  public final TextViewBrandon tvTooltipDone;

  private TooltipProfileTabGetMemberIdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToolTipDesc, @NonNull TextView tvToolTipTitle,
      @NonNull TextViewBrandon tvTooltipDone) {
    this.rootView = rootView;
    this.tvToolTipDesc = tvToolTipDesc;
    this.tvToolTipTitle = tvToolTipTitle;
    this.tvTooltipDone = tvTooltipDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipProfileTabGetMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipProfileTabGetMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, and parent only supplies layout
    // params. A null parent combined with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.tooltip_profile_tab_get_member_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipProfileTabGetMemberIdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvToolTipDesc;
      TextView tvToolTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTipDesc == null) {
        break missingId;
      }

      id = R.id.tvToolTipTitle;
      TextView tvToolTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTipTitle == null) {
        break missingId;
      }

      // This is checked last, so it is reported only when the description and title were both
      // found.
      id = R.id.tvTooltipDone;
      TextViewBrandon tvTooltipDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipDone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new TooltipProfileTabGetMemberIdBinding((RelativeLayout) rootView, tvToolTipDesc,
          tvToolTipTitle, tvTooltipDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
