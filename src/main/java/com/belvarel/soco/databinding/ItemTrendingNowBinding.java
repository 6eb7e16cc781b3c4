/*
 * Binds the item_trending_now layout, a CardView root holding one text view. bind needs only a
 * single lookup, so it checks that lookup directly instead of using a labeled block. The root
 * serves as both rootView and cardItem.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemTrendingNowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView textCategory;

  private ItemTrendingNowBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull TextView textCategory) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trending_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingNowBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a CardView fails with ClassCastException before the
    // child lookup runs.
    CardView cardView = (CardView) rootView;

    int id = R.id.text_category;
    TextView textCategory = ViewBindings.findChildViewById(rootView, id);
    if (textCategory == null) {
      // The name is resolved from R.id.text_category directly, the same value id holds, so the
      // message names text_category.
      String missingId = rootView.getResources().getResourceName(R.id.text_category);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast a second time here, giving the same object as cardView.
    return new ItemTrendingNowBinding((CardView) rootView, cardView, textCategory);
  }
}
