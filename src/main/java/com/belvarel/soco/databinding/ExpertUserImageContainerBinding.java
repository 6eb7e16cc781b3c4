/*
 * Holds typed references to the views of the expert user image container layout: a card, an image
 * and two Brandon-styled text views. The inflate methods load expert_user_image_container and
 * delegate to bind. bind resolves the four children in a fixed order, card, image, name, role, and
 * stops at the first absent one with an error naming it. The constructor is private, so callers
 * must go through inflate or bind, and every field of a returned binding is non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ExpertUserImageContainerBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final CardView cardLayout;

  @NonNull public final AppCompatImageView expertUserImage1;

  @NonNull public final TextViewBrandon userNameExpert1;

  @NonNull public final TextViewBrandon userRole1;

  private ExpertUserImageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLayout, @NonNull AppCompatImageView expertUserImage1,
      @NonNull TextViewBrandon userNameExpert1, @NonNull TextViewBrandon userRole1) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.expertUserImage1 = expertUserImage1;
    this.userNameExpert1 = userNameExpert1;
    this.userRole1 = userRole1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertUserImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertUserImageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching left false. When
    // attachToParent is true, the caller must supply a non-null parent, because addView below is
    // called on it.
    View root = inflater.inflate(R.layout.expert_user_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertUserImageContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. Breaking out of this block therefore leaves id set to
    // the ID that was not found. Only the full success path reaches the return inside the block.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.expertUserImage1;
      AppCompatImageView expertUserImage1 = ViewBindings.findChildViewById(rootView, id);
      if (expertUserImage1 == null) {
        break missingId;
      }

      id = R.id.userNameExpert1;
      TextViewBrandon userNameExpert1 = ViewBindings.findChildViewById(rootView, id);
      if (userNameExpert1 == null) {
        break missingId;
      }

      id = R.id.userRole1;
      TextViewBrandon userRole1 = ViewBindings.findChildViewById(rootView, id);
      if (userRole1 == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here. A layout whose top-level element is another
      // type would throw ClassCastException at this point, after all four lookups had already
      // succeeded.
      return new ExpertUserImageContainerBinding((LinearLayout) rootView, cardLayout,
          expertUserImage1, userNameExpert1, userRole1);
    }
    // The resource name of the failing ID makes the message identify the missing view, for example
    // "Missing required view with ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
