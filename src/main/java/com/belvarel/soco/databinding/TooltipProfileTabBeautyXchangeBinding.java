/*
 * Binds the tooltip_profile_tab_beauty_xchange layout to typed fields: a RelativeLayout root
 * holding a description TextView, a title TextView and a TextViewBrandon button. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and throws on
 * the first one absent, so a returned binding never holds a null view. Callers set text and
 * handlers through the public fields and add getRoot to the screen.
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

public final class TooltipProfileTabBeautyXchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToolTipDesc;

  @NonNull
  public final TextView tvToolTipTitle;

  @NonNull
  public final TextViewBrandon tvTooltipOK;

  private TooltipProfileTabBeautyXchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvToolTipDesc, @NonNull TextView tvToolTipTitle,
      @NonNull TextViewBrandon tvTooltipOK) {
    this.rootView = rootView;
    this.tvToolTipDesc = tvToolTipDesc;
    this.tvToolTipTitle = tvToolTipTitle;
    this.tvTooltipOK = tvTooltipOK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipProfileTabBeautyXchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipProfileTabBeautyXchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while attaching nothing;
    // attaching happens only in the branch below, so attachToParent true needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tooltip_profile_tab_beauty_xchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipProfileTabBeautyXchangeBinding bind(@NonNull View rootView) {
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

      id = R.id.tvTooltipOK;
      TextViewBrandon tvTooltipOK = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipOK == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all three children were found.
      return new TooltipProfileTabBeautyXchangeBinding((RelativeLayout) rootView, tvToolTipDesc,
          tvToolTipTitle, tvTooltipOK);
    }
    // getResourceName gives the full package:id/name form. For example, if only the title is
    // absent, the description check passes first and the message ends in id/tvToolTipTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
