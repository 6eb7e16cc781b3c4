/*
 * Binds the gamification_token_view layout, whose CardView root holds three required children: a
 * redeem layout and two text views. Both inflate overloads pass the inflated root to bind. bind
 * looks up the three ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GamificationTokenViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout redeemLayout;

  @NonNull
  public final TextView redeemTokens;

  @NonNull
  public final TextView tokenDisplay;

  private GamificationTokenViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout redeemLayout, @NonNull TextView redeemTokens,
      @NonNull TextView tokenDisplay) {
    this.rootView = rootView;
    this.redeemLayout = redeemLayout;
    this.redeemTokens = redeemTokens;
    this.tokenDisplay = tokenDisplay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationTokenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.gamification_token_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationTokenViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id searched for. For example, a missing
    // redeemTokens means tokenDisplay is never looked up.
    missingId: {
      id = R.id.redeem_layout;
      LinearLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.redeemTokens;
      TextView redeemTokens = ViewBindings.findChildViewById(rootView, id);
      if (redeemTokens == null) {
        break missingId;
      }

      id = R.id.tokenDisplay;
      TextView tokenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tokenDisplay == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new GamificationTokenViewBinding((CardView) rootView, redeemLayout, redeemTokens,
          tokenDisplay);
    }
    // This is reached only by a break; the message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
