/*
 * Binds the greate_mission_complete_beauty_profile_view layout, whose root is a CardView, to typed
 * fields for its button, icon, WebView and text. Either inflate method builds the tree and hands
 * its root to bind, which finds the four children by id and throws if any is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Built only by bind; cardViewLL and getRoot both return the root CardView.
 */
public final class GreateMissionCompleteBeautyProfileViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewLL;

  @NonNull
  public final AppCompatButton completeNowButton;

  @NonNull
  public final AppCompatImageView completeProfileIcon;

  /**
   * The points text is held by a WebView rather than a TextView, so it is filled through WebView
   * calls, not setText.
   */
  @NonNull
  public final WebView completeProfilePointsText;

  @NonNull
  public final TextView completeProfileText;

  private GreateMissionCompleteBeautyProfileViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLL, @NonNull AppCompatButton completeNowButton,
      @NonNull AppCompatImageView completeProfileIcon, @NonNull WebView completeProfilePointsText,
      @NonNull TextView completeProfileText) {
    this.rootView = rootView;
    this.cardViewLL = cardViewLL;
    this.completeNowButton = completeNowButton;
    this.completeProfileIcon = completeProfileIcon;
    this.completeProfilePointsText = completeProfilePointsText;
    this.completeProfileText = completeProfileText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GreateMissionCompleteBeautyProfileViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added after inflation so that bind
   * receives the layout's root and not the parent.
   */
  @NonNull
  public static GreateMissionCompleteBeautyProfileViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.greate_mission_complete_beauty_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since it is cast both for cardViewLL and for the root field.
   */
  @NonNull
  public static GreateMissionCompleteBeautyProfileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root itself before any lookup, because the child search never matches the
      // root; no null check is needed for it.
      CardView cardViewLL = (CardView) rootView;

      id = R.id.completeNowButton;
      AppCompatButton completeNowButton = ViewBindings.findChildViewById(rootView, id);
      if (completeNowButton == null) {
        break missingId;
      }

      id = R.id.completeProfileIcon;
      AppCompatImageView completeProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileIcon == null) {
        break missingId;
      }

      id = R.id.completeProfilePointsText;
      WebView completeProfilePointsText = ViewBindings.findChildViewById(rootView, id);
      if (completeProfilePointsText == null) {
        break missingId;
      }

      id = R.id.completeProfileText;
      TextView completeProfileText = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileText == null) {
        break missingId;
      }

      return new GreateMissionCompleteBeautyProfileViewBinding((CardView) rootView, cardViewLL,
          completeNowButton, completeProfileIcon, completeProfilePointsText, completeProfileText);
    }
    // Example: with completeProfileText absent, the three earlier lookups succeed, id holds
    // R.id.completeProfileText, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
