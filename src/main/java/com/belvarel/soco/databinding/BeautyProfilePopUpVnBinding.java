/*
 * Binds the Vn variant of the beauty profile pop-up, a CoordinatorLayout root with the same image
 * and text ids as the plain pop-up but a done button under button_vn_done. bind finds the four
 * children in order and either returns a fully populated binding or throws a NullPointerException
 * for the first missing id. The inflate overloads build the beauty_profile_pop_up_vn layout and
 * pass its root to bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class BeautyProfilePopUpVnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView beautyImage;

  @NonNull
  public final TextViewBrandon beautyPoint;

  @NonNull
  public final TextViewBrandon beautyText;

  /**
   * Looked up by button_vn_done, so a layout whose button uses button_done instead fails bind at
   * this step.
   */
  @NonNull
  public final ButtonBrandonNew buttonVnDone;

  private BeautyProfilePopUpVnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView beautyImage, @NonNull TextViewBrandon beautyPoint,
      @NonNull TextViewBrandon beautyText, @NonNull ButtonBrandonNew buttonVnDone) {
    this.rootView = rootView;
    this.beautyImage = beautyImage;
    this.beautyPoint = beautyPoint;
    this.beautyText = beautyText;
    this.buttonVnDone = buttonVnDone;
  }

  @NonNull
  public static BeautyProfilePopUpVnBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.beauty_image;
      AppCompatImageView beautyImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyImage == null) {
        break missingId;
      }

      id = R.id.beauty_point;
      TextViewBrandon beautyPoint = ViewBindings.findChildViewById(rootView, id);
      if (beautyPoint == null) {
        break missingId;
      }

      id = R.id.beauty_text;
      TextViewBrandon beautyText = ViewBindings.findChildViewById(rootView, id);
      if (beautyText == null) {
        break missingId;
      }

      // Checked last, so with the other three found and this one absent, the error names
      // button_vn_done.
      id = R.id.button_vn_done;
      ButtonBrandonNew buttonVnDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonVnDone == null) {
        break missingId;
      }

      // When the checked children exist under a different root type, this CoordinatorLayout cast
      // throws ClassCastException rather than the missing-view exception.
      return new BeautyProfilePopUpVnBinding((CoordinatorLayout) rootView, beautyImage, beautyPoint,
          beautyText, buttonVnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BeautyProfilePopUpVnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyProfilePopUpVnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added by hand after being inflated unattached, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.beauty_profile_pop_up_vn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
