/*
 * Gives typed access to the popup_menu_timeline layout: a LinearLayout root with an
 * AppCompatImageView and three LinearLayout rows. inflate turns the layout resource into a view
 * tree, and bind resolves the four children by ID in declaration order before calling the private
 * constructor. If any lookup returns null, bind stops there and throws a NullPointerException
 * naming that ID, so callers never receive a binding with unset fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class PopupMenuTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a LinearLayout. It is the first ID checked in bind, so its absence
   * is reported before any of the rows.
   */
  @NonNull
  public final AppCompatImageView imgBookmark;

  @NonNull
  public final LinearLayout linearBookmarkMenuTimeline;

  @NonNull
  public final LinearLayout linearReportMenuTimeline;

  @NonNull
  public final LinearLayout linearRequestDeleteTimeline;

  private PopupMenuTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBookmark,
      @NonNull LinearLayout linearBookmarkMenuTimeline,
      @NonNull LinearLayout linearReportMenuTimeline,
      @NonNull LinearLayout linearRequestDeleteTimeline) {
    this.rootView = rootView;
    this.imgBookmark = imgBookmark;
    this.linearBookmarkMenuTimeline = linearBookmarkMenuTimeline;
    this.linearReportMenuTimeline = linearReportMenuTimeline;
    this.linearRequestDeleteTimeline = linearRequestDeleteTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attachToParent flag alone controls whether the root is
    // added to parent below.
    View root = inflater.inflate(R.layout.popup_menu_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null check leaves the labeled block at once. For example, if img_bookmark is found but
   * linear_report_menu_timeline is not, linear_request_delete_timeline is never looked up and the
   * message names linear_report_menu_timeline.
   */
  @NonNull
  public static PopupMenuTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_bookmark;
      AppCompatImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.linear_bookmark_menu_timeline;
      LinearLayout linearBookmarkMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearBookmarkMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_report_menu_timeline;
      LinearLayout linearReportMenuTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearReportMenuTimeline == null) {
        break missingId;
      }

      id = R.id.linear_request_delete_timeline;
      LinearLayout linearRequestDeleteTimeline = ViewBindings.findChildViewById(rootView, id);
      if (linearRequestDeleteTimeline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-ID message.
      return new PopupMenuTimelineBinding((LinearLayout) rootView, imgBookmark,
          linearBookmarkMenuTimeline, linearReportMenuTimeline, linearRequestDeleteTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
