/*
 * Binds the item_badges layout, whose FrameLayout root holds a title, a RecyclerView and a plain
 * background View. The root is also exposed as containerItem. inflate builds the tree and hands it
 * to bind, which finds three children by id and reuses the root for containerItem. The binding is
 * created only when every lookup succeeds.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemBadgesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBrandon badgesTitle;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final RecyclerView itemListBadges;

  @NonNull
  public final View viewBg;

  private ItemBadgesBinding(@NonNull FrameLayout rootView, @NonNull TextViewBrandon badgesTitle,
      @NonNull FrameLayout containerItem, @NonNull RecyclerView itemListBadges,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.badgesTitle = badgesTitle;
    this.containerItem = containerItem;
    this.itemListBadges = itemListBadges;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_badges, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if badges_title and item_list_badges are both missing, the exception
      // names badges_title.
      id = R.id.badges_title;
      TextViewBrandon badgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgesTitle == null) {
        break missingId;
      }

      // containerItem is the root itself and needs no lookup. The cast already requires the root
      // to be a FrameLayout, so a different root type fails here, before item_list_badges is
      // searched.
      FrameLayout containerItem = (FrameLayout) rootView;

      id = R.id.item_list_badges;
      RecyclerView itemListBadges = ViewBindings.findChildViewById(rootView, id);
      if (itemListBadges == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // containerItem and getRoot() return the same FrameLayout.
      return new ItemBadgesBinding((FrameLayout) rootView, badgesTitle, containerItem,
          itemListBadges, viewBg);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
