/*
 * Inflates the bottom_sheet_block_user layout and holds typed references to its root and four
 * required child views, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves each child by id and builds the binding only when
 * all are found. Otherwise it throws, naming the first id it could not find. The instance keeps
 * nothing beyond these final view references, and getRoot hands back the top-level LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.UserActionButton;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomSheetBlockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIconIV;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * a child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UserActionButton submitBtn;

  @NonNull
  public final TextViewBrandon tvDesc;

  @NonNull
  public final TextView tvHeading;

  private BottomSheetBlockUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIconIV, @NonNull LinearLayout rootLayout,
      @NonNull UserActionButton submitBtn, @NonNull TextViewBrandon tvDesc,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.closeIconIV = closeIconIV;
    this.rootLayout = rootLayout;
    this.submitBtn = submitBtn;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step. A true attachToRoot therefore needs a non-null parent,
    // or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_block_user, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIcon_IV;
      AppCompatImageView closeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIV == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. A root that is not a LinearLayout
      // fails with ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.submit_btn;
      UserActionButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewBrandon tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new BottomSheetBlockUserBinding((LinearLayout) rootView, closeIconIV, rootLayout,
          submitBtn, tvDesc, tvHeading);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if submit_btn
    // is absent the message names that id, and tv_desc and tv_heading are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
