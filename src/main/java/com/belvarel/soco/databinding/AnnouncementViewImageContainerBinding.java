/*
 * Holds typed references to the views of the announcement_view_image_container layout, whose root
 * is a CardView. bind finds the announcement text and the cross image by id, takes the card itself
 * from the root, and throws, naming the first id it cannot find. Both inflate overloads end in
 * bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class AnnouncementViewImageContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon announcementText;

  /**
   * Same object as the private root, exposed publicly under its own name.
   */
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final ImageView crossImage;

  private AnnouncementViewImageContainerBinding(@NonNull CardView rootView,
      @NonNull TextViewBrandon announcementText, @NonNull CardView cardViewLayout,
      @NonNull ImageView crossImage) {
    this.rootView = rootView;
    this.announcementText = announcementText;
    this.cardViewLayout = cardViewLayout;
    this.crossImage = crossImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementViewImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementViewImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_view_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementViewImageContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announcement_text;
      TextViewBrandon announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      // The root is used directly and needs no lookup; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      CardView cardViewLayout = (CardView) rootView;

      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      return new AnnouncementViewImageContainerBinding((CardView) rootView, announcementText,
          cardViewLayout, crossImage);
    }
    // Runs only after a break, with id still set to the view that was missing, such as
    // R.id.crossImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
