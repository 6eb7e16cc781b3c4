package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CardMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes that reference for
   * both constructor arguments.
   */
  @NonNull
  public final CardView cardMessageLayout;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewBrandon messgaeText;

  private CardMessageLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardMessageLayout, @NonNull AppCompatImageView errorImage,
      @NonNull ImageView ivClose, @NonNull TextViewBrandon messgaeText) {
    this.rootView = rootView;
    this.cardMessageLayout = cardMessageLayout;
    this.errorImage = errorImage;
    this.ivClose = ivClose;
    this.messgaeText = messgaeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater. Passing attachToParent
    // true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.card_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessageLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when all three children exist.
    CardView cardMessageLayout = (CardView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorImage;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.messgaeText;
      TextViewBrandon messgaeText = ViewBindings.findChildViewById(rootView, id);
      if (messgaeText == null) {
        break missingId;
      }

      return new CardMessageLayoutBinding((CardView) rootView, cardMessageLayout, errorImage,
          ivClose, messgaeText);
    }
    // id still holds the id of the lookup that returned null. For example, it is R.id.ivClose when
    // errorImage was found but the close icon is absent; messgaeText is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
