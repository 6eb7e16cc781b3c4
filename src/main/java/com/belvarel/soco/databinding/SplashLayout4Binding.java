/*
 * Gives typed access to the views of splash_layout_4: the ConstraintLayout root, also held as
 * constraintRoot4, with image_4 and the text views status_msg, status_txt4 and text_Descr. Both
 * inflate overloads lead to bind, which finds these children in that order and wraps them with the
 * root. If one is missing, bind throws a NullPointerException naming the first absent resource
 * rather than returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SplashLayout4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot4;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final TextViewBrandon statusMsg;

  /**
   * Bound from status_txt4, while status_msg and text_Descr use the same ids as the other splash
   * bindings.
   */
  @NonNull
  public final TextViewBrandon statusTxt4;

  @NonNull
  public final TextViewBrandon textDescr;

  private SplashLayout4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot4, @NonNull AppCompatImageView image4,
      @NonNull TextViewBrandon statusMsg, @NonNull TextViewBrandon statusTxt4,
      @NonNull TextViewBrandon textDescr) {
    this.rootView = rootView;
    this.constraintRoot4 = constraintRoot4;
    this.image4 = image4;
    this.statusMsg = statusMsg;
    this.statusTxt4 = statusTxt4;
    this.textDescr = textDescr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added at most once, by the check below,
    // which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.splash_layout_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayout4Binding bind(@NonNull View rootView) {
    // When a required child is missing, `id` holds its id for the error below.
    int id;
    missingId: {
      // A cast, not a search: any root other than a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout constraintRoot4 = (ConstraintLayout) rootView;

      id = R.id.image_4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextViewBrandon statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      // id now holds status_txt4, so a miss here produces a message naming status_txt4 even though
      // image_4 and status_msg were found.
      id = R.id.status_txt4;
      TextViewBrandon statusTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt4 == null) {
        break missingId;
      }

      id = R.id.text_Descr;
      TextViewBrandon textDescr = ViewBindings.findChildViewById(rootView, id);
      if (textDescr == null) {
        break missingId;
      }

      return new SplashLayout4Binding((ConstraintLayout) rootView, constraintRoot4, image4,
          statusMsg, statusTxt4, textDescr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
