/*
 * Binds the exchange_beauty_points layout: a FrameLayout root and nine descendants found by id.
 * They include a RecyclerView, PointsSectionHeader and ToolTipLayout views, an ImageView and five
 * TextViewBrandon fields. inflate creates the tree and hands it to bind, which resolves the
 * descendants in a fixed order. bind returns a binding only when all nine are found, so none of
 * its public fields is null. The binding holds references only; it sets no adapter, text or
 * listener.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.PointsSectionHeader;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class ExchangeBeautyPointsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBrandon errorText;

  @NonNull
  public final PointsSectionHeader header;

  @NonNull
  public final TextViewBrandon nominal;

  /**
   * This class sets no adapter or layout manager on the bound RecyclerView.
   */
  @NonNull
  public final RecyclerView partners;

  @NonNull
  public final TextViewBrandon pointSelectText;

  /**
   * The layout must hold a TextViewBrandon or a subclass under point_spinner; any other class
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final TextViewBrandon pointSpinner;

  @NonNull
  public final TextViewBrandon redeem;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  /**
   * Five parameters share the TextViewBrandon type, so their order must match the argument order
   * in bind, or the fields would point at the wrong views.
   */
  private ExchangeBeautyPointsBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewBrandon errorText, @NonNull PointsSectionHeader header,
      @NonNull TextViewBrandon nominal, @NonNull RecyclerView partners,
      @NonNull TextViewBrandon pointSelectText, @NonNull TextViewBrandon pointSpinner,
      @NonNull TextViewBrandon redeem, @NonNull ImageView refresh,
      @NonNull ToolTipLayout tooltipContainerEx) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.header = header;
    this.nominal = nominal;
    this.partners = partners;
    this.pointSelectText = pointSelectText;
    this.pointSpinner = pointSpinner;
    this.redeem = redeem;
    this.refresh = refresh;
    this.tooltipContainerEx = tooltipContainerEx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeBeautyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeBeautyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView below attaches the view on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.exchange_beauty_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeBeautyPointsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.error_text;
      TextViewBrandon errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.header;
      // PointsSectionHeader and ToolTipLayout are the app's own view classes. The layout must
      // declare these types under header and tooltip_container_ex, or the cast in the lookup
      // fails.
      PointsSectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nominal;
      TextViewBrandon nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      id = R.id.partners;
      RecyclerView partners = ViewBindings.findChildViewById(rootView, id);
      if (partners == null) {
        break missingId;
      }

      id = R.id.point_select_text;
      TextViewBrandon pointSelectText = ViewBindings.findChildViewById(rootView, id);
      if (pointSelectText == null) {
        break missingId;
      }

      id = R.id.point_spinner;
      TextViewBrandon pointSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointSpinner == null) {
        break missingId;
      }

      id = R.id.redeem;
      TextViewBrandon redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      // This is the last lookup, so a layout missing only tooltip_container_ex gets through eight
      // successful lookups before failing with this id's name.
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a FrameLayout throws ClassCastException, and
      // only after all nine lookups pass.
      return new ExchangeBeautyPointsBinding((FrameLayout) rootView, errorText, header, nominal,
          partners, pointSelectText, pointSpinner, redeem, refresh, tooltipContainerEx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
