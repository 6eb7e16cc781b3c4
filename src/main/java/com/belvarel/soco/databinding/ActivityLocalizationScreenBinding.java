/*
 * Binds the activity_localization_screen layout, which carries nine children under a
 * ConstraintLayout root: four LinearLayouts (country, indonesia, linearPickLocation, vientam), two
 * image views and three TextViewBrandon views. inflate builds the layout and calls bind. bind
 * finds all nine children by id in field order, and the private constructor stores them in final
 * fields. A child missing from the layout makes bind throw a NullPointerException naming its id,
 * so a partly filled binding is never returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityLocalizationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout country;

  /**
   * Typed as AppCompatImageView, while ivMap is a plain ImageView. The lookup in bind is generic,
   * so if the layout element's class stops matching this type, the mismatch surfaces as
   * ClassCastException when bind assigns the result.
   */
  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout indonesia;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout linearPickLocation;

  @NonNull
  public final TextViewBrandon statusMsg;

  @NonNull
  public final TextViewBrandon statusTxt;

  @NonNull
  public final TextViewBrandon textSelectLocation;

  @NonNull
  public final LinearLayout vientam;

  /**
   * Three parameters share the TextViewBrandon type and four share LinearLayout, so the argument
   * order in bind must match this list. A swap compiles but binds the wrong view.
   */
  private ActivityLocalizationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout country, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout indonesia, @NonNull ImageView ivMap,
      @NonNull LinearLayout linearPickLocation, @NonNull TextViewBrandon statusMsg,
      @NonNull TextViewBrandon statusTxt, @NonNull TextViewBrandon textSelectLocation,
      @NonNull LinearLayout vientam) {
    this.rootView = rootView;
    this.country = country;
    this.imgLogo = imgLogo;
    this.indonesia = indonesia;
    this.ivMap = ivMap;
    this.linearPickLocation = linearPickLocation;
    this.statusMsg = statusMsg;
    this.statusTxt = statusTxt;
    this.textSelectLocation = textSelectLocation;
    this.vientam = vientam;
  }

  /**
   * Returns the root that bind received; each binding object always reports the same root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalizationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params and attaches afterwards. With attachToParent
   * true, parent must not be null.
   */
  @NonNull
  public static ActivityLocalizationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_localization_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalizationScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Trace: on a layout lacking R.id.status_txt, the six earlier lookups succeed, id is set to
    // R.id.status_txt, and its lookup returns null. The break then skips textSelectLocation and
    // vientam, so the error names status_txt.
    missingId: {
      id = R.id.country;
      LinearLayout country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.indonesia;
      LinearLayout indonesia = ViewBindings.findChildViewById(rootView, id);
      if (indonesia == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.linear_pick_location;
      LinearLayout linearPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearPickLocation == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextViewBrandon statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextViewBrandon statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.text_select_location;
      TextViewBrandon textSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLocation == null) {
        break missingId;
      }

      id = R.id.vientam;
      LinearLayout vientam = ViewBindings.findChildViewById(rootView, id);
      if (vientam == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast needs a ConstraintLayout root.
      return new ActivityLocalizationScreenBinding((ConstraintLayout) rootView, country, imgLogo,
          indonesia, ivMap, linearPickLocation, statusMsg, statusTxt, textSelectLocation, vientam);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
