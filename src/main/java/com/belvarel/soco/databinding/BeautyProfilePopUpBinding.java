/*
 * Binds the beauty profile pop-up layout, a CoordinatorLayout root with an image, a points text, a
 * message text and a done button. bind looks up beauty_image, beauty_point, beauty_text and
 * button_done in that order and throws a NullPointerException naming the first one absent. inflate
 * builds the layout, attaches it to a parent only when asked, and then calls bind.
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

public final class BeautyProfilePopUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView beautyImage;

  @NonNull
  public final TextViewBrandon beautyPoint;

  @NonNull
  public final TextViewBrandon beautyText;

  /**
   * Bound from the button_done id, whereas the otherwise matching Vn pop-up binding reads its
   * button from a different id.
   */
  @NonNull
  public final ButtonBrandonNew buttonDone;

  private BeautyProfilePopUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView beautyImage, @NonNull TextViewBrandon beautyPoint,
      @NonNull TextViewBrandon beautyText, @NonNull ButtonBrandonNew buttonDone) {
    this.rootView = rootView;
    this.beautyImage = beautyImage;
    this.beautyPoint = beautyPoint;
    this.beautyText = beautyText;
    this.buttonDone = buttonDone;
  }

  @NonNull
  public static BeautyProfilePopUpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and every break comes
    // right after id is set to the lookup that failed.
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

      id = R.id.button_done;
      ButtonBrandonNew buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      return new BeautyProfilePopUpBinding((CoordinatorLayout) rootView, beautyImage, beautyPoint,
          beautyText, buttonDone);
    }
    // getResourceName turns the int id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BeautyProfilePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent, so the caller decides where the pop-up content
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyProfilePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_profile_pop_up, parent, false);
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
