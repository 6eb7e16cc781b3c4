/*
 * Binds the activity_location_not_found layout, giving typed access to eight children of its
 * ConstraintLayout root: four LinearLayouts, two AppCompatImageViews and two TextViewBrandon
 * views. inflate builds the layout and passes it to bind. bind looks the children up by id in
 * field order and either hands them all to the private constructor or throws, naming the first id
 * not found. Six of its ids also appear in ActivityLocalizationScreenBinding, but each bind
 * searches only the tree it is given, so the shared names do not mix up views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityLocationNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout country;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgNoLoc;

  @NonNull
  public final LinearLayout indonesia;

  @NonNull
  public final LinearLayout linearSorry;

  @NonNull
  public final TextViewBrandon statusMsg;

  @NonNull
  public final TextViewBrandon statusTxt;

  @NonNull
  public final LinearLayout vientam;

  /**
   * imgLogo and imgNoLoc are adjacent parameters of the same type. Swapping them in bind's call
   * would still compile but would leave each field pointing at the other image.
   */
  private ActivityLocationNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout country, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatImageView imgNoLoc, @NonNull LinearLayout indonesia,
      @NonNull LinearLayout linearSorry, @NonNull TextViewBrandon statusMsg,
      @NonNull TextViewBrandon statusTxt, @NonNull LinearLayout vientam) {
    this.rootView = rootView;
    this.country = country;
    this.imgLogo = imgLogo;
    this.imgNoLoc = imgNoLoc;
    this.indonesia = indonesia;
    this.linearSorry = linearSorry;
    this.statusMsg = statusMsg;
    this.statusTxt = statusTxt;
    this.vientam = vientam;
  }

  /**
   * Returns the ConstraintLayout that bind was given, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. When attachToParent is true it must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationNotFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if only R.id.linear_sorry is missing, country through indonesia are found and the
    // break leaves id at R.id.linear_sorry. The last three lookups are skipped, and the thrown
    // message names linear_sorry.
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

      id = R.id.img_no_loc;
      AppCompatImageView imgNoLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgNoLoc == null) {
        break missingId;
      }

      id = R.id.indonesia;
      LinearLayout indonesia = ViewBindings.findChildViewById(rootView, id);
      if (indonesia == null) {
        break missingId;
      }

      id = R.id.linear_sorry;
      LinearLayout linearSorry = ViewBindings.findChildViewById(rootView, id);
      if (linearSorry == null) {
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

      id = R.id.vientam;
      LinearLayout vientam = ViewBindings.findChildViewById(rootView, id);
      if (vientam == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityLocationNotFoundBinding((ConstraintLayout) rootView, country, imgLogo,
          imgNoLoc, indonesia, linearSorry, statusMsg, statusTxt, vientam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
