/*
 * Wraps missed_out_screen, a RelativeLayout root with three TextView children and one
 * AppCompatImageView. inflate creates the view tree and hands it to bind, which finds all four
 * children by id. The first one that is absent stops binding with a NullPointerException naming
 * it. The final fields are set once in the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class MissedOutScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopOtherProducts;

  @NonNull
  public final AppCompatImageView sorryMissedOutImage;

  @NonNull
  public final TextView sorryMissedOutText1;

  @NonNull
  public final TextView sorryMissedOuttext;

  private MissedOutScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopOtherProducts, @NonNull AppCompatImageView sorryMissedOutImage,
      @NonNull TextView sorryMissedOutText1, @NonNull TextView sorryMissedOuttext) {
    this.rootView = rootView;
    this.shopOtherProducts = shopOtherProducts;
    this.sorryMissedOutImage = sorryMissedOutImage;
    this.sorryMissedOutText1 = sorryMissedOutText1;
    this.sorryMissedOuttext = sorryMissedOuttext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedOutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedOutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.missed_out_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shopOtherProducts, sorryMissedOutImage, sorryMissedOutText1,
   * sorryMissedOuttext. The last two are distinct ids, each resolved and checked separately.
   */
  @NonNull
  public static MissedOutScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.shopOtherProducts;
      TextView shopOtherProducts = ViewBindings.findChildViewById(rootView, id);
      if (shopOtherProducts == null) {
        break missingId;
      }

      id = R.id.sorryMissedOutImage;
      AppCompatImageView sorryMissedOutImage = ViewBindings.findChildViewById(rootView, id);
      if (sorryMissedOutImage == null) {
        break missingId;
      }

      id = R.id.sorryMissedOutText1;
      TextView sorryMissedOutText1 = ViewBindings.findChildViewById(rootView, id);
      if (sorryMissedOutText1 == null) {
        break missingId;
      }

      id = R.id.sorryMissedOuttext;
      TextView sorryMissedOuttext = ViewBindings.findChildViewById(rootView, id);
      if (sorryMissedOuttext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other type throws ClassCastException here once
      // all lookups pass.
      return new MissedOutScreenBinding((RelativeLayout) rootView, shopOtherProducts,
          sorryMissedOutImage, sorryMissedOutText1, sorryMissedOuttext);
    }
    // For example, if sorryMissedOutImage is absent, id still equals R.id.sorryMissedOutImage, and
    // getResourceName gives the full name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
