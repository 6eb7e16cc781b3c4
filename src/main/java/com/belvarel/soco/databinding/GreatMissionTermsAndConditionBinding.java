/*
 * Binds the great_mission_terms_and_condition layout to typed view references: inflate builds the
 * view tree and passes its root to bind, which finds two ImageViews, a WebView and a TextView by
 * id and stores them in final fields. bind also works on a tree inflated elsewhere, as long as its
 * root is a ConstraintLayout that contains all four ids. The instance holds only these references,
 * and getRoot returns the whole tree.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GreatMissionTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final WebView promoDetailData;

  @NonNull
  public final TextView sayartTv;

  private GreatMissionTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImg, @NonNull ImageView image1, @NonNull WebView promoDetailData,
      @NonNull TextView sayartTv) {
    this.rootView = rootView;
    this.crossImg = crossImg;
    this.image1 = image1;
    this.promoDetailData = promoDetailData;
    this.sayartTv = sayartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatMissionTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatMissionTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself; a non-null parent
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.great_mission_terms_and_condition, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatMissionTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found.
    missingId: {
      id = R.id.crossImg;
      ImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.promoDetailData;
      WebView promoDetailData = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailData == null) {
        break missingId;
      }

      id = R.id.sayartTv;
      TextView sayartTv = ViewBindings.findChildViewById(rootView, id);
      if (sayartTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
      // children were found.
      return new GreatMissionTermsAndConditionBinding((ConstraintLayout) rootView, crossImg, image1,
          promoDetailData, sayartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
